/*
 * Generic 16:9 player view. It picks MXExoPlayer for URLs starting with lowercase "https"
 * (case-sensitive match) and passes null to setPlayer otherwise. It then loads the source with
 * progress saving on and the live flag as given.
 */
package com.player

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.mx.oblenex.MXVideoStd
import com.mx.oblenex.beans.MXPlaySource
import com.mx.oblenex.beans.MXScreen
import com.player.player.exo.MXExoPlayer

class NormalPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MXVideoStd(context, attrs, defStyleAttr) {

    private var isLive = false

    init {
        setDimensionRatio(16.0 / 9.0)
    }

    fun setPlayUrl(url: String?, title: String?, isLive: Boolean) {
        this.isLive = isLive
        if (url?.startsWith("https") == true) {
            setPlayer(MXExoPlayer::class.java)
        } else {
            setPlayer(null)
        }
        // A null url or title becomes an empty string and the source is still loaded, unlike
        // CoursePlayerView.setPlaySource, which returns early.
        setSource(MXPlaySource(Uri.parse(url ?: ""), title ?: "", enableSaveProgress = true, isLive = isLive))
    }

    fun isFullScreen(): Boolean {
        return currentScreen() == MXScreen.FULL
    }

    fun gotoNormalScreen() {
        switchToScreen(MXScreen.NORMAL)
    }
}
