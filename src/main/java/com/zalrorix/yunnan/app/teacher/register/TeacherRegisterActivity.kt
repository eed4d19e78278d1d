/*
 * Two-step teacher sign-up screen that swaps between two layouts in one activity. Stage one sends
 * an SMS code to the phone and checks that code with TeacherRegisterBiz. Only a successful check
 * moves to stage two, which takes the phone verified in stage one. Stage two collects name, ID
 * number and password, then registers. On success it stores the token and user through InfoBiz and
 * opens the teacher home.
 */
package com.zalrorix.yunnan.app.teacher.register

import android.content.Intent
import android.os.Bundle

import com.zalrorix.yunnan.app.teacher.home.TeacherHomeActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.isPhone
import com.zalrorix.yunnan.base.isTeacherPassword
import com.zalrorix.yunnan.base.md5
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.ActivityTeacherRegisterBinding
import com.zalrorix.yunnan.utils.Global

import kotlinx.coroutines.launch

/*
* 老师注册
* */
class TeacherRegisterActivity : BaseActivity<ActivityTeacherRegisterBinding>() {
    /**
     * Lazy, so the layout is inflated the first time BaseActivity or onCreate reads binding.
     */
    override val binding: ActivityTeacherRegisterBinding by lazy {
        ActivityTeacherRegisterBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*状态栏颜色*/
        setStatusBarColor(Global.mainColor)
        initStage1()
    }

    private fun initStage1() {
        binding.stage1Lay.setVisible()
        binding.stage2Lay.setGone()
        //获取验证码
        binding.smsCodeBtn.setOnClickListener {
            val phone = binding.phoneEdt.text.toString()
            // Rejects a bad phone number before any network call, so no code request goes out for
            // it.
            if (!phone.isPhone()) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            // Progress is shown before the request and dismissed after either outcome, so it never
            // stays up once the call returns.
            scope.launch {
                showProgress()
                val result = TeacherRegisterBiz.getVerificationCode(phone)
                // A null result, such as a failed request, falls to the else branch, and the
                // fallback message is used when returnMsg is null.
                if (null != result && result.success()) {
                    showToast(result.returnMsg ?: "发送成功！")
                    binding.smsCodeBtn.startTicket()
                } else {
                    showToast(result?.returnMsg ?: "发送失败！")
                }
                dismissProgress()
            }
        }

        //下一步
        binding.next1Btn.setOnClickListener {
            val phone = binding.phoneEdt.text.toString()
            val code = binding.code.text.toString()
            // Only emptiness is checked here; the server's verificationCode answer decides whether
            // the pair is valid.
            if (phone.isEmpty() || code.isEmpty()) {
                showToast("请输入正确的手机号码和验证码")
                return@setOnClickListener
            }
            scope.launch {
                showProgress()
                val result = TeacherRegisterBiz.verificationCode(phone, code)
                if (null != result && result.success()) {
                    // The phone is passed as it was at verification, so later edits to phoneEdt do
                    // not change the number used to register.
                    initStage2(phone, code)
                } else {
                    showToast(result?.returnMsg ?: "验证码错误，请重新输入！")
                }
                dismissProgress()
            }
        }
    }

    /*老师注册第二阶段*/
    private fun initStage2(phoneStr: String, codeStr: String) {
        binding.stage1Lay.setGone()
        binding.stage2Lay.setVisible()
        binding.next2Btn.setOnClickListener {
            val name = binding.nameEdt.text.toString()
            val sfz = binding.sfzEdt.text.toString()
            val password = binding.passwordEdt.text.toString()
            if (name.isEmpty() || sfz.isEmpty() || password.isEmpty()) {
                showToast("请输入正确的手机号码和验证码")
                return@setOnClickListener
            }
            // The toast states the expected rule: 6 to 12 characters that mix digits and letters.
            if(!password.isTeacherPassword()){
                showToast("密码长度需要6-12个字符，要有数字字母组合！")
                return@setOnClickListener
            }
            scope.launch {
                showProgress()
                // The password is sent as its MD5 hash, not as typed, and the SMS code is not part
                // of this request.
                val result = TeacherRegisterBiz.register(name, phoneStr, sfz, password.md5())
                if (null != result && result.success()) {
                    // The token and user are saved before MyApp.exitAllActivity and the home
                    // launch, so TeacherHomeActivity starts with the session already stored.
                    InfoBiz.setToken(result.returnData?.data?.userToken)
                    InfoBiz.saveUser(result.returnData?.data?.user,"TYPE_TEACHER")
                    showToast("注册成功！")
                    MyApp.exitAllActivity()
                    startActivity(Intent(this@TeacherRegisterActivity, TeacherHomeActivity::class.java))
                } else {
                    showToast(result?.returnMsg ?: "验证码错误，请重新输入！")
                }
                dismissProgress()
            }
        }
    }

}
