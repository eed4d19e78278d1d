package com.zalrorix.yunnan.app.class_course_detail

import android.os.Bundle
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.databinding.DialogClassCourseAddScoreBinding

class ClassCourseAddScoreDialog(
    activity: BaseActivity<*>,
    val classCode: String, val resCode: String?
) : BaseDialog<DialogClassCourseAddScoreBinding>(activity) {

    override val binding by lazy {
        DialogClassCourseAddScoreBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        binding.okBtn.setOnClickListener {
            // The rating is truncated to a whole number, so 3.5 stars is sent as "3".
            val stars = binding.ratingStar.rating.toInt()
            val info = binding.infoEdt.text.toString().trim()

            showProgress()

            createObservable {
                // A null resCode throws here, inside the observable.
                ClassCourseBiz.insertAssessInfo(classCode, resCode!!, stars.toString(), info)
            }.bind(scope, {
                if (it.success()) {
                    showToast("评价成功，正在审核中...")
                    dismiss()
                } else {
                    showToast(it.returnMsg ?: "评价失败！")
                    // Only the progress is hidden; the dialog stays open so the user can edit and
                    // submit again.
                    dismissProgress()
                }
            }, {
                showToast("评价失败！")
                dismissProgress()
            })
        }
    }
}
