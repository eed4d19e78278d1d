/*
 * Signs a talent user in with a username, a password, a personnel type and, for some types, an
 * organization. Five type views act as a radio group, and the tag of the checked view supplies the
 * personnelType. Choosing kwzyType or jkType shows the organization row, which opens
 * TalentOrginSelectActivity and keeps the chosen code in orginTxv's tag. Login needs the agreement
 * checkbox and calls LoginBiz.loginByPassword in a coroutine. On success it stores the token, user
 * and personnel type through InfoBiz, then opens TalentHomeActivity.
 */
package com.zalrorix.yunnan.app.talent.login

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.zalrorix.yunnan.app.talent.home.TalentHomeActivity
import com.zalrorix.yunnan.app.talent.orgin_select.TalentOrginSelectActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.beans.UserBean
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.ActivityTalentLoginBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.launch

class TalentLoginActivity : BaseActivity<ActivityTalentLoginBinding>() {
    override val binding: ActivityTalentLoginBinding by lazy {
        ActivityTalentLoginBinding.inflate(layoutInflater)
    }

    private val typeViews by lazy {
        arrayOf(binding.ksType, binding.kpyType, binding.kwzyType, binding.ddyType, binding.jkType)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        binding.loginBtn.setOnClickListener {
            if (!binding.tvAboutCb.isChecked) {
                showToast("请同意“《用户注册协议与隐私政策 》”后再试！")
                return@setOnClickListener
            }

            val userName = binding.userNameTxv.text.toString().trim()
            val password = binding.passwordEdt.text.toString().trim()
            // If no view is checked, the first type is used, though the startup click at the end
            // of onCreate normally checks one.
            val type = typeViews.firstOrNull { it.isChecked() } ?: typeViews.first()
            val personnelType = type.tag.toString()
            // The organization code is sent only while the row is visible; a hidden row or a
            // missing selection sends an empty string.
            val orgCode = if (binding.orginLay.isShown) {
                binding.orginTxv.tag?.toString()
            } else null

            scope.launch {
                showProgress()
                val bean =
                    LoginBiz.loginByPassword(userName, password, personnelType, orgCode ?: "")
                dismissProgress()
                // Login counts as successful only when success() is true and returnData holds an
                // authorizationToken; otherwise the server's returnMsg, or a default failure text,
                // is shown.
                val token = bean?.returnData?.get("authorizationToken")?.toString()
                if (bean?.success() == true && token != null) {
                    InfoBiz.setToken(token)
                    InfoBiz.saveUser(UserBean(), "TYPE_TALENT")
                    InfoBiz.setPersonnelType(personnelType)
                    startActivity(Intent(this@TalentLoginActivity, TalentHomeActivity::class.java))
                } else {
                    MXDialog.tip(this@TalentLoginActivity, bean?.returnMsg ?: "登录失败！")
                }
            }
        }

        binding.tvAbout.setOnClickListener {
            val content =
                "请你务必审慎阅读、充分理解“用户注册协议与隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读<a href=\"${Global.h5Host}about.html\">《用户注册协议与隐私政策》</a>了解详细信息。如你同意，请点击“同意”开始接受我们的服务"
            // The dialog's answer is written to the checkbox, so refusing unchecks it and blocks
            // login until the user agrees.
            MXDialog.confirm(
                this,
                Html.fromHtml(content),
                "用户注册协议与隐私政策",
                "同意", "拒绝"
            ) { binding.tvAboutCb.isChecked = it }
        }
        binding.orginLay.setOnClickListener {
            val userName = binding.userNameTxv.text.toString().trim()
            val type = typeViews.firstOrNull { it.isChecked() } ?: typeViews.first()
            val personnelType = type.tag.toString()
            if (userName.isBlank()) {
                MXDialog.tip(this, "请输入用户名！")

            } else {
                // Runs only with a non-blank username; the callback shows orgName and stores
                // orgCode in the tag that login reads.
                TalentOrginSelectActivity.start(this, userName, personnelType) {
                    binding.orginTxv.text = it.orgName
                    binding.orginTxv.tag = it.orgCode
                }
            }
        }
        typeViews.forEach { view ->
            view.setOnClickListener { vt ->
                typeViews.forEach { vs ->
                    vs.setChecked(vt == vs)
                    // Visibility depends only on the clicked view, so the organization row appears
                    // just for kwzyType and jkType.
                    binding.orginLay.visibility =
                        if (arrayOf(binding.kwzyType, binding.jkType).contains(vt)) View.VISIBLE else View.GONE
                }
            }
        }
        // The simulated click checks the first type and sets the organization row's visibility
        // when the screen opens.
        typeViews.first().performClick()
    }
}
