/*
 * Walks a teacher through a two-stage password reset on one screen. Stage one validates the ID
 * card number and phone, asks TeacherFindPasswordBiz to send an SMS code, then verifies the
 * entered code. Only a successful verification hides stage one and calls initStage2 with the phone
 * and ID read at that click. Stage two requires matching passwords that pass isTeacherPassword,
 * sends the md5 of the password with those captured values, and finishes the activity on success.
 * Each network call runs in scope.launch with a progress dialog around it.
 */
package com.zalrorix.yunnan.app.teacher.find_password

import android.os.Bundle
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.isIDCard
import com.zalrorix.yunnan.base.isPhone
import com.zalrorix.yunnan.base.isTeacherPassword
import com.zalrorix.yunnan.base.md5
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.databinding.ActivityTeacherFindPasswordBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.launch

class TeacherFindPasswordActivity : BaseActivity<ActivityTeacherFindPasswordBinding>() {

    override val binding: ActivityTeacherFindPasswordBinding by lazy { ActivityTeacherFindPasswordBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        // The screen always opens at stage one, whose setup sets the initial layout visibility.
        initStage1()
    }

    private fun initStage1() {

        binding.phoneNoCodeTip.setOnClickListener {
            MXDialog.tip(this, "请拨打客户服务热线400-00000000")
        }

        binding.stage1Lay.setVisible()
        binding.stage2Lay.setGone()

        binding.smsCodeBtn.setOnClickListener {
            val sfz = binding.sfzEdt.text.toString()
            if (!sfz.isIDCard()) {
                showToast("请输入正确的身份证号码")
                return@setOnClickListener
            }
            val phone = binding.phoneEdt.text.toString()
            if (!phone.isPhone()) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            // The countdown on the code button starts only when the response is non-null and
            // success() is true; a null response falls to the else branch and shows the fallback
            // message.
            scope.launch {
                showProgress()
                val response = TeacherFindPasswordBiz.getVerificationCode(phone, sfz)
                if (response != null && response.success()) {
                    showToast(response.returnMsg ?: "发送成功！")
                    binding.smsCodeBtn.startTicket()
                } else {
                    showToast(response?.returnMsg ?: "发送失败！")
                }
                dismissProgress()
            }
        }

        binding.next1Btn.setOnClickListener {
            val sfz = binding.sfzEdt.text.toString()
            val phone = binding.phoneEdt.text.toString()
            val smsCode = binding.code.text.toString()
            // Only empty fields are rejected here; ID and phone format are checked only when
            // requesting the code.
            if (sfz.isNullOrEmpty() || phone.isNullOrEmpty() || smsCode.isNullOrEmpty()) {
                showToast("请输入正确的身份证、手机号码和验证码")
                return@setOnClickListener
            }
            scope.launch {
                showProgress()
                val response = TeacherFindPasswordBiz.verificationCode(phone, sfz, smsCode)
                if (response?.success() == true) {
                    // Stage two keeps these exact strings, so later edits to the stage-one fields
                    // do not change what the update call sends.
                    initStage2(phone, sfz)
                } else {
                    showToast(response?.returnMsg ?: "验证码错误，请重新输入！")
                }
                dismissProgress()
            }
        }
    }

    private fun initStage2(phoneStr: String, cardStr: String) {
        binding.stage1Lay.setGone()
        binding.stage2Lay.setVisible()

        binding.next2Btn.setOnClickListener {
            val pass1 = binding.password1Edt.text.toString()
            val pass2 = binding.password2Edt.text.toString()
            // The match check runs first, so a mismatch is reported even when both entries would
            // fail the format rule.
            if (pass1 != pass2) {
                showToast("两次密码需要输入一致！")
                return@setOnClickListener
            }
            if (!pass1.isTeacherPassword()) {
                showToast("密码长度需要6-12个字符，要有数字字母组合！")
                return@setOnClickListener
            }
            scope.launch {
                showProgress()
                // The password is sent only as its md5 digest, not as the plain text entered.
                val response = TeacherFindPasswordBiz.updatePassWord(phoneStr, cardStr, pass1.md5())
                // The progress dialog is dismissed before the result is handled, so finish() runs
                // with no dialog showing.
                dismissProgress()
                if (response != null && response.success()) {
                    showToast("修改成功！")
                    finish()
                } else {
                    showToast(response?.returnMsg ?: "验证码错误，请重新输入！")
                }
            }
        }
    }
}
