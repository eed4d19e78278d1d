/*
 * Shows a centered tip dialog with a title, a message and up to two buttons. The setters only
 * store values and onCreate reads them once, so they must be called before the dialog is first
 * shown. An unset title falls back to 提示, and each button is made visible only when its text was
 * given. Each button dismisses the dialog and then runs its callback if one was set.
 */
package com.zalrorix.yunnan.jnds_package

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.base.MyApp

class TipDialog(context: Context) : BaseDialog(context, R.style.MyDialogStyle, Gravity.CENTER) {

    private var titleText: String? = null
    private var messageText: String? = null
    private var leftBtnText: String? = null
    private var rightBtnText: String? = null
    private var leftBtnColor: Int? = null
    private var rightBtnColor: Int? = null
    private var leftBtnClick: (() -> Unit)? = null
    private var rightBtnClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tip_layout)

        // The card is sized to 70% of MyApp.screenWidth, e.g. 1080 gives 756; the cast is
        // nullable, so a card with no layout params keeps its own size.
        val lp = findViewById<CardView>(R.id.rootLay).layoutParams as FrameLayout.LayoutParams?
        if (lp != null) {
            lp.width = (MyApp.screenWidth * 0.7).toInt()
            findViewById<CardView>(R.id.rootLay).layoutParams = lp
        }

        //标题
        findViewById<TextView>(R.id.titleTxv).text = titleText ?: "提示"

        //详情
        findViewById<TextView>(R.id.messageTxv).text = messageText

        //左按钮
        if (leftBtnText != null) {
            findViewById<Button>(R.id.leftBtn).visibility = View.VISIBLE
            findViewById<Button>(R.id.leftBtn).text = leftBtnText
        }
        if (leftBtnColor != null) {
            findViewById<Button>(R.id.leftBtn).setTextColor(leftBtnColor!!)
        }

        //右按钮
        if (rightBtnText != null) {
            findViewById<Button>(R.id.rightBtn).visibility = View.VISIBLE
            findViewById<Button>(R.id.rightBtn).text = rightBtnText
        }
        if (rightBtnColor != null) {
            findViewById<Button>(R.id.rightBtn).setTextColor(rightBtnColor!!)
        }

        // dismiss runs before the callback, so the callback finds this dialog already dismissed;
        // with no callback set the button only closes it.
        findViewById<Button>(R.id.leftBtn).setOnClickListener {
            dismiss()
            leftBtnClick?.invoke()
        }
        findViewById<Button>(R.id.rightBtn).setOnClickListener {
            dismiss()
            rightBtnClick?.invoke()
        }
    }

    fun setTitle(text: String) {
        titleText = text
    }

    fun setMessageText(text: String) {
        messageText = text
    }

    /**
     * A null color keeps the layout's text color, and a null click makes the button only close the
     * dialog.
     */
    fun setLeftBtn(
        text: String, color: Int? = null,
        click: (() -> Unit)? = null
    ) {
        leftBtnText = text
        leftBtnColor = color
        leftBtnClick = click
    }

    fun setRightBtn(
        text: String, color: Int? = null,
        click: (() -> Unit)? = null
    ) {
        rightBtnText = text
        rightBtnColor = color
        rightBtnClick = click
    }

}
