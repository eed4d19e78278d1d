/*
 * Shows one class and its organisation, taking the class ID from the "ID" extra and closing at
 * once when it is missing or empty. Two radio buttons switch between a class pane and an
 * organisation pane, and two buttons open the join screen or a web course page for the same ID.
 * Class info loads first on the IO dispatcher, and its orgCode then drives the organisation
 * lookup. The views are filled only when both results arrive; otherwise a tip is shown and the
 * screen closes.
 */
package com.zalrorix.yunnan.app

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.color
import com.zalrorix.yunnan.biz.ClassBiz
import com.zalrorix.yunnan.databinding.ActivityClassDetailBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClassDetailActivity : BaseActivity<ActivityClassDetailBinding>() {

    override val binding: ActivityClassDetailBinding by lazy {
        ActivityClassDetailBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to an empty string when the extra is absent, so the empty check in onCreate
     * covers both the missing and the blank case.
     */
    private val classID: String by lazy {
        intent?.extras?.getString("ID") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(Global.mainColor)

        // Returning here keeps initView and initIntent from running, so no request is sent with an
        // empty ID.
        if (classID.isEmpty()) {
            showToast("参数错误！")
            finish()
            return
        }

        initView()
        initIntent()
    }

    private fun initView() {
        // Only the class button shows the class pane; any other checked id shows the organisation
        // pane instead.
        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            if (id == binding.bjRB.id) {
                binding.bjInfoLay.visibility = View.VISIBLE
                binding.jgInfoLay.visibility = View.GONE
            } else {
                binding.bjInfoLay.visibility = View.GONE
                binding.jgInfoLay.visibility = View.VISIBLE
            }
        }
        // Checking the class button at start fires the listener above, so the class pane is the
        // first one shown.
        binding.bjRB.performClick()
        binding.sqjrBtn.setOnClickListener {
            startActivity(
                Intent(this, JoinClassActivity::class.java).putExtra(
                    "ID",
                    classID
                )
            )
        }
        // The course URL adds the class ID as a query parameter, e.g. ID 42 gives h5Host +
        // "study_persone.html?id=42".
        binding.kcBtn.setOnClickListener {
            startActivity(
                Intent(this, WebActivity::class.java).putExtra(
                    "URL",
                    Global.h5Host + "study_persone.html?id=" + classID
                )
            )
        }
    }

    private fun initIntent() {
        scope.launch {
            showProgress()
            val cls = withContext(Dispatchers.IO) {
                ClassBiz.classInfo(classID)
            }
            // Runs only after classInfo finishes, because it needs cls.orgCode; when cls is null
            // it is called with an empty code.
            val org = withContext(Dispatchers.IO) {
                ClassBiz.departDetails(cls?.orgCode ?: "")
            }
            // Both lookups must succeed to fill the screen, so a valid class with a failed
            // organisation lookup still goes to the error branch.
            if (cls != null && org != null) {
                BitmapHelp.displayImage(cls.classPoster, binding.img)
                // Each label is coloured through color() and the result is passed with the value
                // through Html.fromHtml.
                binding.bjNameTxv.text = Html.fromHtml(color("班级名称：", "#027FDD") + " " + cls.className)
                binding.bjIntroTxv.text = Html.fromHtml(color("简介：", "#027FDD") + " " + cls.classDesc)
                // The join button is enabled only when joinStatus is exactly 3; any other value,
                // such as 1, shows the closed label and disables it.
                if (cls.joinStatus != 3) {
                    binding.sqjrBtn.text = "截止报名"
                    binding.sqjrBtn.isEnabled = false
                } else {
                    binding.sqjrBtn.text = "申请加入"
                    binding.sqjrBtn.isEnabled = true
                }
                binding.jgNameTxv.text = Html.fromHtml(color("机构名称：", "#027FDD") + " " + org.nickName)
                binding.jgIntroTxv.text =
                    Html.fromHtml(color("一句话介绍：", "#027FDD") + " " + org.orgIntroduce)
                binding.jgIntro2Txv.text = Html.fromHtml(color("简介：", "#027FDD") + " " + org.bizDesc)
                binding.jgSzrsTxv.text =
                    Html.fromHtml(color("师资人数：", "#027FDD") + " " + org.teachersNumber + "人")
                binding.jgCdmjTxv.text = Html.fromHtml(color("场地面积：", "#027FDD") + " " + org.orgArea)
                binding.jgSzsfTxv.text = Html.fromHtml(color("所在省份：", "#027FDD") + " ")
                binding.jgJgdzTxv.text =
                    Html.fromHtml(color("机构地址：", "#027FDD") + " " + org.orgAddress)
                binding.jgXkzbhTxv.text =
                    Html.fromHtml(color("办学许可证编号：", "#027FDD") + " " + org.schoolPermitCode)
                BitmapHelp.displayImage(
                    org.businessLicenseUrl,
                    binding.yyzzImg,
                    R.drawable.bg_place_holder
                )
                BitmapHelp.displayImage(org.orgLogoImgUrl, binding.logoImg, R.drawable.bg_place_holder)
                // The progress indicator is dismissed only on this success path; the failure
                // branch closes the activity instead.
                dismissProgress()
            } else {
                MXDialog.tipSync(this@ClassDetailActivity, "获取详情失败！")
                finish()
            }
        }
    }
}
