/*
 * A vertical wheel picker built on RecyclerView: the view height is split into itemSize equal
 * rows, a snap helper settles scrolling on row boundaries, and the padded internal adapter makes
 * the middle row (index itemOffset) the selection slot. Because of that padding, the first
 * completely visible adapter position equals the user data index shown in the middle slot. Clicks,
 * setSelectIndex, scroll idle and data count changes all target or read that position and report
 * it through notifySelectChange.
 */
package com.mx.solravel.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.mx.solravel.MXBaseSimpleAdapt
import com.mx.solravel.utils.MXUtils

/**
 * 通过adapt来扩展需要显示的对象
 * 选中用户需要继承之后使用
 */
open class MXScrollPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val manager = LinearLayoutManager(context, VERTICAL, false)
    private val pickerAdapt = MXScrollPickerAdapt(this)
    private var itemSelect: IMXSelect? = null

    private var itemSize = 5                //-默认显示的选项数量，必须为单数
    /**
     * Stays -1 until a position is first reported.
     */
    private var currentSelectIndex: Int = -1//-当前选中的index(这里当滚动至某个位置时就视为选中)
    private var animationDuration = 500     //-滚动动画的时长ms
    /**
     * Counts padded rows; it starts at 4, two padding rows per side for the default itemSize of 5.
     */
    private var itemCount = pickerAdapt.itemCount//item总数，用于检测数量变化

    //dash样式
    private var dashColor: Int? = Color.parseColor("#33999999")

    init {
        val snapHelper = LinearSnapHelper()//提供对齐/拟合功能
        snapHelper.attachToRecyclerView(this)
        // The super calls bypass this class's own overrides, which throw, so the layout manager
        // and padded adapter are fixed here for good.
        super.setLayoutManager(manager)
        super.setAdapter(pickerAdapt)
        // Clicks arrive with padded positions and padding rows are ignored; with itemOffset 2, a
        // click at position 4 animates to data index 2.
        pickerAdapt.setItemClick { position, _ ->
            val itemCount = pickerAdapt.itemCount
            if (position >= itemOffset && position < itemCount - itemOffset) {
                smoothScrollTo(position - itemOffset, true)
            }
        }

        // Rows bound before the first layout get a row height of 0 because the view has no height
        // yet; one refresh just before the first draw rebinds them with the measured height, then
        // the listener removes itself.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                pickerAdapt.notifyDataSetChanged()
                viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        throw Exception("Forbidden call func 'setLayoutManager()'")
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        throw Exception("Forbidden call func 'setAdapter()'")
    }

    // 不允许添加分割装饰
    override fun addItemDecoration(decor: ItemDecoration) {

    }

    override fun addItemDecoration(decor: ItemDecoration, index: Int) {

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 画选中区域背景
        dashColor?.let {
            val itemHeight = itemHeight
            val offset = itemOffset
            dashPaint.color = it
            dashRectF.left = 0F
            dashRectF.right = width.toFloat()
            // The band covers the middle slot: height 500, no padding and itemSize 5 give
            // itemHeight 100, offset 2 and a band from 200 to 300.
            dashRectF.top = paddingTop + offset * itemHeight.toFloat()
            dashRectF.bottom = paddingTop + (offset + 1) * itemHeight.toFloat()
            canvas.drawRect(dashRectF, dashPaint)
        }
    }

    /**
     * Number of rows above the middle slot: itemSize 5 gives 2, and 7 gives 3.
     */
    internal val itemOffset get() = (itemSize - 1) / 2//-获取选项偏移
    /**
     * Integer division, so any leftover pixels remain below the last row.
     */
    internal val itemHeight get() = allHeight / itemSize//-获取每个选项高度
    private val allHeight//-获取允许选中(实际大小)
        get() = height - paddingTop - paddingBottom

    /**
     * Passing null turns off the highlight band drawn in onDraw.
     */
    fun setDashColor(color: Int?) {
        dashColor = color
        postInvalidate()
    }

    fun setAnimationDuration(durationMs: Int) {
        animationDuration = durationMs
    }


    /**
     * 显示数量必须带单数
     */
    @Throws(Exception::class)
    fun setItemSize(size: Int) {
        // An even size has no single middle row, and below 3 there is no room for a row on both
        // sides of it.
        if (size % 2 == 0) throw Exception("数量不能为双数！")
        if (size < 3) throw Exception("最小显示行数为3")
        this.itemSize = size
        postInvalidate()
        // Row height and padding count both depend on itemSize, so all rows are rebuilt.
        pickerAdapt.notifyDataSetChanged()
    }

    /**
     * 添加显示数据，重写此处方便对自定义处理
     */
    open fun setMXAdapt(adapt: MXBaseSimpleAdapt<*>?) {
        // Moves the observer from the old adapter to the new one so that only the current
        // adapter's changes reach the padded adapter.
        this.pickerAdapt.adapt?.unregisterAdapterDataObserver(adaptObserver)//取消绑定
        this.pickerAdapt.adapt = adapt
        adapt?.registerAdapterDataObserver(adaptObserver)//数据监听
        this.pickerAdapt.notifyDataSetChanged()
        //由于添加项目会导致移动，所以如果已注册监听自动触发一次
        removeOnScrollListener(scrollListener)
        addOnScrollListener(scrollListener)
    }

    /**
     * 选中[index]的位置
     * 注：使用该方法只能选中不能实现完全平滑滑动移动
     */
    fun setSelectIndex(index: Int, animation: Boolean = false) {
        val size = pickerAdapt.adapt?.itemCount ?: 0
        // Clamps to 0..size-1: with 8 items, 12 becomes 7 and -3 becomes 0; with no data, any
        // index of 0 or more becomes -1.
        val targetIndex = if (size >= 0) when {
            index >= size -> size - 1
            index < 0 -> 0
            else -> index
        } else 0

        // Scrolls now, then again after the next layout pass, when the layout manager may only
        // then have its views.
        smoothScrollTo(targetIndex, animation)
        //由于layoutManager可能未初始化，再将滚动位置延时
        post { smoothScrollTo(targetIndex, animation) }
    }

    /**
     * 当前选中的项position
     */
    fun currentSelectIndex() = currentSelectIndex

    fun setOnSelectListener(listener: IMXSelect?) {
        itemSelect = listener
        // Reports the current position to the new listener unless it equals the last reported
        // index.
        notifySelectChange(manager.findFirstCompletelyVisibleItemPosition())
    }

    /**
     * 通知选中项变化
     */
    private fun notifySelectChange(position: Int) {
        // -1 (no position) is let through so an empty picker can report it; other negatives are
        // dropped.
        if (position < 0 && position != -1) return
        // Repeats are swallowed, so a scroll that settles where smoothScrollTo already reported
        // fires no second callback.
        if (position == currentSelectIndex) return
        currentSelectIndex = position
        MXUtils.log("notifySelectChange($position)")
        itemSelect?.onSelect(position)
    }

    //实现平滑滚动
    private fun smoothScrollTo(position: Int, animation: Boolean) {
        notifySelectChange(position)
        // 如果不滚动则直接设置
        if (!animation || itemHeight <= 0 || animationDuration <= 0) {
            manager.scrollToPositionWithOffset(position, 0)
            return
        }

        val findFirstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition()
        val view = manager.findViewByPosition(findFirstCompletelyVisibleItemPosition)
        val scrollOffset = view?.top ?: 0
        // Row distance from the first visible row to the target, plus that row's top offset:
        // itemHeight 100, first visible 3, target 5 and top 0 scroll 200 px down.
        smoothScrollBy(
            0,
            itemHeight * (position - findFirstCompletelyVisibleItemPosition) + scrollOffset,
            DecelerateInterpolator(),
            animationDuration
        )
    }

    /**
     * 滚动监听，实现滑动后自己的变化
     */
    private val scrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Once idle, the snap has aligned the rows, so the first completely visible position
            // is the data index in the middle slot.
            if (newState == SCROLL_STATE_IDLE) {
                //滚动停止的时候就直接获取结果了
                notifySelectChange(manager.findFirstCompletelyVisibleItemPosition())
            }
        }
    }

    /**
     * 内部监听，接受adapt的变化触发
     */
    private val adaptObserver = TypeObserver()

    /**
     * Forwards user adapter notifications to the padded adapter, shifting each position by
     * itemOffset; with itemOffset 2, an insertion at user index 0 becomes one at padded position
     * 2.
     */
    private inner class TypeObserver : AdapterDataObserver() {
        override fun onChanged() {
            pickerAdapt.notifyDataSetChanged()
            // 检测选中index是否超过了范围
            checkSelectIndexOutRange()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            pickerAdapt.notifyItemRangeInserted(positionStart + itemOffset, itemCount)
            checkSelectIndexOutRange()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            pickerAdapt.notifyItemRangeRemoved(positionStart + itemOffset, itemCount)
            checkSelectIndexOutRange()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            pickerAdapt.notifyItemRangeChanged(positionStart + itemOffset, itemCount)
            checkSelectIndexOutRange()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            pickerAdapt.notifyItemRangeChanged(positionStart + itemOffset, itemCount, payload)
            checkSelectIndexOutRange()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // Only the shifted start and target positions are forwarded, as a single move.
            pickerAdapt.notifyItemMoved(fromPosition + itemOffset, toPosition + itemOffset)
            checkSelectIndexOutRange()
        }

        private fun checkSelectIndexOutRange() {
            // Acts only when the total row count has changed, caching the new count in the view's
            // itemCount.
            if (this@MXScrollPickerView.itemCount != pickerAdapt.itemCount) {
                this@MXScrollPickerView.itemCount = pickerAdapt.itemCount
                MXUtils.log("checkSelectIndexOutRange(${this@MXScrollPickerView.itemCount})")
                // Posted so that the selection is read after the layout reflecting the change has
                // run.
                post {
                    notifySelectChange(manager.findFirstCompletelyVisibleItemPosition())
                }
            }
        }
    }

    /**
     * Reused by every onDraw call, so drawing creates no new paint or rectangle.
     */
    private val dashPaint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val dashRectF = RectF()
}
