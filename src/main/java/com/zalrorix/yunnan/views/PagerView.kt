/*
 * Builds a horizontal carousel from a RecyclerView that a PagerSnapHelper settles on one page at a
 * time, with a RadioGroup row of dots for the current page. setAdapter and notifyDataSetChanged
 * rebuild the dots and restart a main-thread Handler timer, which advances one page every 15
 * seconds while auto-scroll is enabled. When a scroll comes to rest, the idle listener clicks the
 * matching dot and reports the position to the page listener. Key down cancels the timer, while
 * key up and touch restart it. Detaching from the window stops it.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.databinding.LayoutScrollViewPagerBinding
import com.mx.solravel.MXBaseSimpleAdapt

class PagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    /**
     * Passing this as the parent attaches the inflated layout directly under this RelativeLayout.
     */
    val binding = LayoutScrollViewPagerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The auto-scroll code only ever posts one runnable here. removeCallbacksAndMessages(null)
     * clears everything queued, so at most one countdown is pending at a time.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * This is lazy because the nested scroller calls back into this same property from
     * computeScrollVectorForPosition. That call can only happen after initialization has finished.
     */
    val linearLayoutManager: LinearLayoutManager by lazy {
        object : LinearLayoutManager(context, HORIZONTAL, false) {
            // Scrolls three times faster than the default smooth scroller
            val linearSmoothScroller = object : LinearSmoothScroller(getContext()) {
                override fun calculateTimeForScrolling(dx: Int): Int {
                    // Integer division applies, so a distance the default scroller covers in 90 ms
                    // takes 30 ms, and one that takes 10 ms takes 3 ms.
                    return super.calculateTimeForScrolling(dx) / 3
                }

                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return linearLayoutManager.computeScrollVectorForPosition(targetPosition)
                }
            }

            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: RecyclerView.State?,
                position: Int,
            ) {
                // A single scroller instance is reused for every smooth scroll, so its target must
                // be reset before each start. The recyclerView and state arguments are ignored.
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }
    }


    /**
     * Holds only one listener; each call to addOnPageChangeListener replaces the previous one.
     */
    private var onScrollCall: ((position: Int) -> Unit)? = null

    private var pageAdapt: MXBaseSimpleAdapt<*>? = null

    /**
     * Checked by startAutoScroll, by the running runnable and by scrollToNext, and set only in
     * setAdapter. While it is false, no countdown starts or continues.
     */
    private var needAutoScroll = false

    init {
        isFocusable = false
        isFocusableInTouchMode = false
        // Snapping makes a drag or fling end with one page fully aligned, so the first completely
        // visible item is the settled page.
        PagerSnapHelper().attachToRecyclerView(binding.recycleView)
        binding.recycleView.layoutManager = linearLayoutManager
        binding.recycleView.itemAnimator = null
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state counts, which is after the snap has finished, so each
                // settled scroll reports once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstCompletelyVisibleItemPos =
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    // If no item is fully visible, the position is RecyclerView.NO_POSITION (-1).
                    // getChildAt then returns null and no dot is clicked, but the listener still
                    // receives -1. Clicking a dot checks it and unchecks the others in the group.
                    binding.radioGroup.getChildAt(firstCompletelyVisibleItemPos)?.performClick()
                    onScrollCall?.invoke(firstCompletelyVisibleItemPos)
                }
            }
        })

    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        when (event.action) {
            // Holding a key pauses auto-scroll; releasing it restarts a full 15-second countdown.
            KeyEvent.ACTION_DOWN -> {
                mHandler.removeCallbacksAndMessages(null)
            }

            KeyEvent.ACTION_UP -> {
                startAutoScroll()
            }
        }
        // The timer handling never consumes the event, so normal key dispatch still runs.
        return super.dispatchKeyEvent(event)
    }

    fun addOnPageChangeListener(listener: ((position: Int) -> Unit)) {
        this.onScrollCall = listener
    }

    /**
     * Auto-scroll is on unless the caller passes false. The dots are rebuilt for the new item
     * count before the timer starts.
     */
    fun setAdapter(adapter: MXBaseSimpleAdapt<*>, autoScroll: Boolean = true) {
        this.needAutoScroll = autoScroll
        pageAdapt = adapter
        binding.recycleView.adapter = adapter
        addPointView(adapter.itemCount)
        startAutoScroll()
    }

    fun notifyDataSetChanged() {
        pageAdapt?.let {
            // Refreshes every item so that added and removed items are shown as well.
            it.notifyDataSetChanged()
            // The dots are rebuilt only if the item count changed, because addPointView returns
            // early when it matches.
            addPointView(it.itemCount)
            startAutoScroll()
        }
    }

    @Synchronized
    fun startAutoScroll() {
        if (!needAutoScroll) {
            return
        }
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                if (!needAutoScroll) {
                    return
                }
                // Exceptions from scrollToNext are caught and ignored, and the finally block still
                // reposts, so the cycle keeps running.
                try {
                    scrollToNext()
                } catch (e: Exception) {
                } finally {
                    mHandler.removeCallbacksAndMessages(null)
                    // The runnable reposts itself, which keeps the loop going until stopAutoScroll
                    // clears it or needAutoScroll is false at the next run.
                    mHandler.postDelayed(this, 15000L)
                }
            }
        }, 15000L)
    }

    private fun scrollToNext() {
        if (!needAutoScroll) {
            return
        }
        val layoutManager = (binding.recycleView.layoutManager as LinearLayoutManager)
        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        var pos = firstCompletelyVisibleItemPosition + 1
        // The position wraps around: with 5 items on page 4, 5 % 5 gives 0. If no item is fully
        // visible, -1 + 1 gives 0. With no adapter, the modulus is 1, so the target is always 0.
        pos %= (pageAdapt?.itemCount ?: 1)
        binding.recycleView.smoothScrollToPosition(pos)
    }

    fun stopAutoScroll() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Stopping on detach keeps the handler from scrolling a view that is no longer on screen.
     * Nothing here restarts it on reattach; that takes setAdapter, notifyDataSetChanged, key up or
     * touch.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    private fun addPointView(count: Int) {
        // If the count is unchanged, the existing dots and their checked state are kept.
        if (count == binding.radioGroup.childCount)
            return
        binding.radioGroup.removeAllViews()
        val pointSize = resources.getDimensionPixelSize(R.dimen.dp_5)
        // Every dot shares one params object: pointSize square, with a left margin of pointSize.
        val layoutParam = RadioGroup.LayoutParams(pointSize, pointSize)
        layoutParam.setMargins(pointSize, 0, 0, 0)
        for (i in 0 until count) {
            val p = RadioButton(context)
            p.setBackgroundResource(R.drawable.bg_page_selector_point)
            p.setButtonDrawable(R.color.transparent)
            p.isFocusable = false
            p.isFocusableInTouchMode = false
            p.isClickable = true
            // The tag stores the dot's page index as a string.
            p.setTag(i.toString())
            binding.radioGroup.addView(p, layoutParam)
        }
        // After a rebuild, the first dot is checked whichever page is currently showing.
        if (binding.radioGroup.childCount > 0) {
            binding.radioGroup.getChildAt(0)?.performClick()
        }
    }

    /**
     * Each touch event received restarts the 15-second countdown. Returning false leaves the event
     * unconsumed.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        startAutoScroll()
        return false
    }

    fun setCurrentItem(index: Int, anima: Boolean) {
        if (anima) {
            // The smooth path goes through the layout manager override and uses the faster
            // scroller.
            binding.recycleView.smoothScrollToPosition(index)
        } else {
            binding.recycleView.scrollToPosition(index)
        }
    }

}
