/*
 * Declares one contract for driving a web view engine: callers register listener lambdas for page
 * start and finish, progress, titles, navigation, downloads, full-screen views and file choosing,
 * and then load pages, manage history and lifecycle, add cookies and hand back chosen files.
 */
package com.zalrorix.yunnan.views.webview

import android.content.Intent
import android.view.View

import java.util.HashMap

interface IWebView {

    fun setOnPageStarted(call: () -> Unit)

    fun setOnPageFinish(call: () -> Unit)

    fun setOnProgressChanged(call: (Int) -> Unit)

    fun setOnReceivedTitle(call: (title: String) -> Unit)

    fun setOverrideUrlLoading(call: (url: String) -> Boolean)

    fun setDownloadListener(call: (url: String) -> Unit)

    fun onShowCustomView(call: (View?) -> Unit)

    /**
     * 获取当前的url地址
     */
    fun getCurrentUrl(): String?

    /**
     * 加载 WEB地址
     * @param url String
     */
    fun loadWebUrl(url: String)

    fun getView(): View

    fun addJavascriptInterface(any: Any, name: String)

    fun canGoBack(): Boolean

    fun goBack()

    fun reload()

    fun clearHistory()

    fun onResume()

    fun onPause()

    fun destroy()

    /**
     * Raised when the page asks for a file; in the implementations the page's request stays
     * pending until onChooserResult is called.
     */
    fun setOnFileChooser(call: (Intent?, accepts: Array<String>?, captureEnabled: Boolean?) -> Unit)

    fun onChooserResult(path: String?)

    fun addCookie(url: String, map: HashMap<String, String>)
}
