/*
 * Keeps a row of indicator buttons inside a host FrameLayout in step with a page count and a
 * current page, with sizes, spacing and background supplied by subclasses. attachGroup must run
 * first: until it has made the RadioGroup, buildItemSize and selectIndicator return without
 * effect. selectIndicator calls buildItemSize whenever the child count differs, then enlarges the
 * current item and resets the rest. detachGroup removes the row and clears the remembered
 * selection, so a later attach starts fresh.
 */
package com.mx.solravel.pager.indicator

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.DrawableRes
import com.mx.solravel.utils.MXUtils

abstract class MXBaseIndicator : IMXIndicatorBuild {

    protected var indicatorGroup: RadioGroup? = null
    /**
     * Wrapped index last marked as selected, or -1 when none is, which forces the next
     * selectIndicator to redraw.
     */
    private var checkedIndex = -1

    override fun attachGroup(parent: FrameLayout) {
        // A second attach is ignored, so one indicator adds at most one row.
        if (indicatorGroup != null) return
        MXUtils.log("attachGroup()")

        val indicatorView = RadioGroup(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            isSoundEffectsEnabled = false
            // With each button also disabled, taps cannot change the selection; only
            // selectIndicator does.
            isEnabled = false
        }

        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            val margin = getGroupMargin(parent.context)
            setMargins(margin, margin, margin, margin)
            // Pinned to the parent's bottom-right corner, inset by the same margin on all four
            // sides.
            gravity = Gravity.BOTTOM or Gravity.RIGHT
        }
        parent.addView(indicatorView, lp)

        indicatorGroup = indicatorView

    }

    override fun detachGroup(parent: FrameLayout) {
        indicatorGroup ?: return
        MXUtils.log("detachGroup()")

        parent.removeView(indicatorGroup)
        indicatorGroup = null
        // Cleared so the first selectIndicator after a re-attach is not skipped.
        checkedIndex = -1
    }

    override fun buildItemSize(size: Int) {
        val indicator = this.indicatorGroup ?: return
        val itemSize = indicator.childCount
        MXUtils.log("buildItemSize($size  ->  $itemSize)")

        // A count of zero hides the row but keeps its children, so they show again if the old
        // count returns.
        if (size > 0 && size == itemSize) {
            // 数量不变
            indicator.visibility = View.VISIBLE
        } else if (size == 0) {
            // 没有数据，隐藏指示器
            indicator.visibility = View.GONE
        } else {
            indicator.visibility = View.VISIBLE
            when {
                size > itemSize -> {
                    // 将新增的指示器补上
                    val newSize = size - itemSize
                    for (i in 0 until newSize) {
                        // New items start unchecked at normal size until selectIndicator marks
                        // one.
                        addIndicatorItem(indicator)
                    }
                }
                else -> {
                    // 将多余的指示器移除
                    val removeSize = itemSize - size
                    // Removal may drop the selected item, so the remembered index is cleared and
                    // the next selectIndicator re-marks the row.
                    checkedIndex = -1
                    for (i in 0 until removeSize) {
                        // Always removes at the front: going from 5 to 3 items removes the child
                        // at index 0 twice.
                        indicator.removeView(indicator.getChildAt(0))
                    }
                }
            }
        }
    }

    private fun addIndicatorItem(indicator: RadioGroup) {
        val itemSize = getNormalItemSize(indicator.context)
        // Half the margin on each side, so neighbouring items end up a full margin apart.
        val space = getItemMargin(indicator.context) / 2

        val itemView = RadioButton(indicator.context).apply {
            // No radio circle; the item's look comes only from its background resource.
            setButtonDrawable(null)
            isChecked = false
            isSoundEffectsEnabled = false
            isEnabled = false
            setBackgroundResource(getItemBackgroundRes())
        }

        val lp = RadioGroup.LayoutParams(itemSize[0], itemSize[1]).apply {
            leftMargin = space
            rightMargin = space
        }
        indicator.addView(itemView, lp)
    }

    override fun selectIndicator(maxSize: Int, index: Int) {
        val indicator = this.indicatorGroup ?: return

        if (indicator.childCount != maxSize) {
            buildItemSize(maxSize)
        }

        // Same index as last time means nothing to redraw.
        if (checkedIndex == index) return
        if (indicator.childCount <= 0) return
        // Wraps indices past the end: index 7 with 5 items selects item 2.
        val realIndex = index % indicator.childCount

        (0..indicator.childCount).mapNotNull { indicator.getChildAt(it) as RadioButton? }
            .apply {
                // The range above runs one past the last child; getChildAt returns null there and
                // mapNotNull drops it.
                val normalSize = getNormalItemSize(indicator.context)
                val selectSize = getSelectItemSize(indicator.context)
                for ((i, itemView) in this.withIndex()) {
                    if (i == realIndex) {
                        itemView.isChecked = true
                        // Reassigning the params makes the row re-measure with the new size.
                        itemView.layoutParams = itemView.layoutParams.apply {
                            width = selectSize[0]
                            height = selectSize[1]
                        }
                    } else {
                        itemView.isChecked = false
                        itemView.layoutParams = itemView.layoutParams.apply {
                            width = normalSize[0]
                            height = normalSize[1]
                        }
                    }
                }
            }

        checkedIndex = realIndex
    }

    abstract fun getGroupMargin(context: Context): Int

    /**
     * Width at index 0, height at index 1; getSelectItemSize follows the same layout.
     */
    abstract fun getNormalItemSize(context: Context): IntArray

    abstract fun getSelectItemSize(context: Context): IntArray

    abstract fun getItemMargin(context: Context): Int

    @DrawableRes
    abstract fun getItemBackgroundRes(): Int
}
