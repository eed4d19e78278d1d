package com.zalrorix.yunnan.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

object ShareBiz {

    /**
     * 通过系统分享面板分享文本
     */
    fun share(
        context: Context,
        title: String,
        content: String?,
        url: String?=null,
        imgUrl:String?=null,
        bitmap: Bitmap?=null
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // A null content or url is left out of the shared text.
        intent.putExtra(Intent.EXTRA_TEXT, "技得APP分享: ${content.orEmpty()}" + (url?.let { " --> $it" } ?: ""))
        // title heads the chooser, not the shared text.
        context.startActivity(Intent.createChooser(intent, title))
    }


}
