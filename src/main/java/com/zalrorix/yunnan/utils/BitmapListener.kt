/*
 * Callback base with no-op defaults for image load success or failure by URL.
 */
package com.zalrorix.yunnan.utils

import android.graphics.Bitmap

open class BitmapListener {

    open fun onSuccess(url: String?, bitmap: Bitmap) {}
    open fun onError(url: String?) {}
}
