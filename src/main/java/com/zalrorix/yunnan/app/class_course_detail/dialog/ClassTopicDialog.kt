/*
 * Shows a quiz dialog that the user cannot cancel. Each time it is shown, it fetches one question
 * for the class code and lists the options as single-choice rows. It submits an answer only when
 * that answer is correct. show() calls loadData(), which stores the question and builds option
 * views; tapping a view sets currentChecked. The OK button checks both fields, compares the choice
 * with standardAnswer and posts it through ClassCourseBiz. When the post succeeds, the dialog
 * closes and the success callback runs.
 */
package com.zalrorix.yunnan.app.class_course_detail.dialog

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseBiz
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseTopicAnswerItem
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseTopicItem
import com.zalrorix.yunnan.app.class_course_detail.views.ExamOptionView
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.databinding.DialogClassCourseTopicBinding
import com.mx.peldetra.MXDialog

class ClassTopicDialog(
    val activity:Activity,
    val record:CourseItem,
    val classCode:String,
    val popUpsTime:Int,
    val success:()->Unit
):BaseDialog<DialogClassCourseTopicBinding>(activity) {
    override val binding by lazy { DialogClassCourseTopicBinding.inflate(layoutInflater) }

    private var questionBean:CourseTopicItem? = null
    private var currentChecked:CourseTopicAnswerItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The only ways out are a correct, accepted answer or the activity finishing after a
        // failed fetch.
        setCancelable(false)

        binding.okBtn.setOnClickListener {
            // Taps before a question has loaded do nothing.
            val questionBean = questionBean?:return@setOnClickListener
            val checkedChoose = currentChecked
            if (checkedChoose == null) {
                showToast("请选择！")
                return@setOnClickListener
            }
            // Wrong options are rejected on the device, so only an option equal to standardAnswer
            // is ever posted.
            if (checkedChoose.option != questionBean.standardAnswer) {
                showToast("答案错误，请重新选择！")
                return@setOnClickListener
            }
            showProgress()
            createObservable {
                ClassCourseBiz.insertTopicQuestion(classCode,record,questionBean,checkedChoose,popUpsTime)
            }.bind(scope,{ result ->
                if (result.success()) {
                    showToast("提交成功！")
                    dismiss()
                    success()
                } else {
                    // A rejected post leaves the dialog open and hides the progress so the user
                    // can submit again; a null returnMsg falls back to the generic message.
                    showToast(result.returnMsg?:"提交答案失败，请重试！")
                    dismissProgress()
                }
            },{
                showToast("提交答案失败，请重试！")
                dismissProgress()
            })
        }
    }

    override fun show() {
        super.show()
        // The question is reloaded on every show.
        loadData()
    }

    private fun loadData() {
        showProgress("正在获取题目...")

        createObservable {
            ClassCourseBiz.selTopicQuestionForZhengzhou(classCode)
        }.bind(scope,{
            questionBean = it
            binding.testTitleTxv.text = it.question
            // Clearing old rows keeps retries and repeat shows from stacking duplicate options.
            binding.itemGroup.removeAllViews()
            it.questionContent?.forEach {item->
                val itemView = ExamOptionView(context)
                binding.itemGroup.addView(itemView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                itemView.binding.optionNameTxv.text = "${item.option}.${item.content}"
                itemView.tag = item
                // Single choice: uncheck every option, then check the tapped one
                itemView.setOnClickListener {
                    (0..binding.itemGroup.childCount).mapNotNull {index->
                        binding.itemGroup.getChildAt(index) as ExamOptionView?
                    }.forEach {
                        it.setChecked(false)
                    }
                    itemView.setChecked(true)
                    currentChecked = item
                }
            }
            dismissProgress()
        },{
            // Choosing retry runs loadData() again; any other choice finishes the host activity.
            MXDialog.confirm(activity, "错误：获取题目失败", null, "重试", null, false, false, 0.0f, null) {
                if (it) {
                    loadData()
                } else {
                    activity.finish()
                }
            }
        })
    }
}
