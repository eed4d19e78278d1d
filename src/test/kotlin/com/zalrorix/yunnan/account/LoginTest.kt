package com.zalrorix.yunnan.account

import android.os.Looper
import android.view.View
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.login.LoginStudentFragment
import com.zalrorix.yunnan.app.login.LoginTeacherFragment
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_WD
import com.zalrorix.yunnan.app.talent.login.TalentLoginActivity
import com.zalrorix.yunnan.app.teacher.home.TeacherHomeActivity
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.DialogLoginTypeBinding
import com.zalrorix.yunnan.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login type dialog, LoginActivity with its student and teacher tabs. */
class LoginTest : AppTest() {

    @Before
    fun loggedOut() {
        InfoBiz.logout()
        SPUtils.setProp("WELCOME_PAGE", "1")
    }

    /** Opens the login screen and accepts the agreement through its dialog. */
    private fun agreedLogin(): LoginActivity {
        val a = start<LoginActivity>()
        a.binding.tvAbout.performClick()
        dialogOk()
        assertTrue(a.hasAgreeCB())
        return a
    }

    private fun LoginActivity.student() = supportFragmentManager.fragments.filterIsInstance<LoginStudentFragment>().last().binding

    @Test
    fun studentLogsInByPasswordAndLandsOnMain() {
        val plain = start<LoginActivity>()
        plain.student().nameEdt.setText("student1"); plain.student().pwdEdt.setText("123456")
        plain.student().loginBtn.performClick()
        assertEquals("请同意“《用户注册协议与隐私政策 》”后再试！", ShadowToast.getTextOfLatestToast())

        val a = agreedLogin()
        val s = a.student()
        s.loginBtn.performClick()
        assertEquals("请输入正确的用户名", ShadowToast.getTextOfLatestToast())
        s.nameEdt.setText("student1"); s.pwdEdt.setText("654321")
        s.loginBtn.performClick()
        waitFor("wrong password") { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertFalse(InfoBiz.isLogin())

        s.pwdEdt.setText("123456")
        s.loginBtn.performClick()
        waitFor("login") { InfoBiz.isLogin() }
        assertEquals(InfoBiz.TYPE_STUDENT, InfoBiz.userType)
        assertEquals("stu1", server.tokens[InfoBiz.getUserToken()])
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun studentLogsInByPhoneCaptchaAndSms() {
        val phone = "13800000002"
        val a = agreedLogin()
        val s = a.student()
        s.yzmType.performClick()
        assertEquals("账号登录", s.yzmType.text.toString())
        val captcha = enterPhone(s.phoneEdt, phone)

        s.phoneVerTxv.setText("x")
        s.smsCodeBtn.performClick()
        waitFor("captcha refused") { ShadowToast.getTextOfLatestToast() == "图形验证码错误" }

        s.phoneVerTxv.setText(captcha)
        s.smsCodeBtn.performClick()
        waitFor("sms sent") { ShadowToast.getTextOfLatestToast() == "发送成功！" }
        s.loginBtn.performClick()
        assertEquals("请输入正确的短信验证码", ShadowToast.getTextOfLatestToast())
        s.codeEdt.setText(server.codes["sms:$phone"])
        s.loginBtn.performClick()
        waitFor("login") { InfoBiz.isLogin() }
        assertEquals("stu2", InfoBiz.getUserBizCode())
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun switchingTabsKeepsOneStudentFormWithItsInput() {
        val a = start<LoginActivity>()
        a.student().nameEdt.setText("student1")
        a.binding.loginByTeacher.performClick()
        a.binding.loginByStudent.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, a.supportFragmentManager.fragments.filterIsInstance<LoginStudentFragment>().size)
        assertEquals("student1", a.student().nameEdt.text.toString())
    }

    @Test
    fun teacherLogsInAndLandsOnTeacherHome() {
        val a = agreedLogin()
        a.binding.loginByTeacher.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val t = a.supportFragmentManager.fragments.filterIsInstance<LoginTeacherFragment>().last().binding
        t.nameEdt.setText("13900000001")
        t.loginBtn.performClick()
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast())
        t.pwdEdt.setText("123456")
        t.loginBtn.performClick()
        waitFor("teacher login") { InfoBiz.isLogin() }
        assertEquals(InfoBiz.TYPE_TEACHER, InfoBiz.userType)
        assertEquals(TeacherHomeActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun loginTypeDialogFromMyPageOpensEitherLogin() {
        val main = start<MainActivity>()
        main.binding.myTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val wd = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment_WD>().single().binding
        wd.infoLay.performClick()
        DialogLoginTypeBinding.bind(ShadowDialog.getLatestDialog().findViewById<View>(com.zalrorix.yunnan.R.id.rootLay)!!).jnpxTab.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        wd.iconHead.performClick()
        val d = ShadowDialog.getLatestDialog()
        DialogLoginTypeBinding.bind(d.findViewById<View>(com.zalrorix.yunnan.R.id.rootLay)!!).rcpjTab.performClick()
        assertFalse(d.isShowing)
        assertEquals(TalentLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}

