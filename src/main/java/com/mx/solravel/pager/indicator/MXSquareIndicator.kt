/*
 * Sizes items exactly as the round variant does, from the same dimension resources; only the
 * background drawable differs, giving square items.
 */
package com.mx.solravel.pager.indicator

import android.content.Context
import com.mx.solravel.R

open class MXSquareIndicator(
    private val selectWidthPercent: Float = 1F
) : MXBaseIndicator() {

    override fun getGroupMargin(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.mx_adapt_indicator_margin)
    }

    override fun getNormalItemSize(context: Context): IntArray {
        val size = context.resources.getDimensionPixelSize(R.dimen.mx_adapt_indicator_size)
        return intArrayOf(size, size)
    }

    override fun getSelectItemSize(context: Context): IntArray {
        val size = context.resources.getDimensionPixelSize(R.dimen.mx_adapt_indicator_size)
        // A size of 8px with 2F gives a 16×8 selected item.
        return intArrayOf((size * selectWidthPercent).toInt(), size)
    }

    override fun getItemMargin(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.mx_adapt_divider_normal)
    }

    override fun getItemBackgroundRes(): Int {
        return R.drawable.mx_banner_indicator_item_square_bg
    }
}
