/*
 * Wraps a user adapter for the picker by surrounding its rows with itemOffset blank padding rows
 * at each end, so the first and last real rows can scroll into the middle slot. Padding rows get
 * the reserved type Int.MAX_VALUE / 2. Real rows are delegated with their position shifted back by
 * itemOffset, and every row is resized to the picker's row height.
 */
package com.mx.solravel.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mx.solravel.MXBaseSimpleAdapt
import com.mx.solravel.MXBaseViewHolder
import com.mx.solravel.databinding.LayoutMxPickerEmptyBinding

/**
 * 对用户的adapter所要显示的items做处理，并且不允许使用viewtype等其他功能。
 * 因为这涉及到滚动偏移
 */
internal class MXScrollPickerAdapt(private val scrollView: MXScrollPickerView) :
    MXBaseSimpleAdapt<Any>() {

    /**
     * User adapter being padded; while it is null only padding rows exist.
     */
    var adapt: MXBaseSimpleAdapt<*>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MXBaseViewHolder {
        // The reserved type is always built by the base class; other types go to the user adapter,
        // with the base class as fallback when no adapter is set.
        return if (viewType != Int.MAX_VALUE / 2) {
            adapt?.onCreateViewHolder(parent, viewType) ?: super.onCreateViewHolder(parent, viewType)
        } else super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: MXBaseViewHolder, position: Int) {
        //判断偏移位置，找出真正的位置
        //添加点击事件
        // 重设高度
        val pos = position
        // With itemOffset 2 and 10 user items, itemCount is 14: positions 2..11 bind user items
        // 0..9, while 0, 1, 12 and 13 stay blank.
        if (position >= scrollView.itemOffset && position < itemCount - scrollView.itemOffset) {
            adapt?.onBindViewHolder(holder, position - scrollView.itemOffset)
        }
        val layoutParams = holder.binding.root.layoutParams as RecyclerView.LayoutParams
        // Forcing each row's height makes exactly itemSize rows fill the picker.
        layoutParams.height = scrollView.itemHeight
        holder.binding.root.layoutParams = layoutParams
        holder.itemView.setOnClickListener {
            // Reports the padded position, not the data index; the picker converts it back.
            itemClickCall?.invoke(pos, Any())
        }
    }

    override fun getItemViewType(position: Int): Int {
        val itemCount = itemCount
        return if (position < scrollView.itemOffset || position >= itemCount - scrollView.itemOffset) {
            Int.MAX_VALUE / 2  //要求用户处理数据时不允许与此值重复
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        // Two padding blocks of itemOffset rows, one above and one below the user rows.
        return (adapt?.itemCount ?: 0) + scrollView.itemOffset * 2
    }

    override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return LayoutMxPickerEmptyBinding.inflate(inflater, parent, false)
    }
}
