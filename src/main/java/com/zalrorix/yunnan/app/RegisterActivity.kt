/*
 * Registers a user with a phone number, an image code, an SMS code and a password. initView wires
 * all handlers: the agreement link opens a confirm dialog that sets the agree checkbox, and typing
 * a valid number or tapping the image loads a verification picture for that number. The SMS button
 * checks that the number is free before asking for a code, and the register button checks every
 * field before sending them. Both network calls run in createObservable and report through bind.
 * Its success and error callbacks both dismiss the progress shown before the call.
 */
package com.zalrorix.yunnan.app

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.isPassword
import com.zalrorix.yunnan.base.isPhone
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.views.TicketTextView
import com.mx.peldetra.tip.MXTipDialog

class RegisterActivity :BaseActivity(Global.mainColor){
    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is added before super.onCreate and setContentView, so the window has it from
        // the start; it keeps the window content out of screenshots and non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        initView()
        initIntent()
    }


    private fun initView(){
        findViewById<LinearLayout>(R.id.tv_about).setOnClickListener{
            // Html.fromHtml turns the anchor into a link to about.html under Global.h5Host, inside
            // the agreement notice text.
            val t1 = Html.fromHtml("请你务必审慎阅读、充分理解“用户注册协议与隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读<a href=\"${Global.h5Host}about.html\">《用户注册协议与隐私政策》</a>了解详细信息。如你同意，请点击“同意”开始接受我们的服务")
            // The callback receives the user's choice, so agreeing checks rb_agree and refusing
            // unchecks it, even if it was checked before.
            MXTipDialog.confirm(this,t1,"用户注册协议与隐私政策","同意","拒绝"){
                findViewById<CheckBox>(R.id.rb_agree).isChecked= it
            }
        }

        // Sending needs both a valid phone number and a non-empty image code, because vercodeSend
        // takes both.
        findViewById<TicketTextView>(R.id.smsCodeBtn).setOnClickListener {
            var phone = findViewById<EditText>(R.id.phoneEdt).text.toString()
            var verCode=findViewById<EditText>(R.id.phoneVerTxv).text.toString()
            if(!isPhone(phone)){
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            if(verCode.isEmpty()){
                showToast("请输入正确的图片验证码")
                return@setOnClickListener
            }
            showProgress()
            // Both calls run in sequence inside one observable. vercodeSend runs only when
            // checkPhoneCanUse returned a successful result. A null or failed result throws, which
            // reaches the error callback with returnMsg or the default text.
            createObservable {
                var d= UserBiz.checkPhoneCanUse(phone)
                if(d!=null&&d.success()){
                    UserBiz.vercodeSend(phone,verCode)
                }else{
                    throw Exception(d?.returnMsg?:"校验手机号码失败")
                }
            }.bind(this,{
                if(it.success()){
                    showToast("发送成功！")
                    // startTicket is called only when the send result reports success.
                    findViewById<TicketTextView>(R.id.smsCodeBtn).startTicket()
                }else{
                    showToast(it.returnMsg?:"发送失败！")
                }
                dismissProgress()
            },{
                showToast(it.message?:"发送失败！")
                dismissProgress()
            })
        }

        findViewById<EditText>(R.id.phoneEdt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
                // Each edit rereads the field. Once it holds a valid phone number, the
                // verification image is reloaded for it; invalid text leaves the previous image in
                // place.
                var phone = findViewById<EditText>(R.id.phoneEdt).text.toString()

                if(isPhone(phone)){
                    BitmapHelp.displayImage(Global.getVerPic(phone),findViewById<ImageView>(R.id.verCodeImg))
                }
            }

        })

        // Tapping the image loads it again for the current number, and does nothing while the
        // number is invalid.
        findViewById<ImageView>(R.id.verCodeImg).setOnClickListener {
            var phone = findViewById<EditText>(R.id.phoneEdt).text.toString()
            if(isPhone(phone)){
                BitmapHelp.displayImage(Global.getVerPic(phone),findViewById<ImageView>(R.id.verCodeImg))
            }
        }

        findViewById<Button>(R.id.button_register).setOnClickListener {
            // The agreement check comes first, so no field errors show until the box is ticked.
            if(!(findViewById<CheckBox>(R.id.rb_agree).isChecked)){
                showToast("请阅读“用户注册协议”")
                return@setOnClickListener
            }
            var phone = findViewById<EditText>(R.id.phoneEdt).text.toString()
            var verCode=findViewById<EditText>(R.id.phoneVerTxv).text.toString()
            var code = findViewById<EditText>(R.id.code).text.toString()
            var password = findViewById<EditText>(R.id.password).text.toString()
            // Checks run in order: phone, image code, SMS code, empty password, password rule. The
            // first failure shows its toast and stops the handler.
            if(!isPhone(phone)){
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            if(verCode.isEmpty()){
                showToast("请输入正确的图形验证码")
                return@setOnClickListener
            }
            if(code.isEmpty()){
                showToast("请输入正确的短信证码")
                return@setOnClickListener
            }
            if(password.isEmpty()){
                showToast("请输入正确的密码")
                return@setOnClickListener
            }
            if(!isPassword(password)){
                showToast("密码需要由大写、小写、数字、特殊字符组成！")
                return@setOnClickListener
            }
            showProgress()
            createObservable {
                return@createObservable UserBiz.userMsgRegister(phone,verCode,code,password)
            }.bind(this,{
                if(it.success()){
                    showToast("注册成功！")
                    // The screen closes only on success; a failed result keeps the entered values
                    // for another attempt.
                    finish()
                }else{
                    showToast(it.returnMsg?:"注册失败！")
                }
                dismissProgress()
            },{
                // On error the message is shown and the progress indicator is dismissed.
                showToast(it.message?:"注册失败！")
                dismissProgress()
            })
        }
    }

    private fun initIntent(){

    }


}
