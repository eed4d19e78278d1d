package com.mx.peldetra.utils

import android.content.Context

object MXDialogUtils {

    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5F).toInt()
    }
}
