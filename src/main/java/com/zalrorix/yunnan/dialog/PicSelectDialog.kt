/*
 * Bottom sheet with two choices. psBtn reports true and xcBtn reports false to typeCall, and each
 * choice fires the callback before dismissing. cancelBtn or a tap on the root layout closes the
 * sheet without any callback.
 */
package com.zalrorix.yunnan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseDialog

class PicSelectDialog(context: Context, private val typeCall: (pai: Boolean) -> Unit) : BaseDialog(context, R.style.MyDialogStyle, Gravity.BOTTOM) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pic_select)
        findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }
        // A tap on the root layout around the buttons also closes the sheet.
        findViewById<LinearLayout>(R.id.rootLay).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.psBtn).setOnClickListener {
            typeCall(true)
            dismiss()
        }
        findViewById<TextView>(R.id.xcBtn).setOnClickListener {
            typeCall(false)
            dismiss()
        }
    }
}
