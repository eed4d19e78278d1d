package com.mx.peldetra.progress

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import com.mx.peldetra.R
import com.mx.peldetra.base.MXBaseCardDialog

/**
 * A turning icon with a message; outside taps do not close it.
 */
class MXLoadingDialog(context: Context) : MXBaseCardDialog(context) {
    private val loadingImg = findViewById<View>(R.id.mxLoadingImg)!!
    private val loadingTxv = findViewById<TextView>(R.id.mxLoadingTxv)!!

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun getContentLayoutId() = R.layout.mx_content_loading

    fun setMessage(message: String) {
        loadingTxv.text = message
    }

    override fun onStart() {
        super.onStart()
        // A detached view drops its animation, so it starts again on every show.
        loadingImg.startAnimation(
            RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
                .apply {
                    duration = 1000
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                }
        )
    }
}
