package com.zalrorix.yunnan.utils

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.mx.peldetra.upgrade.IMXUpgrade
import java.io.File

/**
 * Downloads the APK at [downloadUrl] into the cache and hands it to the package installer.
 */
class MXUpgradeImp(private val activity: Activity, private val downloadUrl: String) : IMXUpgrade {

    override fun startDownload(callback: IMXUpgrade.Callback) {
        val file = File(activity.cacheDir, "upgrade.apk")
        Thread {
            try {
                DownloadBiz.download(downloadUrl, file.absolutePath, object : DownloadBiz.OnDownloadListener {
                    override fun onDownloading(progress: Int) = callback.onProgress(progress)
                    override fun onDownloadSuccess() {}
                    override fun onDownloadFailed() {}
                })
                callback.onFinish(file)
            } catch (e: Exception) {
                callback.onFailure("下载失败！")
            }
        }.start()
    }

    override fun install(file: File) {
        val uri = FileProvider.getUriForFile(activity, FileOpenBiz.AUTHORITY, file)
        activity.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }
}
