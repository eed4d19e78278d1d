package com.zalrorix.yunnan.teacher

import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.app.teacher.find_password.TeacherFindPasswordActivity
import com.zalrorix.yunnan.app.teacher.home.TeacherHomeActivity
import com.zalrorix.yunnan.app.teacher.register.TeacherRegisterActivity
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.databinding.ActivityTeacherFindPasswordBinding
import com.zalrorix.yunnan.databinding.ActivityTeacherRegisterBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.view.View

/** Teacher registration and password reset, from their screens. */
class TeacherAccountTest : AppTest() {

    private fun toast(after: () -> Unit): String {
        ShadowToast.reset()
        after()
        waitFor("a toast") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    @Test
    fun registrationBySmsOpensTheTeacherHomeAndTheNewUserLogsIn() {
        val act = start<TeacherRegisterActivity>()
        val b = act.binding as ActivityTeacherRegisterBinding
        b.phoneEdt.setText("13900000001")
        assertEquals("该手机号已注册", toast { b.smsCodeBtn.performClick() })

        b.phoneEdt.setText("13900000077")
        toast { b.smsCodeBtn.performClick() }
        val code = server.codes["sms:13900000077"]!!
        b.code.setText("000000".takeIf { it != code } ?: "111111")
        assertEquals("验证码错误", toast { b.next1Btn.performClick() })
        b.code.setText(code)
        b.next1Btn.performClick()
        waitFor("the second stage") { b.stage2Lay.visibility == View.VISIBLE }

        b.nameEdt.setText("新老师")
        b.sfzEdt.setText("530102198505051234")
        b.passwordEdt.setText("123456")
        assertEquals("密码长度需要6-12个字符，要有数字字母组合！", toast { b.next2Btn.performClick() })
        b.passwordEdt.setText("abc123")
        assertEquals("注册成功！", toast { b.next2Btn.performClick() })
        assertEquals(TeacherHomeActivity::class.java.name, shadowOf(act).nextStartedActivity.component?.className)
        assertTrue(InfoBiz.isLogin())
        assertEquals("新老师", server.user(InfoBiz.getUserBizCode())!!["realName"].asText())
        assertTrue(UserBiz.loginTeacher("13900000077", "abc123")!!.success())
    }

    @Test
    fun passwordResetByIdAndSmsThenTheNewPasswordLogsIn() {
        val act = start<TeacherFindPasswordActivity>()
        val b = act.binding as ActivityTeacherFindPasswordBinding
        b.sfzEdt.setText("530102198001011234")
        assertEquals("请输入正确的身份证号码", toast { b.smsCodeBtn.performClick() })
        b.sfzEdt.setText("530102198001011237")
        b.phoneEdt.setText("13900000002")
        assertEquals("手机号与身份证号不匹配", toast { b.smsCodeBtn.performClick() })
        b.phoneEdt.setText("13900000001")
        toast { b.smsCodeBtn.performClick() }
        b.code.setText(server.codes["sms:13900000001"]!!)
        b.next1Btn.performClick()
        waitFor("the second stage") { b.stage2Lay.visibility == View.VISIBLE }

        val seeded = server.user("tea1")!!["password"].asText()
        try {
            b.password1Edt.setText("abc1234")
            b.password2Edt.setText("abc1235")
            assertEquals("两次密码需要输入一致！", toast { b.next2Btn.performClick() })
            b.password2Edt.setText("abc1234")
            assertEquals("修改成功！", toast { b.next2Btn.performClick() })
            assertTrue(act.isFinishing)
            assertFalse(UserBiz.loginTeacher("13900000001", "123456")!!.success())
            assertTrue(UserBiz.loginTeacher("13900000001", "abc1234")!!.success())
        } finally {
            server.user("tea1")!!.put("password", seeded)
        }
    }
}
