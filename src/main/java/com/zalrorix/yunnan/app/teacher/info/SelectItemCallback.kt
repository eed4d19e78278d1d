package com.zalrorix.yunnan.app.teacher.info

class SelectItemCallback(
    private val view: TeacherSelectView,
    private val list: List<String>,
    private val onSelect: ((Int) -> Unit)?
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // The text is set before onSelect runs, so the callback already sees the new value through
        // getInfo.
        view.binding.infoTxv.text = list[p1]
        onSelect?.invoke(p1)
    }
}
