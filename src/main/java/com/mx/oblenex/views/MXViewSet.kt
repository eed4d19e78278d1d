package com.mx.oblenex.views

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.mx.oblenex.R

/** The views of the player layout (mx_video_layout_std). */
class MXViewSet(root: View) {
    val mxPlayerRootLay: ViewGroup = root.requireViewById(R.id.mxPlayerRootLay)
    val mxSurfaceContainer: FrameLayout = root.requireViewById(R.id.mxSurfaceContainer)
    val mxPlaceImg: ImageView = root.requireViewById(R.id.mxPlaceImg)
    val mxLoading: View = root.requireViewById(R.id.mxLoading)
    val mxPlayBtn: ImageView = root.requireViewById(R.id.mxPlayBtn)
    val mxTopLay: View = root.requireViewById(R.id.mxTopLay)
    val mxReturnBtn: View = root.requireViewById(R.id.mxReturnBtn)
    val mxTitleTxv: TextView = root.requireViewById(R.id.mxTitleTxv)
    val mxBottomLay: View = root.requireViewById(R.id.mxBottomLay)
    val mxCurrentTimeTxv: TextView = root.requireViewById(R.id.mxCurrentTimeTxv)
    val mxSeekBar: SeekBar = root.requireViewById(R.id.mxSeekBar)
    val mxTotalTimeTxv: TextView = root.requireViewById(R.id.mxTotalTimeTxv)
    val mxFullScreenBtn: ImageView = root.requireViewById(R.id.mxFullScreenBtn)
}
