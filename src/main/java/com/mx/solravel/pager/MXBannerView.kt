/*
 * Wraps a ViewPager2 banner that can keep a width-to-height ratio, loop without end, advance on a
 * timer and drive an optional indicator. Data changes and loop-mode flips both go through
 * dispatchItemSizeChange, which recentres the pager and resets the selection.
 * dispatchCurrentSelectChange reduces a pager position to a list index and notifies the listener
 * and the indicator. Two positions are kept: currentPagerIndex is the raw pager position, and
 * selectIndex is the list index. Moves made by code detach the page callback around setCurrentItem
 * so they are reported only once, and the auto-switch Runnable reposts itself on the main Handler
 * until it is stopped or the view is detached.
 */
package com.mx.solravel.pager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mx.solravel.R
import com.mx.solravel.pager.indicator.IMXIndicatorBuild
import com.mx.solravel.pager.indicator.MXRoundIndicator
import com.mx.solravel.pager.transformer.MXEmptyTransForm
import com.mx.solravel.utils.MXUtils
import kotlin.math.roundToInt

class MXBannerView : FrameLayout {

    companion object {
        /*用于设置int的最大中间间隔值*/
        const val INT_MAX_MIDDLE = Int.MAX_VALUE / 3
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private val mxPagerView by lazy {
        ViewPager2(context)
    }

    /*指示器相关*/
    private var showIndicator = false
    private var indicatorBuild: IMXIndicatorBuild = MXRoundIndicator(2f)

    /*适配器*/
    private var pagerAdapt: MXBannerAdapt<*>? = null
    /**
     * This holds the loop mode seen at the last dispatchItemSizeChange and is null before the
     * first call, so that first call always counts as a change.
     */
    private var isLoopMode: Boolean? = null

    /*页脚发生变化时的回调*/
    private var currentPagerIndex = -1
    private var onPageSelectCall: ((index: Int) -> Unit)? = null

    /*自动切换配置*/
    private var autoSwitchDiff = 5 * 1000L
    private var isAutoSwitch = false

    /**
     * The ratio is used only when both values are above 0; otherwise the normal measure applies.
     */
    private var ratio_width: Float = 0f
    private var ratio_height: Float = 0f

    fun setViewRatio(width: Float, height: Float) {
        this.ratio_width = width
        this.ratio_height = height
        requestLayout()
    }

    @JvmOverloads
    constructor(context: Context, pAttributeSet: AttributeSet? = null) :
            super(context, pAttributeSet) {
        val typedArray = context.obtainStyledAttributes(pAttributeSet, R.styleable.MXBannerView)
        try {
            // When an attribute is missing, the current value is kept as the default.
            ratio_width = typedArray.getFloat(R.styleable.MXBannerView_banner_ratio_width, ratio_width)
            ratio_height = typedArray.getFloat(R.styleable.MXBannerView_banner_ratio_height, ratio_height)
        } catch (t: Exception) {
        }
        typedArray.recycle()

        removeAllViews()
        // The pager is added as the only child at first, with -1 (MATCH_PARENT) for both sizes.
        addView(mxPagerView, -1, -1)
        isSoundEffectsEnabled = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio_width > 0 && ratio_height > 0) {
            // Height follows width. For example, a width of 1080 at a 16:9 ratio gives 1080*9/16 =
            // 607.5, which rounds to an exact height of 608.
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) * ratio_height / ratio_width).roundToInt(), MeasureSpec.EXACTLY))
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mxPagerView.registerOnPageChangeCallback(pageCallback)
        if (isAutoSwitch) {
            mHandler.removeCallbacksAndMessages(null)
            // Auto switching that was stopped at detach starts again here with a full delay.
            mHandler.postDelayed(autoSwitchRun, autoSwitchDiff)
        }
    }

    override fun onDetachedFromWindow() {
        mxPagerView.unregisterOnPageChangeCallback(pageCallback)
        mHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /*适配器和相关联*/
    fun setAdapt(adapt: MXBannerAdapt<*>) {

        /*解除旧适配器的监听*/
        pagerAdapt?.unregisterAdapterDataObserver(adaptChangeObserver)
        // The old adapter is unhooked so its changes and loop flips no longer reach this view.
        pagerAdapt?.setOnLoopChangeListener(null)

        this.pagerAdapt = adapt
        mxPagerView.adapter = adapt
        adapt.registerAdapterDataObserver(adaptChangeObserver)
        adapt.setOnLoopChangeListener(onLoopChangeListener)
        // The pager is repositioned and the indicator rebuilt for the new list.
        dispatchItemSizeChange()
    }

    /*页面切换动画*/
    fun setPageTransformer(transForm: ViewPager2.PageTransformer?) {
        mxPagerView.setPageTransformer(transForm ?: MXEmptyTransForm())
    }

    /*设置是否展示下级指示器*/
    fun setIndicatorShow(show: Boolean) {
        this.showIndicator = show
        if (!show) {
            this.indicatorBuild.detachGroup(this)
            // This removes every child except the pager, which is whatever the indicator attached.
            // The range 0..childCount runs one past the end, and getChildAt there returns null,
            // which filterNotNull drops.
            val collect = (0..childCount).map { getChildAt(it) }.filterNotNull().toList()
            collect.forEach {
                if (it != mxPagerView) removeView(it)
            }
        } else dispatchItemSizeChange()
    }

    /*设置指示器内容*/
    fun setIndicator(build: IMXIndicatorBuild) {
        this.indicatorBuild.detachGroup(this)
        this.indicatorBuild = build
    }

    /*具体项发生变化时回调*/
    fun setOnPageSelect(call: (index: Int) -> Unit) {
        this.onPageSelectCall = call
        // The new listener is called right away with the current list index, which is -1 before
        // any data arrives.
        call.invoke(selectIndex)
    }

    /*切换至某个条目*/
    fun scrollToIndex(index: Int, smoothScroll: Boolean = false) {

        val adapt = pagerAdapt ?: return

        val size = adapt.list.size
        if (size <= 0) return

        // For example, index 7 with a size of 5 gives 2, while a negative index gives a negative
        // remainder that the next check rejects.
        val targetIndex = index % size

        if (targetIndex >= size || targetIndex < 0) return

        if (selectIndex == targetIndex) return

        /*代码触发的切换不回调页面选中*/
        mxPagerView.unregisterOnPageChangeCallback(pageCallback)

        var showIndex = targetIndex

        /*滚动不展示动画*/
        if (adapt.isLoopMode) {
            /*最大滚动中间值里的偏移*/
            val maxOffset = INT_MAX_MIDDLE - INT_MAX_MIDDLE % size
            // In loop mode the pager first jumps, without animation, to the current item's copy in
            // the middle block, so the scroll to maxOffset + target crosses only a few pages. For
            // example, with size 5, maxOffset is 715827880, so selectIndex 1 jumps to 715827881
            // and target 3 scrolls to 715827883.
            val offset = selectIndex + maxOffset
            mxPagerView.setCurrentItem(offset, false)
            showIndex = maxOffset + targetIndex
        }

        MXUtils.log("scrollToIndex  -->  $targetIndex")
        // This is set before scrolling, so a smooth scroll that lands after the callback is
        // registered again hits the equality check in onPageSelected and is not reported twice.
        currentPagerIndex = showIndex

        /*触发新的页脚滚动*/
        mxPagerView.setCurrentItem(showIndex, smoothScroll)
        mxPagerView.registerOnPageChangeCallback(pageCallback)
        dispatchCurrentSelectChange(targetIndex)

        // Calling this again restarts the timer, so the next automatic move waits a full interval
        // after the manual one.
        if (isAutoSwitch) startAutoScroll()
    }

    /**
     * Every kind of change, including a plain content change, comes here; dispatchItemSizeChange
     * recentres only when the size or loop mode differs.
     */
    private val adaptChangeObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = dispatchItemSizeChange()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                dispatchItemSizeChange()

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = dispatchItemSizeChange()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = dispatchItemSizeChange()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = dispatchItemSizeChange()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = dispatchItemSizeChange()
    }

    private val onLoopChangeListener = object : MXBannerAdapt.ILoopChange {
        override fun onChange(loopMode: Boolean) {
            dispatchItemSizeChange()
        }
    }

    /*数量和下级指示器发生变化的时候调用*/
    private var itemSize = -1
    private fun dispatchItemSizeChange() {
        val show = showIndicator
        val adapt = pagerAdapt ?: return
        val loopMode = adapt.isLoopMode
        val size = adapt.list.size

        if (show) {
            /*指示器处理*/
            indicatorBuild.attachGroup(this)
            indicatorBuild.buildItemSize(size)
        }

        if (size > 0) {
            /*是否第一次填充数据或者变为空数据后又回到有数据了*/
            if (itemSize < 0 || itemSize != size || isLoopMode != loopMode) {
                val offset = if (adapt.isLoopMode) {
                    /*最大滚动中间值里的偏移*/
                    MXBannerView.INT_MAX_MIDDLE - MXBannerView.INT_MAX_MIDDLE % size
                } else 0
                currentPagerIndex = offset
                setPagerViewCurrentItem(offset, false)
                // The indicator is set here directly because dispatchCurrentSelectChange returns
                // early when selectIndex is already 0, and then the indicator would keep its old
                // size.
                if (show) indicatorBuild.selectIndicator(size, 0)
                dispatchCurrentSelectChange(0)
            } else {
                /*更新当前滚动页面*/
                dispatchCurrentSelectChange(selectIndex)
                if (show) indicatorBuild.selectIndicator(size, selectIndex)
            }
        }
        itemSize = size
        this.isLoopMode = loopMode
    }

    private var selectIndex = -1
    private fun dispatchCurrentSelectChange(index: Int) {
        val adapt = pagerAdapt ?: return
        val size = adapt.list?.size ?: return

        val realIndex = index % size
        // Repeated indices return here, so the listener and indicator fire once for each real
        // change.
        if (selectIndex == realIndex) return
        selectIndex = realIndex
        onPageSelectCall?.invoke(realIndex)
        indicatorBuild.selectIndicator(size, realIndex)
        MXUtils.log("onPageSelected($size , $realIndex)")
    }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val adapt = pagerAdapt ?: return
            // This position was already set by code in scrollToIndex, dispatchItemSizeChange or
            // autoSwitchRun.
            if (currentPagerIndex == position) return
            val size = adapt.list?.size ?: return
            if (size <= 0) return
            currentPagerIndex = position
            dispatchCurrentSelectChange(position % size)
        }
    }

    private val autoSwitchRun = object : Runnable {
        override fun run() {
            if (!isAutoSwitch) return
            try {
                val adapt = pagerAdapt ?: return
                val size = adapt.list.size
                // Loop mode steps the raw position forward by one. Otherwise selectIndex wraps
                // around, so item 4 of 5 goes back to 0.
                val switchIndex = if (adapt.isLoopMode) {
                    currentPagerIndex + 1
                } else {
                    if (size <= 0) 0 else (selectIndex + 1) % size
                }
                currentPagerIndex = switchIndex
                setPagerViewCurrentItem(switchIndex, true)
                /*通知选中项变化*/
                dispatchCurrentSelectChange(switchIndex)
            } catch (e: Exception) {
            } finally {
                // Posting again in finally keeps the cycle going when no adapter is set yet or a
                // step throws.
                mHandler.postDelayed(this, autoSwitchDiff)
            }
        }
    }

    /*开启自动滚动*/
    fun startAutoScroll(diff: Long? = null) {
        diff?.apply { this@MXBannerView.autoSwitchDiff = this }
        isAutoSwitch = true
        mHandler.apply {
            removeCallbacksAndMessages(null)
            postDelayed(autoSwitchRun, autoSwitchDiff)
        }
        // This ensures the pager and indicator match the current list when switching begins.
        dispatchItemSizeChange()
    }

    /*停止自动滚动*/
    fun stopAutoScroll() {
        isAutoSwitch = false
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun setPagerViewCurrentItem(index: Int, smoothScroll: Boolean) {
        MXUtils.log("setCurrentItem $index $smoothScroll")
        // The callback is detached so this move does not come back through onPageSelected; callers
        // report it through dispatchCurrentSelectChange.
        mxPagerView.unregisterOnPageChangeCallback(pageCallback)
        mxPagerView.setCurrentItem(index, smoothScroll)
        mxPagerView.registerOnPageChangeCallback(pageCallback)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A press pauses auto switching, and release, cancel or an outside touch restarts it with
        // a full delay.
        if (isAutoSwitch) {
            /*按下时停止自动滚动*/
            if (ev.action == MotionEvent.ACTION_DOWN)
                mHandler.removeCallbacksAndMessages(null)
            if (arrayOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE).contains(ev.action)) {
                /*启动开始滚动*/
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed(autoSwitchRun, autoSwitchDiff)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
