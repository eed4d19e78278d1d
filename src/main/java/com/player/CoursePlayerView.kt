/*
 * Wraps the base video view for course playback and turns its raw listeners into higher-level
 * callbacks. The state listener set in init remembers the last state in currentState. It reports
 * each real state change and, when PLAYING follows PAUSE, reports how many whole seconds the pause
 * lasted. The tick listener passes a time on only when it differs from the last one passed on. A
 * count of open face checks stops activity stop/start from pausing or resuming playback while a
 * check runs. setPlaySource clears both the tick memory and that count before it picks a player by
 * URL and loads the source.
 */
package com.player

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.mx.oblenex.MXVideoStd
import com.mx.oblenex.beans.MXPlaySource
import com.mx.oblenex.beans.MXScreen
import com.mx.oblenex.beans.MXState
import com.player.player.exo.MXExoPlayer
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.roundToInt

class CoursePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): MXVideoStd(context, attrs, defStyleAttr) {

    /**状态改变回调*/
    private var onStateChangeCall: ((preState: MXState, state: MXState)->Unit)? = null
    /**播放时间改变回调*/
    private var onTicketCall: ((time: Int, duration: Int)->Unit)? = null
    /**
     * Wall-clock milliseconds of the latest switch to PAUSE, read when PLAYING follows PAUSE.
     */
    private var pauseTime = 0L
    private var currentState = MXState.IDLE

    /** 用户是否可拖拽进度条*/
    private var canSeekVideo = false
    //回调秒配置，为了避免精确的时间（毫秒）造成重复的回调，只有在变化（秒）时回调
    private var preTicketTime = -1

    /**停留监听*/
    private var onPauseTimeCall: ((time: Int)->Unit)? = null

    /**
     * Face checks started and not yet ended. While above zero, activity stop/start leave playback
     * alone.
     */
    private val faceCheckCount = AtomicInteger(0)

    init {
        setDimensionRatio(16.0 / 9.0)
        config.ticketDiff.set(200L)
        setOnStateListener {
            if (it == MXState.PAUSE) {
                pauseTime = System.currentTimeMillis()
            }
            if (it == MXState.PLAYING && currentState == MXState.PAUSE) {
                // Rounds elapsed milliseconds to whole seconds, e.g. 2600 ms gives 3. abs keeps
                // the result non-negative if the clock moved back.
                val pauseTime = (abs(System.currentTimeMillis() - pauseTime).toFloat() / 1000).roundToInt()
                onPauseTimeCall?.invoke(pauseTime)
            }
            // Compared before currentState is updated below, so a repeated report of the same
            // state fires no change callback.
            if (it != currentState) {
                onStateChangeCall?.invoke(currentState, it)
            }
            currentState = it
        }
        setOnPlayTicketListener { time, duration ->
            if (time != preTicketTime) {
                onTicketCall?.invoke(time, duration)
                preTicketTime = time
            }
        }
    }

    fun setOnStateChangeCall(call: ((preState: MXState, state: MXState)->Unit)?) {
        onStateChangeCall = call
    }

    fun setShowSeekBar(show: Boolean) {
        canSeekVideo = show
        config.canSeekByUser.set(show)
    }

    fun startFaceCheck() {
        gotoNormalScreen()
        if (state == MXState.PLAYING) {
            pausePlay()
        }
        faceCheckCount.incrementAndGet()
    }

    fun endFaceCheck() {
        gotoNormalScreen()
        // Clamped at zero so extra end calls cannot cancel out later starts.
        if (faceCheckCount.decrementAndGet() < 0) faceCheckCount.set(0)
        // Resumes only when no check is still open, e.g. two starts then one end leave the count
        // at 1 and playback paused.
        if (faceCheckCount.get() <= 0 && state == MXState.PAUSE) {
            continuePlay()
        }
    }

    fun onActivityOnStop() {
        // An open face check controls pausing, so lifecycle events change nothing here.
        if (faceCheckCount.get() > 0) {
            return
        }
        gotoNormalScreen()
        if (isPlaying()) {
            pausePlay()
        }
    }

    fun onActivityOnStart() {
        if (faceCheckCount.get() > 0) {
            return
        }
        gotoNormalScreen()
        continuePlay()
    }

    fun setTicketCallback(call: ((time: Int, duration: Int)->Unit)?) {
        onTicketCall = call
    }

    fun setOnPauseTimeCallback(call: (pauseTime: Int)->Unit) {
        onPauseTimeCall = call
    }

    fun setOnCompleteCall(call: (()->Unit)?) {
        super.setOnCompleteListener(call)
    }

    fun setOnStartPlayCall(call: (()->Unit)?) {
        setOnPreparedListener(call)
    }

    fun isFullScreen(): Boolean {
        return currentScreen() == MXScreen.FULL
    }

    fun gotoNormalScreen() {
        switchToScreen(MXScreen.NORMAL)
    }

    fun setPlaySource(url: String?, title: String?, startTime: Int) {
        if (url == null) return
        preTicketTime = -1
        // A new source drops any open face checks, so lifecycle resume works again.
        faceCheckCount.set(0)
        // HTTPS URLs containing the CDN text and non-HTTP URLs (such as file paths) use
        // MXExoPlayer, while other http(s) URLs pass null to setPlayer.
        if (url.startsWith("https", true) && url.contains("course-cdn.example", true)) {
            setPlayer(MXExoPlayer::class.java)
        } else if (!url.startsWith("http", true)) {
            setPlayer(MXExoPlayer::class.java)
        } else {
            setPlayer(null)
        }

        setSource(MXPlaySource(Uri.parse(url), title, enableSaveProgress = false, isLive = false), startTime)
    }

    /**
     * Clears the callbacks before the base release so later events invoke nothing.
     */
    override fun release() {
        onStateChangeCall = null
        onPauseTimeCall = null
        onTicketCall = null
        super.release()
    }
}
