package com.mx.oblenex

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.mx.oblenex.beans.MXScreen
import com.mx.oblenex.beans.MXState
import com.mx.oblenex.beans.MXViewAnimator
import com.mx.oblenex.listener.MXVideoListener
import com.mx.oblenex.utils.MXAnimatorHelp

/** The standard player: poster, play/pause, title and return bar, seek bar and times, full-screen button. */
open class MXVideoStd @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MXVideo(context, attrs, defStyleAttr) {

    val posterImageView: ImageView get() = viewSet.mxPlaceImg

    private val videoListeners = ArrayList<MXVideoListener>()
    private var controlsShown = true
    private var seeking = false
    private val hideControls = Runnable { showControls(false) }

    init {
        viewSet.mxPlayBtn.setOnClickListener {
            when (state) {
                MXState.PLAYING -> pausePlay()
                MXState.PAUSE -> continuePlay()
                MXState.PREPARING, MXState.PREPARED -> {}
                else -> startPlay()
            }
        }
        viewSet.mxReturnBtn.setOnClickListener { switchToScreen(MXScreen.NORMAL) }
        viewSet.mxFullScreenBtn.setOnClickListener {
            switchToScreen(if (currentScreen() == MXScreen.FULL) MXScreen.NORMAL else MXScreen.FULL)
        }
        viewSet.mxPlayerRootLay.setOnClickListener { if (state == MXState.PLAYING) showControls(!controlsShown) }
        viewSet.mxSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) viewSet.mxCurrentTimeTxv.text = formatTime(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
                removeCallbacks(hideControls)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
                seekTo(seekBar.progress.toLong())
                showControls(true)
            }
        })
        refreshControls()
    }

    fun addOnVideoListener(listener: MXVideoListener) {
        videoListeners.add(listener)
    }

    override fun onStateUpdated(state: MXState) {
        showControls(true)
        refreshControls()
        videoListeners.forEach { it.onStateChange(state, viewSet) }
    }

    override fun onScreenUpdated(screen: MXScreen) {
        refreshControls()
        videoListeners.forEach { it.onScreenChange(screen, viewSet) }
    }

    override fun onBuffering(buffering: Boolean) {
        viewSet.mxLoading.isVisible = buffering
    }

    override fun onProgress(posMs: Long, durMs: Long) {
        if (seeking) return
        viewSet.mxSeekBar.max = durMs.toInt()
        viewSet.mxSeekBar.progress = posMs.toInt()
        viewSet.mxCurrentTimeTxv.text = formatTime(posMs)
        viewSet.mxTotalTimeTxv.text = formatTime(durMs)
    }

    private fun refreshControls() {
        val full = currentScreen() == MXScreen.FULL
        val preparing = state == MXState.PREPARING || state == MXState.PREPARED
        viewSet.mxLoading.isVisible = preparing
        viewSet.mxPlaceImg.isVisible = state != MXState.PLAYING && state != MXState.PAUSE
        viewSet.mxPlayBtn.isVisible = !preparing
        viewSet.mxPlayBtn.setImageResource(if (state == MXState.PLAYING) R.drawable.mx_video_icon_pause else R.drawable.mx_video_icon_play)
        viewSet.mxReturnBtn.isVisible = full
        viewSet.mxTitleTxv.text = source?.title
        viewSet.mxFullScreenBtn.isVisible = config.showFullScreenButton.get()
        viewSet.mxFullScreenBtn.setImageResource(if (full) R.drawable.mx_video_icon_normal_screen else R.drawable.mx_video_icon_full_screen)
        viewSet.mxSeekBar.isEnabled = config.canSeekByUser.get() && source?.isLive == false
        if (state == MXState.IDLE) onProgress(0, 0)
    }

    /** Shows or hides the bars and the play button; while playing they hide again after 3 s. */
    private fun showControls(show: Boolean) {
        removeCallbacks(hideControls)
        controlsShown = show
        val views = listOf(
            viewSet.mxTopLay to MXViewAnimator(0f, -1f),
            viewSet.mxBottomLay to MXViewAnimator(0f, 1f),
            viewSet.mxPlayBtn to MXViewAnimator(0f, 0f)
        )
        for ((view, animator) in views) {
            if (show) MXAnimatorHelp.show(view, 300) else MXAnimatorHelp.hide(view, 300, animator)
        }
        if (show && state == MXState.PLAYING) postDelayed(hideControls, 3000)
    }

    private fun formatTime(ms: Long): String {
        val s = ms / 1000
        return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s % 3600 / 60, s % 60) else "%02d:%02d".format(s / 60, s % 60)
    }
}
