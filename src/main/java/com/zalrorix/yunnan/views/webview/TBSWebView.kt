/*
 * Gives the same IWebView behaviour on the com.tencent.smtt WebView, whose API mirrors the
 * platform one. The setters fill nullable lambda slots, and the clients installed in init pass
 * engine events on to them. Unlike the platform view, it serves two kinds of file request, the
 * single-file openFileChooser and the array-based onShowFileChooser, and keeps one pending
 * callback for each. onChooserResult answers and clears both. It installs no permission handler.
 */
package com.zalrorix.yunnan.views.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import com.zalrorix.yunnan.utils.SPUtils
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.io.File
import java.util.HashMap

@SuppressLint("SetJavaScriptEnabled")
class TBSWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), IWebView {

    /**
     * Slots stay null until their setters run; calling a setter again replaces the earlier lambda.
     */
    private var pageStartCall: (() -> Unit)? = null
    private var pageFinishCall: (() -> Unit)? = null
    private var progressChangedCall: ((Int) -> Unit)? = null
    private var titleReceivedCall: ((String) -> Unit)? = null
    private var overrideUrlCall: ((String) -> Boolean)? = null
    private var dowloadCall: ((String) -> Unit)? = null
    private var showCustomView: ((View?) -> Unit)? = null
    override fun setOnPageStarted(call: () -> Unit) {
        pageStartCall = call
    }

    override fun setOnPageFinish(call: () -> Unit) {
        pageFinishCall = call
    }

    override fun setOnProgressChanged(call: (Int) -> Unit) {
        progressChangedCall = call
    }

    override fun setOnReceivedTitle(call: (String) -> Unit) {
        titleReceivedCall = call
    }

    override fun setOverrideUrlLoading(call: (url: String) -> Boolean) {
        overrideUrlCall = call
    }

    override fun setDownloadListener(call: (url: String) -> Unit) {
        dowloadCall = call
    }

    override fun onShowCustomView(call: (View?) -> Unit) {
        showCustomView = call
    }

    /**
     * Returns the SDK WebView's nullable url property.
     */
    override fun getCurrentUrl() = this.url

    override fun loadWebUrl(url: String) {
        this.x5WebViewExtension
        loadUrl(url)
    }

    override fun getView() = this

    /**
     * Runs once per instance during construction, setting focus flags, settings and the clients
     * that forward events to the listener slots.
     */
    init {
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        // settings is used through safe calls, so if the SDK returns null, every settings line
        // below is skipped.
        val settings = this.settings
        settings?.javaScriptEnabled = true
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.pluginState = WebSettings.PluginState.ON
        settings?.allowFileAccess = true
        settings?.allowContentAccess = true             //是否允许通过content url访问文件
        settings?.loadWithOverviewMode = true
        settings?.domStorageEnabled = true //设置适应Html5
        // Pages that declare no charset are decoded as GBK.
        settings?.defaultTextEncodingName = "GBK"
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings?.cacheMode = 0
        settings?.useWideViewPort = true
        settings?.mixedContentMode = 0
        // Saved under the same "UA" key that the platform view uses.
        settings?.userAgentString?.let {
            SPUtils.setProp("UA", it)
        }
        this.webViewClient = object : WebViewClient() {
            // False lets the SDK load the URL itself; the stored lambda can return true to handle
            // it instead, and with no lambda set, the answer is false.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return overrideUrlCall?.invoke(url) ?: false
            }


            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageStartCall?.invoke()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                pageFinishCall?.invoke()
            }
        }

        this.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressChangedCall?.invoke(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A null title becomes an empty string for the listener.
                titleReceivedCall?.invoke(title ?: "")
            }

            // Single-file request: the page's callback takes one Uri rather than an array. The
            // accept type and capture hint are not forwarded, so the listener gets null for all
            // three arguments and has to build its own intent.
            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?
            ) {
                fileChooserCallBack2 = uploadMsg
                fileChooserCall?.invoke(null, null, null)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Kept until onChooserResult runs; a newer request overwrites it.
                fileChooserCallBack = filePathCallback
                fileChooserCall?.invoke(
                    fileChooserParams?.createIntent(),
                    fileChooserParams?.acceptTypes,
                    fileChooserParams?.isCaptureEnabled
                )
                // True claims the request, so the page waits for the kept callback.
                return true
            }

            override fun onShowCustomView(
                view: View?,
                callback: IX5WebChromeClient.CustomViewCallback?
            ) {
                // The view is passed on show and null on hide, so one lambda covers both; super
                // runs afterwards.
                showCustomView?.invoke(view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                showCustomView?.invoke(null)
                super.onHideCustomView()
            }
        }
        //设置 下载监听
        this.setDownloadListener { url, _, contentDisposition, _, _ ->
            dowloadCall?.invoke(url)
        }
    }

    /**
     * Declared after init, so these null initializers run after it; init only captures them in
     * callbacks that run later.
     */
    private var fileChooserCallBack: ValueCallback<Array<Uri>>? = null
    /**
     * Pending callback from openFileChooser, held apart from the array-based one; onChooserResult
     * answers whichever is set.
     */
    private var fileChooserCallBack2: ValueCallback<Uri>? = null
    private var fileChooserCall: ((Intent?, Array<String>?, Boolean?) -> Unit)? = null

    /**
     * resumeTimers resumes timers for every WebView in the process.
     */
    override fun onResume() {
        super.onResume()
        resumeTimers()
    }

    /**
     * Timers are paused before the view, the reverse of onResume.
     */
    override fun onPause() {
        pauseTimers()
        super.onPause()
    }

    override fun setOnFileChooser(call: (Intent?, accepts: Array<String>?, captureEnabled: Boolean?) -> Unit) {
        fileChooserCall = call
    }

    override fun onChooserResult(path: String?) {
        try {
            if (path != null) {
                val data = Uri.fromFile(File(path))
                fileChooserCallBack?.onReceiveValue(arrayOf(data))
                fileChooserCallBack2?.onReceiveValue(data)
            } else {
                fileChooserCallBack?.onReceiveValue(null)
                fileChooserCallBack2?.onReceiveValue(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                fileChooserCallBack?.onReceiveValue(null)
                fileChooserCallBack2?.onReceiveValue(null)
            } catch (e: Exception) {
            }
        } finally {
            fileChooserCallBack = null
            fileChooserCallBack2 = null
        }
    }


    /**
     * Writes each entry as a separate key=value cookie for url through the SDK cookie manager; for
     * example, {a=1, b=2} makes two setCookie calls. Cookies are enabled first, then flush and
     * sync run once after the loop.
     */
    override fun addCookie(url: String, map: HashMap<String, String>) {
        //设置cookie
        val cookieSyncManager = CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val iterator = map.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            cookieManager.setCookie(url, "$key=$value")
        }
        cookieManager.flush()
        cookieSyncManager.sync()
    }
}
