/*
 * Login screen with two tabs, student and teacher, that swap two lazily created fragments in one
 * container by hiding and showing them. It also links to registration and password reset, and
 * shows an agreement dialog whose answer sets the checkbox that hasAgreeCB reports.
 */
package com.zalrorix.yunnan.app

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.TAG
import com.zalrorix.yunnan.fragments.LoginStudentFragment
import com.zalrorix.yunnan.fragments.LoginTeacherFragment
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.tip.MXTipDialog

class LoginActivity : BaseActivity(Global.mainColor) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE is set before super.onCreate so this window is blocked from screenshots and
        // recording.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.register).setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        findViewById<TextView>(R.id.forget_pwd).setOnClickListener {
            startActivity(Intent(this, ForgetPasswordActivity::class.java))
        }
        findViewById<RadioButton>(R.id.loginByStudent).setOnClickListener {
            gotoFragment(studentFragment)
        }
        findViewById<RadioButton>(R.id.loginByTeacher).setOnClickListener {
            gotoFragment(teacherFragment)
        }
        // Opens on the student tab by default, and the click handler shows the first fragment.
        findViewById<RadioButton>(R.id.loginByStudent).performClick()

        findViewById<LinearLayout>(R.id.tv_about).setOnClickListener {
            // Inside the callback, `this` is the dialog's Boolean answer: "同意" ticks the agreement
            // box and "拒绝" clears it.
            MXTipDialog.confirm(this, Html.fromHtml("请你务必审慎阅读、充分理解“用户注册协议与隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读<a href=\"${Global.h5Host}about.html\">《用户注册协议与隐私政策》</a>了解详细信息。如你同意，请点击“同意”开始接受我们的服务"), "用户注册协议与隐私政策", "同意", "拒绝") {
                findViewById<CheckBox>(R.id.tv_about_cb).isChecked = this
            }
        }


    }

    /**
     * Public so other code holding this activity can check agreement state; it reads the checkbox
     * live each call.
     */
    fun hasAgreeCB():Boolean{
        return findViewById<CheckBox>(R.id.tv_about_cb).isChecked
    }

    /**
     * Lazy, so each fragment is created once on first switch and then reused for every later
     * switch.
     */
    private val studentFragment: BaseFragment by lazy { LoginStudentFragment() }
    private val teacherFragment: BaseFragment by lazy { LoginTeacherFragment() }

    /**
     * The fragment now visible; null only before the first tab click.
     */
    private var mCurrentFragment: BaseFragment? = null

    /**
     * Example: on the first student click, current is null, so studentFragment is added with its
     * TAG. Then a teacher click hides the student fragment and adds the teacher one. A second
     * student click hides the teacher fragment and only shows the student one. Clicking the
     * visible tab again calls clickPage and commits nothing.
     */
    private fun gotoFragment(cFragment: BaseFragment) {
        val ft = supportFragmentManager.beginTransaction()
        val currentFragment: BaseFragment? = mCurrentFragment
        if (null != currentFragment) {
            if (currentFragment == cFragment) {
                cFragment.clickPage()
                return
            }
            ft.hide(currentFragment)
        }
        if (!cFragment.isAdded) {
            ft.add(R.id.fragment_container, cFragment, cFragment.TAG)
        } else {
            ft.show(cFragment)
        }
        // commitAllowingStateLoss lets the switch go through even after state is saved, at the
        // cost of the change possibly not being restored.
        ft.commitAllowingStateLoss()
        mCurrentFragment = cFragment
    }

}
