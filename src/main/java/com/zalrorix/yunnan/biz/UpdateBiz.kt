/*
 * Checks the server for a newer build of this app and, if there is one, shows an upgrade dialog
 * that hands the download to MXUpgradeImp. checkUpdate passes appUpdateInfo to createObservable
 * and handles its result in the callback given to bind on the activity's scope. appUpdateInfo
 * picks the server entry for this package, and getAppVersion supplies the installed version code
 * to compare against. tipDialog is kept between checks so each new result can dismiss the previous
 * dialog.
 */
package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.zalrorix.yunnan.utils.MXUpgradeImp
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.mx.peldetra.upgrade.MXUpgradeDialog
import java.io.Serializable
import java.util.HashMap

class UpdateBiz(val activity: BaseActivity<*>) {
    private var hasNotifyDialog = false //选择了稍后更新提示
    private var tipDialog: MXUpgradeDialog? = null// 升级进度框
    fun checkUpdate() {
        createObservable {
            appUpdateInfo()
        }.bind(activity.scope, {
            // Drops the result once the activity reports itself inactive, so no dialog is built on
            // it.
            if (!activity.isActive) return@bind
            // Runs before any early return below, so a repeated check never leaves two dialogs
            // stacked.
            tipDialog?.dismiss()
            val downloadUrl = it.packageApkUrl ?: return@bind
            // The version string is parsed as a float and truncated: "12" and "12.9" both give 12,
            // and a non-numeric value ends the check.
            val newVersion = it.version?.toFloatOrNull()?.toLong() ?: return@bind
            val mustUpdate = it.isMustUpdate == 1
            // hasNotifyDialog only holds back optional updates; a mandatory one is shown
            // regardless.
            if (!mustUpdate && hasNotifyDialog) return@bind
            // Compared with the installed versionCode: server 12 against installed 11 shows the
            // dialog, but 12 against 12 does not.
            if (newVersion > getAppVersion()) {//有更新
                tipDialog = MXUpgradeDialog(activity).apply {
                    // A mandatory update cannot be dismissed with back or an outside tap.
                    setCancelable(!mustUpdate)
                    setMessage(it.updateContent ?: "APP检测到更新")
                    setIUpgrade(MXUpgradeImp(activity, downloadUrl))//如果升级下载方式在activity内部使用,使用 activity作为参数
                    show()
                }
            }
        })
    }

    private fun appUpdateInfo(): AppUpdateBean? {
        val url = Global.serverV1 + "appUpdateInfo"
        val map = HashMap<String, String>()
        val result = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            // A missing returnData or appVersion key makes get return null, and the exception that
            // follows is caught below, giving null.
            val appVersion = mapper.readTree(result).get("returnData").get("appVersion")
            val data = appVersion.find { j -> j.get("comment").asText() == activity.packageName }
                ?: return null
            return mapper.treeToValue(data, AppUpdateBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns 0 when the package lookup fails, so any positive server version then counts as
     * newer.
     */
    private fun getAppVersion(): Long {
        var versionCode: Long = 0
        try {
            val packageManager = activity.packageManager
            val packageInfo = packageManager.getPackageInfo(activity.packageName, 0)
            versionCode = packageInfo.versionCode.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class AppUpdateBean : Serializable {
        var createTime: Long = 0
        var updateContent: String? = null
        var id = 0
        var type = 0
        var packageApkUrl: String? = null

        /**
         * A value of 1 marks the update mandatory, and checkUpdate treats every other value as
         * optional.
         */
        @JsonProperty("isMustUpdate")
        var isMustUpdate = 0 //是否强制更新 （ 1是 ）
        var version: String? = null
        var status = 0
    }
}
