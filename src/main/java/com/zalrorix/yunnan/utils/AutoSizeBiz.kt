package com.zalrorix.yunnan.utils

import android.app.Activity
import android.content.res.Configuration

object AutoSizeBiz {
    /**
     * The app sets no density of its own, so this keeps the activity's metrics on the density
     * and font scale of the new configuration.
     */
    fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        val metrics = activity.resources.displayMetrics
        metrics.densityDpi = newConfig.densityDpi
        metrics.density = newConfig.densityDpi / 160f
        metrics.scaledDensity = metrics.density * newConfig.fontScale
    }
}
