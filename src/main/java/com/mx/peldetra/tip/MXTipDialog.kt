package com.mx.peldetra.tip

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mx.peldetra.R
import com.mx.peldetra.base.MXBaseCardDialog
import com.mx.peldetra.utils.MXButtonType

/**
 * Title, optional type icon, message and an action button; the cancel button shows only once
 * [setCancelBtn] is called. Either button closes the dialog before its click runs.
 */
class MXTipDialog(context: Context) : MXBaseCardDialog(context) {
    private val titleTxv = findViewById<TextView>(R.id.mxTitleTxv)!!
    private val typeImg = findViewById<ImageView>(R.id.mxTipTypeImg)!!
    private val msgTxv = findViewById<TextView>(R.id.mxMsgTxv)!!
    private val delayTxv = findViewById<TextView>(R.id.mxDelayTxv)!!
    private val cancelBtn = findViewById<TextView>(R.id.mxCancelBtn)!!
    private val actionBtn = findViewById<TextView>(R.id.mxOkBtn)!!

    init {
        MXButtonType.attach(
            MXButtonType.Rounded, findViewById<LinearLayout>(R.id.mxBtnLay), cancelBtn, actionBtn, 0F
        )
        actionBtn.setOnClickListener { dismiss() }
        // The message may hold links (Html.fromHtml), which open on tap.
        msgTxv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getContentLayoutId() = R.layout.mx_content_tip

    override fun setTitle(title: CharSequence?) {
        titleTxv.text = title ?: context.getString(R.string.mx_dialog_tip_title)
    }

    fun setMessage(message: CharSequence) {
        msgTxv.text = message
    }

    fun setType(type: MXType) {
        val icon = when (type) {
            MXType.SUCCESS -> R.drawable.mx_dialog_icon_success
            MXType.WARN -> R.drawable.mx_dialog_icon_warn
            MXType.ERROR -> R.drawable.mx_dialog_icon_error
            MXType.NONE -> null
        }
        typeImg.visibility = if (icon == null) View.GONE else View.VISIBLE
        icon?.let { typeImg.setImageResource(it) }
    }

    fun setActionBtn(text: CharSequence? = null, click: (() -> Unit)? = null) {
        actionBtn.text = text ?: context.getString(R.string.mx_dialog_button_action_text)
        actionBtn.setOnClickListener {
            dismiss()
            click?.invoke()
        }
    }

    fun setCancelBtn(text: CharSequence? = null, click: (() -> Unit)? = null) {
        cancelBtn.visibility = View.VISIBLE
        cancelBtn.text = text ?: context.getString(R.string.mx_dialog_button_cancel_text)
        cancelBtn.setOnClickListener {
            dismiss()
            click?.invoke()
        }
    }

    /**
     * Counts [sec] seconds down in mxDelayTxv, then closes the dialog; closing it earlier stops
     * the count.
     */
    fun setDismissDelay(sec: Int) {
        if (sec <= 0) {
            dismiss()
            return
        }
        delayTxv.visibility = View.VISIBLE
        delayTxv.text = "${sec}s"
        delayTxv.postDelayed({ if (isShowing) setDismissDelay(sec - 1) }, 1000)
    }
}
