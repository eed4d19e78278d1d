/*
 * Adapts banner pages. In loop mode it reports Int.MAX_VALUE items and maps every position back
 * onto the list by modulo, and it tells one listener whenever the mode flips.
 */
package com.mx.solravel.pager

import com.mx.solravel.MXBaseSimpleAdapt

abstract class MXBannerAdapt<T : Any>(list: ArrayList<T> = arrayListOf()) : MXBaseSimpleAdapt<T>(list) {

    override fun getItemCount() = if (isLoopMode) {
        Int.MAX_VALUE
    } else super.getItemCount()

    override fun getItem(position: Int): T? {
        val size = list.size
        if (size <= 0) return null
        // For example, with 3 items position 7 maps to index 1.
        val i = position % size
        return super.getItem(i)
    }

    var isLoopMode: Boolean = false
        set(loop) {
            if (loop != field) {
                field = loop
                onLoopChangeCall?.onChange(loop)
                notifyDataSetChanged()
            }
        }

    private var onLoopChangeCall: ILoopChange? = null

    internal fun setOnLoopChangeListener(listener: ILoopChange?) {
        this.onLoopChangeCall = listener
    }

    interface ILoopChange {
        fun onChange(loopMode: Boolean)
    }
}
