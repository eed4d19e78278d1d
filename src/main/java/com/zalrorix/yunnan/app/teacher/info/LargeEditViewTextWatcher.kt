/*
 * Text watcher that, after each edit, hands the trimmed text of a TeacherEditLargeView's input
 * field to an optional callback.
 */
package com.zalrorix.yunnan.app.teacher.info

import android.text.Editable
import android.text.TextWatcher

class LargeEditViewTextWatcher(
    private val watch: ((String) -> Unit)? = null,
    private val view: TeacherEditLargeView
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Reads the field through the view rather than from s; with a null callback nothing happens.
     */
    override fun afterTextChanged(s: Editable?) {
        watch?.invoke(view.binding.infoTxv.text.toString().trim())
    }
}
