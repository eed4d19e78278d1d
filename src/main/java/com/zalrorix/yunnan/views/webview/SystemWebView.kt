/*
 * Puts the platform android.webkit.WebView behind IWebView. Each set method only stores a lambda
 * in a nullable field. The WebViewClient, WebChromeClient and download listener installed in init
 * pass engine events to whichever lambda is stored at that moment, and do nothing while none is
 * set. File choosing takes two steps: onShowFileChooser keeps the page's callback and raises the
 * chooser listener, and the host later calls onChooserResult to answer the page and release the
 * callback.
 */
package com.zalrorix.yunnan.views.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.SPUtils

import java.io.File
import java.util.HashMap

@SuppressLint("SetJavaScriptEnabled")
class SystemWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), IWebView {

    /**
     * Each slot stays null until its setter is called, and only one lambda is kept per event, so
     * calling a setter again replaces the earlier listener.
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

    override fun setOverrideUrlLoading(call: (String) -> Boolean) {
        overrideUrlCall = call
    }

    override fun setDownloadListener(call: (String) -> Unit) {
        dowloadCall = call
    }

    override fun onShowCustomView(call: (View?) -> Unit) {
        showCustomView = call
    }


    /**
     * Returns the WebView's own url property, which is nullable, so callers must handle null.
     */
    override fun getCurrentUrl() = this.url

    override fun loadWebUrl(url: String) {
        loadUrl(url)
    }

    override fun getView() = this

    /**
     * Runs once per instance while the view is constructed. It makes the view focusable in touch
     * mode, fixes the settings, and installs the clients that route events to the listener slots;
     * the platform download listener it sets also forwards only the URL.
     */
    init {
        this.isFocusable = true
        this.isFocusableInTouchMode = true
        val settings = this.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.allowFileAccess = true
        settings.allowContentAccess = true             //是否允许通过content url访问文件
        settings.loadWithOverviewMode = true
        // Pages that declare no charset are decoded as GBK.
        settings.defaultTextEncodingName = "GBK"
        settings.domStorageEnabled = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.useWideViewPort = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // The user agent is stored only when the engine reports one; it is written under the "UA"
        // key each time a view is built.
        settings.userAgentString?.let {
            SPUtils.setProp("UA", it)
        }
        this.webViewClient = object : WebViewClient() {
            // False lets the WebView load the URL itself, and the stored lambda can return true to
            // take over the navigation; with no lambda set, the answer is false.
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
            override fun onPermissionRequest(request: PermissionRequest?) {
                // Only the app's own h5 pages get the resources they ask for; other sites are refused.
                val h5 = Uri.parse(Global.h5Host)
                if (request?.origin?.let { it.scheme == h5.scheme && it.authority == h5.authority } == true) {
                    request.grant(request.resources)
                } else {
                    request?.deny()
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressChangedCall?.invoke(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A null title is passed on as an empty string, so the listener always gets a
                // non-null String.
                titleReceivedCall?.invoke(title ?: "")
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Kept until onChooserResult runs; a second chooser request before then overwrites
                // it.
                fileChooserCallBack = filePathCallback
                fileChooserCall?.invoke(
                    fileChooserParams?.createIntent(),
                    fileChooserParams?.acceptTypes,
                    fileChooserParams?.isCaptureEnabled
                )
                // True claims the request, so the page waits for the kept callback to be answered.
                return true
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // The listener gets the full-screen view on show and null on hide, so one lambda
                // handles both; super is still called after it.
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
     * These are declared after init, so their null initializers run after it; init only captures
     * them in callbacks that run later.
     */
    private var fileChooserCallBack: ValueCallback<Array<Uri>>? = null
    /**
     * Receives the chooser intent, the accepted MIME types and the capture flag; all three are
     * null when the engine passes no params.
     */
    private var fileChooserCall: ((Intent?, Array<String>?, Boolean?) -> Unit)? = null

    /**
     * resumeTimers acts on every WebView in the process, not only this one.
     */
    override fun onResume() {
        super.onResume()
        resumeTimers()
    }

    /**
     * Timers are paused first, which is the reverse of the order used in onResume.
     */
    override fun onPause() {
        pauseTimers()
        super.onPause()
    }

    override fun setOnFileChooser(call: (Intent?, Array<String>?, Boolean?) -> Unit) {
        fileChooserCall = call
    }

    override fun onChooserResult(path: String?) {
        if (path != null) {
            val uri = Uri.parse(path)
            fileChooserCallBack?.onReceiveValue(arrayOf(if (uri.scheme == null) Uri.fromFile(File(path)) else uri))
        } else {
            fileChooserCallBack?.onReceiveValue(null)
        }
        fileChooserCallBack = null
    }

    /**
     * Stores each map entry as its own key=value cookie for url; for example, {token=abc, uid=7}
     * makes two setCookie calls. Cookies are enabled first, and flush and sync run once after all
     * entries are set; an empty map only performs those calls.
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
