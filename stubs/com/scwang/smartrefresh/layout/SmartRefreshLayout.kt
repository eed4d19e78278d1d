// Stand-in for SmartRefreshLayout 1.x (the library is not served): a FrameLayout around its content; a pull down at the content's top refreshes, a pull up at its end (or, with auto load-more, scrolling to its end) loads more, and autoRefresh refreshes; each runs until finished. No header or footer is drawn.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayout {

    private var enableRefresh = true
    private var enableLoadMore = false
    private var enableAutoLoadMore = true
    private var refreshing = false
    private var loading = false
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop * 4

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        if (enableAutoLoadMore && getChildAt(0)?.canScrollVertically(1) == false) loadMore()
    }

    fun setEnableRefresh(enabled: Boolean) = apply { enableRefresh = enabled }

    fun setEnableLoadMore(enabled: Boolean) = apply { enableLoadMore = enabled }

    fun setEnableAutoLoadMore(enabled: Boolean) = apply { enableAutoLoadMore = enabled }

    fun setOnRefreshListener(listener: OnRefreshListener) = apply { refreshListener = listener }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) = apply {
        loadMoreListener = listener
        enableLoadMore = true
    }

    /** Starts a refresh and calls the refresh listener; false while one is running or refresh is off. */
    fun autoRefresh(): Boolean {
        if (!autoRefreshAnimationOnly()) return false
        refreshListener?.onRefresh(this)
        return true
    }

    /** Marks a refresh as running without calling the listener. */
    fun autoRefreshAnimationOnly(): Boolean {
        if (refreshing || loading || !enableRefresh) return false
        refreshing = true
        return true
    }

    fun finishRefresh() = apply { refreshing = false }

    fun finishLoadMore() = apply { loading = false }

    private fun loadMore() {
        if (refreshing || loading || !enableLoadMore) return
        loading = true
        loadMoreListener?.onLoadMore(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP -> {
                val content = getChildAt(0)
                val dy = event.y - downY
                if (dy > touchSlop && content?.canScrollVertically(-1) == false) autoRefresh()
                else if (dy < -touchSlop && content?.canScrollVertically(1) == false) loadMore()
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
