/*
 * Shows a single fixed row of content, such as a header or an empty hint, as one item with no
 * data. Whether the row appears depends on a flag plus an optional pair of linked adapters: one
 * whose items it needs and one whose items hide it. Subclasses bind only the view.
 */
package com.mx.solravel.anytype

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 单行纯展示适配器
 */
@Suppress("LeakingThis")
abstract class MXSingleLineAdapt : MXBaseTypeAdapt<Any>(arrayListOf()) {

    protected var isCurrentAdaptShow: Boolean = true

    /**
     * The row carries no record, so each call returns a fresh placeholder that bindView ignores.
     */
    override fun getItem(position: Int) = Any()

    /**
     * Yields 0 or 1. The row is dropped when hidden by setShow(false), when the showWithAdapt
     * adapter is set but empty, or when the showIfAdaptEmpty adapter has any item.
     */
    override fun getItemCount(): Int {
        if (!isCurrentAdaptShow) return 0
        if (showWidthAdapt != null && showWidthAdapt!!.itemCount <= 0) return 0
        if (showIfAdaptEmpty?.itemCount ?: 0 > 0) return 0
        return 1
    }

    final override fun getSpanSize(): Int = 1

    /*是否显示自适配器*/
    private var showWidthAdapt: MXBaseTypeAdapt<*>? = null
    private var showIfAdaptEmpty: MXBaseTypeAdapt<*>? = null

    fun setShow(show: Boolean) {
        isCurrentAdaptShow = show
    }

    fun showWithAdapt(adapt: MXBaseTypeAdapt<*>?) {
        showWidthAdapt = adapt
        adapt?.apply {
            // Only a full onChanged refreshes this row; range notifications from the linked
            // adapter do not. The refresh is whole, as this row may come or go with it.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    this@MXSingleLineAdapt.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * This is the inverse of showWithAdapt: the row appears only while adapt is null or holds no
     * items.
     */
    fun showIfAdaptEmpty(adapt: MXBaseTypeAdapt<*>?) {
        showIfAdaptEmpty = adapt
        adapt?.apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    this@MXSingleLineAdapt.notifyDataSetChanged()
                }
            })
        }
    }

    override fun bindView(position: Int, binding: ViewBinding, record: Any) =
            bindView(binding)

    abstract fun bindView(binding: ViewBinding)
}
