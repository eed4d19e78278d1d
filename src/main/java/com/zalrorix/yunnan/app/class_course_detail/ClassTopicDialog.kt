/*
 * Non-cancelable quiz dialog. Each show fetches a question for the class and renders every option
 * as an ExamOptionView that behaves like a radio button. OK checks the chosen option against
 * standardAnswer locally, and only a correct choice is submitted through insertTopicQuestion with
 * the record and popUpsTime. The success callback runs only after the server accepts the
 * submission and the dialog is dismissed.
 */
package com.zalrorix.yunnan.app.class_course_detail

import android.app.Activity
import android.os.Bundle
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseTopicAnswerItem
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseTopicItem
import com.zalrorix.yunnan.app.class_course_detail.views.ExamOptionView
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.databinding.DialogClassCourseTopicBinding
import com.mx.peldetra.MXDialog

class ClassTopicDialog(
    val activity: Activity,
    val record: CourseItem,
    val classCode: String,
    val popUpsTime: Int,
    val success: () -> Unit
) : BaseDialog<DialogClassCourseTopicBinding>(activity) {

    override val binding by lazy { DialogClassCourseTopicBinding.inflate(layoutInflater) }

    /**
     * Null until loadData returns, and OK returns silently while it is null.
     */
    private var questionBean: CourseTopicItem? = null
    /**
     * Last tapped option; OK reads it to validate and submit.
     */
    private var currentChecked: CourseTopicAnswerItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps cannot close the dialog, so it ends only through an accepted
        // answer or by finishing the activity from the load-error prompt.
        setCancelable(false)
        binding.okBtn.setOnClickListener {

            val question = questionBean ?: return@setOnClickListener
            val checked = currentChecked
            if (checked == null) {
                showToast("请选择！")
                return@setOnClickListener
            }

            // A wrong choice never reaches the server; the user must keep choosing until the
            // option equals standardAnswer.
            if (checked.option != question.standardAnswer) {
                showToast("答案错误，请重新选择！")
                return@setOnClickListener
            }

            showProgress()
            createObservable {
                ClassCourseBiz.insertTopicQuestion(classCode,record,question,checked,popUpsTime)
            }.bind(scope, { result ->
                if (result.success()) {
                    showToast("提交成功！")
                    dismiss()
                    success()
                } else {
                    showToast(result.returnMsg ?: "提交答案失败，请重试！")
                    dismissProgress()
                }
            }, {
                showToast("提交答案失败，请重试！")
                dismissProgress()
            })
        }
    }

    override fun show() {
        super.show()
        // Each show triggers a fresh fetch, which starts after the dialog is visible so the
        // progress text appears over it.
        loadData()
    }

    fun loadData() {
        showProgress("正在获取题目...")
        createObservable {
            ClassCourseBiz.selTopicQuestionForZhengzhou(classCode)
        }.bind(scope, { result ->
            questionBean = result

            binding.testTitleTxv.text=result.question

            // Clearing the group keeps a retry or a repeated show from appending duplicate
            // options.
            binding.itemGroup.removeAllViews()
            result.questionContent?.forEach { item ->

                val view = ExamOptionView(context)
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                binding.itemGroup.addView(view, -1, -2)
                view.binding.optionNameTxv.text = "${item.option}.${item.content}"
                // The tag keeps the option's item on its view.
                view.tag = item
                view.setOnClickListener {

                    //全部不选中
                    (0..binding.itemGroup.childCount).mapNotNull { index ->
                        binding.itemGroup.getChildAt(index) as ExamOptionView?
                    }.forEach { option -> option.isChecked = false }
                    //选中当前的
                    view.isChecked = true
                    // Before this, every child is unchecked and then this view is checked. The
                    // inclusive range asks for one index past the end, where getChildAt gives null
                    // and mapNotNull drops it.
                    currentChecked = item
                }
            }

            dismissProgress()
        }, {
            // A load failure offers a retry; declining finishes the host activity, since the
            // dialog itself cannot be cancelled.
            MXDialog.confirm(activity, "错误：获取题目失败", null, "重试") { confirmed ->
                if (confirmed) {
                    loadData()
                } else {
                    activity.finish()
                }
            }
        })
    }
}
