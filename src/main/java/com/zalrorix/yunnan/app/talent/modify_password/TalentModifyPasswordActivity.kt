/*
 * Lets a talent user change their password. The button handler reads the three fields and checks
 * them in order: none blank, the new one passes isTeacherPassword, and both new entries match. It
 * then calls TalentBiz.modifyPassword in the activity's coroutine scope. On success it logs out
 * through InfoBiz, opens TalentLoginActivity and finishes; otherwise it shows the returned message
 * in a dialog.
 */
package com.zalrorix.yunnan.app.talent.modify_password

import android.content.Intent
import android.os.Bundle
import com.zalrorix.yunnan.app.talent.home.TalentBiz
import com.zalrorix.yunnan.app.talent.login.TalentLoginActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.isTeacherPassword
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.ActivityTalentModifyPasswordBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.launch

/**
 * 修改密码
 */
class TalentModifyPasswordActivity : BaseActivity<ActivityTalentModifyPasswordBinding>() {
    override val binding: ActivityTalentModifyPasswordBinding by lazy {
        ActivityTalentModifyPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        binding.modifyBtn.setOnClickListener {
            scope.launch {
                val oldPassword = binding.passwordOldEdt.text.toString().trim()
                val newPassword1 = binding.passwordNew1Edt.text.toString().trim()
                val newPassword2 = binding.passwordNew2Edt.text.toString().trim()
                // Fields are trimmed first, so input of only spaces counts as blank and stops here
                // with a toast.
                if (oldPassword.isBlank() || newPassword1.isBlank() || newPassword2.isBlank()) {
                    showToast("请输入密码!")
                    return@launch
                }
                if (!newPassword1.isTeacherPassword()) {
                    showToast("密码需要6-12位字母数字组合!")
                    return@launch
                }
                // Only newPassword1 is format-checked; this equality test makes that check hold
                // for newPassword2 as well.
                if (newPassword1 != newPassword2) {
                    showToast("新密码输入不一致!")
                    return@launch
                }
                showProgress("正在修改...")
                val result = TalentBiz.modifyPassword(oldPassword, newPassword1)
                dismissProgress()
                // A null result and a result whose success() is false both go to the error dialog.
                if (result?.success() == true) {
                    showToast("修改成功,请重新登录！")
                    InfoBiz.logout()
                    startActivity(Intent(this@TalentModifyPasswordActivity, TalentLoginActivity::class.java))
                    // Finishing removes this screen, so Back from the login screen does not return
                    // here.
                    finish()
                } else {
                    // When the result is null or has no returnMsg, a fixed fallback text is shown.
                    MXDialog.tip(this@TalentModifyPasswordActivity, result?.returnMsg ?: "修改失败！")
                }
            }
        }
    }
}
