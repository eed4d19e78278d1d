/*
 * Sizes an ImageView by a width:height ratio taken from XML attributes or from setRatio. onMeasure
 * keeps the driving dimension, derives the other one and passes it to the superclass as an EXACTLY
 * spec. If either part of the ratio is not positive, measuring falls back to the normal behavior.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zalrorix.yunnan.R
import kotlin.math.roundToInt

class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * A value of 0 means the ratio is unset; both parts must be above 0 for onMeasure to apply it.
     */
    private var ratio_width = 0f
    private var ratio_height = 0f
    private var fillBy = WIDTH

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatioImageView).also {
            try {
                ratio_width = it.getFloat(R.styleable.RatioImageView_wide, 0f)
                ratio_height = it.getFloat(R.styleable.RatioImageView_height, 0f)
                // An attribute value of 0 or a missing attribute selects WIDTH; any other integer
                // selects HEIGHT.
                fillBy = if (it.getInt(R.styleable.RatioImageView_fillBy, 0) == 0) WIDTH else HEIGHT
            } catch (e: Exception) {
            } finally {
                // Recycling in finally releases the TypedArray even when reading an attribute
                // fails.
                it.recycle()
            }
        }
    }

    /**
     * The fill argument must equal WIDTH or HEIGHT. Otherwise an exception is thrown after the
     * ratio fields have already been updated.
     */
    fun setRatio(w: Float, h: Float, fill: String = WIDTH) {
        try {
            ratio_width = w
            ratio_height = h
            if (fill == WIDTH || fill == HEIGHT) {
                fillBy = fill
            } else {
                throw Exception("fill 设置失败！")
            }
            postInvalidate()
        } finally {

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        if (ratio_width > 0 && ratio_height > 0) {
            if (fillBy == WIDTH) {
                val width = MeasureSpec.getSize(widthMeasureSpec)
                // Example: a width of 300 with a 16:9 ratio gives 300 * 9 / 16 = 168.75, which
                // rounds to 169.
                val h = (width * ratio_height / ratio_width).roundToInt()
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            } else {
                val height = MeasureSpec.getSize(heightMeasureSpec)
                // Example: a height of 200 with a 4:3 ratio gives 200 * 4 / 3 ≈ 266.67, which
                // rounds to 267.
                val w = (height * ratio_width / ratio_height).roundToInt()
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {

        /**
         * These strings are matched by equality in setRatio and onMeasure.
         */
        const val WIDTH = "width"

        const val HEIGHT = "height"

    }

}
