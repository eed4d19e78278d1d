package com.zalrorix.yunnan.account

import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.app.student.home.ForgetPasswordActivity
import com.zalrorix.yunnan.app.student.home.RegisterActivity
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.UserBiz
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Student registration and password reset by SMS; the new password then logs in. */
class RegisterTest : AppTest() {

    @Before
    fun loggedOut() = InfoBiz.logout()

    @Test
    fun registersWithStrongPasswordThenLogsIn() {
        val a = start<RegisterActivity>()
        val b = a.binding
        b.buttonRegister.performClick()
        assertEquals("请阅读“用户注册协议”", ShadowToast.getTextOfLatestToast())
        b.tvAbout.performClick()
        dialogOk()
        assertTrue(b.rbAgree.isChecked)

        // a registered phone gets no SMS
        b.phoneVerTxv.setText(enterPhone(b.phoneEdt, "13800000001"))
        b.smsCodeBtn.performClick()
        waitFor("phone taken") { ShadowToast.getTextOfLatestToast() == "该手机号已注册" }

        val phone = "137" + (10000000..99999999).random()
        b.phoneVerTxv.setText(enterPhone(b.phoneEdt, phone))
        b.smsCodeBtn.performClick()
        waitFor("sms sent") { ShadowToast.getTextOfLatestToast() == "发送成功！" }
        b.code.setText(server.codes["sms:$phone"])
        b.password.setText("abc12345")
        b.buttonRegister.performClick()
        assertEquals("密码需要由大写、小写、数字、特殊字符组成！", ShadowToast.getTextOfLatestToast())
        b.password.setText("Abc123!@")
        b.buttonRegister.performClick()
        waitFor("registered") { a.isFinishing }
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(UserBiz.loginStudent(phone, "Abc123!@")!!.success())
    }

    @Test
    fun resetsPasswordBySmsAndOnlyTheNewOneLogsIn() {
        val phone = newStudent("Old123!@")
        val a = start<ForgetPasswordActivity>()
        val b = a.binding
        val captcha = enterPhone(b.phoneEdt, phone)
        b.okBtn.performClick()
        assertEquals("请输入正确的图形验证码", ShadowToast.getTextOfLatestToast())
        b.phoneVerTxv.setText(captcha)
        b.smsCodeBtn.performClick()
        waitFor("sms sent") { ShadowToast.getTextOfLatestToast() == "发送成功！" }
        b.code.setText("0")
        b.password.setText("New123!@")
        b.okBtn.performClick()
        waitFor("wrong sms") { ShadowToast.getTextOfLatestToast() == "短信验证码错误" }
        assertFalse(a.isFinishing)

        b.code.setText(server.codes["sms:$phone"])
        b.okBtn.performClick()
        waitFor("reset") { a.isFinishing }
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast())
        assertEquals("密码错误", UserBiz.loginStudent(phone, "Old123!@")!!.returnMsg)
        assertTrue(UserBiz.loginStudent(phone, "New123!@")!!.success())
    }
}
