/*
 * Dialog that sends a star rating and a written comment for a class course through
 * ClassCourseBiz.insertAssessInfo, run via createObservable and bound to the dialog's scope.
 * Cancel just dismisses. OK shows progress and then either closes the dialog on success, or shows
 * a toast and hides progress on a failed result or an error, leaving the dialog open.
 */
package com.zalrorix.yunnan.app.class_course_detail.dialog

import android.os.Bundle
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseBiz
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.databinding.DialogClassCourseAddScoreBinding

class ClassCourseAddScoreDialog(activity: BaseActivity<*>, private val classCode: String, private val resCode: String?) : BaseDialog<DialogClassCourseAddScoreBinding>(activity) {
    override val binding: DialogClassCourseAddScoreBinding by lazy { DialogClassCourseAddScoreBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.cancelBtn.setOnClickListener { this.dismiss() }
        binding.okBtn.setOnClickListener {
            // toInt drops any fraction, so a rating of 3.5 is sent as 3.
            val star = binding.ratingStar.rating.toInt()
            val content = binding.infoEdt.text.toString().trim()
            showProgress()
            // The constructor allows a null resCode, but it must be non-null by the time OK is
            // tapped. The star count is sent as a string.
            createObservable { ClassCourseBiz.insertAssessInfo(classCode, resCode!!, star.toString(), content) }.bind(scope, {
                if (it.success()) {
                    showToast("评价成功，正在审核中...")
                    dismiss()
                } else {
                    // The server's returnMsg is shown when present, otherwise a generic failure
                    // text.
                    showToast(it.returnMsg ?: "评价失败！")
                    dismissProgress()
                }
            }, {
                showToast("评价失败！")
                dismissProgress()
            })
        }
    }
}
