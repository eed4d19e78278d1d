/*
 * Shrinks and fades each ViewPager2 page by its distance from the centred position, scaling about
 * the page centre.
 */
package com.mx.solravel.pager.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class MXScaleTransForm(
    private val scaleMin: Float = 0.8F,
    private val alphaMin: Float = 0.7F
) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Both branches equal 1 - |position| × (1 - scaleMin): position 0 gives 1, and ±1 gives
        // 0.8 with the defaults.
        val scale = if (position < 0) 1 + position * (1 - scaleMin) else 1 + position * (scaleMin - 1)
        var alpha = if (position < 0) 1 + position * (1 - alphaMin) else 1 + position * (alphaMin - 1)
        if (position < 0) {
            page.pivotX = page.width / 2F
            page.pivotY = page.height / 2F
        } else {
            page.pivotX = page.width / 2F
            page.pivotY = page.height / 2F
        }
        page.scaleX = scale
        page.scaleY = scale
        // abs keeps alpha non-negative: at position 4 with 0.7F the formula gives -0.2, shown as
        // 0.2.
        page.alpha = abs(alpha)
    }
}
