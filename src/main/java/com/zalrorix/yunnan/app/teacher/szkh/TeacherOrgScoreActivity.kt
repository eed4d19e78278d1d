/*
 * Shows a teacher the yearly score a training organisation gave them. start() puts dataCode into
 * the intent, and onCreate colours the status bar before calling the empty initView and then
 * initIntent. initIntent runs on the activity's scope: it shows progress, fetches the evaluation
 * through TeacherSzkhBiz.getOrgEvaluate, and hides progress. On success it reveals infoLay with
 * the organisation name and score. On failure it shows a tip and closes the page.
 */
package com.zalrorix.yunnan.app.teacher.szkh

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.databinding.ActivityTeacherOrgScoreBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.launch

//教师培训机构评分详情页面
class TeacherOrgScoreActivity: BaseActivity<ActivityTeacherOrgScoreBinding>() {

    override val binding: ActivityTeacherOrgScoreBinding by lazy {
        ActivityTeacherOrgScoreBinding.inflate(layoutInflater)
    }

    private val dataCode: String by lazy {
        // A missing extra becomes an empty string, which is passed to the fetch unchanged.
        intent.getStringExtra("dataCode") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
        initIntent()
    }

    private fun initView(){

    }

    private fun initIntent(){
        scope.launch {
            showProgress()
            val info = TeacherSzkhBiz.getOrgEvaluate(dataCode)
            dismissProgress()
            // Comparing with true counts a null response as a failure too.
            if (info?.success() == true){
                binding.infoLay.visibility = View.VISIBLE
                binding.orgNameTxv.text = info.returnData?.orgEvaluate?.orgName
                // score is a String, so "85" shows as "85分" and a null score shows as "0分".
                val score = info.returnData?.orgEvaluate?.score?:0
                binding.orgScoreTxv.text = "${score}分"
                // The year comes from the current time formatted with "yyyy". The organisation
                // count is fixed text.
                binding.headInfoTxv.text = "${System.currentTimeMillis().toTime("yyyy")}年度您在1家培训机构进行过授课，需要下列培训机构对您的授课情况进行考核打分！每家机构的具体打分情况将不予展示。"

            } else {
                // Uses the fixed message when the response or its returnMsg is null.
                MXDialog.tipSync(this@TeacherOrgScoreActivity, info?.returnMsg?:"获取机构评分信息失败！")
                finish()
            }
        }
    }

    companion object{
        fun start(context: Context, dataCode: String?){
            val intent = Intent(context, TeacherOrgScoreActivity::class.java)
            // The Intent is built before this check; with a null dataCode nothing is started.
            if (dataCode == null) return
            context.startActivity(intent.putExtra("dataCode", dataCode))
        }
    }

}
