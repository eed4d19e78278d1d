/*
 * Makes a RecyclerView take over drags that are mostly horizontal. Distances are measured from the
 * ACTION_DOWN point, not from the previous move. When the horizontal distance is at least the
 * vertical one, it asks ancestors not to intercept and intercepts the gesture itself.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * 横向滑动时拦截事件，并请求父控件不要拦截
 * */
class ScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private var lastX = 0f
    private var lastY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        var mInterceptTouch = super.onInterceptTouchEvent(e)
        when(e.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX=e.x
                lastY=e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - lastX)
                val dy= abs(e.y - lastY)
                if(dx>0 || dy>0){
                    // Ties count as horizontal: dx 12 with dy 5, or dx 6 with dy 6, intercept,
                    // while dx 3 with dy 9 keeps the result from super.
                    if(dx>=dy){
                        /** 方法1：请父控件不要拦截我滑动的事件 */
                        requestDisallowInterceptTouchEvent(true)
                        /** 方法2：直接告知其被拦截，onInterceptTouchEvent拦截父控件 */
                        mInterceptTouch=true
                    }
                }

            }
            MotionEvent.ACTION_UP -> {
                mInterceptTouch = false
            }
        }
        return mInterceptTouch
    }

}
