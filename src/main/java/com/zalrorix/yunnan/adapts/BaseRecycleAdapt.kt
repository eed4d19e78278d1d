/*
 * Generic RecyclerView adapter base over a fixed list: subclasses build item views in createItem
 * and fill them in bindView, while the base wraps each view in a LayoutContainer holder, reports
 * the list size as the item count and routes row taps to an optional callback. The tap handler
 * reads itemClickCall only when tapped, so setItemClick also applies to rows that are already
 * bound.
 */
package com.zalrorix.yunnan.adapts

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

abstract class BaseRecycleAdapt<T>(protected val list: List<T>) :
    RecyclerView.Adapter<BaseRecycleAdapt.ViewHolder>() {
    protected var itemClickCall: ((Int, T) -> Unit)? = null

    class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecycleAdapt.ViewHolder {
        val view = createItem(parent, viewType)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseRecycleAdapt.ViewHolder, position: Int) {
        // A null item clears the listener and skips the bind, so the holder keeps its previous
        // content.
        val entity = getItem(position) ?: run {
            holder.containerView.setOnClickListener(null)
            return
        }
        holder.containerView?.setOnClickListener {
            // The position is the one captured when this row was bound, not looked up again at tap
            // time.
            itemClickCall?.invoke(position, entity)
        }
        // An exception from bindView is printed and swallowed, so one bad row does not crash the
        // list; the click listener above is already attached.
        try {
            bindView(position, holder, entity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected abstract fun createItem(parent: ViewGroup, viewType: Int): View
    protected abstract fun bindView(position: Int, holder: LayoutContainer, record: T)
    /**
     * getOrNull turns an out-of-range position into null, which sends onBindViewHolder down its
     * null branch.
     */
    open fun getItem(position: Int): T? = list.getOrNull(position)


    override fun getItemCount(): Int = list.size

    fun setItemClick(click: (Int, T) -> Unit) {
        itemClickCall = click
    }
}
