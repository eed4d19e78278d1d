/*
 * Picker preset with a string adapter attached at construction; callers supply strings and an
 * optional row-styling hook instead of their own adapter.
 */
package com.mx.solravel.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.mx.solravel.MXBaseSimpleAdapt

open class MXStringPickerView(context: Context, attrs: AttributeSet? = null) :
    MXScrollPickerView(context, attrs) {
    val adapt = MXStringPickerAdapt() //字符串数据

    init {
        // super is used because this class's own override throws.
        super.setMXAdapt(adapt)
    }

    override fun setMXAdapt(adapt: MXBaseSimpleAdapt<*>?) {
        throw Exception("Forbidden call func 'setMXAdapt()'")
    }

    fun setData(list: List<String>) {
        adapt.list.clear()
        adapt.list.addAll(list)
        // The notification reaches the picker through its adapter observer, which refreshes the
        // padded rows and rechecks the selection.
        adapt.notifyDataSetChanged()
    }

    fun setListItemProcess(process: ((position: Int, root: FrameLayout, info: TextView) -> Unit)? = null) {
        adapt.itemProcess = process
        adapt.notifyDataSetChanged()
    }

}
