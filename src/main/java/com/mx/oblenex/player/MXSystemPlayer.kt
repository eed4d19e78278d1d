package com.mx.oblenex.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface

/** The built-in engine on android.media.MediaPlayer. */
class MXSystemPlayer : MXAbsPlayer() {
    private var mediaPlayer: MediaPlayer? = null

    override fun prepare(context: Context, uri: Uri, surface: Surface?) {
        val mp = MediaPlayer()
        mediaPlayer = mp
        mp.setOnPreparedListener { notifyPrepared() }
        mp.setOnCompletionListener { notifyComplete() }
        mp.setOnErrorListener { _, what, extra ->
            notifyError("MediaPlayer error $what, $extra")
            true
        }
        mp.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> notifyBuffering(true)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> notifyBuffering(false)
            }
            false
        }
        mp.setOnVideoSizeChangedListener { _, width, height -> notifyVideoSize(width, height) }
        try {
            mp.setSurface(surface)
            mp.setDataSource(context, uri)
            mp.prepareAsync()
        } catch (e: Exception) {
            notifyError(e.toString())
        }
    }

    override fun setSurface(surface: Surface?) { mediaPlayer?.setSurface(surface) }
    override fun start() { mediaPlayer?.start() }
    override fun pause() { mediaPlayer?.pause() }
    override fun seekTo(ms: Long) { mediaPlayer?.seekTo(ms.toInt()) }
    override fun getPosition() = mediaPlayer?.currentPosition?.toLong() ?: 0L
    override fun getDuration() = mediaPlayer?.duration?.toLong() ?: 0L

    override fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
