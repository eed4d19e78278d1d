/*
 * Adapts a list of any item type to views: getItemViewType asks the ListBinder's typeBinder for a
 * layout resource id, createItem inflates it, and bindView passes each view to the binder
 * callback.
 */
package com.zalrorix.yunnan.adapts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import com.zalrorix.yunnan.beans.ListBinder
import com.mx.solravel.MXBaseSimpleAdapt

class AnyListAdapt<T>(list: ArrayList<T>):MXBaseSimpleAdapt<T>(list){

    /**
     * Must be assigned before the list is shown, because both view type lookup and binding read
     * it.
     */
    lateinit var viewBinder: ListBinder<T>

    override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): View {
        // View type 0 is used for null items and acts as an empty placeholder
        if (viewType == 0){
            return Space(parent.context)
        }
        // Non-zero view types are used directly as layout resource ids.
        return LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    }

    override fun bindView(position: Int, itemView: View, record: T) {
        viewBinder.binder.invoke(position, itemView, record)
    }

    override fun getItemViewType(position: Int): Int {
        // Falls back to 0, and so a Space, when the item is null or no typeBinder is set.
        return getItem(position)?.let {
            viewBinder.typeBinder?.invoke(it) ?: 0
        } ?: 0
    }
}
