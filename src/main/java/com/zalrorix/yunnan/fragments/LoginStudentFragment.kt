/*
 * Student login screen with two modes, account and password or phone with image and SMS codes,
 * switched by one toggle. The login button checks that the host activity reports agreement, then
 * reads whichever layout is visible and validates its fields. It runs the matching UserBiz call
 * through createObservable bound to this fragment. On success it stores the token and user as
 * "TYPE_STUDENT", calls MyApp.exitAllActivity and opens MainActivity. The image code reloads for
 * any phone that passes isPhone, and an SMS can be sent only once that phone and an image code are
 * entered.
 */
package com.zalrorix.yunnan.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.LoginActivity
import com.zalrorix.yunnan.app.MainActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.isPhone
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import kotlinx.android.synthetic.main.fragment_login_student.*

class LoginStudentFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_login_student, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginBtn.setOnClickListener {
            // The safe call makes a detached fragment yield null, and "!= true" treats null like
            // an unchecked box, so login is refused. The host must be a LoginActivity for the cast
            // to succeed.
            if ((activity as LoginActivity?)?.hasAgreeCB() != true) {
                showToast("请同意“《用户注册协议与隐私政策 》”后再试！")
                return@setOnClickListener
            }

            // Visibility of pwdLay alone picks the mode, and the toggle below always shows exactly
            // one of the two layouts.
            if (pwdLay.isShown) {
                // Trimming makes input of only spaces count as empty and fail the checks below.
                val userName = nameEdt.text.toString().trim()
                val pwd = pwdEdt.text.toString().trim()
                if (userName.isEmpty()) {
                    showToast("请输入正确的用户名")
                    return@setOnClickListener
                }


                if (pwd.isEmpty()) {
                    showToast("请输入正确的密码")
                    return@setOnClickListener
                }

                // Every callback path below dismisses this progress, whether the reply is a
                // success, a rejection or an error.
                showProgress()
                createObservable {
                    UserBiz.loginStudent(userName, pwd)
                }.bind(this@LoginStudentFragment, {
                    if (it.success()) {
                        // Token and user are saved before the activity stack is cleared and
                        // MainActivity is started.
                        InfoBiz.setToken(it.returnData?.userToken)
                        InfoBiz.saveUser(it.returnData?.user, "TYPE_STUDENT")
                        showToast("登录成功！")
                        MyApp.exitAllActivity()
                        // startActivity goes through this fragment's host activity, after
                        // MyApp.exitAllActivity has already been called.
                        startActivity(Intent(activity, MainActivity::class.java))
                    } else
                        showToast(it.returnMsg ?: "登录失败！")

                    dismissProgress()
                }, {
                    showToast("登录失败!")
                    dismissProgress()
                })
            } else {
                val phone = phoneEdt.text.toString().trim()
                val phoneVer = phoneVerTxv.text.toString().trim()
                val code = codeEdt.text.toString().trim()
                // Only the phone has a format check; both codes just need to be non-empty after
                // trimming.
                if (!isPhone(phone)) {
                    showToast("请输入正确的手机号码")
                    return@setOnClickListener
                }


                if (phoneVer.isEmpty()) {
                    showToast("请输入正确的图形验证码")
                    return@setOnClickListener
                }

                if (code.isEmpty()) {
                    showToast("请输入正确的短信验证码")
                    return@setOnClickListener
                }

                showProgress()
                createObservable {
                    UserBiz.loginStudentBySms(phone, phoneVer, code)
                }.bind(this@LoginStudentFragment, {
                    if (it.success()) {
                        InfoBiz.setToken(it.returnData?.userToken)
                        InfoBiz.saveUser(it.returnData?.user, "TYPE_STUDENT")
                        showToast("登录成功！")
                        MyApp.exitAllActivity()
                        startActivity(Intent(activity, MainActivity::class.java))
                    } else
                        showToast(it.returnMsg ?: "登录失败！")

                    dismissProgress()
                }, {
                    showToast("登录失败!")
                    dismissProgress()
                })
            }
        }

        // The label always names the mode the next tap will switch to, so it reads the opposite of
        // the layout now shown.
        yzmType.setOnClickListener {
            if (pwdLay.isShown) {
                yzmType.text = "账号登录"
                pwdLay.setGone()
                phoneLay.setVisible()
            } else {
                yzmType.text = "手机验证码登录"
                pwdLay.setVisible()
                phoneLay.setGone()
            }
        }

        phoneEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit but loads an image only while the whole text passes isPhone. Each
            // change that keeps the number valid loads the image again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phone = phoneEdt.text.toString()
                if (isPhone(phone)) {
                    val verPic = Global.getVerPic(phone)
                    Log(this, "图形验证码地址：$verPic")
                    BitmapHelp.displayImage(verPic, verCodeImg, R.drawable.bg_place_holder)
                }
            }

        })

        // A tap fetches the image again for the current phone, with the placeholder shown until it
        // loads.
        verCodeImg.setOnClickListener {
            val phone = phoneEdt.text.toString()
            if (isPhone(phone)) {
                val verPic = Global.getVerPic(phone)
                Log(this, "图形验证码地址：$verPic")
                BitmapHelp.displayImage(verPic, verCodeImg, R.drawable.bg_place_holder)
            }
        }

        // The SMS request needs the image code typed for the same phone, so both are checked
        // before any network call.
        smsCodeBtn.setOnClickListener {
            val phone = phoneEdt.text.toString()
            val phoneVer = phoneVerTxv.text.toString()
            if (!isPhone(phone)) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }

            if (phoneVer.isEmpty()) {
                showToast("请输入正确的图片验证码")
                return@setOnClickListener
            }

            showProgress()
            createObservable {
                UserBiz.vercodeSend(phone, phoneVer)
            }.bind(this, {
                if (it.success()) {
                    showToast("发送成功！")
                    // The button's countdown starts only after the server confirms the send, so a
                    // failed send leaves it usable at once.
                    smsCodeBtn.startTicket()
                } else
                    showToast(it.returnMsg ?: "发送失败！")
                dismissProgress()
            }, {
                // Unlike the login error paths, this shows the exception's own message when it has
                // one.
                showToast(it.message ?: "发送失败！")
                dismissProgress()
            })
        }
    }

    // Only the base class reacts, so the chosen mode and typed fields stay as they were when the
    // fragment is hidden and shown again.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

    }

}
