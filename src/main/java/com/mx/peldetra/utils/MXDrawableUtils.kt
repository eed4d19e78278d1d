package com.mx.peldetra.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object MXDrawableUtils {

    /**
     * A rectangle of [colorRes] whose corners round by [radiiDp]: top-left, top-right,
     * bottom-right, bottom-left.
     */
    fun buildGradientDrawable(context: Context, @ColorRes colorRes: Int, radiiDp: FloatArray): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(ContextCompat.getColor(context, colorRes))
        // GradientDrawable takes an x and a y radius per corner.
        drawable.cornerRadii = radiiDp.flatMap {
            val px = MXDialogUtils.dp2px(context, it).toFloat()
            listOf(px, px)
        }.toFloatArray()
        return drawable
    }
}
