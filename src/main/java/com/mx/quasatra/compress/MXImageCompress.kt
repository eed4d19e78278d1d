package com.mx.quasatra.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Scales an image down to [setTargetPixel] on its long side (upright per its EXIF), then lowers the
 * JPEG quality until it fits [setTargetFileSize]; the result is a new file in the cache.
 */
class MXImageCompress private constructor(private val context: Context) {
    companion object {
        fun from(context: Context) = MXImageCompress(context.applicationContext)
    }

    private var targetFileSize = 200 // KB
    private var targetPixel = 1280

    fun setTargetFileSize(kb: Int): MXImageCompress {
        targetFileSize = kb
        return this
    }

    fun setTargetPixel(px: Int): MXImageCompress {
        targetPixel = px
        return this
    }

    /** Returns [file] itself if it cannot be decoded as an image. */
    fun compress(file: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= targetPixel) sample *= 2
        val decoded = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return file

        val matrix = Matrix()
        val scale = targetPixel.toFloat() / maxOf(decoded.width, decoded.height)
        if (scale < 1) matrix.postScale(scale, scale)
        when (ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        val bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)

        val out = ByteArrayOutputStream()
        var quality = 90
        do {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() > targetFileSize * 1024 && quality > 0)

        val dir = File(context.cacheDir, "mx_compress").apply { mkdirs() }
        return File.createTempFile("mx_", ".jpg", dir).apply { writeBytes(out.toByteArray()) }
    }
}
