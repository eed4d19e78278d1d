package com.zalrorix.yunnan.utils

import android.graphics.Bitmap
import android.util.Base64
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayOutputStream
import java.io.File

object FileUtil {
    private val client = OkHttpClient()

    /** JPEG bytes of [bitmap] as Base64 (no line breaks). */
    fun bitmapToBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /** The file's bytes as Base64, or null if it cannot be read. */
    fun fileToBase64(file: File): String? = try {
        Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Downloads [url] (blocking) and returns its bytes as Base64, or null on failure. */
    fun urlFileToBase64(url: String?): String? = try {
        client.newCall(Request.Builder().url(Global.getPicUrl(url)!!).build()).execute().use {
            if (it.isSuccessful) Base64.encodeToString(it.body!!.bytes(), Base64.NO_WRAP) else null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Writes [bitmap] to [file] as JPEG. */
    fun saveBitmap(bitmap: Bitmap, file: File) {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
}
