// Stand-in for the Tencent TIC demo's TICVideoRootView (the SDK is not served): the container the room's video is drawn in; no stream reaches it here.
package com.tencent.tic.demo.activities

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TICVideoRootView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun setRenderRotation(rotation: Int) {
        this.rotation = rotation.toFloat()
    }
}
