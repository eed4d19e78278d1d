/*
 * Draws one answer row made of an icon and a text. Its checked state switches both the icon and
 * the text colour, which is blue when checked and black when not. Callers change the state through
 * setChecked or switchChecked, and other classes can read isChecked but not set it.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.databinding.LayoutExamOptionItemBinding

class ExamOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    val binding: LayoutExamOptionItemBinding = LayoutExamOptionItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var checkedImg = R.drawable.icon_exam_round_checked
    private var unCheckedImg = R.drawable.icon_exam_round_unchecked
    var isChecked = false
        private set

    init {
        // Applies the unchecked icon and black text as soon as the row is built.
        setChecked(false)
    }

    fun setCheckedImg(checkedRes: Int, unCheckedRes: Int) {
        checkedImg = checkedRes
        unCheckedImg = unCheckedRes

        // Re-applies the current state so the new icons show at once.
        setChecked(isChecked)
    }

    fun switchChecked() {
        setChecked(!isChecked)
    }

    fun setChecked(checked: Boolean) {
        isChecked = checked
        if (isChecked) {
            binding.optionImgCB.setImageResource(checkedImg)
            binding.optionNameTxv.setTextColor(resources.getColor(R.color.blue))
        } else {
            binding.optionImgCB.setImageResource(unCheckedImg)
            binding.optionNameTxv.setTextColor(resources.getColor(R.color.black))
        }
    }
}
