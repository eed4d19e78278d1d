/*
 * Collects free text from an input field and submits it, together with the class, course and
 * resource codes, through ClassCourseBiz.insertQuestionInfo on an observable bound to the dialog's
 * scope. A successful result closes the dialog after a toast. A failed result or an error only
 * hides the progress indicator, so the typed text stays and the user can tap OK again.
 */
package com.zalrorix.yunnan.app.class_course_detail

import android.os.Bundle
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.databinding.DialogClassQuestionAddScoreBinding

class ClassQuestionAddScoreDialog(activity: BaseActivity<*>,
                                  val classCode: String,
                                  val courseCode: String?,
                                  val resCode: String?
) : BaseDialog<DialogClassQuestionAddScoreBinding>(activity) {

    override val binding by lazy { DialogClassQuestionAddScoreBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.okBtn.setOnClickListener {

            // Trimmed so leading and trailing whitespace is not sent with the text.
            val info = binding.infoEdt.text.toString().trim()
            showProgress()

            createObservable {
               ClassCourseBiz.insertQuestionInfo(classCode,courseCode!!,resCode!!,info)
            }.bind(scope, { result ->
                if (result.success()) {
                    showToast("提交成功，正在审核中...")
                    dismiss()
                } else {
                    // The server's returnMsg is shown when present, otherwise a fixed failure
                    // text.
                    showToast(result.returnMsg ?: "提交失败！")
                    dismissProgress()
                }
            }, {
                showToast("提交失败！")
                dismissProgress()
            })
        }

    }
}
