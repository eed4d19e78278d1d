package com.zalrorix.yunnan.account

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.utils.Global
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Clicks the OK (or cancel) button of the latest peldetra dialog. */
fun dialogOk(ok: Boolean = true, d: Dialog = ShadowDialog.getLatestDialog()) =
    d.findViewById<View>(if (ok) com.mx.peldetra.R.id.mxOkBtn else com.mx.peldetra.R.id.mxCancelBtn)!!.performClick()

/** The showing peldetra dialog with message [msg], or null. */
fun dialogSaying(msg: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
    it.isShowing && it.findViewById<android.widget.TextView>(com.mx.peldetra.R.id.mxMsgTxv)?.text?.toString() == msg
}

/** The image code of [phone], fetched as a captcha image view does. */
fun captchaOf(phone: String): String {
    java.net.URL(Global.getVerPic(phone)).openStream().use { it.readBytes() }
    return AppTest.server.codes["captcha:$phone"]!!
}

/** Types [phone] into a screen's phone field, which loads its captcha image; returns that image's code. */
fun enterPhone(edit: android.widget.TextView, phone: String): String {
    AppTest.server.codes.remove("captcha:$phone")
    edit.text = phone
    val end = System.currentTimeMillis() + 3000
    while (System.currentTimeMillis() < end) {
        AppTest.server.codes["captcha:$phone"]?.let { return it }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    return captchaOf(phone)
}

/** A new student registered through the app's biz calls; returns its phone (password [pwd]). */
fun newStudent(pwd: String = "Abc123!@"): String {
    val phone = "136" + (10000000..99999999).random()
    val captcha = captchaOf(phone)
    assertTrue(UserBiz.vercodeSend(phone, captcha)!!.success())
    assertTrue(UserBiz.userMsgRegister(phone, captcha, AppTest.server.codes["sms:$phone"]!!, pwd)!!.success())
    return phone
}

/** Logs [user] in through UserBiz and stores it as the login screen does. */
fun loginStudent(user: String, pwd: String = "123456") {
    val r = UserBiz.loginStudent(user, pwd)!!
    assertTrue(r.returnMsg, r.success())
    InfoBiz.setToken(r.returnData?.userToken)
    InfoBiz.saveUser(r.returnData?.user, InfoBiz.TYPE_STUDENT)
}

/** The server's row of the signed-in user. */
fun me() = AppTest.server.user(InfoBiz.getUserBizCode())!!

/** Class name of the next activity [this] started, or null. */
fun Activity.nextStarted(): String? = shadowOf(this).nextStartedActivity?.component?.className

/** Answers the picker [this] started last with [path] (picked picture). */
fun Activity.pick(path: String) {
    val s = shadowOf(this)
    val req = s.nextStartedActivityForResult
    s.receiveResult(req.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("MX_PICKER_RESULT", arrayListOf(path)))
}

/** A small picture file. */
fun picture(): String = File.createTempFile("pic", ".png").apply {
    val bmp = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888)
    bmp.eraseColor(0xff336699.toInt())
    outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
}.absolutePath
