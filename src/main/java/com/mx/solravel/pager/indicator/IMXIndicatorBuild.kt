package com.mx.solravel.pager.indicator

import android.widget.FrameLayout

/**
 * Page indicator drawn inside the banner's FrameLayout.
 */
interface IMXIndicatorBuild {

    fun attachGroup(parent: FrameLayout)

    fun detachGroup(parent: FrameLayout)

    fun buildItemSize(size: Int)

    fun selectIndicator(maxSize: Int, index: Int)
}
