/*
 * Full-width text-entry dialog. An optional type label retitles it and the default text is
 * prefilled. On submit it trims the input and rejects blank text, then runs the optional check
 * before handing the text to the result callback and closing. Showing it focuses the field and
 * raises the keyboard, and every dismissal hides the keyboard first.
 */
package com.zalrorix.yunnan.dialog

import android.content.Context
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.base.showSoftKeyboard

/**
 * 修改文本、评论输入框
 */
class ModifyTextDialog(
        context: Context,
        private val defTxv: String?,
        private val type: String? = null,
        private val inputCheckResult: ((msg: String) -> Boolean)? = null,
        private val inputResult: ((msg: String) -> Unit)? = null)
    : BaseDialog(context, R.style.MyDialogStyle_NoAnimation, width = -1) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_msg)

        findViewById<ImageView>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }
        // Without a type, the title and hint keep whatever the layout defines.
        if (type != null) {
            findViewById<TextView>(R.id.titleTxv).text = "请输入$type"
            findViewById<EditText>(R.id.contentEdt).hint = "请输入$type"
        }
        findViewById<EditText>(R.id.contentEdt).setText(defTxv ?: "")

        findViewById<TextView>(R.id.submitBtn).setOnClickListener {
            val inputHint = findViewById<EditText>(R.id.contentEdt).text.toString().trim()
            if (inputHint.isBlank()) {
                // Blank input toasts the current title text, for example "请输入昵称" when type is
                // "昵称", and the dialog stays open.
                showToast(findViewById<TextView>(R.id.titleTxv).text.toString())
                return@setOnClickListener
            }
            // With no check, any non-blank text is accepted. A check returning false keeps the
            // dialog open and skips inputResult.
            if (inputCheckResult == null || inputCheckResult(inputHint)) {
                inputResult?.invoke(inputHint)
                dismiss()
            }
        }
    }

    //关闭软键盘
    override fun dismiss() {
        // Runs before the window closes on every path: cancel, a successful submit, or an outside
        // caller.
        hideSoftKeyboard(context, findViewById<EditText>(R.id.contentEdt)) //隐藏软件盘
        super.dismiss()
    }

    override fun show() {
        // The focus and keyboard calls come after super.show() because the first show() runs
        // onCreate, so contentEdt does not exist before it.
        super.show()
        //Android 控件获取焦点和弹出键盘的正确方案
        //1.弹出键盘
        findViewById<EditText>(R.id.contentEdt).requestFocus()
        findViewById<EditText>(R.id.contentEdt).requestFocusFromTouch()
        findViewById<EditText>(R.id.contentEdt).performClick()
        showSoftKeyboard(context, findViewById<EditText>(R.id.contentEdt))
    }
}
