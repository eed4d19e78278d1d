package com.mx.solravel.pager.transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * No animation: undoes whatever an earlier transformer left on the page.
 */
class MXEmptyTransForm : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.scaleX = 1F
        page.scaleY = 1F
        page.alpha = 1F
        page.translationX = 0F
        page.translationY = 0F
    }
}
