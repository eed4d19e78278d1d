package com.mx.oblenex

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mx.oblenex.beans.MXConfig
import com.mx.oblenex.beans.MXPlaySource
import com.mx.oblenex.beans.MXScreen
import com.mx.oblenex.beans.MXState
import com.mx.oblenex.player.MXAbsPlayer
import com.mx.oblenex.player.MXSystemPlayer
import com.mx.oblenex.views.MXViewSet
import java.util.Collections
import java.util.WeakHashMap
import kotlin.math.min

/**
 * Player view base: runs the engine, the state, the screen (normal or full) and the play ticks.
 * Subclasses draw the controls in the on*Updated hooks.
 */
abstract class MXVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    companion object {
        // Every player view in the process that has not been released
        private val videos: MutableSet<MXVideo> = Collections.newSetFromMap(WeakHashMap())

        fun releaseAll() {
            videos.toList().forEach { it.release() }
        }
    }

    val config = MXConfig()
    var state = MXState.IDLE
        private set
    protected var source: MXPlaySource? = null
        private set
    protected val viewSet: MXViewSet

    private val textureView = TextureView(context)
    private var surface: Surface? = null
    private var playerClass: Class<out MXAbsPlayer>? = null
    private var player: MXAbsPlayer? = null
    private var seekSec = 0
    private var screen = MXScreen.NORMAL
    private var dimensionRatio = 0.0
    private var videoWidth = 0
    private var videoHeight = 0
    private var pausedByStop = false
    private var normalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    private var normalUiFlags = 0
    private var onStateListener: ((MXState) -> Unit)? = null
    private var onPlayTicketListener: ((posSec: Int, durSec: Int) -> Unit)? = null
    private var onCompleteListener: (() -> Unit)? = null
    private var onPreparedListener: (() -> Unit)? = null
    private val progressSp by lazy { context.getSharedPreferences("mx_video_progress", Context.MODE_PRIVATE) }
    private val ticker = object : Runnable {
        override fun run() {
            tick()
            postDelayed(this, config.ticketDiff.get())
        }
    }

    init {
        inflate(context, R.layout.mx_video_layout_std, this)
        viewSet = MXViewSet(this)
        textureView.surfaceTextureListener = this
        textureView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> fitVideo() }
        viewSet.mxSurfaceContainer.addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        videos.add(this)
    }

    protected abstract fun onStateUpdated(state: MXState)
    protected abstract fun onScreenUpdated(screen: MXScreen)
    protected abstract fun onBuffering(buffering: Boolean)
    protected abstract fun onProgress(posMs: Long, durMs: Long)

    /** width / height; the height follows the width. */
    fun setDimensionRatio(ratio: Double) {
        dimensionRatio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (dimensionRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            val height = (MeasureSpec.getSize(widthMeasureSpec) / dimensionRatio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setOnStateListener(listener: (MXState) -> Unit) { onStateListener = listener }
    fun setOnPlayTicketListener(listener: (posSec: Int, durSec: Int) -> Unit) { onPlayTicketListener = listener }
    fun setOnCompleteListener(listener: (() -> Unit)?) { onCompleteListener = listener }
    fun setOnPreparedListener(listener: (() -> Unit)?) { onPreparedListener = listener }

    fun isPlaying() = state == MXState.PLAYING

    /** The engine for the next startPlay; null = MediaPlayer. */
    fun setPlayer(playerClass: Class<out MXAbsPlayer>?) { this.playerClass = playerClass }

    /** Stops what plays and sets the next source; [seekSec] > 0 starts there instead of the saved progress. */
    fun setSource(source: MXPlaySource, seekSec: Int = 0) {
        saveProgress()
        releasePlayer()
        this.source = source
        this.seekSec = seekSec
        setState(MXState.IDLE)
    }

    fun startPlay() {
        val source = source ?: return
        releasePlayer()
        val p = (playerClass ?: MXSystemPlayer::class.java).getDeclaredConstructor().newInstance()
        p.video = this
        player = p
        setState(MXState.PREPARING)
        p.prepare(context, source.uri, surface)
    }

    fun pausePlay() {
        if (state != MXState.PLAYING) return
        player?.pause()
        saveProgress()
        setState(MXState.PAUSE)
    }

    fun continuePlay() {
        if (state != MXState.PAUSE) return
        player?.start()
        setState(MXState.PLAYING)
    }

    fun stopPlay() {
        saveProgress()
        releasePlayer()
        setState(MXState.IDLE)
    }

    open fun release() {
        switchToScreen(MXScreen.NORMAL)
        stopPlay()
        videos.remove(this)
    }

    /** Pause with the activity, and resume on its next start. */
    fun onStop() {
        if (state == MXState.PREPARING) {
            pausedByStop = true
            return
        }
        if (state != MXState.PLAYING) return
        pausePlay()
        pausedByStop = true
    }

    fun onStart() {
        if (!pausedByStop) return
        pausedByStop = false
        continuePlay()
    }

    protected fun seekTo(ms: Long) {
        if (source?.isLive == false && (state == MXState.PLAYING || state == MXState.PAUSE)) player?.seekTo(ms)
    }

    fun currentScreen() = screen

    /** Full screen moves the player's root view onto the activity's decor view, in landscape without system bars. */
    @Suppress("DEPRECATION")
    fun switchToScreen(target: MXScreen) {
        if (target == screen) return
        val activity = findActivity() ?: return
        val decor = activity.window.decorView as ViewGroup
        val root = viewSet.mxPlayerRootLay
        (root.parent as ViewGroup).removeView(root)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        if (target == MXScreen.FULL) {
            normalOrientation = activity.requestedOrientation
            normalUiFlags = decor.systemUiVisibility
            decor.addView(root, params)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            addView(root, params)
            activity.requestedOrientation = normalOrientation
            decor.systemUiVisibility = normalUiFlags
        }
        screen = target
        onScreenUpdated(target)
    }

    private fun findActivity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private fun setState(newState: MXState) {
        state = newState
        removeCallbacks(ticker)
        if (newState == MXState.PLAYING) post(ticker)
        onStateUpdated(newState)
        onStateListener?.invoke(newState)
    }

    private fun tick() {
        val p = player ?: return
        val pos = p.getPosition().coerceAtLeast(0)
        val dur = p.getDuration().coerceAtLeast(0)
        onProgress(pos, dur)
        onPlayTicketListener?.invoke((pos / 1000).toInt(), (dur / 1000).toInt())
    }

    private fun releasePlayer() {
        removeCallbacks(ticker)
        player?.let {
            it.video = null
            it.release()
        }
        player = null
        videoWidth = 0
        videoHeight = 0
    }

    private fun saveProgress() {
        val source = source ?: return
        val p = player ?: return
        if (source.enableSaveProgress && !source.isLive && (state == MXState.PLAYING || state == MXState.PAUSE)) {
            progressSp.edit().putLong(source.uri.toString(), p.getPosition()).apply()
        }
    }

    internal fun onPlayerPrepared() {
        val p = player ?: return
        val source = source ?: return
        if (!source.isLive) {
            val startMs = if (seekSec > 0) seekSec * 1000L
            else if (source.enableSaveProgress) progressSp.getLong(source.uri.toString(), 0L) else 0L
            if (startMs > 0) p.seekTo(startMs)
        }
        setState(MXState.PREPARED)
        if (pausedByStop) {
            setState(MXState.PAUSE)
        } else {
            p.start()
            setState(MXState.PLAYING)
        }
        onPreparedListener?.invoke()
    }

    internal fun onPlayerBuffering(buffering: Boolean) = onBuffering(buffering)

    internal fun onPlayerComplete() {
        tick()
        source?.takeIf { it.enableSaveProgress }?.let { progressSp.edit().remove(it.uri.toString()).apply() }
        seekSec = 0
        releasePlayer()
        setState(MXState.COMPLETE)
        if (config.gotoNormalScreenWhenComplete.get()) switchToScreen(MXScreen.NORMAL)
        onCompleteListener?.invoke()
    }

    internal fun onPlayerError(message: String?) {
        Log.e("MXVideo", "play error: $message")
        releasePlayer()
        setState(MXState.ERROR)
        if (config.gotoNormalScreenWhenError.get()) switchToScreen(MXScreen.NORMAL)
    }

    internal fun onPlayerVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        fitVideo()
    }

    // Scales the frame, which TextureView stretches to its bounds, back to the video's aspect ratio
    private fun fitVideo() {
        val w = textureView.width.toFloat()
        val h = textureView.height.toFloat()
        if (videoWidth <= 0 || videoHeight <= 0 || w == 0f || h == 0f) return
        val scale = min(w / videoWidth, h / videoHeight)
        textureView.setTransform(Matrix().apply { setScale(videoWidth * scale / w, videoHeight * scale / h, w / 2, h / 2) })
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture)
        player?.setSurface(surface)
    }

    // The texture goes when the view leaves the window (also on a screen switch); a new one comes back.
    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        player?.setSurface(null)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}
    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
