/*
 * Drives the student login screen, which offers two modes, username and password or phone with
 * image and SMS codes, chosen by whether pwdLay or phoneLay is visible. The login button first
 * asks the hosting LoginActivity whether the agreement box is checked. It then reads the visible
 * layout's fields, validates them, and sends the matching UserBiz call through createObservable
 * bound to the fragment's scope. On success both paths store the token and user under the student
 * type, call MyApp.exitAllActivity and open MainActivity, while failures only show a toast. In
 * phone mode the image code reloads whenever the typed number passes isPhone, and the SMS button
 * needs that image code before requesting a text.
 */
package com.zalrorix.yunnan.app.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.student.home.ForgetPasswordActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.student.home.RegisterActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.isPhone
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.databinding.FragmentLoginStudentBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global

class LoginStudentFragment : BaseFragment<FragmentLoginStudentBinding>(){


    /**
     * Inflates with attachToParent false, leaving it to the fragment to add the view to the
     * container.
     */
    override fun generalViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentLoginStudentBinding {
        return FragmentLoginStudentBinding.inflate(inflater, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.forgetPwd.setOnClickListener {
            startActivity(Intent(requireContext(), ForgetPasswordActivity::class.java))
        }
        binding.register.setOnClickListener {
            startActivity(Intent(requireContext(), RegisterActivity::class.java))
        }

        binding.loginBtn.setOnClickListener {
            // The cast assumes the host is LoginActivity; with no activity or an unchecked
            // agreement box, only the agreement toast at the outer else is shown and nothing is
            // sent.
            if (null != activity && (activity as LoginActivity).hasAgreeCB()) {
                // The visibility of pwdLay decides which mode's fields are read, so it must stay
                // in step with the toggle on yzmType below.
                if (binding.pwdLay.isShown) { //用户名密码登录

                    val userName = binding.nameEdt.text.toString().trim()
                    val userPwd = binding.pwdEdt.text.toString().trim()
                    // Both values are trimmed first, so input made only of spaces counts as empty
                    // and stops here before any request.
                    if (userName.isEmpty()) {
                        showToast("请输入正确的用户名")
                        return@setOnClickListener
                    }
                    if (userPwd.isEmpty()) {
                        showToast("请输入正确的密码")
                        return@setOnClickListener
                    }

                    // Progress is shown before the request, and dismissProgress runs on a success
                    // result, a failure result and a thrown error, so each branch must keep that
                    // call.
                    showProgress()
                    createObservable { UserBiz.loginStudent(userName, userPwd) }.bind(scope, {
                        if (it.success()) {
                            // The token and user are saved before leaving, so MainActivity starts
                            // after InfoBiz already holds them; a null returnData passes null
                            // through the safe calls.
                            InfoBiz.setToken(it.returnData?.userToken)
                            InfoBiz.saveUser(it.returnData?.user, "TYPE_STUDENT")
                            showToast("登录成功！")
                            MyApp.exitAllActivity()
                            startActivity(Intent(activity, MainActivity::class.java))
                        } else {
                            // A failed result shows the server's returnMsg, or a fixed message
                            // when it is null; the second lambda handles thrown errors with a
                            // fixed message.
                            showToast(it.returnMsg ?: "登录失败！")
                        }
                        dismissProgress()
                    }, {
                        showToast("登录失败!")
                        dismissProgress()
                    })
                } else { //手机验证码登录
                    // Phone mode checks the number with isPhone, then requires non-empty image and
                    // SMS codes, in that order, so only the first problem is reported.
                    val phone = binding.phoneEdt.text.toString().trim()
                    val imgCode = binding.phoneVerTxv.text.toString().trim()
                    val msgCode = binding.codeEdt.text.toString().trim()
                    if (!phone.isPhone()) {
                        showToast("请输入正确的手机号码")
                        return@setOnClickListener
                    }
                    if (imgCode.isEmpty()) {
                        showToast("请输入正确的图形验证码")
                        return@setOnClickListener
                    }
                    if (msgCode.isEmpty()) {
                        showToast("请输入正确的短信验证码")
                        return@setOnClickListener
                    }

                    showProgress()
                    // The handling matches the password path; only the request differs, sending
                    // phone, image code and SMS code.
                    createObservable { UserBiz.loginStudentBySms(phone, imgCode, msgCode) }.bind(scope, {
                        if (it.success()) {
                            InfoBiz.setToken(it.returnData?.userToken)
                            InfoBiz.saveUser(it.returnData?.user, "TYPE_STUDENT")
                            showToast("登录成功！")
                            MyApp.exitAllActivity()
                            startActivity(Intent(activity, MainActivity::class.java))
                        } else {
                            showToast(it.returnMsg ?: "登录失败！")
                        }
                        dismissProgress()
                    }, {
                        showToast("登录失败!")
                        dismissProgress()
                    })
                }
            } else {
                showToast("请同意“《用户注册协议与隐私政策 》”后再试！")
            }
        }

        //登录方式切换
        binding.yzmType.setOnClickListener {
            // The two layouts and the label flip together, and the label always names the mode a
            // tap on it switches to.
            if (binding.pwdLay.isShown) { //密码登录状态，需要切换
                binding.yzmType.text = "账号登录"
                binding.pwdLay.setGone()
                binding.phoneLay.setVisible()
            } else {
                binding.yzmType.text = "手机验证码登录"
                binding.pwdLay.setVisible()
                binding.phoneLay.setGone()
            }
        }

        binding.phoneEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each edit re-checks the whole text, and once it passes isPhone the image code for
            // that number is loaded into verCodeImg with a placeholder.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phoneNum = binding.phoneEdt.text.toString()
                if (phoneNum.isPhone()) {
                    BitmapHelp.displayImage(Global.getVerPic(phoneNum), binding.verCodeImg, R.drawable.bg_place_holder)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        // Tapping the image reloads it for the current number, giving a fresh image code; nothing
        // happens if the number does not pass isPhone.
        binding.verCodeImg.setOnClickListener {
            val phoneNum = binding.phoneEdt.text.toString()
            if (phoneNum.isPhone()) {
                BitmapHelp.displayImage(Global.getVerPic(phoneNum), binding.verCodeImg, R.drawable.bg_place_holder)
            }
        }
        // Unlike login, these values are not trimmed, so any surrounding spaces reach isPhone and
        // the request as typed.
        binding.smsCodeBtn.setOnClickListener {
            val phoneNum = binding.phoneEdt.text.toString()
            val imgVer = binding.phoneVerTxv.text.toString()
            if (!phoneNum.isPhone()) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (imgVer.isEmpty()) {
                showToast("请输入正确的图片验证码")
                return@setOnClickListener
            }
            showProgress()
            // startTicket on the button is called only when the send result reports success.
            createObservable { UserBiz.vercodeSend(phoneNum, imgVer) }.bind(scope, {
                if (it.success()) {
                    showToast("发送成功！")
                    binding.smsCodeBtn.startTicket()
                } else {
                    showToast(it.returnMsg ?: "发送失败！")
                }
                dismissProgress()
            }, {
                // Unlike the login paths, the error handler shows the throwable's own message when
                // it has one.
                showToast(it.message ?: "发送失败！")
                dismissProgress()
            })
        }

    }
}
