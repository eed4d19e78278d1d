/*
 * Shows one exam type as a name and a description. attach builds the view, adds it to the given
 * LinearLayout and then fills in both texts.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zalrorix.yunnan.databinding.LayoutTeacherExamTypeItemBinding

class TeacherExamTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding: LayoutTeacherExamTypeItemBinding = LayoutTeacherExamTypeItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setInfo(name: String?, info: String?) {
        binding.nameTxv.text = name
        binding.descTxv.text = info
    }

    companion object {
        fun attach(context: Context, layout: LinearLayout, name: String?, info: String?) {
            val examTypeView = TeacherExamTypeView(context)
            // Added without explicit layout params, so the LinearLayout's defaults apply.
            layout.addView(examTypeView)
            examTypeView.setInfo(name, info)
        }
    }
}
