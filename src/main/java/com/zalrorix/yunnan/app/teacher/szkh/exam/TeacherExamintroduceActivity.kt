/*
 * Shows the introduction screen for one exam before the teacher starts it. The caller passes a
 * TeacherNdskqkInfo through open. onCreate wires the start button and then loads the exam's
 * question summary in a coroutine on scope. The first returned record supplies the name and the
 * date range, and every record adds to the total score and, when its type code is known, gets its
 * own row in examTypeLay. If nothing comes back, a tip is shown and the screen closes.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zalrorix.yunnan.app.teacher.szkh.TeacherNdskqkInfo
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.ExamBiz
import com.zalrorix.yunnan.app.teacher.szkh.exam.views.TeacherExamTypeView
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.toDate
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.databinding.ActivityTeacherExamIntroduceBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog

import kotlinx.coroutines.launch

class TeacherExamintroduceActivity : BaseActivity<ActivityTeacherExamIntroduceBinding>() {

    companion object {
        /**
         * Stores info under the same extra key that the lazy info property reads back.
         */
        fun open(context: Context, info: TeacherNdskqkInfo) {
            val intent = Intent(context, TeacherExamintroduceActivity::class.java)
            intent.putExtra("TeacherNdskqkInfo", info)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to a default TeacherNdskqkInfo when the extra is missing, so later reads of info
     * never get null.
     */
    private val info: TeacherNdskqkInfo by lazy {
        (intent.getSerializableExtra("TeacherNdskqkInfo") as TeacherNdskqkInfo?)
            ?: TeacherNdskqkInfo()
    }

    override val binding: ActivityTeacherExamIntroduceBinding by lazy {
        ActivityTeacherExamIntroduceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
        initIntent()
    }

    private fun initView() {
        // Finishing after the exam screen starts removes this introduction from the back stack.
        binding.startExamBtn.setOnClickListener {
            TeacherExamActivity.start(this, info)
            finish()
        }
    }

    private fun initIntent() {
        scope.launch {
            // The progress indicator covers only the fetch and is dismissed before either branch
            // runs.
            showProgress()
            val list = ExamBiz.getExamIntroduce(info.examCode ?: "")
            dismissProgress()
            if (list?.isNotEmpty() == true) {
                val item = list.first()
                binding.examNameTxv.text = item.exam_name
                // Clears the container so it holds only the rows attached below, in this order:
                // duration, date range, total score, then one row per question record.
                binding.examTypeLay.removeAllViews()
                TeacherExamTypeView.attach(
                    this@TeacherExamintroduceActivity,
                    binding.examTypeLay,
                    "考试时长",
                    "${item.exam_time_length}分钟"
                )
                val s = item.exam_start_time?.toDate()?.toTime("yyyy年MM月dd日")
                val e = item.exam_end_time?.toDate()?.toTime("yyyy年MM月dd日")
                TeacherExamTypeView.attach(
                    this@TeacherExamintroduceActivity,
                    binding.examTypeLay,
                    "考试时间",
                    "${s}-${e}"
                )
                // The total adds question_score over all records, including ones whose type is
                // skipped below; scores 2 and 3 give "5分".
                val score = list.sumOf { it.question_score }
                TeacherExamTypeView.attach(
                    this@TeacherExamintroduceActivity,
                    binding.examTypeLay,
                    "总分数",
                    "${score}分"
                )
                // One row per known question type; unknown types are skipped
                list.forEach {
                    val type = it.question_type
                    // Type codes 0 through 5 map to labels. Any other code returns from this
                    // lambda only, so the loop moves on to the next record.
                    val title = when (type) {
                        "0" -> "单选"
                        "1" -> "多选"
                        "2" -> "判断"
                        "3" -> "填空"
                        "4" -> "问答"
                        "5" -> "论述"
                        else -> return@forEach
                    }
                    TeacherExamTypeView.attach(
                        this@TeacherExamintroduceActivity,
                        binding.examTypeLay,
                        title,
                        "${it.question_score}分"
                    )
                }
            } else {
                // Reached on both a null result and an empty list.
                MXDialog.tipSync(
                    this@TeacherExamintroduceActivity,
                    "获取考试信息失败！"
                )
                finish()
            }
        }
    }
}
