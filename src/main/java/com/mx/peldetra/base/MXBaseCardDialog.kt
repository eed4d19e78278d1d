package com.mx.peldetra.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mx.peldetra.R

/**
 * A card in the middle of the screen holding the layout of [getContentLayoutId]. The views exist
 * from construction on, so setters may be called before show().
 */
abstract class MXBaseCardDialog(context: Context) : MXBaseDialog(context) {
    private var cancelable = true
    private var cancelOnTouchOutside = true
    private val cardLay: View

    init {
        setContentView(R.layout.mx_dialog_base_card)
        cardLay = findViewById<View>(R.id.mxCardLay)!!
        layoutInflater.inflate(getContentLayoutId(), findViewById<ViewGroup>(R.id.mxContentLay), true)
        // The window covers the screen, so a tap outside the card lands on the root.
        findViewById<View>(R.id.mxRootLay)!!.setOnClickListener {
            if (cancelable && cancelOnTouchOutside) cancel()
        }
        cardLay.setOnClickListener { }
    }

    abstract fun getContentLayoutId(): Int

    fun setGravity(gravity: Int) {
        (cardLay.layoutParams as FrameLayout.LayoutParams).gravity = gravity
    }

    override fun setCancelable(flag: Boolean) {
        cancelable = flag
        super.setCancelable(flag)
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        // As in Dialog, allowing outside taps also makes the dialog cancelable.
        if (cancel) cancelable = true
        cancelOnTouchOutside = cancel
        super.setCanceledOnTouchOutside(cancel)
    }
}
