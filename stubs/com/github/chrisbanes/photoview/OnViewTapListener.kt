// Stand-in for PhotoView's OnViewTapListener (the library is not served): a tap on the view, at x, y.
package com.github.chrisbanes.photoview

import android.view.View

fun interface OnViewTapListener {
    fun onViewTap(view: View, x: Float, y: Float)
}
