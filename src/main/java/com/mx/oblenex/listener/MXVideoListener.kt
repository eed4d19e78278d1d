package com.mx.oblenex.listener

import com.mx.oblenex.beans.MXScreen
import com.mx.oblenex.beans.MXState
import com.mx.oblenex.views.MXViewSet

/** Called after the player view has updated its controls, so a listener may change them. */
interface MXVideoListener {
    fun onStateChange(state: MXState, viewSet: MXViewSet)
    fun onScreenChange(screen: MXScreen, viewSet: MXViewSet)
}
