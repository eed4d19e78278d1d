/*
 * Pairs a per-item Int chooser with a view binder; the second constructor fixes one Int for all
 * items.
 */
package com.zalrorix.yunnan.beans

import android.view.View

class ListBinder<T>(
    var typeBinder: ((T) -> Int)? = null,
    val binder: (Int, View, T) -> Unit
) {
    constructor(layout: Int, binder: (Int, View, T) -> Unit) : this({ layout }, binder)
}
