/*
 * RecyclerView adapter over an ArrayList: onCreateViewHolder asks the subclass for a ViewBinding
 * through createItem and wraps it in MXBaseViewHolder, and onBindViewHolder looks up the item,
 * wires the row click to itemClickCall, then calls bindView.
 */
package com.mx.solravel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * desc   : 此adapt 实现最基本 多布尔线 activity 和item之间的绑定
 */
abstract class MXBaseSimpleAdapt<T>(public val list: java.util.ArrayList<T> = arrayListOf()) : RecyclerView.Adapter<MXBaseViewHolder>() {

    var itemClickCall: ((Int, T) -> Unit)? = null

    abstract fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MXBaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val item = createItem(layoutInflater, parent, viewType)
        return MXBaseViewHolder(item, viewType)
    }

    override fun onBindViewHolder(holder: MXBaseViewHolder, position: Int) {

        // getOrNull yields null for an out-of-range position or a null element, and either case
        // leaves the row unbound.
        val entity = getItem(position) ?: return

        // The listener is replaced on each bind and reads itemClickCall only when clicked, so a
        // callback set after binding still fires.
        holder.itemView.setOnClickListener {
            itemClickCall?.invoke(position, entity)
        }
        // Exceptions from bindView are printed and swallowed, so one failing row does not stop the
        // rest of the list from binding.
        try {
            bindView(position, holder.binding, entity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun bindView(position: Int, binding: ViewBinding, record: T) {

    }

    open fun getItem(position: Int): T? {
        return list.getOrNull(position)
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Ids are the positions themselves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    open fun setItemClick(click: (Int, T) -> Unit) {
        itemClickCall = click
    }


}
