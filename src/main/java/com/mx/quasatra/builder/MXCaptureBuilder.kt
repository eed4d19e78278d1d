package com.mx.quasatra.builder

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.mx.quasatra.models.MXPickerType
import java.io.File

/**
 * Intent of the system camera, writing a photo or video into a new cache file ([captureFile]),
 * which exists once the capture succeeded.
 */
class MXCaptureBuilder {
    private var type = MXPickerType.Image
    private var maxVideoLength = 0

    lateinit var captureFile: File
        private set

    fun setType(type: MXPickerType): MXCaptureBuilder {
        this.type = type
        return this
    }

    /** Longest video in seconds; 0 = no limit. */
    fun setMaxVideoLength(sec: Int): MXCaptureBuilder {
        this.maxVideoLength = sec
        return this
    }

    fun createIntent(context: Context): Intent {
        val video = type == MXPickerType.Video
        val dir = File(context.cacheDir, "mx_capture").apply { mkdirs() }
        captureFile = File(dir, "${System.currentTimeMillis()}" + if (video) ".mp4" else ".jpg")
        val uri = FileProvider.getUriForFile(context, context.packageName + ".mx.fileprovider", captureFile)
        val intent = Intent(if (video) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        if (video && maxVideoLength > 0) intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxVideoLength)
        return intent
    }
}
