/*
 * Shows the current year's assessment status and routes to the materials, exam and
 * organization-score screens. Each onStart fetches a TeacherNdskqkInfo through TeacherSzkhBiz
 * under a progress indicator and keeps it in info. On success, the two status labels are filled
 * from it. The exam and score handlers read info and ignore taps until a fetch has stored it. A
 * failed fetch shows a tip dialog and closes the activity.
 */
package com.zalrorix.yunnan.app.teacher.szkh

import android.os.Bundle

import com.zalrorix.yunnan.app.teacher.szkh.exam.TeacherExamResultActivity
import com.zalrorix.yunnan.app.teacher.szkh.exam.TeacherExamintroduceActivity
import com.zalrorix.yunnan.app.teacher.szkh.sbcltb.TeacherSbcltbActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.databinding.ActivityTeacherSzshBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog
import com.mx.starter.MXStarter

import kotlinx.coroutines.launch

class TeacherSzshActivity: BaseActivity<ActivityTeacherSzshBinding>() {

    /**
     * Inflated on first access; the override below hands this single instance to BaseActivity.
     */
    private val lazyBinding: ActivityTeacherSzshBinding by lazy {
        ActivityTeacherSzshBinding.inflate(layoutInflater)
    }
    override val binding: ActivityTeacherSzshBinding
        get() = lazyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)

        initView()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every return to the screen, so statuses set by child screens are reloaded each
        // time.
        initIntent()
    }

    private fun initView(){
        // Formats the current time with the "yyyy" pattern and parses it back to an Int, so the
        // label shows e.g. 2024年度.
        val year = System.currentTimeMillis().toTime("yyyy").toInt()
        binding.yearTxv.text = "${year}年度"

        binding.clsbLay.setOnClickListener {
            MXStarter.start(this,TeacherSbcltbActivity::class.java)
        }

        binding.xsksLay.setOnClickListener {
            // Chooses by the text shown on screen: only the exact completed label opens results,
            // and any other status, including an empty label before loading, opens the exam intro.
            if(binding.examStatusTxv.text.toString() == "已完成"){
                // 查看考试结果
                val info = info ?: return@setOnClickListener

                TeacherExamResultActivity.start(this,info)
            }else{

                // info is null until the first fetch succeeds, so early taps do nothing.
                val info = info ?: return@setOnClickListener
                TeacherExamintroduceActivity.open(this,info)
            }
        }

        binding.jgpjLay.setOnClickListener {

            info?.let {
                // With no dataCode there is nothing to score, so the tap is ignored.
                val dataCode = it.dataCode?:return@setOnClickListener
                TeacherOrgScoreActivity.start(this,dataCode)
            }
        }
    }
    private var info: TeacherNdskqkInfo? = null

    private fun initIntent() {
        scope.launch {
            showProgress()

            // Suspends inside the activity scope; a null result means the status couldn't be
            // fetched.
            val info = TeacherSzkhBiz.teacherInspectGetYearStatus()
            if (info != null) {
                dismissProgress()
                this@TeacherSzshActivity.info = info
                binding.njsbclStatusTxv.text = info.dataStatus
                binding.examStatusTxv.text = info.examStatus
                return@launch
            }
            // Failure path: after the tip, the activity finishes instead of showing empty
            // statuses.
            MXDialog.tipSync(this@TeacherSzshActivity,"获取申报状态失败！")
            finish()
        }
    }
}
