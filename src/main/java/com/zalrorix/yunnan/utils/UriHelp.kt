package com.zalrorix.yunnan.utils

import android.app.Activity
import android.content.Intent
import android.provider.OpenableColumns
import java.io.File

object UriHelp {
    /**
     * Copies the content Uri in [intent] into the cache dir and returns the copy's path; null if
     * there is no Uri or it cannot be read.
     */
    fun getPathFromIntent(activity: Activity, intent: Intent?): String? {
        val uri = intent?.data ?: return null
        return try {
            val name = activity.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: uri.lastPathSegment ?: "file"
            val file = File(activity.cacheDir, File(name).name)
            activity.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
