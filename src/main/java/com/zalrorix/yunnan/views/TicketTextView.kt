/*
 * Shows a 60-second resend countdown for a verification code. The start time lives in the
 * companion object, so every instance shares it and a view created mid-countdown resumes it. The
 * runnable is posted on creation and on attach, and stops on detach.
 */
package com.zalrorix.yunnan.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView

import kotlin.math.abs

/**
 * 倒计时TextView
 * */
@SuppressLint("AppCompatCustomView")
class TicketTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {

    companion object {
        private var preClickTime = 0L
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private val ticketRun = object : Runnable {
        override fun run() {
            // Clears pending ticks, so only one chain of one-second posts runs.
            mHandler.removeCallbacksAndMessages(null)
            // getCount gives whole seconds since startTicket: 12.7 s elapsed gives 12, so the
            // label shows 48 and the view stays disabled.
            val mSec = (60 - getCount())
            if (mSec > 0) {
                isEnabled = false
                text = "重新发送($mSec)"
                mHandler.postDelayed(this, 1000)
            } else {
                isEnabled = true
                text = "获取验证码"
            }
        }
    }

    init {
        post(ticketRun)
    }

    fun startTicket() {
        preClickTime = System.nanoTime()
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(ticketRun)
    }

    private fun getCount(): Long {
        return abs(System.nanoTime() - preClickTime) / (1000 * 1000 * 1000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post(ticketRun)
    }

    override fun onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
