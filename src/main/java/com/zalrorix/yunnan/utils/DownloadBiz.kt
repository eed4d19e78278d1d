package com.zalrorix.yunnan.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

object DownloadBiz {
    private val client = OkHttpClient()

    /**
     * Blocking download of [url] into [savePath], reporting percent to [listener]. Throws on
     * failure (after onDownloadFailed).
     */
    fun download(url: String, savePath: String, listener: OnDownloadListener) {
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
                if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}")
                val body = resp.body!!
                val total = body.contentLength()
                val file = File(savePath)
                file.parentFile?.mkdirs()
                file.outputStream().use { out ->
                    val input = body.byteStream()
                    val buf = ByteArray(8192)
                    var done = 0L
                    var percent = -1
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        done += n
                        val p = if (total > 0) (done * 100 / total).toInt() else 0
                        if (p != percent) {
                            percent = p
                            listener.onDownloading(p)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            listener.onDownloadFailed()
            throw e
        }
        listener.onDownloadSuccess()
    }

    interface OnDownloadListener {
        fun onDownloading(progress: Int)
        fun onDownloadSuccess()
        fun onDownloadFailed()
    }
}
