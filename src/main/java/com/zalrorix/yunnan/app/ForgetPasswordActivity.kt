/*
 * Lets a user reset a forgotten password using a phone number, an image code, an SMS code and a
 * new password. Typing a valid phone number or tapping the image reloads the image code for that
 * number. The SMS button sends the phone number and image code through UserBiz.vercodeSend, and
 * the OK button checks every field before sending all four values to UserBiz.forgetPassword. Both
 * requests run through createObservable and bind: the progress indicator is shown before the call
 * and dismissed in both the success and the error callback.
 */
package com.zalrorix.yunnan.app

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.ICancel
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.isPassword
import com.zalrorix.yunnan.base.isPhone
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.views.TicketTextView

class ForgetPasswordActivity : BaseActivity(Global.getMainColor()){

    override fun onCreate(savedInstanceState: Bundle?) {
        // The secure flag is set before super.onCreate and setContentView, so the window is marked
        // secure before any field is drawn, which blocks screenshots and screen recordings of it.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password)
        initView()
        initIntent()
    }

    private fun initView() {
        // Checks run in order and the first failure shows a toast and stops, first an invalid
        // phone number and then an empty image code, so nothing is sent unless both pass.
        findViewById<TicketTextView>(R.id.smsCodeBtn).setOnClickListener {
            val phone = findViewById<EditText>(R.id.phoneEdt).text.toString()
            val phoneVer = findViewById<EditText>(R.id.phoneVerTxv).text.toString()
            if (!phone.isPhone()) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            if(phoneVer.isEmpty()){
                showToast("请输入正确的图片验证码")
                return@setOnClickListener
            }
            showProgress()
            createObservable { UserBiz.vercodeSend(phone, phoneVer) }
                .bind(this as ICancel, {
                    // A response that arrives but is not successful shows its returnMsg, or a
                    // fixed message when that is null, and startTicket on the button runs only
                    // after a successful send.
                    if (it.success()) {
                        showToast("发送成功！")
                        findViewById<TicketTextView>(R.id.smsCodeBtn).startTicket()
                    } else showToast(it.returnMsg ?: "发送失败！")
                    dismissProgress()
                }, {
                    showToast(it.message ?: "发送失败！")
                    dismissProgress()
                })
        }
        findViewById<EditText>(R.id.phoneEdt).addTextChangedListener(object :TextWatcher{
            // This fires on every edit, so the image reloads each time the text is a valid phone
            // number, for example once the last digit completes it and again on any later edit
            // that keeps it valid, while invalid text leaves the previous image in place.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val phone = findViewById<EditText>(R.id.phoneEdt).text.toString()
                if(phone.isPhone()){
                    BitmapHelp.displayImage(Global.getVerPic(phone),findViewById<ImageView>(R.id.verCodeImg))
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        // Tapping the image fetches a fresh one for the current number, and with an invalid number
        // the tap does nothing.
        findViewById<ImageView>(R.id.verCodeImg).setOnClickListener {
            val phone = findViewById<EditText>(R.id.phoneEdt).text.toString()

            if(phone.isPhone()){
                BitmapHelp.displayImage(Global.getVerPic(phone),findViewById<ImageView>(R.id.verCodeImg))
            }

        }
        findViewById<Button>(R.id.okBtn).setOnClickListener {
            val phone = findViewById<EditText>(R.id.phoneEdt).text.toString()
            val phoneVer = findViewById<EditText>(R.id.phoneVerTxv).text.toString()
            val code = findViewById<EditText>(R.id.code).text.toString()
            val pwd = findViewById<EditText>(R.id.password).text.toString()
            // This follows the same first-failure-stops order as the SMS button, extended with the
            // SMS code, an empty password and then isPassword, so an empty password gets the
            // generic toast rather than the composition message.
            if (!phone.isPhone()) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            if(phoneVer.isEmpty()){
                showToast("请输入正确的图形验证码")
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                showToast("请输入正确的短信证码")
                return@setOnClickListener
            }
            if (pwd.isEmpty()) {
                showToast("请输入正确的密码")
                return@setOnClickListener
            }
            if (!pwd.isPassword()) {
                showToast("密码需要由大写、小写、数字、特殊字符组成！")
                return@setOnClickListener
            }
            showProgress()
            createObservable { UserBiz.forgetPassword(phone, phoneVer,code, pwd) }
                .bind(this as ICancel, {
                    if (it.success()) {
                        showToast("修改成功！")
                        // On success the activity closes, while on failure it stays open with the
                        // inputs kept so the user can retry.
                        finish()
                    } else showToast(it.returnMsg ?: "修改失败！")
                    dismissProgress()
                }, {
                    showToast(it.message ?: "修改失败！")
                    dismissProgress()
                })
        }
    }

    private fun initIntent() {

    }
}
