/*
 * Drives a phone-number registration screen: the user accepts a terms dialog, enters a phone
 * number that loads a picture code for it, requests an SMS code, then submits phone, picture code,
 * SMS code and password. Each button handler checks its inputs locally first, and on the first
 * failure shows a toast and returns. Requests run inside createObservable bound to scope, and both
 * the success and error handlers call dismissProgress to close the progress shown before the
 * request.
 */
package com.zalrorix.yunnan.app.student.home

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.WindowManager
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.isPassword
import com.zalrorix.yunnan.base.isPhone
import com.zalrorix.yunnan.databinding.ActivityRegisterBinding
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    override val binding: ActivityRegisterBinding by lazy {
        ActivityRegisterBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, and it is added
        // before super.onCreate so it is set from the start.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
        initIntent()
    }

    private fun initView() {
        binding.tvAbout.setOnClickListener {
            // The agreement link is built by plain concatenation with Global.h5Host, so that host
            // value must end with a slash for the about.html path to join correctly.
            val spanned = Html.fromHtml(
                "请你务必审慎阅读、充分理解“用户注册协议与隐私政策”各条款，包括但不限于：" +
                        "为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。" +
                        "你可以在“设置”中查看、变更、删除个人信息并管理你的授权。" +
                        "你可阅读<a href=\"${Global.h5Host}about.html\">《用户注册协议与隐私政策》</a>了解详细信息。" +
                        "如你同意，请点击“同意”开始接受我们的服务"
            )
            // The dialog's boolean result is assigned straight to rbAgree, so a false result
            // unchecks a box that was ticked earlier.
            MXDialog.confirm(
                this,
                spanned,
                "用户注册协议与隐私政策",
                "同意",
                "拒绝",
                false,
                false,
                callBack = {
                    binding.rbAgree.isChecked = it
                })
        }
        //先校验手机号  再校验图片验证码 发送短信
        binding.smsCodeBtn.setOnClickListener {
            val phone = binding.phoneEdt.text.toString()
            val verCode = binding.phoneVerTxv.text.toString()
            // Only the phone number and picture code are checked here; the SMS code and password
            // are checked when registering.
            if (!phone.isPhone()) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (verCode.isEmpty()) {
                showToast("请输入正确的图片验证码")
                return@setOnClickListener
            }
            showProgress()
            createObservable {
                // The number must pass the availability check before any SMS is sent. A failed or
                // null check is thrown, so error shows returnMsg or a default text.
                val check = UserBiz.checkPhoneCanUse(phone)
                if (check?.success() == true) {
                    return@createObservable UserBiz.vercodeSend(phone, verCode)
                } else throw Exception(check?.returnMsg ?: "校验手机号码失败")
            }.bind(scope, success = {
                if (it.success()) {
                    showToast("发送成功！")
                    // startTicket runs only after a successful send, and a failed send leaves the
                    // button as it was for another try.
                    binding.smsCodeBtn.startTicket()
                } else {
                    showToast(it.returnMsg ?: "发送失败！")
                }
                dismissProgress()
            }, error = {
                showToast(it.message ?: "发送失败！")
                dismissProgress()
            })

        }
        //获取验证码并显示
        binding.phoneEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phone = binding.phoneEdt.text.toString()
                // Every change that leaves a valid number reloads the picture code, so an edit
                // that keeps the number valid, such as replacing one digit, fetches a new image
                // each time.
                if (phone.isPhone()) {
                    BitmapHelp.displayImage(Global.getVerPic(phone), binding.verCodeImg)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


        //验证码
        binding.verCodeImg.setOnClickListener {
            val phone = binding.phoneEdt.text.toString()
            // Tapping the image refetches it the same way the text watcher does, and it does
            // nothing while the number fails isPhone.
            if (phone.isPhone()) {
                BitmapHelp.displayImage(Global.getVerPic(phone), binding.verCodeImg)
            }
        }
        //注册
        binding.buttonRegister.setOnClickListener {
            // The agreement box is checked before any field, so an unticked box is reported even
            // when every field is empty.
            if (!binding.rbAgree.isChecked) {
                showToast("请阅读“用户注册协议”")
                return@setOnClickListener
            }
            val phone = binding.phoneEdt.text.toString()
            val verCode = binding.phoneVerTxv.text.toString()
            val smsCode = binding.code.text.toString()
            val password = binding.password.text.toString()
            if (!phone.isPhone()) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (verCode.isEmpty()) {
                showToast("请输入正确的图形验证码")
                return@setOnClickListener
            }
            if (smsCode.isEmpty()) {
                showToast("请输入正确的短信证码")
                return@setOnClickListener
            }
            // An empty password gets its own message before isPassword applies the character-class
            // rule.
            if (password.isEmpty()) {
                showToast("请输入正确的密码")
                return@setOnClickListener
            }
            if (!password.isPassword()) {
                showToast("密码需要由大写、小写、数字、特殊字符组成！")
                return@setOnClickListener
            }
            showProgress()

            // Both codes are sent again with the registration call, and this screen does not
            // verify the SMS code on its own.
            createObservable {
                UserBiz.userMsgRegister(
                    phone,
                    verCode,
                    smsCode,
                    password
                )
            }.bind(scope, success = {
                if (it.success()) {
                    showToast("注册成功！")
                    // The screen closes only on success, and on failure it stays open with the
                    // entered values kept.
                    finish()
                } else {
                    showToast(it.returnMsg ?: "注册失败！")
                }
                dismissProgress()
            }, error = {
                showToast(it.message ?: "注册失败！")
                dismissProgress()
            })
        }
    }

    private fun initIntent() {

    }
}
