/*
 * Hosts the login screen, switching between student and teacher login fragments in one container
 * and tracking whether the user accepted the agreement. Each tab click hides the current fragment
 * and then adds or shows the chosen one. Clicking the tab already on screen calls its clickPage
 * instead.
 */
package com.zalrorix.yunnan.app.login

import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.getTAG
import com.zalrorix.yunnan.databinding.ActivityLoginBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    override val binding: ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater)
    }
    private var mCurrentFragment: BaseFragment<*>? = null
    private val studentFragment by lazy { LoginStudentFragment() }
    private val teacherFragment by lazy { LoginTeacherFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Marks the window secure so the system blocks screenshots and screen recording of the
        // login form.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)

        initView()
    }

    private fun initView() {
        binding.loginByStudent.setOnClickListener {
            gotoFragment(studentFragment)
        }
        binding.loginByTeacher.setOnClickListener {
            gotoFragment(teacherFragment)
        }
        // The simulated click shows the student fragment first, because mCurrentFragment is still
        // null at this point.
        binding.loginByStudent.performClick()
        binding.tvAbout.setOnClickListener {
            // Html.fromHtml turns the anchor into a link to about.html under Global.h5Host.
            val content = Html.fromHtml("请你务必审慎阅读、充分理解“用户注册协议与隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读<a href=\"" + Global.h5Host + "about.html\">《用户注册协议与隐私政策》</a>了解详细信息。如你同意，请点击“同意”开始接受我们的服务")
            // The agreement checkbox follows the user's choice in the dialog
            MXDialog.confirm(this, content, "用户注册协议与隐私政策", "同意", "拒绝") {
                binding.tvAboutCb.isChecked = it
            }
        }
    }

    private fun gotoFragment(cFragment: BaseFragment<*>) {
        val transaction = supportFragmentManager.beginTransaction()
        // This compares by reference, so a repeat tap returns before any commit and the begun
        // transaction is dropped.
        if (mCurrentFragment === cFragment) {
            cFragment.clickPage()
            return
        }
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment!!)
        }
        // The first visit adds the fragment with its tag, and later visits only show the hidden
        // instance, so it keeps its state.
        if (!cFragment.isAdded) {
            transaction.add(binding.fragmentContainer.id, cFragment, cFragment.getTAG())
        } else {
            transaction.show(cFragment)
        }
        // Allows the switch even after state is saved, but the change may then be lost on restore.
        transaction.commitAllowingStateLoss()
        mCurrentFragment = cFragment
    }

    fun hasAgreeCB(): Boolean {
        // Reads the live checkbox, which is set either by the user or by the dialog result.
        return binding.tvAboutCb.isChecked
    }
}
