/*
 * Shows a non-cancelable centered dialog with a generated code image and an input box. OK compares
 * the typed text case-insensitively against CodeUtils.code, and only on a match does it dismiss
 * and hand the lowercased text to successCall. Cancel finishes the host activity.
 */
package com.zalrorix.yunnan.jnds_package

import android.os.Bundle
import android.view.Gravity
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseDialog
import kotlinx.android.synthetic.main.dialog_input_vercode.*
import java.util.Locale

class VerCodeInputDialog constructor(
    val activity: BaseActivity, private val successCall: (String) -> Unit
) : BaseDialog(activity, R.style.FullscreenInputStyle, Gravity.CENTER, -1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps cannot close it, so the only exits are OK on a match or
        // Cancel.
        setCancelable(false)
        setContentView(R.layout.dialog_input_vercode)
        //生成验证码
        img.setImageBitmap(CodeUtils.getInstance().createBitmap())

        // Tapping the image replaces it with a newly created bitmap.
        img.setOnClickListener {
            img.setImageBitmap(CodeUtils.getInstance().createBitmap())
        }

        okBtn.setOnClickListener {
            val vertTxt = cerCodeEdt.text.toString().trim()

            if ("" == vertTxt.lowercase(Locale.getDefault())) {
                showToast("请输入验证码！")
                return@setOnClickListener
            }
            if (vertTxt.lowercase(Locale.getDefault()) != CodeUtils.code.lowercase(Locale.getDefault())) {
                showToast("验证码错误，请重新输入！")
                return@setOnClickListener
            }
            dismiss()
            successCall(vertTxt.lowercase(Locale.getDefault()))
        }

        cancelBtn.setOnClickListener {
            activity.finish()
        }

    }

}
