/*
 * A LinearLayout that inflates one exam option row and shows it as checked or unchecked by
 * swapping the indicator image and the text colour. The isChecked setter is the only place the
 * look changes; setCheckedImg and switchChecked both go through it, so new images or a toggle show
 * at once.
 */
package com.zalrorix.yunnan.app.class_course_detail.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.databinding.LayoutExamOptionItemBinding

class ExamOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context,attrs,defStyleAttr){


    val binding = LayoutExamOptionItemBinding.inflate(LayoutInflater.from(context),this,true)

    //选中的背景图片
    private var checkedImg: Int = R.drawable.icon_exam_round_checked

    //未选中的背景图片
    private var unCheckedImg: Int = R.drawable.icon_exam_round_unchecked

    /**
     * 设置背景图
     */
    fun setCheckedImg(checkedRes: Int, unCheckedRes: Int) {
        this.checkedImg = checkedRes
        this.unCheckedImg = unCheckedRes
        // Reassigning the property reruns its setter, so the new images appear right away and the
        // checked state stays the same.
        isChecked = isChecked
    }

    var isChecked: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.optionImgCB.setImageResource(checkedImg)
                binding.optionNameTxv.setTextColor(resources.getColor(R.color.blue))
            } else {
                binding.optionImgCB.setImageResource(unCheckedImg)
                binding.optionNameTxv.setTextColor(resources.getColor(R.color.black))
            }
        }

    init {
        // Runs after binding and both image fields are set, so the setter can safely apply the
        // unchecked look from the start.
        isChecked = false
    }

    /**
     * 切换选中状态
     */
    fun switchChecked() {
        isChecked = !isChecked
    }
}
