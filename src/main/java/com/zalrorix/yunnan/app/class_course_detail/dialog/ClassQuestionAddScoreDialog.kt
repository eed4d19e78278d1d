/*
 * Dialog that submits a free-text question for a class course through
 * ClassCourseBiz.insertQuestionInfo, run via createObservable and bound to the dialog's scope.
 * Cancel just dismisses. OK shows progress and then either closes the dialog on success, or shows
 * a toast and hides progress on a failed result or an error, so the typed text remains for another
 * attempt.
 */
package com.zalrorix.yunnan.app.class_course_detail.dialog

import android.os.Bundle
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseBiz
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.databinding.DialogClassQuestionAddScoreBinding

class ClassQuestionAddScoreDialog(activity: BaseActivity<*>, private val classCode: String, private val courseCode: String?, private val resCode: String?) : BaseDialog<DialogClassQuestionAddScoreBinding>(activity) {
    override val binding: DialogClassQuestionAddScoreBinding by lazy { DialogClassQuestionAddScoreBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.cancelBtn.setOnClickListener { this.dismiss() }
        binding.okBtn.setOnClickListener {
            // The content is only trimmed; nothing here blocks sending an empty question.
            val content = binding.infoEdt.text.toString().trim()
            showProgress()
            // The constructor allows null for both courseCode and resCode, but both must be
            // non-null by the time OK is tapped.
            createObservable { ClassCourseBiz.insertQuestionInfo(classCode, courseCode!!, resCode!!, content) }.bind(scope, {
                if (it.success()) {
                    showToast("提交成功，正在审核中...")
                    dismiss()
                } else {
                    showToast(it.returnMsg ?: "提交失败！")
                    dismissProgress()
                }
            }, {
                showToast("提交失败！")
                dismissProgress()
            })
        }
    }
}
