/*
 * Acts as a splash screen that decides where the app opens. On each resume it closes the whole app
 * if PhoneUtils.safeJudgement fails, and logs out a user idle for over 48 hours. It then waits two
 * seconds and makes sure the privacy agreement was accepted before routing to a home screen chosen
 * by user role. The shared handler is cleared before each post and on destroy, so at most one
 * routing task is ever pending. Because onStop finishes the activity, leaving the splash means the
 * next launch starts this flow again.
 */
package com.zalrorix.yunnan.app

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.talent.home.TalentHomeActivity
import com.zalrorix.yunnan.app.teacher.home.TeacherHomeActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.ActivityLoadBinding
import com.zalrorix.yunnan.utils.ApplicationInitBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PhoneUtils
import com.zalrorix.yunnan.utils.SPUtils
import com.mx.peldetra.MXDialog
import kotlin.math.abs

//加载
class LoadActivity : BaseActivity<ActivityLoadBinding>() {
    /**
     * The binding is inflated lazily on first access, when layoutInflater is already usable.
     */
    private val lazyBinding = lazy { ActivityLoadBinding.inflate(layoutInflater) }
    override val binding get() = lazyBinding.value

    /**
     * This handler holds the delayed routing task shared by onResume and onDestroy.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        binding.aboutBtn.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java)
                .putExtra("URL", Global.h5Host + "about.html"))
        }
    }

    override fun onResume() {
        super.onResume()
        if (!PhoneUtils.safeJudgement(this)) {
            MyApp.exitAllActivity()
            return
        }

        //超过48小时未使用，退出登录
        if (InfoBiz.isLogin() && abs(SPUtils.lastUseTime - System.currentTimeMillis()) > 48 * 60 * 60 * 1000L
        ) {
            InfoBiz.logout()
        }

        // Drops any earlier pending task so repeated resumes don't stack two routes.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            if (!isActive) {
                return@postDelayed //如果已销毁直接返回
            }
            showYszcDialog {
                runAfterPermission()
            }
        }, 2 * 1000L)

    }

    private fun showYszcDialog(call: () -> Unit) {
        // Consent is stored as the string "true"; a missing or different value shows the dialog.
        if (SPUtils.getProp("YSXY_AGREE")?.toBoolean() == true) {
            call()
            return
        }
        //隐私协议
        val msg = Html.fromHtml("请你务必审慎阅读、充分理解“用户注册协议与隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读<a href=\"${Global.h5Host}about.html\">《用户注册协议与隐私政策》</a>了解详细信息。如你同意，请点击“同意”开始接受我们的服务")
        MXDialog.confirm(
            this, msg, "用户注册协议与隐私政策",
            "同意", "拒绝"
        ) {
            if (it) {
                SPUtils.setProp("YSXY_AGREE", "true")
                call()
            } else {
                // Refusing closes the splash without routing or initialising anything.
                finish()
            }
        }
    }

    private fun runAfterPermission() {
        // Delayed init runs only after consent and before any home screen starts.
        ApplicationInitBiz.initDelay(application)
        // Students go to MainActivity, talent users to TalentHomeActivity and any other logged-in
        // user to TeacherHomeActivity.
        if (InfoBiz.isLogin()) {
            if (InfoBiz.isStudentUser()) { //学生
                startActivity(Intent(this, MainActivity::class.java))
            } else { //其他用户
                if (InfoBiz.isTalentUser()) {
                    startActivity(Intent(this, TalentHomeActivity::class.java))
                } else {
                    startActivity(Intent(this, TeacherHomeActivity::class.java))
                }
            }
        } else { //未登录都进学生首页
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishing keeps the splash out of the back stack.
        finish()
    }

    override fun onStop() {
        super.onStop()
        finish()
    }

    override fun onDestroy() {
        // Callbacks are removed before super so the delayed task can't run after destruction.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
