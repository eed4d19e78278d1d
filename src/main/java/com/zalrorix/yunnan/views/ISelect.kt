/*
 * Callback that reports a chosen view with its text and index.
 */
package com.zalrorix.yunnan.views

import android.view.View

interface ISelect {
    fun onSelect(view: View, text: String?, index: Int)
}
