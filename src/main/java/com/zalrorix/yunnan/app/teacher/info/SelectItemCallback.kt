/*
 * List-dialog callback that writes the chosen entry into the select view's field, then forwards
 * the position to onSelect.
 */
package com.zalrorix.yunnan.app.teacher.info

class SelectItemCallback(
    private val view: TeacherSelectView,
    private val list: List<String>,
    private val onSelect: ((Int) -> Unit)?
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The position must be a valid index of list, or this line throws.
        view.binding.infoTxv.text = list[position]
        onSelect?.invoke(position)
    }
}
