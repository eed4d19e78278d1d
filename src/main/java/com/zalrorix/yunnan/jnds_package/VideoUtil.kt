/*
 * Reads a local video file's duration through MediaMetadataRetriever and reports it in whole
 * seconds.
 */
package com.zalrorix.yunnan.jnds_package

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import kotlin.math.roundToInt

object VideoUtil {

    /**
     * 获取视频的时长
     *
     * @param context 上下文
     * @param path    文件路径
     * @return 时长（秒）
     */
    fun getVideoLength(context: Context, path: String): Int? {
        val retriever = MediaMetadataRetriever()
        try {
            val uri = Uri.fromFile(File(path))
            retriever.setDataSource(context, uri)
            //时长（毫秒）
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            //视频宽度
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            //视频高度
            val height =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            // Milliseconds are divided by 1000 and rounded, e.g. "2500" gives 2.5 and then 3; a
            // missing duration gives 0, while a non-numeric one throws and ends in null.
            return ((duration?.toInt() ?: 0) / 1000.0f).roundToInt()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every path, so the retriever is released before either return.
            retriever.release()
        }
        return null
    }

}
