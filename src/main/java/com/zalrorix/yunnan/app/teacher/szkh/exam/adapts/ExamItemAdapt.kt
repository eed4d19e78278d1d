/*
 * Typed adapter that draws one numbered cell per ExamTestItem. The cell's background and number
 * colour depend on whether the item has an answer. createItem inflates the cell layout, and
 * bindView fills it for each record. showResultStatus stores a flag that the caller can set.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam.adapts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.ExamTestItem
import com.zalrorix.yunnan.databinding.AdaptTeacherExamTestItemBinding
import com.mx.solravel.anytype.MXBaseTypeAdapt

class ExamItemAdapt : MXBaseTypeAdapt<ExamTestItem>() {
    private var showResultStatus = false
    override fun bindView(position: Int, binding: ViewBinding, record: ExamTestItem) {
        binding as AdaptTeacherExamTestItemBinding
        // testIndex is zero-based, so the number shown starts at 1.
        binding.indexTxv.text = (record.testIndex + 1).toString()
        // Unanswered items get the normal background with black text, and answered ones get the
        // answered background with blue text. Rebinding a cell after its item is answered updates
        // its look.
        if (!record.hasAnswer()) {
            binding.containerLay.setBackgroundResource(R.drawable.bg_exam_normal)
            binding.indexTxv.setTextColor(binding.root.resources.getColor(R.color.black))
        } else {
            binding.containerLay.setBackgroundResource(R.drawable.bg_exam_has_answer)
            binding.indexTxv.setTextColor(binding.root.resources.getColor(R.color.blue))
        }
    }

    fun showResultStatus(show: Boolean) {
        showResultStatus = show
    }

    /**
     * Reports a fixed span size of 7 for this item type.
     */
    override fun getSpanSize(): Int {
        return 7
    }

    /**
     * Inflates with the parent's context and without attaching, which leaves adding the view to
     * the list.
     */
    override fun createItem(inflater: LayoutInflater, parent: ViewGroup): AdaptTeacherExamTestItemBinding {
        return AdaptTeacherExamTestItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    }

}
