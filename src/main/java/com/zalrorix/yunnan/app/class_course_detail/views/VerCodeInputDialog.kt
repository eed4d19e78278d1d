/*
 * A dialog that shows an image from CodeUtils and asks the user to type a code; tapping the image
 * replaces it with a new bitmap. OK trims and lowercases the input, and shows a toast when it is
 * empty or differs from CodeUtils.code. Otherwise it dismisses and passes the lowercased text to
 * successCall. Cancel finishes the owning activity instead of only closing the dialog.
 */
package com.zalrorix.yunnan.app.class_course_detail.views

import android.os.Bundle
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.databinding.DialogInputVercodeBinding
import java.util.Locale

class VerCodeInputDialog(
    val activity: BaseActivity<*>,
    private val successCall: (String)->Unit,
): BaseDialog<DialogInputVercodeBinding>(activity) {

    /**
     * Inflated on first access and then reused, so onCreate and every listener work on the same
     * views.
     */
    private val bindingLazy = lazy { DialogInputVercodeBinding.inflate(layoutInflater) }
    override val binding: DialogInputVercodeBinding
        get() = bindingLazy.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches can't dismiss it, so it closes only through a correct OK
        // or through Cancel.
        setCancelable(false)


        binding.img.setImageBitmap(CodeUtils.getInstance().createBitmap())
        binding.img.setOnClickListener {
            binding.img.setImageBitmap(CodeUtils.getInstance().createBitmap())
        }

        binding.okBtn.setOnClickListener {
            //验证码是否填写正确
            val checkCode =binding.cerCodeEdt.text.toString().trim().lowercase()
            if (checkCode.isEmpty()){
                showToast("请输入验证码！")
                return@setOnClickListener
            }
            // Both sides are lowercased, so input "AbC" matches a code "abc".
            if (checkCode !=  CodeUtils.code.lowercase(Locale.getDefault())){
                showToast("验证码错误，请重新输入！")
                return@setOnClickListener
            }
            dismiss()
            successCall(checkCode)
        }

        binding.cancelBtn.setOnClickListener {
            activity.finish()
        }

    }
}
