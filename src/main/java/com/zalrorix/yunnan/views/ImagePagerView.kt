/*
 * Horizontal image carousel: a RecyclerView snapped one page at a time by PagerSnapHelper, with a
 * row of radio-button dots kept in step by a scroll listener. Adapter positions are reduced modulo
 * the image count, and setImgList starts near Int.MAX_VALUE / 2 so the user can swipe either way.
 * Auto-advance is a self-reposting Runnable on mHandler, gated by canAutoScroll; touches pause it
 * and detaching stops it. Call setImgList before startAutoScroll, since loading a list turns
 * auto-scroll off.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.adapts.ImageAdapter
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.dp2px
import kotlinx.android.synthetic.main.layout_pager_view.view.*

class ImagePagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var canAutoScroll: Boolean = false

    //自动滚动间隔（毫秒）
    private val AUTO_SCROLL_DIFF: Long = 5000
    // Posts on the looper of the thread that builds the view; removeCallbacksAndMessages(null) on
    // it clears every pending tick.
    private val mHandler = Handler()
    private val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(
        context, LinearLayoutManager.HORIZONTAL, false
    )
    private val imgList = arrayListOf<String>()
    private val bigAdapt = ImageAdapter(imgList)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pager_view, this, true)
        this.isSoundEffectsEnabled = false

        recycleView.layoutManager = linearLayoutManager
        PagerSnapHelper().attachToRecyclerView(recycleView)
        recycleView.adapter = bigAdapt

        recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Once a swipe settles, the fully visible position modulo the size picks the dot,
                // e.g. position 10 with 4 images checks dot 2; a -1 position gives a null child
                // and nothing is clicked.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && imgList.isNotEmpty()) {
                    val selIndex =
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition() % imgList.size
                    (radioGroup.getChildAt(selIndex) as RadioButton?)?.performClick()
                }

            }
        })
    }

    private val ticketRun = object : Runnable {
        override fun run() {
            if (!canAutoScroll) return
            try {
                val itemCount = linearLayoutManager.itemCount
                val curPositoin = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                if (itemCount > 1 && curPositoin > 0) {
                    recycleView.smoothScrollToPosition(curPositoin + 1)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Clearing before reposting leaves a single pending tick, so the loop never
                // doubles up.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed(this, AUTO_SCROLL_DIFF)
            }
        }

    }

    fun setImgList(list: List<String>, click: ((_index: Int) -> Unit)? = null) {
        mHandler.removeCallbacksAndMessages(null)
        imgList.clear()
        imgList.addAll(list)
        bigAdapt.notifyDataSetChanged()

        //图片点击
        bigAdapt.setItemClick { i, record ->
            val size = imgList.size
            if (size <= 0) return@setItemClick
            // Adapter positions are mapped back to a list index, and an empty list ignores the
            // click.
            click?.invoke(i % size)
        }
        canAutoScroll = false
        refreshNode()
        //设置指定的位置滚动
        if (list.isNotEmpty()) {
            // Rounds the midpoint down to a multiple of the size so it maps to index 0, e.g. size
            // 4 gives 1073741820; jumping one short and then smooth-scrolling in lets the idle
            // listener select the first dot.
            val tar9ger = Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2) % list.size
            recycleView.scrollToPosition(tar9ger - 1)
            recycleView.smoothScrollToPosition(tar9ger)
        }

    }

    private fun refreshNode() {
        val count = imgList.size
        radioGroup.removeAllViews()
        val dp2px = 6.dp2px()
        val layoutP = RadioGroup.LayoutParams(dp2px, dp2px)
        layoutP.setMargins(dp2px, 0, 0, 0)
        for (i in 0 until count) {
            val radio = RadioButton(context)
            radio.setBackgroundResource(R.drawable.bg_chart_point)
            radio.setButtonDrawable(R.color.transparent)
            radioGroup.addView(radio, layoutP)
        }

        //选中定位
        val firstPositoin = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        // A position beyond the dot count, such as a large looping one, falls back to the first
        // dot.
        if (firstPositoin < count) {
            val radio = radioGroup.getChildAt(firstPositoin)
            radio?.performClick()
        } else {
            val radio = radioGroup.getChildAt(0)
            radio?.performClick()
        }

        radioGroup.visibility = View.VISIBLE

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only while auto-scroll is on: a press cancels pending ticks, and a release or cancel
        // schedules the next one after the full interval; the event is always passed on so swiping
        // still works.
        if (canAutoScroll) {
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log(this, "ACTION_DOWN")
                    mHandler.removeCallbacksAndMessages(null)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_CANCEL -> {
                    Log(this, "ACTION_UP")
                    mHandler.postDelayed(ticketRun, AUTO_SCROLL_DIFF)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    //开始启动自动轮播
    fun startAutoScroll() {
        canAutoScroll = true
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(ticketRun, AUTO_SCROLL_DIFF)
    }

    override fun onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null)
        canAutoScroll = false
        super.onDetachedFromWindow()
    }

}
