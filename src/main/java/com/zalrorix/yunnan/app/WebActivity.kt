/*
 * Hosts a web page in a TBSWebView and connects its callbacks to native UI: a progress bar, the
 * title text, a fullscreen video group, and a file chooser that asks for storage and camera
 * permission before capturing or picking. A JavaScript object registered as "android" lets the
 * page close the screen, return to the app home, share, or open a class course after an activation
 * check. Before loading, session and user details are written as cookies for the URL. The URL is
 * the web view's current URL or, failing that, the "URL" extra. Lifecycle callbacks pass resume,
 * pause and destroy on to the web view, and back navigation walks the web history first.
 */
package com.zalrorix.yunnan.app

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface

import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.base64
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.ActivityWebviewBinding
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils
import com.zalrorix.yunnan.utils.ShareBiz
import com.zalrorix.yunnan.views.webview.IWebView
import com.zalrorix.yunnan.views.webview.TBSWebView
import com.fasterxml.jackson.databind.ObjectMapper

import com.zalrorix.yunnan.app.class_course_detail.ClassCourseBiz
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseDetailActivity
import com.mx.peldetra.MXDialog
import com.mx.quasatra.builder.MXCaptureBuilder
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.models.MXCompressType
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter
import com.zalrorix.yunnan.utils.UriHelp

import java.net.URLEncoder
import java.util.Locale

import kotlinx.coroutines.launch

open class WebActivity : BaseActivity<ActivityWebviewBinding>() {

    companion object {
        /**
         * Sets only the "URL" extra, so pages opened this way keep the open button invisible
         * because SHOW_SHARE is absent.
         */
        fun open(context: Context, url: String) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra("URL", url))
        }
    }

    override val binding by lazy { ActivityWebviewBinding.inflate(layoutInflater) }

    /**
     * Subclass hook, called each time a page finishes loading, after the progress bar is hidden.
     */
    open fun onPageFinish(view: IWebView?) {}
    /**
     * Created on first access in onCreate with this activity as context; its type is nullable, so
     * every call goes through ?.
     */
    val mWebView: IWebView? by lazy { TBSWebView(this) }
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)

        // Both -1 values mean MATCH_PARENT, so the web view fills webContent.
        mWebView?.getView()?.let { binding.webContent.addView(it, -1, -1) }

        // A non-null view means entering fullscreen: it goes into playGroup in landscape. A null
        // view means leaving fullscreen. Clearing first keeps an old view from stacking.
        mWebView?.onShowCustomView { view ->
            binding.playGroup.removeAllViews()
            if (view != null) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                binding.playGroup.setVisible()
                binding.playGroup.addView(view)
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                binding.playGroup.setGone()
            }
        }
        mWebView?.setOnProgressChanged { newProgress ->
            binding.webLoadingView.progress = newProgress
        }
        mWebView?.setOnReceivedTitle { title: String ->
            binding.titleTxv.text = title
        }
        // Every branch ends in onChooserResult, including denial and cancel, so the page's pending
        // file request is always answered.
        mWebView?.setOnFileChooser { intent, accept, captureEnabled ->
            PermissionUtils.request(this, PermissionUtils.STORAGE + PermissionUtils.CAMERA) { pass ->
                if (!pass) {
                    showToast("需要相应权限！")
                    mWebView?.onChooserResult(null)
                    return@request
                }
                val acceptType = accept?.find {
                    it.contains("image/*", true)
                }
                if (acceptType != null) {
                    // A null captureEnabled is treated like false and opens the picker.
                    if (captureEnabled == true) {
                        val builder = MXCaptureBuilder().setType(MXPickerType.Image)
                        MXStarter.start(this, builder.createIntent(this)) { _, _ ->
                            val file = builder.captureFile
                            // The capture file exists only if the camera wrote it; a cancelled
                            // capture reports null.
                            if (file.exists()) {
                                mWebView?.onChooserResult(file.absolutePath)
                            } else {
                                mWebView?.onChooserResult(null)
                            }
                        }
                    } else {
                        // Picks one image, compressed, with the camera also offered inside the
                        // picker.
                        val builder = MXPickerBuilder()
                            .setType(MXPickerType.Image)
                            .setMaxSize(1)
                            .setCompressType(MXCompressType.ON)
                            .setCameraEnable(true)
                        val intent = builder.createIntent(this)
                        MXStarter.start(this, intent) { _, data ->
                            val files = MXPickerBuilder.getPickerResult(data)
                            // firstOrNull reports null when nothing was picked.
                            mWebView?.onChooserResult(files.firstOrNull())
                        }
                    }
                } else {
                    // Non-image types fall back to the system picker
                    val target = intent ?: Intent(Intent.ACTION_PICK)
                    // Uses the chooser's own intent, or ACTION_PICK when it supplied none.
                    MXStarter.start(this, target) { _, data ->
                        val path = UriHelp.getPathFromIntent(this, data)
                        mWebView?.onChooserResult(path)
                    }
                }
            }
        }

        // A redirect to the web login page is replaced by the native login screen
        mWebView?.setOverrideUrlLoading { url ->
            val lowerUrl = url?.lowercase(Locale.ENGLISH)
            // Lowercasing with Locale.ENGLISH lets "/Logon.HTML" match too. Returning true stops
            // the web view from loading that page.
            if (lowerUrl != null && lowerUrl.contains("/logon.html")) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
                return@setOverrideUrlLoading true
            }
            false
        }
        // Resets the bar so a new page starts from zero rather than the previous page's value.
        mWebView?.setOnPageStarted {
            binding.webLoadingView.progress = 0
            binding.webLoadingView.visibility = View.VISIBLE
        }
        mWebView?.setOnPageFinish {
            binding.webLoadingView.visibility = View.GONE
            onPageFinish(mWebView)
        }
        binding.cancelBtn.setOnClickListener {
            finish()
        }
        // Steps back through web history before closing, matching onBackPressed.
        binding.cancelBtn.setOnClickListener {
            if (mWebView?.canGoBack() == true) {
                mWebView?.goBack()
            } else {
                finish()
            }
        }
        mWebView?.addJavascriptInterface(object : Any() {
            @JavascriptInterface
            fun webGoBack() {
                mHandler.post {
                    finish()
                }
            }

            @JavascriptInterface
            fun webAttendance() {
                mHandler.post {

                }
            }

            @JavascriptInterface
            fun webGoToAppHome() {
                mHandler.post {
                    // Starts the home screen after MyApp.exitAllActivity() runs.
                    MyApp.exitAllActivity()
                    startActivity(Intent(this@WebActivity, MainActivity::class.java))
                }
            }

            @JavascriptInterface
            fun webShare(json: String) {
                try {
                    // Parsing runs on the bridge thread; only the share call is posted. A missing
                    // field gives null through asText(null), and a null title becomes "".
                    // Malformed JSON is caught and nothing is shared.
                    val node = ObjectMapper().readTree(json)
                    val shareTitle = node.path("shareTitle").asText(null)
                    val shareLinkUrl = node.path("shareLinkUrl").asText(null)
                    val shareImageUrl = node.path("shareImageUrl").asText(null)
                    val shareDesc = node.path("shareDesc").asText(null)
                    mHandler.post {
                        ShareBiz.share(this@WebActivity, shareTitle ?: "", shareDesc, shareLinkUrl, shareImageUrl)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            @JavascriptInterface
            fun studyStudentClass(classCode: String) {
                // The result picks the path. returnData 1 opens the course detail. 0 and 2 show
                // fixed messages. Any other value shows the server's returnMsg. A null response or
                // a null message shows the fallback text.
                scope.launch {
                    val json = ClassCourseBiz.whetherToActivate(classCode)
                    if (json?.returnData == 1) {
                        ClassCourseDetailActivity.start(this@WebActivity, classCode)
                        return@launch
                    }
                    val msg = when (json?.returnData) {
                        0 -> {
                            "请联系培训机构到技能大师学习平台激活学员进行学习"
                        }

                        2 -> {
                            "已被培训机构移除班级,如有疑问请联系机构"
                        }

                        else -> {
                            json?.returnMsg
                        }
                    }
                    MXDialog.tip(this@WebActivity, msg ?: "激活状态异常：状态获取失败", text = "我知道了")
                }
            }
        }, "android")

        // Downloads are passed to an external ACTION_VIEW handler; if none can start, the
        // exception is caught and printed.
        mWebView?.setDownloadListener { url: String ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // INVISIBLE rather than GONE keeps the button's layout space when sharing is off.
        binding.openBtn.setVisibility(if (intent.getStringExtra("SHOW_SHARE") == "1") View.VISIBLE else View.INVISIBLE)

        // Session and user info handed to the page as cookies
        val cookies = hashMapOf<String, String>()
        // The token is always set. User fields are added only when user info exists, with each
        // null field stored as "".
        cookies["USER_TOKEN"] = InfoBiz.getUserToken()
        InfoBiz.getUserInfo()?.run {
            cookies["USER_CODE"] = bizCode ?: ""
            cookies["JIDE_USERID"] = bizCode ?: ""
            cookies["USER_NAME"] = nickName ?: ""
            cookies["USER_PHONE"] = userMobile ?: ""
            cookies["ICON_PATH"] = userPicUrl ?: ""
            cookies["JIDE_USER_ID"] = bizCode ?: ""
            // The nickname is base64-encoded and then URL-encoded, so characters such as +, / and
            // = become percent escapes in the cookie value.
            cookies["USER_exam_NICKNAME"] = URLEncoder.encode(nickName?.base64() ?: "", "UTF-8")
        }
        cookies["isNativeAPP"] = "YES"

        // A null URL from both sources shows a toast and closes the screen.
        val url = mWebView?.getCurrentUrl() ?: intent.getStringExtra("URL")
        if (url != null) {
            // Cookies are added before loading so they are set for the URL before the first
            // request goes out.
            mWebView?.addCookie(url, cookies)
            mWebView?.loadWebUrl(url)
        } else {
            showToast("地址为空！")
            finish()
        }
    }

    /**
     * Leaves the activity only when the web view has no history left to go back to.
     */
    override fun onBackPressed() {
        if (mWebView?.canGoBack() == true) {
            mWebView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The web view is torn down before the activity's own destroy runs.
        mWebView?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mWebView?.onResume()
    }

    override fun onPause() {
        // The web view is paused before the activity's own pause runs.
        mWebView?.onPause()
        super.onPause()
    }
}
