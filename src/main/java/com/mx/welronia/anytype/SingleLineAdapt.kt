/*
 * Adapter that shows at most one placeholder row, whose visibility may follow other adapters.
 * getItemCount gives 1 unless setShow(false) hid it, the adapter linked by showWithAdapt is empty,
 * or the one linked by showIfAdaptEmpty has items. Linking registers an observer, so a full data
 * change in a linked adapter refreshes this row. Subclasses only fill the row's view through
 * bindView(itemView).
 */
package com.mx.welronia.anytype

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SingleLineAdapt : BaseTypeAdapt<Any>(ArrayList()) {

    // Shows a single row, unless hidden or suppressed by the linked adapters
    override fun getItemCount(): Int {
        // The checks run in order; any one of them hides the row, so both links can be set at
        // once.
        if (!isCurrentAdaptShow) return 0
        if (showWidthAdapt != null && showWidthAdapt!!.itemCount <= 0) {
            return 0
        }
        if (showIfAdaptEmpty != null && showIfAdaptEmpty!!.itemCount > 0) {
            return 0
        }
        return 1
    }

    final override val spanSize: Int
        get() = Int.MAX_VALUE

    /**
     * The row carries no data, so each call returns a new, empty placeholder.
     */
    override fun getItem(position: Int): Any {
        return Any()
    }

    override fun bindView(position: Int, itemView: View, record: Any) {
        bindView(itemView)
    }

    protected var isCurrentAdaptShow = true

    /**
     * No notify is sent here, so the change appears only once the adapter is refreshed.
     */
    fun setShow(show: Boolean) {
        this.isCurrentAdaptShow = show
    }

    private var showWidthAdapt: BaseTypeAdapt<*>? = null
    private var showIfAdaptEmpty: BaseTypeAdapt<*>? = null

    fun showWithAdapt(adapt: BaseTypeAdapt<*>?) {
        this.showWidthAdapt = adapt
        if (adapt != null) {
            // Only a full change on the linked adapter refreshes this adapter, whole, as its row
            // may come or go with it.
            adapt.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Works like showWithAdapt with the test reversed: the row shows only while this adapter has
     * no items.
     */
    fun showIfAdaptEmpty(adapt: BaseTypeAdapt<*>?) {
        this.showIfAdaptEmpty = adapt
        if (adapt != null) {
            adapt.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    notifyDataSetChanged()
                }
            })
        }
    }

    abstract fun bindView(itemView: View?)
}
