/*
 * Shows a running "time used" label that counts up and is refreshed once a second on the main
 * looper. startTicket sets the start time and schedules the first tick. Each tick works out the
 * elapsed time from the wall clock and schedules the next one, but only while the view is shown
 * and attached. If a tick finds the view hidden or detached, the updates stop until startTicket is
 * called again.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale
import kotlin.math.abs

class ExamTimerText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val mHandler = Handler(Looper.getMainLooper())
    private var startTimer = 0L
    private val timerTicket = object : Runnable {
        override fun run() {
            if (isShown && isAttachedToWindow) {
                val duringMillis = abs(System.currentTimeMillis() - startTimer)
                // For 125000 ms the total is 125 s, which shows as 02 minutes and 05 seconds.
                val seconds = duringMillis / 1000 % 60
                val minutes = duringMillis / 1000 / 60
                text = String.format(Locale.ENGLISH, "已用时：%02d分%02d秒", minutes, seconds)
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    fun startTicket(fromSeconds: Int = 0) {
        // With fromSeconds 90, the start time is set back by 90000 ms, so the count goes on from
        // 1:30.
        startTimer = System.currentTimeMillis() - (fromSeconds * 1000L)
        // Drops any pending tick, so repeated calls do not run loops side by side.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(timerTicket, 1000)
    }
}
