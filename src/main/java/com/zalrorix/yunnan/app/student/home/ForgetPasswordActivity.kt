/*
 * Resets a forgotten password in two network steps. First an SMS code is requested with the phone
 * number and the image captcha; then the phone, captcha, SMS code and new password are submitted
 * together. The captcha image is fetched for the current number whenever the number is valid and
 * the text changes, or when the image is tapped. Both requests run through createObservable bound
 * to the screen's scope, and a progress dialog is shown that every result and error path
 * dismisses.
 */
package com.zalrorix.yunnan.app.student.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.isPassword
import com.zalrorix.yunnan.base.isPhone
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.databinding.ActivityForgetPasswordBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global

class ForgetPasswordActivity : BaseActivity<ActivityForgetPasswordBinding>() {

    override val binding: ActivityForgetPasswordBinding by lazy {
        ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE is set before super.onCreate so the window is secure from its first frame,
        // which blocks screenshots and screen recording of the password fields.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
        initIntent()
    }

    private fun initView() {
        // Sending needs a valid phone and a non-empty image captcha; otherwise only a toast is
        // shown and no request goes out.
        binding.smsCodeBtn.setOnClickListener {
            val phone = binding.phoneEdt.text.toString()
            val code = binding.phoneVerTxv.text.toString()
            if (phone.isPhone()) {
                if (code.isNotEmpty()) {
                    showProgress()
                    createObservable { UserBiz.vercodeSend(phone, code) }.bind(scope,
                            {
                                if (it.success()) {
                                    showToast("发送成功！")
                                    // startTicket is called only on a confirmed send, so a failed
                                    // send leaves the button as it was.
                                    binding.smsCodeBtn.startTicket()
                                } else {
                                    // Uses the server's message if there is one, otherwise a
                                    // generic failure text; dismissProgress follows in either
                                    // branch.
                                    showToast(it.returnMsg ?: "发送失败！")
                                }
                                dismissProgress()
                            },
                            {
                                showToast(it.message ?: "发送失败！")
                                dismissProgress()
                            })
                } else {
                    showToast("请输入正确的图片验证码")
                }
            } else {
                showToast("请输入正确的手机号码")
            }
        }
        binding.phoneEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Reads the field rather than s. The captcha reloads on every edit that leaves the
            // number valid, so each change after the number first becomes valid fetches a new
            // image.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phone = binding.phoneEdt.text.toString()
                if (phone.isPhone()) {
                    BitmapHelp.displayImage(Global.getVerPic(phone), binding.verCodeImg)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // A tap refetches the captcha for the same number; nothing happens until the phone is
        // valid.
        binding.verCodeImg.setOnClickListener {
            val phone = binding.phoneEdt.text.toString()
            if (phone.isPhone()) {
                BitmapHelp.displayImage(Global.getVerPic(phone), binding.verCodeImg)
            }
        }
        // Checks run in order: phone, image captcha, SMS code, password present, password
        // strength. Only the first failure's toast is shown, and no request is sent.
        binding.okBtn.setOnClickListener {
            val phone = binding.phoneEdt.text.toString()
            val vercode = binding.phoneVerTxv.text.toString()
            val smdKey = binding.code.text.toString()
            val password = binding.password.text.toString()
            if (phone.isPhone()) {
                if (vercode.isNotEmpty()) {
                    if (smdKey.isNotEmpty()) {
                        if (password.isNotEmpty()) {
                            // The failure toast asks for upper case, lower case, digits and
                            // special characters; the actual rule lives in isPassword.
                            if (password.isPassword()) {
                                showProgress()
                                createObservable { UserBiz.forgetPassword(phone, vercode, smdKey, password) }.bind(scope,
                                        {
                                            if (it.success()) {
                                                showToast("修改成功！")
                                                // On success the screen closes; dismissProgress
                                                // still runs afterwards in this same callback.
                                                finish()
                                            } else {
                                                showToast(it.returnMsg ?: "修改失败！")
                                            }
                                            dismissProgress()
                                        },
                                        {
                                            showToast(it.message ?: "修改失败！")
                                            dismissProgress()
                                        })
                            } else {
                                showToast("密码需要由大写、小写、数字、特殊字符组成！")
                            }
                        } else {
                            showToast("请输入正确的密码")
                        }
                    } else {
                        showToast("请输入正确的短信证码")
                    }
                } else {
                    showToast("请输入正确的图形验证码")
                }
            } else {
                showToast("请输入正确的手机号码")
            }
        }
    }

    private fun initIntent() {

    }

}
