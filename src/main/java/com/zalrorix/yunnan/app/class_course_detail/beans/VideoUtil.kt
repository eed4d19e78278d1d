/*
 * Reads a local video file's duration with Android's MediaMetadataRetriever and returns it in
 * whole seconds, or null when it cannot be read.
 */
package com.zalrorix.yunnan.app.class_course_detail.beans

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import kotlin.math.roundToInt

object VideoUtil {
    fun getVideoLength(context: Context, path: String): Int? {
        val retr = MediaMetadataRetriever()
        try {
            val file = File(path)
            retr.setDataSource(context, Uri.fromFile(file))
            val time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) //获取视频时长
            val width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)//获取视频宽度
            val height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//获取视频高度
            // The duration metadata is in milliseconds: 1499 rounds to 1 and 1500 to 2. A
            // non-numeric value throws, is caught below, and leads to null.
            return time?.toInt()?.let {
                (it / 1000f).roundToInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on both success and failure, so the retriever is released before any return.
            retr.release()
        }
        return null
    }

}
