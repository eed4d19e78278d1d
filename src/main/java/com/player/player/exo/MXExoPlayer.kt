package com.player.player.exo

import android.content.Context
import android.net.Uri
import android.view.Surface
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoSize
import com.mx.oblenex.player.MXAbsPlayer

/** Engine on ExoPlayer (https and HLS streams). */
class MXExoPlayer : MXAbsPlayer(), Player.Listener {
    private var exoPlayer: SimpleExoPlayer? = null
    private var prepared = false

    override fun prepare(context: Context, uri: Uri, surface: Surface?) {
        exoPlayer = SimpleExoPlayer.Builder(context).build().also {
            it.addListener(this)
            it.setVideoSurface(surface)
            it.setMediaItem(MediaItem.fromUri(uri))
            it.prepare()
        }
    }

    override fun setSurface(surface: Surface?) { exoPlayer?.setVideoSurface(surface) }
    override fun start() { exoPlayer?.playWhenReady = true }
    override fun pause() { exoPlayer?.playWhenReady = false }
    override fun seekTo(ms: Long) { exoPlayer?.seekTo(ms) }
    override fun getPosition() = exoPlayer?.currentPosition ?: 0L
    override fun getDuration() = exoPlayer?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    override fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> if (prepared) notifyBuffering(true)
            // The first ready state is the end of preparing; later ones end a buffering.
            Player.STATE_READY -> if (prepared) notifyBuffering(false) else {
                prepared = true
                notifyPrepared()
            }
            Player.STATE_ENDED -> notifyComplete()
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) = notifyError(error.toString())

    override fun onVideoSizeChanged(videoSize: VideoSize) =
        notifyVideoSize((videoSize.width * videoSize.pixelWidthHeightRatio).toInt(), videoSize.height)
}
