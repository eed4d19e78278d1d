package com.zalrorix.yunnan.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zalrorix.yunnan.R

object BitmapHelp {
    /**
     * Loads [url] (a relative path is put under serverV1) into [view]; [placeholder] shows while
     * loading and when the url is null or fails.
     */
    fun displayImage(url: String?, view: ImageView, placeholder: Int = R.drawable.bg_place_holder) {
        Glide.with(view).load(Global.getPicUrl(url)).placeholder(placeholder).error(placeholder).into(view)
    }
}
