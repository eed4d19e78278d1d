/*
 * Sends blocking HTTP requests through one shared OkHttp client and returns the response body as a
 * string, or null when the URL is blank or the call or body read fails. Four public entry points
 * build different request shapes: a JSON envelope of headers and data, a GET with query
 * parameters, a form POST and a raw JSON POST. Each one runs the same execute, read and close
 * sequence. Every non-null body then goes to checkToken, which may log the user out and drive the
 * UI from the activity currently shown. execute blocks, so callers must stay off the main thread.
 */
package com.zalrorix.yunnan.utils

import android.content.Intent
import android.widget.Toast
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.md5
import com.zalrorix.yunnan.base.toDate
import com.zalrorix.yunnan.base.toJson
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.biz.InfoBiz
import com.fasterxml.jackson.databind.ObjectMapper
import com.mx.peldetra.MXDialog
import okhttp3.CacheControl
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.net.Proxy
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

@Suppress("BlockingMethodInNonBlockingContext", "SpellCheckingInspection")
object HttpDataHelp {
    private val JSON = "application/json".toMediaTypeOrNull()
    private const val TIME_OUT = 300L
    private const val CHARSET_NAME = "UTF-8"
    private const val CACHE_DEFAULT = 30
    /**
     * Built lazily on first use and shared by every request method. Each timeout is 300 seconds,
     * and Proxy.NO_PROXY makes calls ignore any system proxy.
     */
    private val CLIENT: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)//错误重连
            .proxy(Proxy.NO_PROXY)
            .build()
    }

    //——▷▷▷Post请求获取json字符串
    fun postBaseContent(url: String?, params: Map<String, Any?>? = null, headers: Map<String, String>? = null): String? {

        if (!url.isNullOrBlank()) {
            // 拼装body
            val body = HashMap<String, Any?>()
            val headerMap = HashMap<String, String>()
            val timestamp = System.currentTimeMillis().toTime()
            //app端私钥
            val appPrivateKey = "verify-" + "android_v${Global.appVersionInt}" + "-${timestamp.toDate("yyyy-MM-dd HH-mm")}"
            val privateKey = appPrivateKey.md5().take(6)
            headerMap["deviceId"] = Global.deviceId
            headerMap["deviceType"] = "android_v${Global.appVersionInt}_$privateKey"
            headerMap["timestamp"] = timestamp
            headerMap["appVersion"] = Global.appVersionInt.toString()
            val userToken = InfoBiz.getUserToken()
            // The same token is sent under both key spellings.
            headerMap["user_token"] = userToken
            headerMap["userToken"] = userToken
            // Copying the caller's map leaves it unchanged when source defaults to yn. A source
            // supplied by the caller is kept.
            val data = params?.toMutableMap() ?: HashMap()
            if (!data.containsKey("source")) {
                data["source"] = "yn"
            }
            // The server receives one JSON object with headers and data members. These headers
            // travel inside the body, while the headers parameter below becomes real HTTP headers.
            body["headers"] = headerMap
            body["data"] = data

            val requestBody = body.toJson().toRequestBody(JSON)
            val request = Request.Builder()
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .url(url.trim())
                .post(requestBody)
            headers?.forEach {
                request.addHeader(it.key, it.value)
            }
            var response: Response? = null
            var result: String? = null
            try {
                // An exception from execute is only printed, leaving response and result null, so
                // the method returns null.
                try {
                    // 请求
                    response = CLIENT.newCall(request.build()).execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 判断是否请求成功
                response?.run {
                    try {
                        result = this.body?.string()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Closing releases the connection once string() has consumed the body.
                    close()
                }
            } catch (e: Throwable) {
                if (null != response) {
                    response?.close()
                }
                throw e
            }
            // Runs before returning, so a session or version return code triggers logout even if
            // the caller ignores the body.
            checkToken(result)
            return result
        }
        return null
    }

    //——▷▷▷GET请求获取json字符串
    fun getContent(url: String, params: HashMap<String, String>? = null, fromCache: Boolean = false): String? {
        // When fromCache is true, get accepts cached responses up to CACHE_DEFAULT minutes stale.
        // Otherwise 0 makes get send no-cache.
        return get(url, params, null, if (fromCache) CACHE_DEFAULT else 0)
    }

    private fun get(url: String?, params: HashMap<String, String>? = null, headers: HashMap<String, String>? = null, cacheMinutes: Int = CACHE_DEFAULT): String? {
        if (!url.isNullOrEmpty()) {
            val s = url.trim()
            // Defaults are added only to a non-null map that lacks deviceType, and that map is
            // modified in place. A null map adds nothing.
            if (params == null || !params.containsKey("deviceType")) {
                params?.put("deviceType", "android_v${Global.appVersionInt}")
                params?.put("appVersion", Global.appVersionInt.toString())
            }
            val request2 = decodeToUrl(s, params)
            val cache = CacheControl.Builder()
            // maxStale lets a cached response up to cacheMinutes old be accepted.
            if (cacheMinutes > 0) {
                cache.maxStale(cacheMinutes, TimeUnit.MINUTES)
            } else {
                cache.noCache()
            }
            val request = Request.Builder()
                .url(request2)
                .cacheControl(cache.build())
            headers?.forEach {
                request.addHeader(it.key, it.value)
            }
            var response: Response? = null
            var result: String? = null
            try {
                try {
                    // 请求
                    response = CLIENT.newCall(request.build()).execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 判断是否请求成功
                response?.run {
                    try {
                        result = body?.string()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    close()
                }
            } catch (e: Throwable) {
                if (null != response) {
                    response?.close()
                }
                throw e
            }
            checkToken(result)
            return result
        }
        return null
    }

    //——▷▷▷Post请求获取json字符串
    fun postContent(url: String?, params: HashMap<String, String>? = null, headers: HashMap<String, String>? = null): String? {
        if (!url.isNullOrBlank()) {
            // Form posts set deviceType to 03 instead of the versioned string that get uses, again
            // modifying the caller's map.
            if (params == null || !params.containsKey("deviceType")) {
                params?.put("deviceType", "03")
                params?.put("appVersion", Global.appVersionInt.toString())
            }
            val requestBody = FormBody.Builder()
            // 拼装body
            if (params != null && params.size > 0) {
                for ((key, value) in params) {
                    requestBody.add(key, value.toString() + "")
                }
            }
            val request = Request.Builder()
                .url(url.trim())
                .post(requestBody.build())
            headers?.forEach {
                request.addHeader(it.key, it.value)
            }
            var response: Response? = null
            var result: String? = null
            try {
                try {
                    // 请求
                    response = CLIENT.newCall(request.build()).execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 判断是否请求成功
                response?.run {
                    try {
                        result = body?.string()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    close()
                }
            } catch (e: Throwable) {
                if (null != response) {
                    response?.close()
                }
                throw e
            }
            checkToken(result)
            return result
        }
        return null
    }

    //——▷▷▷Post请求获取json字符串
    fun postJson(url: String?, json: String, headers: HashMap<String, String>? = null): String? {
        // The json string is sent as given. Unlike postBaseContent, no device, version or token
        // fields are added.
        if (!url.isNullOrBlank()) {
            // 拼装body
            val jsonBody = json.toRequestBody(JSON)
            //组装请求信息
            val request = Request.Builder()
                .url(url.trim())
                .post(jsonBody)
            headers?.forEach {
                request.addHeader(it.key, it.value)
            }
            var response: Response? = null
            var result: String? = null
            try {
                try {
                    // 请求
                    response = CLIENT.newCall(request.build()).execute()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 判断是否请求成功
                response?.run {
                    try {
                        result = body?.string()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    close()
                }
            } catch (e: Throwable) {
                if (null != response) {
                    response?.close()
                }
                throw e
            }
            checkToken(result)
            return result
        }
        return null
    }

    fun decodeToUrl(url: String, params: HashMap<String, String>?): String {
        var result = url
        if (params != null && params.size > 0) {
            val sb = StringBuilder()
            var i = 0
            for (key in params.keys) {
                if (i > 0) {
                    sb.append("&")
                }
                val keyValue = String.format("%s=%s", key, getEncode(params[key]))
                sb.append(keyValue)
                i++
            }
            result = if (url.contains("?")) {
                String.format("%s&%s", url.trim(), sb.toString())
            } else {
                String.format("%s?%s", url.trim(), sb.toString())
            }
        }
        return result
    }

    /**
     * Falls back to the raw value when URL encoding throws.
     */
    private fun getEncode(name: String?): String? {
        var encoded: String? = null
        try {
            encoded = URLEncoder.encode(name, CHARSET_NAME)
        } catch (e: Exception) {
            // ignore
        }
        return encoded ?: name
    }

    private fun checkToken(result: String?) {
        if (result == null) {
            return
        }
        try {
            // A new ObjectMapper parses each body. Non-JSON text throws and is swallowed by the
            // empty catch, leaving the session untouched.
            val tree = ObjectMapper().readTree(result)
            if (tree.get("returnCode")?.asText() == "10086") {
//            版本过低
                val msg = tree.get("returnMsg")?.asText()
                // Logout happens right away on the calling thread. The toast and activity exit run
                // only if an activity is showing.
                InfoBiz.logout()
                MyApp.showingActivity?.runOnUiThread {
                    val sMsg = msg ?: "当前应用版本过低，请前往应用市场下载最新的app"
                    Toast.makeText(MyApp.appContext, sMsg, Toast.LENGTH_SHORT).show()
                    MyApp.exitAllActivity()
                }
            } else {
                val code: String? = tree.get("returnCode")?.asText()
                // Any of these three return codes logs the user out. After the user confirms the
                // dialog, all activities are closed and LoginActivity is opened.
                arrayOf("10010", "10200", "10005").apply {
                    if (this.contains(code)) {
                        InfoBiz.logout()
                        // With no visible activity the method returns after logout and shows
                        // nothing.
                        val activity = MyApp.showingActivity ?: return
                        activity.runOnUiThread {
                            MXDialog.confirm(activity, "已退出登录：您的登录状态已失效，请重新登录") {
                                MyApp.exitAllActivity()
                                activity.startActivity(Intent(activity, LoginActivity::class.java))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
