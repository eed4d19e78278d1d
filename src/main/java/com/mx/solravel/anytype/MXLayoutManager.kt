/*
 * Merges several MXBaseTypeAdapt instances into one RecyclerView list laid out on a grid. The
 * private delegateAdapt is the adapter actually set on the RecyclerView; it concatenates the child
 * adapts' items in list order, maps a global position to an adapt and local position, and forwards
 * view-holder creation and binding. A TypeObserver registered on each child turns its change
 * notifications into ones on delegateAdapt. The span count is recomputed from the children's span
 * sizes in notifyDataSetChanged, which setAdapts calls; call it again if a span size changes.
 */
package com.mx.solravel.anytype

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mx.solravel.MXBaseViewHolder

class MXLayoutManager(context: Context) : GridLayoutManager(context, 1, LinearLayout.VERTICAL, false) {

    companion object {
        /**
         * View type for positions no adapt covers; they get an empty Space holder and are never
         * bound.
         */
        const val VIEW_TYPE_NONE = -10000
    }

    /**
     * Span count and span lookup set from outside are ignored; the manager sets both itself
     * through super, in init and notifyDataSetChanged.
     */
    override fun setSpanCount(spanCount: Int) {

    }

    override fun setSpanSizeLookup(spanSizeLookup: SpanSizeLookup) {

    }

    /**
     * Insertions and changes are shifted by the number of items in the adapts ahead of this one;
     * removals and moves refresh the whole list.
     */
    private class TypeObserver(
        val manager: MXLayoutManager,
        val adapt: MXBaseTypeAdapt<*>,
                              ) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            manager.delegateAdapt.notifyDataSetChanged()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            manager.delegateAdapt.notifyItemRangeInserted(getStartIndexInAllAdapt() + positionStart, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            manager.delegateAdapt.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            manager.delegateAdapt.notifyItemRangeChanged(getStartIndexInAllAdapt() + positionStart, itemCount)
        }

        /**
         * A move refreshes everything too, since ids are positions.
         */
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            manager.delegateAdapt.notifyDataSetChanged()
        }

        /**
         * Sums the item counts of adapts before the one with the same adapt index: with counts 3
         * and 5, an insert at 2 in the second adapt becomes 5. If the adapt is not in the list,
         * the total of all counts is returned.
         */
        private fun getStartIndexInAllAdapt(): Int {
            var index = 0
            val adaptIndex = adapt.getAdaptIndex()
            for (typeAdapt in manager.adaptList.toList()) {
                if (typeAdapt.getAdaptIndex() == adaptIndex) {
                    break
                } else {
                    index += typeAdapt.itemCount
                }
            }
            return index
        }

    }

    private var recyclerView: RecyclerView? = null

    private val adaptList: ArrayList<MXBaseTypeAdapt<*>> = arrayListOf()

    /**
     * Keyed by adapt index so cleanAllAdapt can unregister each observer from its adapt.
     */
    private val adaptDataObserverMap: HashMap<Long, TypeObserver> = hashMapOf()

    private val delegateAdapt: RecyclerView.Adapter<MXBaseViewHolder> = object : RecyclerView.Adapter<MXBaseViewHolder>() {

        override fun getItemCount(): Int {
            var totalCount = 0
            adaptList.toList().forEach {
                totalCount += it.itemCount
            }
            return totalCount
        }

        override fun getItemViewType(position: Int): Int {
            val adapt = getAdaptByPosition(position)?.first ?: return VIEW_TYPE_NONE
            return adapt.getAdaptViewType()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MXBaseViewHolder {
            if(viewType == VIEW_TYPE_NONE){
                return MXBaseViewHolder(object :ViewBinding{
                    override fun getRoot(): View {
                        return Space(context)
                    }
                }, viewType)
            }
            // View types are unique per adapt instance, so the first match is the adapt that
            // produced this type, and createViewHolder routes to its onCreateViewHolder.
            val adapt = adaptList.toList().firstOrNull {
                it.getAdaptViewType() == viewType
            }
            return adapt?.createViewHolder(parent, viewType) ?: MXBaseViewHolder(object :ViewBinding{
                override fun getRoot(): View {
                    return Space(context)
                }
            }, viewType)
        }

        override fun onBindViewHolder(holder: MXBaseViewHolder, position: Int) {
            if(holder.type == VIEW_TYPE_NONE){
                return
            }
            // Binds with the position local to the child adapt, so its getItem and click callback
            // see that adapt's own indices.
            val (adapt, targetPosition) = getAdaptByPosition(position) ?: return
            adapt.onBindViewHolder(holder, targetPosition)
        }

        // Ids equal global positions; stable ids are switched on in attachToRecycleView.
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

    }

    /**
     * Walks the adapts in order with a running offset: with counts 3 and 5, position 4 gives the
     * second adapt at local position 1. Returns null when the position is past all items.
     */
    private fun getAdaptByPosition(position: Int): Pair<MXBaseTypeAdapt<*>, Int>? {
        var targetAdapt: MXBaseTypeAdapt<*>? = null
        var targetPosition = 0
        var totalCount = 0

        for (adapt in adaptList) {
            val itemCount = adapt.itemCount
            if (position >= totalCount && position < totalCount + itemCount) {
                targetAdapt = adapt
                targetPosition = position - totalCount
                break
            }
            totalCount += itemCount
        }
        return targetAdapt?.let {
            Pair(it, targetPosition)
        }
    }

    init {
        super.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A child span size is items per row: with spanCount 6, an adapt returning 2 gives
                // each item 3 columns. Positions no adapt covers take the whole row.
                return (getAdaptByPosition(position)?.first?.getSpanSize())?.let {
                    spanCount / it
                } ?: spanCount
            }

        })
    }


    fun attachToRecycleView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.layoutManager = this
        // Stable ids must be set before the adapter is attached, since RecyclerView.Adapter
        // rejects setHasStableIds once it has observers.
        delegateAdapt.setHasStableIds(true)
        recyclerView.adapter = delegateAdapt
    }

    fun setAdapts(list: List<MXBaseTypeAdapt<*>>) {
        // Unregisters observers from the previous adapts before the new ones are registered.
        cleanAllAdapt()
        adaptList.addAll(list)
        adaptList.forEach {
            val observer = TypeObserver(this, it)
            it.registerAdapterDataObserver(observer)
            adaptDataObserverMap[it.getAdaptIndex()] = observer
        }
        notifyDataSetChanged()
    }

    fun cleanAllAdapt() {
        adaptDataObserverMap.values.forEach {
            it.adapt.unregisterAdapterDataObserver(it)
        }
        adaptDataObserverMap.clear()
        adaptList.clear()
        delegateAdapt.notifyDataSetChanged()
    }

    /**
     * Picks a span count that every child span size divides.
     */
    fun notifyDataSetChanged() {

        val spanSizeList = arrayListOf<Int>()
        adaptList.toList().forEach {
            val currentSpan = it.getSpanSize()
            // A span of zero or below would break the division in the span-size lookup.
            if (currentSpan <= 0) {
                throw UnknownError("adapt span size not valid")
            }
            if (!spanSizeList.contains(currentSpan)) {
                spanSizeList.add(currentSpan)
            }
        }

        // Drops spans that divide a larger span in the list: {1, 2, 3, 4} keeps {3, 4}, and their
        // product, 12, is divisible by every original span.
        val removeList = arrayListOf<Int>()
        spanSizeList.forEach { span1 ->
            spanSizeList.forEach { span2 ->
                if (span1 == span2) return@forEach
                if (span1 > span2 && span1 % span2 == 0) {
                    removeList.add(span2)
                }
            }
        }
        spanSizeList.removeAll(removeList.distinct())

        // With no adapts the grid has one column.
        val totalSpan = if (spanSizeList.isEmpty()) 1 else {
            var currentTotalSpan = 1
            for (span in spanSizeList) {
                currentTotalSpan *= span
            }
            currentTotalSpan
        }
        super.setSpanCount(totalSpan)
        delegateAdapt.notifyDataSetChanged()
    }


}
