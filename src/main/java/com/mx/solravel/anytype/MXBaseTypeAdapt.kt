/*
 * Base for adapts combined by MXLayoutManager: each instance takes a view type and an adapt index
 * from process-wide atomic counters the first time they are read, then reports that one view type
 * for every position. The three-argument createItem is final and forwards to the two-argument one,
 * because the view type passed in is always this adapt's own.
 */
package com.mx.solravel.anytype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.mx.solravel.MXBaseSimpleAdapt
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

abstract class MXBaseTypeAdapt<T>(list: ArrayList<T> = arrayListOf()) : MXBaseSimpleAdapt<T>(list) {

    companion object {

        private val viewTypeIndex = AtomicInteger(0)

        private val adaptIndex = AtomicLong(0)
    }

    private val currentViewType by lazy {
        viewTypeIndex.incrementAndGet()
    }

    private val currentAdaptIndex by lazy {
        adaptIndex.incrementAndGet()
    }

    /**
     * 在此 控制adapt 管理的ViewType 每个adapt 的 type 都是唯一的
     */
    final override fun getItemViewType(position: Int): Int {
        return currentViewType
    }

    /**
     * 不使用 重写这个 使用 createItem(inflater: LayoutInflater, parent: ViewGroup)
     * 因为所有的布局管理的 都是同一个adapt， 所以所有的 adapt type 也必须相同
     */
    abstract fun createItem(inflater: LayoutInflater, parent: ViewGroup): ViewBinding

    final override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return createItem(inflater, parent)
    }

    fun getAdaptViewType() = currentViewType

    fun getAdaptIndex() = currentAdaptIndex

    /**
     * Items per row in MXLayoutManager's grid; the default 1 gives each item a full row, and
     * values of zero or below are rejected there.
     */
    open fun getSpanSize(): Int {
        return 1
    }

}
