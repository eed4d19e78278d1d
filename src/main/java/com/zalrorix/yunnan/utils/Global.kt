/*
 * Holds app-wide configuration: base URLs for the H5 site and four API services, a cache
 * directory, image and captcha URL builders, a persisted device id, the theme color and the
 * installed version code. The yunnan.server system property is read once when the object
 * initializes. Each base URL getter recomputes its value on every read. When the property is set,
 * it replaces every host and a per-service suffix is added. Otherwise isTestMod picks between test
 * and production hosts.
 */
package com.zalrorix.yunnan.utils

import android.content.pm.PackageManager
import android.os.Environment
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.MyApp
import java.io.File
import java.util.Locale
import java.util.UUID

object Global {
    // debug 开关
    val isTestMod get() = false

    /** The replacement server's base URL (system property yunnan.server): when set, every base points at it. */
    val server: String? = System.getProperty("yunnan.server")

    val h5Host
        get() = server?.plus("/h5/") ?: if (isTestMod) "http://172.22.8.104:8080/ynjt-h5-v2/"
        else "https://h5.training-portal.example/"

    val serverV1: String
        get() = server?.plus("/v1/") ?: if (isTestMod) "http://203.0.113.10:9090/ynjt-api-v2/api/v1/"
        else "https://api.training-portal.example/api/v1/"

    val serverRcpj: String
        get() = server?.plus("/rcpj/") ?: if (isTestMod) "http://172.22.9.124:8081/dns-ynjnrcpjfwpt-proj-api/api/v1/"
        else "http://talentapi.training-portal.example:8080/dns-ynjnrcpjfwpt-proj-api/api/v1/"

    val serverJNDS: String
        get() = server?.plus("/jnds/") ?: if (isTestMod) "http://203.0.113.20:8082/gdjt-api-v2/api/v1/"
        else "https://contestapi.skills-vendor.example/gdjt-api-v2/api/v1/"


    /**
     * 获取缓存目录路径
     * 优先使用外部存储 2-应用外部缓存目录 3-应用内部缓存目录
     * @return 缓存目录路径
     */
    val cacheDir: File?
        get() {
        // Tries three tiers in order. Exceptions in the first two tiers are logged and fall
        // through to the internal cache directory.
        try {
            //1-优先使用外部存储
            if (Environment.getExternalStorageDirectory().exists()) {
                val cachePath = File(Environment.getExternalStorageDirectory(), "dns_cache")
                if (!cachePath.exists()) {
                    cachePath.mkdirs()
                }
                // Only a writable directory is accepted here. Otherwise tier 2 is tried.
                if (cachePath.isDirectory && cachePath.canWrite()) {
                    return cachePath
                }
            }
            //2-应用外部缓存目录
            val externalCacheDir = MyApp.appContext.externalCacheDir
            // This tier returns as soon as the external cache dir exists, without checking whether
            // dns_cache is writable.
            if (externalCacheDir != null && externalCacheDir.exists()) {
                val cachePath =
                    File(MyApp.appContext.externalCacheDir, "dns_cache")
                if (!cachePath.exists()) {
                    cachePath.mkdirs()
                }
                return cachePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //3-内部存储-前两种都不可用时兜底
        val cachePath = File(MyApp.appContext.cacheDir, "dns_cache")
        if (!cachePath.exists()) {
            cachePath.mkdirs()
        }
        return cachePath
        }

    /**
     * 获取地址中的图片地址
     */
    fun getPicUrl(url: String?): String? {
        // Null stays null. A URL starting with http in any letter case, including https, is
        // returned unchanged.
        return if (url == null) null else {
            //判断是否是以http为开头
            if (url.lowercase(Locale.ENGLISH).startsWith("http")) url
            else {
                // Both "/a.png" and "a.png" end up as serverV1 followed by "/a.png".
                if (url.startsWith("/")) Global.serverV1 + url else Global.serverV1 + "/" + url
            }
        }
    }

    /**
     * 获取验证码图片
     */
    fun getVerPic(phoneStr: String): String {
        // The current time in milliseconds makes every captcha request URL distinct.
        return serverV1 + "captcha_certPic/?phone=" + phoneStr + "&time=" + System.currentTimeMillis()
    }

    /**
     * 获取手机唯一标识
     */
    val deviceId: String
        get() {
        // The id is generated on the first call and stored under DEVICE_ID. An empty stored value
        // is also replaced, so later reads return the same UUID.
        var deviceId =
            SPUtils.getProp("DEVICE_ID", null)
        if (deviceId.isNullOrEmpty()) {
            deviceId = UUID.randomUUID().toString()
            SPUtils.setProp(
                "DEVICE_ID", deviceId
            )
        }
        return deviceId
        }

    val mainColor: Int
        get() = MyApp.appContext.resources.getColor(R.color.blue)

    /**
     * Computed once on first access. It is 0 if the package lookup throws.
     */
    val appVersionInt: Int by lazy {
        getAppVersion()
    }

    /**
     * 获取应用版本号
     *
     * @return 对应的版本号，获取失败返回 0
     */
    private fun getAppVersion(): Int {
        var result = 0;
        try {
            val manager: PackageManager = MyApp.appContext.packageManager;
            val info = manager.getPackageInfo(MyApp.appContext.packageName, 0);
            result = info.versionCode;
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun getDSServerUrl(): String {
        // Unlike the other bases, this one has no test-mode variant.
        return server?.plus("/ds/") ?: "http://203.0.113.30/hy_dns_yn_training_api/v2/"
    }
}
