package com.mx.oblenex.player

import android.content.Context
import android.net.Uri
import android.view.Surface
import com.mx.oblenex.MXVideo

/**
 * A playback engine under [MXVideo], built by reflection with its no-argument constructor.
 * It reports back through the notify functions on the main thread; times are in ms.
 */
abstract class MXAbsPlayer {
    internal var video: MXVideo? = null

    /** Starts loading [uri] without playing; [notifyPrepared] when it can play. */
    abstract fun prepare(context: Context, uri: Uri, surface: Surface?)
    abstract fun setSurface(surface: Surface?)
    abstract fun start()
    abstract fun pause()
    abstract fun seekTo(ms: Long)
    abstract fun getPosition(): Long
    abstract fun getDuration(): Long
    abstract fun release()

    protected fun notifyPrepared() { video?.onPlayerPrepared() }
    protected fun notifyBuffering(buffering: Boolean) { video?.onPlayerBuffering(buffering) }
    protected fun notifyComplete() { video?.onPlayerComplete() }
    protected fun notifyError(message: String?) { video?.onPlayerError(message) }
    protected fun notifyVideoSize(width: Int, height: Int) { video?.onPlayerVideoSize(width, height) }
}
