/*
 * Overlay control bar for live playback that hides itself after a timeout. Its setters swap the
 * title and the icons for fullscreen, mic and play state. showOrHide toggles visibility, and when
 * showing it restarts the auto-hide timer on the main-thread handler.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.databinding.LayoutLivePopBinding

class LivePopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    val binding = LayoutLivePopBinding.inflate(LayoutInflater.from(context), this, true)
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * The first auto-hide after construction waits 5 seconds; any later showOrHide replaces it
     * with a 4-second timer.
     */
    init {
        mHandler.postDelayed({
            setGone()
        }, 5000L)
    }

    public fun setTitle(string: String){
        binding.titleLiveTxv.text = string
    }

    public fun setScale(full: Boolean) {
        binding.scaleImg.setImageResource(if (full) R.drawable.icon_play_smallscreen else R.drawable.icon_play_fullscreen)
    }

    public fun setVoice(enable: Boolean) {
        binding.voiceImg.setImageResource(if (enable) R.drawable.icon_live_mic else R.drawable.icon_live_mic_fb)
    }

    public fun setVideo(enable: Boolean) {
        binding.playImg.setImageResource(if (enable) R.drawable.icon_live_pause else R.drawable.icon_live_play)
    }

    public fun showOrHide() {
        if (visibility == View.VISIBLE) {
            setGone()
            return
        }
        setVisible()
        // Clearing pending callbacks first makes repeated shows restart the countdown instead of
        // stacking several hides.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            setGone()
        }, 4000)
    }
}
