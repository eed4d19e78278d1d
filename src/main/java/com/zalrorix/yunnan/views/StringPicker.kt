/*
 * Turns a vertical RecyclerView into a wheel picker that shows five rows, snaps a row to the
 * middle and shades that middle row. setData pads the strings with two blanks at each end, so the
 * first and last real entries can reach the middle. When scrolling stops, the listener set by
 * setOnSelectListener gets the middle string and its index in the unpadded list.
 */
package com.zalrorix.yunnan.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.zalrorix.yunnan.databinding.ScrollPickerItemBinding
import com.mx.solravel.MXBaseSimpleAdapt

@SuppressLint("ViewConstructor")
class StringPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    private val manager = LinearLayoutManager(context, VERTICAL, false)
    /**
     * Each row's height is the inner height divided by this count.
     */
    private var itemSize = 5 //有5个item
    /**
     * Number of leading blanks; the middle row's adapter position is the first fully visible
     * position plus this, so first visible 3 gives row 5, which is real index 3.
     */
    private var itemOffset = 2 //头部可视item
    private var itemSelect: ISelect? = null
    private val textList = arrayListOf<String>()
    private val listAdapt = object : MXBaseSimpleAdapt<String>(textList) {
        override fun createItem(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ViewBinding {
            return ScrollPickerItemBinding.inflate(inflater, parent, false)
        }

        override fun bindView(position: Int, binding: ViewBinding, record: String) {
            val mBinding = binding as ScrollPickerItemBinding
            // The height is computed at bind time, so rows bound before layout get height 0, and
            // the pre-draw listener below rebinds them once the view is sized. An inner height of
            // 250 gives rows 50 tall.
            val itemHeight = getAllHeight() / itemSize
            mBinding.infoTxv.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            mBinding.infoTxv.text = record
        }
    }

    init {
        setPadding(0, 3, 0, 3)
        LinearSnapHelper().attachToRecyclerView(this)
        layoutManager = manager
        adapter = listAdapt
        listAdapt.setItemClick { position, record ->
            if (record.isNotBlank()) {
                // Subtracting itemOffset turns the adapter position into a real index, and clicks
                // on the blank padding rows are ignored.
                smoothScrollToPosition(position - itemOffset)
            }
        }
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    SCROLL_STATE_IDLE -> {
                        val index = manager.findFirstCompletelyVisibleItemPosition()
                        // The first fully visible position equals the real index of the middle
                        // row; when getItem gives null, nothing is reported.
                        itemSelect?.onSelect(recyclerView, listAdapt.getItem(index + itemOffset) ?: return, index)
                    }     //静止 滚动停止了
                }
            }
        })

        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                listAdapt.notifyDataSetChanged()
                viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        // The band spans 2/5 to 3/5 of the inner height, which is the middle row: an inner height
        // of 250 shades 100 to 150.
        val itemHeight: Float = getAllHeight() / 5.0f * 2
        val r = RectF(0f, itemHeight, width.toFloat(), getAllHeight().toFloat() - itemHeight)
        val paint = Paint()
        paint.color = Color.parseColor("#22000000")
        paint.style = Paint.Style.FILL
        c.drawRect(r, paint)
    }

    private fun getAllHeight(): Int {
        return height - paddingTop - paddingBottom
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<String>?) {
        textList.clear()
        textList.add("") //顶部留白
        textList.add("")
        if (list != null) {
            textList.addAll(list)
        }
        textList.add("") //底部留白
        textList.add("")
        listAdapt.notifyDataSetChanged()
    }

    fun setSelectIndex(index: Int) {
        val x = index.coerceAtLeast(0)
        // Scrolling real index x to the top row puts its entry in the middle. The scroll is
        // repeated after layout through post, and the listener is called there.
        scrollToPosition(x)
        post {
            scrollToPosition(x)
            itemSelect?.onSelect(this, listAdapt.getItem(index + itemOffset), x)
        }
    }

    fun setOnSelectListener(listener: ISelect?) {
        itemSelect = listener
    }

}
