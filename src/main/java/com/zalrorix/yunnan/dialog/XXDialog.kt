/*
 * Bottom sheet that builds one button row for each entry of btnNames and reports the tapped row's
 * index to iListSelect. onCreate clears btnLay, then inflates each row with its index as the view
 * tag and this dialog as the click listener. It puts a one-pixel grey divider between rows.
 * onClick reads the tag back and then dismisses.
 */
package com.zalrorix.yunnan.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseDialog

class XXDialog(context: Context, private val btnNames: Array<String>, private val iListSelect: ((type: Int) -> Unit)?)
    : BaseDialog(context, R.style.MyDialogStyle, Gravity.BOTTOM), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xx_dialog_layout)
        findViewById<Button>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }
        // Running index. With three names the rows get tags 0, 1 and 2.
        var type = 0
        findViewById<LinearLayout>(R.id.btnLay).removeAllViews()
        btnNames.forEach {
            findViewById<LinearLayout>(R.id.btnLay).addView(
                    LayoutInflater.from(context).inflate(R.layout.dialog_btn, findViewById<LinearLayout>(R.id.btnLay), false).apply {
                        (this as TextView).text = it
                        // The tag takes the current value and the post-increment moves type on.
                        // The divider check below relies on this: after the last row type equals
                        // btnNames.size, so no divider follows it.
                        this.tag = type++
                        setOnClickListener(this@XXDialog)
                    }, LinearLayout.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelOffset(R.dimen.dp_55)
            )

            // 除最后一项外，每项后加分割线
            if (type < btnNames.size) {
                findViewById<LinearLayout>(R.id.btnLay).addView(
                        View(context).apply {
                            setBackgroundColor(Color.parseColor("#D9D9D9"))
                        }, LinearLayout.LayoutParams.MATCH_PARENT, 1
                )
            }
        }
    }

    override fun onClick(v: View) {
        try {
            // A null tag returns here and skips dismiss as well. A non-Int tag throws, the
            // exception is swallowed, and the dialog still closes.
            val type = v.tag as Int? ?: return
            iListSelect?.invoke(type)
        } catch (e: Exception) {
        }
        dismiss()
    }
}
