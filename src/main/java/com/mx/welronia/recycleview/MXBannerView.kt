/*
 * Shows a user adapter's items as swipeable pages in a horizontal RecyclerView, with optional
 * endless looping, timed auto-advance and a RadioGroup indicator. An inner adapter delegates view
 * creation and binding to the wrapped adapter. In loop mode with more than one item it reports
 * Int.MAX_VALUE items and maps each position back by modulo. An observer on the wrapped adapter
 * forwards its changes, rebuilds the indicator and positions the list the first time it has data.
 * A scroll listener reports the settled real index, and a main-looper Handler posts the
 * auto-advance, pausing it while touched and when detached.
 */
package com.mx.welronia.recycleview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Space
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.mx.welronia.R
import com.mx.welronia.base.BaseSimpleAdapt
import com.mx.welronia.base.BaseViewHolder
import kotlinx.android.synthetic.main.layout_mx_banner_view.*

/**
 * 支持无限轮播
 */
class MXBannerView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	private var myAdapt: BaseSimpleAdapt<*>? = null
	// Set once a non-empty list has been positioned, and reset when the list is empty, so the next
	// data change positions it again.
	private var hasScrollToFirst: Boolean = false
	private var isLoopShow: Boolean = false
	private var selectCall: ((Int) -> Unit)? = null
	// Real index of the page last settled on; stays 0 until a scroll first stops.
	private var selectIndex = 0
	fun getCurrentSelect(): Int {
		return selectIndex
	}

	// While null, resetIndicator returns at once and no indicator buttons exist.
	private var radioButtonBuild: ((RadioButton) -> Unit)? = null

	/**
	 * 选中位置变化的回调
	 */
	fun setOnSelectListener(select: ((Int) -> Unit)?) {
		this.selectCall = select
	}

	/**
	 * 设置指示器的位置样式
	 */
	fun setIndicateGravity(
		build: ((RadioButton) -> Unit),
		gravity: Int = Gravity.RIGHT,
		groupMargin: Int? = null
	) {
		// Edits the RadioGroup's existing FrameLayout params in place. Buttons are only built by
		// resetIndicator, so call this before setAdapt or a data change.
		val layoutParams = radioGroup.layoutParams as LayoutParams
		layoutParams.gravity = gravity
		if (groupMargin != null) {
			(radioGroup.layoutParams as LayoutParams?)?.setMargins(
				groupMargin,
				groupMargin,
				groupMargin,
				groupMargin
			)
		}
		radioGroup.visibility = View.VISIBLE
		radioButtonBuild = build
	}

	fun setAdapt(adapt: BaseSimpleAdapt<*>) {
		// Detach from the previous adapter so its changes stop reaching this view.
		this.myAdapt?.unregisterAdapterDataObserver(dataObserver)
		this.myAdapt = adapt
		adapt.registerAdapterDataObserver(dataObserver)
		// The RecyclerView always holds bannerAdapt; the wrapped adapter is reached only through
		// it.
		recycleView.adapter = bannerAdapt
		if (isLoopShow) {
			smoothScrollerToFirst()
		}
		resetIndicator()
	}

	private fun checkFirstScroll() {
		if (!hasScrollToFirst) {
			smoothScrollerToFirst()
		}
	}

	// Switching loop mode changes the reported count between the real count and Int.MAX_VALUE, so
	// a full refresh must come before repositioning.
	fun setLoop(loop: Boolean) {
		this.isLoopShow = loop
		bannerAdapt.notifyDataSetChanged()
		smoothScrollerToFirst()
	}

	private val dataObserver = object : RecyclerView.AdapterDataObserver() {
		override fun onChanged() {
			resetIndicator()
			checkFirstScroll()
			bannerAdapt.notifyDataSetChanged()
		}

		@SuppressLint("NotifyDataSetChanged")
		override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
			resetIndicator()
			checkFirstScroll()
			// In loop mode each real item appears at many virtual positions, so range
			// notifications can't be mapped and a full refresh is used.
			if (isLoopShow) bannerAdapt.notifyDataSetChanged()
			else bannerAdapt.notifyItemRangeRemoved(positionStart, itemCount)
		}

		@SuppressLint("NotifyDataSetChanged")
		override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
			resetIndicator()
			checkFirstScroll()
			if (isLoopShow) bannerAdapt.notifyDataSetChanged()
			else bannerAdapt.notifyItemRangeInserted(positionStart, itemCount)
		}

		override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
			super.onItemRangeChanged(positionStart, itemCount)
			if (isLoopShow) bannerAdapt.notifyDataSetChanged()
			else bannerAdapt.notifyItemRangeChanged(positionStart, itemCount)
		}

		override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
			super.onItemRangeChanged(positionStart, itemCount, payload)
			if (isLoopShow) bannerAdapt.notifyDataSetChanged()
			else bannerAdapt.notifyItemRangeChanged(positionStart, itemCount, payload)
		}

		override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
			super.onItemRangeMoved(fromPosition, toPosition, itemCount)
			if (isLoopShow) bannerAdapt.notifyDataSetChanged()
			else bannerAdapt.notifyItemMoved(fromPosition, toPosition)
		}
	}

	private fun smoothScrollerToFirst() {
		if (myAdapt?.itemCount ?: 0 <= 0) {
			hasScrollToFirst = false
			return
		}
		if (isLoopShow) {
			// With 3 items, s1 = 3000: jump to 2999, then smooth-scroll to 3000, and 3000 % 3 = 0
			// is the first real item with many pages on both sides.
			var s1 = (myAdapt?.itemCount ?: return) * 1000
			recycleView.scrollToPosition(--s1)
			recycleView.smoothScrollToPosition(++s1)
		} else {
			recycleView.scrollToPosition(0)
		}
		//兼容平滑滚动
		pagerSnapHelper.attachToRecyclerView(null)
		pagerSnapHelper.attachToRecyclerView(recycleView)
		hasScrollToFirst = true
	}

	private fun resetIndicator() {
		val builds = radioButtonBuild ?: return
		// A null or empty adapter clears every button; removeAllViews returns Unit, which ends the
		// method.
		val itemCount = myAdapt?.itemCount?.takeIf { it > 0 } ?: return radioGroup.removeAllViews()
		// Extra buttons are removed from the front and new ones added at the end. Tags are then
		// renumbered so each button's tag equals its index, which the scroll listener looks up.
		if (radioGroup.childCount > itemCount) {
			for (i in 0 until radioGroup.childCount - itemCount) {
				radioGroup.removeView(radioGroup.getChildAt(0))
			}
		} else if (radioGroup.childCount < itemCount) {
			for (i in 0 until itemCount - radioGroup.childCount) {
				val button = RadioButton(getContext())
				radioGroup.addView(button)
				// Removes the default radio circle, leaving the look to the build callback.
				button.buttonDrawable = null
				builds.invoke(button)
			}
		}
		for ((index, view) in radioGroup.children.withIndex()) {
			view.tag = index
		}
	}

	// Seconds; every post multiplies it by 1000L.
	private var autoDiffTime = 5
	private var isAutoPlay = false
	@SuppressLint("ClickableViewAccessibility")
	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
		// Only while looping with auto play: a press cancels the pending advance, and release or
		// cancel restarts the full delay.
		if (isLoopShow && isAutoPlay) {
			when (ev?.action) {
				MotionEvent.ACTION_DOWN -> {
					mHandler.removeCallbacksAndMessages(null)
				}

				MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_CANCEL -> {
					mHandler.postDelayed(autoPlayRun, autoDiffTime * 1000L)
				}
			}
		}
		return super.dispatchTouchEvent(ev)
	}

	// Detaching cleared the handler, so re-arm the advance on reattach.
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		if (isLoopShow && isAutoPlay) {
			mHandler.removeCallbacksAndMessages(null)
			mHandler.postDelayed(autoPlayRun, autoDiffTime * 1000L)
		}
	}

	override fun onDetachedFromWindow() {
		mHandler.removeCallbacksAndMessages(null)
		super.onDetachedFromWindow()
	}

	private val mHandler = Handler(Looper.getMainLooper())
	// duration is in seconds; turns loop mode on and repositions to the looping start.
	fun startAutoPlay(duration: Int) {
		this.autoDiffTime = duration
		this.isAutoPlay = true
		this.isLoopShow = true
		smoothScrollerToFirst()
		mHandler.postDelayed(autoPlayRun, duration * 1000L)
	}

	fun stopAutoPlay() {
		this.isAutoPlay = false
		mHandler.removeCallbacksAndMessages(null)
	}

	private val autoPlayRun = object : Runnable {
		override fun run() {
			if (isLoopShow && isAutoPlay) {
				try {
					// If no item is fully visible, -1 + 1 gives position 0.
					val position = linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
					recycleView.smoothScrollToPosition(position)
				} catch (e: Exception) {
					e.printStackTrace()
				} finally {
					// Clearing before reposting keeps one pending advance; finally reschedules
					// even when the scroll throws.
					mHandler.removeCallbacksAndMessages(null)
					mHandler.postDelayed(this, autoDiffTime * 1000L)
				}
			}
		}

	}

	// Last reported index, so a page settling again without change fires no callbacks.
	private var preIndex: Int? = null
	private val OnScrollListener = object : RecyclerView.OnScrollListener() {
		//滚动状态变化
		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			//newState=0滚动停止，1:开始滑动，2:滑动惯性
			if (newState == 0) {
				val listSize = myAdapt?.itemCount ?: return
				// With 3 items and first fully visible position 3001, index = 1; no fully visible
				// item gives -1, which the index >= 0 check rejects.
				val index =
					linearLayoutManager.findFirstCompletelyVisibleItemPosition() % listSize
				if (preIndex == null || preIndex != index) {
					if (index >= 0) {
						preIndex = index
						selectIndex = index
						if (radioButtonBuild != null) {
							// Clicking a RadioButton checks it and unchecks the rest of the group.
							radioGroup.findViewWithTag<RadioButton>(index)?.performClick()
						}
						selectCall?.invoke(index)
					}
				}
			}
		}
	}
	private val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
	private val bannerAdapt = object : RecyclerView.Adapter<BaseViewHolder>() {
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
			val holder = myAdapt?.onCreateViewHolder(parent, viewType)
			// With no wrapped adapter, an empty Space holder is returned.
			return holder ?: BaseViewHolder(Space(parent.context), viewType)
		}

		override fun getItemCount(): Int {
			val itemCount = myAdapt?.itemCount ?: 0
			// A single item is never looped, so it can't be swiped through endlessly.
			return if (isLoopShow && itemCount > 1) Int.MAX_VALUE else itemCount
		}

		override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
			return myAdapt?.onBindViewHolder(
				holder,
				position % (myAdapt?.itemCount ?: 0)
			)
				?: Unit
		}
	}
	private val pagerSnapHelper = PagerSnapHelper()

	init {
		// Inflation must come before the next init block, which reaches recycleView from the
		// inflated layout.
		LayoutInflater.from(context).inflate(R.layout.layout_mx_banner_view, this, true)
	}


	init {
		this.recycleView.layoutManager = linearLayoutManager
		this.recycleView.addOnScrollListener(OnScrollListener)
	}
}
