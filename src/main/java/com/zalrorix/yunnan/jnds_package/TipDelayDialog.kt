/*
 * Shows a tip dialog whose single button counts down once a second and clicks itself at zero.
 * Callers set the message and button through setMessageText and setDelayBtn before the dialog is
 * created, because onCreate reads those fields only once. onCreate starts the countdown on
 * mHandler. ticketRun reposts itself every second and stops once the dialog is no longer showing,
 * which happens after the click dismisses it.
 */
package com.zalrorix.yunnan.jnds_package

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.base.MyApp

class TipDelayDialog(context: Context) : BaseDialog(context, R.style.MyDialogStyle, Gravity.CENTER) {

    private var messageText: String? = null

    private var delay = 3
    private var rightBtnText: String? = null
    private var rightBtnColor: Int? = null
    private var rightBtnClick: (() -> Unit)? = null

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * dialog.
     */
    private val mHandler = Handler()
    private val ticketRun = object : Runnable {
        override fun run() {
            // This check is what ends the loop: the finally block always reposts, so after
            // dismissal the next tick returns here without reposting.
            if (!this@TipDelayDialog.isShowing) {
                return
            }
            try {
                delay--
                findViewById<Button>(R.id.rightBtn).text = "$rightBtnText ($delay)"
                // Example with delay 3: the label reads (2), (1), then (0) on successive ticks,
                // and the third tick clicks the button, which dismisses the dialog and runs the
                // callback.
                if (delay <= 0) {
                    findViewById<Button>(R.id.rightBtn).performClick()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tip_layout)

        val lp = findViewById<CardView>(R.id.rootLay).layoutParams as FrameLayout.LayoutParams?
        if (lp != null) {
            lp.width = (MyApp.screenWidth * 0.7).toInt()
            findViewById<CardView>(R.id.rootLay).layoutParams = lp
        }

        //详情
        findViewById<TextView>(R.id.messageTxv).text = messageText

        //右按钮
        if (rightBtnText != null) {
            findViewById<Button>(R.id.rightBtn).visibility = View.VISIBLE
            findViewById<Button>(R.id.rightBtn).text = "$rightBtnText ($delay)"
        }
        if (rightBtnColor != null) {
            findViewById<Button>(R.id.rightBtn).setTextColor(rightBtnColor!!)
        }

        mHandler.postDelayed(ticketRun, 1000)

        findViewById<Button>(R.id.rightBtn).setOnClickListener {
            dismiss()
            rightBtnClick?.invoke()
        }
    }

    fun setMessageText(text: String) {
        messageText = text
    }

    //带倒计时的按钮
    fun setDelayBtn(
        text: String, delay: Int, color: Int? = null,
        click: (() -> Unit)? = null
    ) {
        this.delay = delay
        this.rightBtnText = text
        this.rightBtnColor = color
        this.rightBtnClick = click
    }


}
