/*
 * Binds strings into a row layout with a single text view. An optional hook receives the position,
 * the row root and the text view, so callers can style each row before its text is set.
 */
package com.mx.solravel.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.mx.solravel.MXBaseSimpleAdapt
import com.mx.solravel.databinding.LayoutMxPickerStringItemBinding

class MXStringPickerAdapt : MXBaseSimpleAdapt<String>() {

    var itemProcess: ((position: Int, root: FrameLayout, info: TextView) -> Unit)? = null

    override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return LayoutMxPickerStringItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(position: Int, binding: ViewBinding, record: String) {
        (binding as LayoutMxPickerStringItemBinding).apply {
            // The hook runs before the text is assigned, so any text it writes is replaced by
            // record.
            itemProcess?.invoke(position, root, infoTxv)
            infoTxv.text = record
        }
    }
}
