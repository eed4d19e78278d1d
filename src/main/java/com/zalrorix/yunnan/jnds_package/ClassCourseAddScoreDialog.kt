/*
 * Shows a centered course-rating dialog that sends the chosen star rating and trimmed comment
 * through ClassCourseBiz.insertAssessInfo. Cancel only closes it. OK shows progress, runs the
 * request inside createObservable and reacts in the bound callbacks.
 */
package com.zalrorix.yunnan.jnds_package

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.base.createObservable
import com.mx.ratingstar.MXRatingStar

/**
 * 课程评价
 */
class ClassCourseAddScoreDialog(activity: BaseActivity, private val classCode: String, private val resCode: String?): BaseDialog(activity,
    R.style.FullscreenInputStyle, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_class_course_add_score)

        findViewById<Button>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }

        findViewById<Button>(R.id.okBtn).setOnClickListener {
            // The rating is truncated to a whole number, so 3.5 stars sends 3. resCode must be
            // non-null by now because of the !!.
            val score = findViewById<MXRatingStar>(R.id.ratingStar).rating.toInt()
            val content = findViewById<EditText>(R.id.infoEdt).text.toString().trim()

            showProgress()
            createObservable {
                ClassCourseBiz.insertAssessInfo(classCode, resCode!!, score.toString(), content)
            }.bind(this@ClassCourseAddScoreDialog, { result ->
                if (result.success()) {
                    showToast("评价成功，正在审核中...")
                    dismiss()
                } else {
                    showToast(result.returnMsg ?: "评价失败！")
                    dismissProgress()
                }
            }, {
                showToast("评价失败！")
                dismissProgress()
            })
        }
    }
}
