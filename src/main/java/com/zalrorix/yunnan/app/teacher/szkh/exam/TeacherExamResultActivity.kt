/*
 * Shows the outcome of a teacher's exam for the TeacherNdskqkInfo passed in the launch intent. On
 * creation, a coroutine fetches the score for the examinee code through ExamBiz while a progress
 * indicator is shown. The score then decides which one of three layouts becomes visible. Every
 * home button closes the screen. The retake button reopens the exam introduction with the same
 * info and also closes this screen.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zalrorix.yunnan.app.teacher.szkh.TeacherNdskqkInfo
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.ExamBiz
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.databinding.ActivityTeacherExamResultBinding
import com.zalrorix.yunnan.utils.Global
import kotlinx.coroutines.launch

class TeacherExamResultActivity : BaseActivity<ActivityTeacherExamResultBinding>() {
    companion object {
        fun start(context: Context, info: TeacherNdskqkInfo) {
            context.startActivity(Intent(context, TeacherExamResultActivity::class.java).putExtra("TeacherNdskqkInfo",info))
        }
    }

    private val viewBinding by lazy {
        ActivityTeacherExamResultBinding.inflate(layoutInflater)
    }

    override val binding get() = viewBinding

    private val info by lazy {
        // If the extra is absent, a default TeacherNdskqkInfo is used, so later reads of
        // examineeCode still have an object to read from.
        intent?.getSerializableExtra("TeacherNdskqkInfo") as TeacherNdskqkInfo? ?: TeacherNdskqkInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
        initIntent()
    }

    private fun initView(){
        viewBinding.goHomeBtn.setOnClickListener { finish() }
        viewBinding.goHome2Btn.setOnClickListener { finish() }
        viewBinding.goHome3Btn.setOnClickListener { finish() }

        viewBinding.reExamBtn.setOnClickListener {
            // Finishing after opening the introduction keeps this result screen from staying under
            // the new exam flow.
            TeacherExamintroduceActivity.open(this,info)
            finish()
        }
    }

    private fun initIntent(){
        scope.launch {
            showProgress()
            // The progress indicator stays up only while getScore suspends, and it is dismissed
            // before any layout is chosen.
            val score = ExamBiz.getScore(info.examineeCode)
            dismissProgress()
            when {
                // A negative score shows finishLay and no score text. Scores from 60 up show
                // jigeLay, and lower non-negative scores show bujigeLay. For example, 60 counts as
                // a pass and 59 does not.
                score < 0 -> {
                    viewBinding.finishLay.visibility = View.VISIBLE
                }
                score >= 60 -> {
                    viewBinding.jigeLay.visibility = View.VISIBLE
                    viewBinding.score1Txv.text = score.toString()
                    viewBinding.score2Txv.text = score.toString()
                }
                else -> {
                    viewBinding.bujigeLay.visibility = View.VISIBLE
                    viewBinding.score1Txv.text = score.toString()
                    viewBinding.score2Txv.text = score.toString()
                }
            }
        }
    }
}
