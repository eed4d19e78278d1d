/*
 * Plays one video in full screen from an Intent carrying a URL, a title and an optional cover
 * image. open() builds and starts that Intent, and onCreate reads the extras back and rejects a
 * missing URL. It then configures the player view jzvdStd, starts playback and switches it to full
 * screen. onStart, onStop and onDestroy forward to the player, and the player's return button
 * finishes the activity.
 */
package com.zalrorix.yunnan.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.databinding.ActivityVideoPlayerBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.oblenex.beans.MXScreen
import com.mx.oblenex.beans.MXState
import com.mx.oblenex.listener.MXVideoListener
import com.mx.oblenex.views.MXViewSet

class VideoPlayerActivity : BaseActivity<ActivityVideoPlayerBinding>() {
    companion object {
        /**
         * When url is null nothing starts; an empty url still passes here and is rejected in
         * onCreate.
         */
        fun open(context: Context, url: String?, title: String?, image: String? = null) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            if (url != null) {
                intent.putExtra("URL", url)
            } else {
                return
            }
            intent.putExtra("COVER_IMG", image)
            intent.putExtra("TITLE", title)
            context.startActivity(intent)
        }
    }

    private val lazyBinding = lazy { ActivityVideoPlayerBinding.inflate(layoutInflater) }
    override val binding get() = lazyBinding.value
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val url = intent.getStringExtra("URL")
        val title = intent.getStringExtra("TITLE")
        val cover = intent.getStringExtra("COVER_IMG")
        // Covers both a missing extra and an empty string, showing a toast before closing.
        if (url.isNullOrEmpty()) {
            Toast.makeText(this, "播放地址错误！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        BitmapHelp.displayImage(cover, binding.jzvdStd.posterImageView)
        // These three switches stop the player leaving full screen by button, on completion or on
        // error.
        binding.jzvdStd.config.showFullScreenButton.set(false)
        binding.jzvdStd.config.gotoNormalScreenWhenComplete.set(false)
        binding.jzvdStd.config.gotoNormalScreenWhenError.set(false)
        // On every state change and screen change the return button is made visible again and set
        // to finish, so it stays usable whatever the player shows.
        binding.jzvdStd.addOnVideoListener(object : MXVideoListener {
            override fun onStateChange(state: MXState, viewSet: MXViewSet) {
                viewSet.mxReturnBtn.setVisible()
                viewSet.mxReturnBtn.setOnClickListener {
                    finish()
                }
            }

            override fun onScreenChange(screen: MXScreen, viewSet: MXViewSet) {
                viewSet.mxReturnBtn.setVisible()
                viewSet.mxReturnBtn.setOnClickListener {
                    finish()
                }
            }
        })

        binding.jzvdStd.setPlayUrl(url, title, false)
        binding.jzvdStd.startPlay()
        // Switching to full screen comes after startPlay, once the URL is set.
        binding.jzvdStd.switchToScreen(MXScreen.FULL)
    }

    override fun onStart() {
        super.onStart()
        binding.jzvdStd.onStart()
    }

    override fun onStop() {
        // The player is stopped before super.onStop runs.
        binding.jzvdStd.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Releasing before super.onDestroy frees the player while the view still exists.
        binding.jzvdStd.release()
        super.onDestroy()
    }
}
