/*
 * Shows a paged list of exam sessions for the plan code passed to open, and decides for each row
 * whether its check-in button is enabled. init starts a coroutine that loads a lead time in
 * minutes into startTimeDiff, falling back to 30. That coroutine then rebinds every row once a
 * minute, so the button states follow the clock. bindView reads startTimeDiff and personnelType,
 * and loadList fetches each page through TalentBiz and hands it to showList.
 */
package com.zalrorix.yunnan.app.talent.plan_exam

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.app.talent.face_check.PlanExamFaceCheckActivity
import com.zalrorix.yunnan.app.talent.home.TalentBiz
import com.zalrorix.yunnan.app.talent.login.TalentPlanExam
import com.zalrorix.yunnan.base.BaseListActivity
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.base.toDate
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.AdaptTalentKwapChildItemBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.solravel.MXBaseSimpleAdapt
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TalentPlanExamActivity : BaseListActivity<TalentPlanExam>() {

    companion object {
        fun open(context: Context, code: String?) {
            context.startActivity(
                Intent(context, TalentPlanExamActivity::class.java).putExtra("CODE", code)
            )
        }
    }

    /**
     * Null when the activity was started without the "CODE" extra; init then closes the screen and
     * loadList does nothing.
     */
    private val planCode: String? by lazy { intent.getStringExtra("CODE") }

    private val personnelType: String? by lazy { InfoBiz.getPersonnelType() }

    /**
     * Milliseconds before an exam's start time that check-in opens: 30 * 60 * 1000 = 1,800,000
     * until the fetched value replaces it.
     */
    private var startTimeDiff: Int = 30 * 60 * 1000

    override fun getTitleStr(): String {
        return "考务安排"
    }

    override fun init() {
        setStatusBarColor(Global.mainColor)

        scope.launch {
            val min = TalentBiz.getDictDetailInfo()
            // A fetched value of 10 gives 600,000 ms, and null keeps 30 minutes; rows bound before
            // this line use the default until the next minute's refresh.
            startTimeDiff = (min ?: 30) * 60 * 1000

            // Runs until the scope is cancelled; delay suspends rather than blocking the main
            // thread.
            while (isActive) {
                adapter?.notifyDataSetChanged()
                delay(1000 * 60)
            }
        }
        getRecycleView().layoutManager = LinearLayoutManager(this)
        setAdapt(object : MXBaseSimpleAdapt<TalentPlanExam>() {
            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding {
                return AdaptTalentKwapChildItemBinding.inflate(inflater, parent, false)
            }

            override fun bindView(position: Int, binding: ViewBinding, record: TalentPlanExam) {
                val vb = (binding as AdaptTalentKwapChildItemBinding)

                val startTime = record.startTime?.toDate()
                val endTime = record.endTime?.toDate()
                val now = System.currentTimeMillis()

                vb.nameTxv.text =
                    "考试类型：" + when (record.placeType) {
                        0 -> "理论考试"
                        1 -> "技能考试"
                        else -> "综合考试"
                    }

                vb.info1Txv.text = record.startTime
                vb.info2Txv.text = record.endTime
                vb.info4Txv.text = record.placeDetailAddress

                // Only status 1 enables the status label; every other status, including unknown
                // ones, shows it disabled.
                vb.examStatusTxv.isEnabled = record.examStatus == 1
                vb.examStatusTxv.text = when (record.examStatus) {
                    0 -> "未开始"
                    1 -> "进行中"
                    2 -> "已结束"
                    else -> "异常"
                }

                //特定人员类型才显示第四行
                if (arrayOf("5", "2").contains(personnelType)) {
                    vb.info4Lay.setVisible()
                    vb.info3Tag.text = "考场名称："
                    vb.info3Txv.text = record.placeName
                } else {
                    vb.info4Lay.setGone()
                    vb.info3Tag.text = "考点名称："
                    vb.info3Txv.text = record.examSiteName
                }

                when {
                    record.checkStatus == 1 -> {
                        //已签到
                        vb.startCheckBtn.isEnabled = false
                        vb.startCheckBtn.text = "已签到"
                    }

                    startTime == null || endTime == null -> {
                        vb.startCheckBtn.isEnabled = false
                        vb.startCheckBtn.text = "开始签到"
                    }

                    now > endTime -> {
                        // 过期
                        vb.startCheckBtn.isEnabled = false
                        vb.startCheckBtn.text = "未签到"
                    }

                    // With a start of 10:00 and the default window, the button is disabled before
                    // 9:30, enabled from 9:30 until the end time, and shows "未签到" after that.
                    now < startTime - startTimeDiff -> {
                        //未开始
                        vb.startCheckBtn.isEnabled = false
                        vb.startCheckBtn.text = "开始签到"
                    }

                    else -> {
                        //待签到
                        vb.startCheckBtn.isEnabled = true
                        vb.startCheckBtn.text = "开始签到"
                        vb.startCheckBtn.setOnClickListener {
                            scope.launch {
                                // open suspends until the face-check screen returns; a true result
                                // reloads the list so the new check-in status appears.
                                if (PlanExamFaceCheckActivity.open(
                                        this@TalentPlanExamActivity,
                                        record
                                    )
                                ) refreshList()
                            }
                        }
                    }
                }
            }
        })

        // Runs after the refresh loop and adapter are set up; an empty code closes the screen here
        // even though loadList only guards against null.
        if (planCode.isNullOrEmpty())
            finish()
    }

    override fun loadList(page: Int) {
        val plan = planCode ?: return
        scope.launch {
            showProgress()
            val data = TalentBiz.planExamList(plan, page)
            dismissProgress()
            // On a failed fetch the progress is already dismissed and the list on screen is left
            // unchanged.
            if (data == null)
                return@launch
            showList(data)
        }
    }
}
