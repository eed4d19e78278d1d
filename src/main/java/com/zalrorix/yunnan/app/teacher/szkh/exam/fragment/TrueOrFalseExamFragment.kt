/*
 * Shows one true-or-false exam question from an ExamTestItem and writes the chosen answer back
 * into that item. onViewCreated fills the title and the question count, rebuilds one
 * ExamOptionView row per option, restores any earlier answer and routes clicks to setCheckedItem.
 * setCheckedItem checks only the clicked row and stores its option index in item.studentAnswer.
 * The count comes from an ExamViewModel scoped to the activity.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.ExamTestItem
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.ExamViewModel
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.QuestionsOptionItem
import com.zalrorix.yunnan.app.teacher.szkh.exam.views.ExamOptionView
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.databinding.FragmentTeacherExamTrueOrFalseBinding

class TrueOrFalseExamFragment(val item: ExamTestItem) : BaseFragment<FragmentTeacherExamTrueOrFalseBinding>() {
    /**
     * Scoped to the activity, so this fragment sees the same instance as the activity's other
     * fragments.
     */
    private val examViewModel: ExamViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ExamViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The index is zero-based, so testIndex 0 with the name "X" shows as "1.X".
        binding.testTitleTxv.text = "${(item.testIndex + 1)}.${item.questionName}"
        binding.sizeTxv.text = "（判断题，共${examViewModel.panduanAdapt.list.size}题）"

        // Clearing first keeps option rows from doubling when the view is created again.
        binding.itemGroup.removeAllViews()
        val studentAnswer = item.studentAnswer

        item.optionList()?.forEach { option ->
            val optionView = ExamOptionView(requireContext())
            binding.itemGroup.addView(optionView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            optionView.binding.optionNameTxv.text = "${option.index}.${option.option}"
            // The tag carries the option so setCheckedItem can read its index back from the row.
            optionView.tag = option
            // Restores a saved answer, so a revisited question shows its earlier choice.
            if (option.index == studentAnswer) {
                setCheckedItem(optionView)
            }
            optionView.setOnClickListener {
                setCheckedItem(optionView)
            }
        }
    }

    private fun setCheckedItem(optionView: ExamOptionView) {
        // Every row is compared with the clicked one, so the others are unchecked and one choice
        // stays.
        binding.itemGroup.children.mapNotNull { it as ExamOptionView }.forEach {
            it.setChecked(it == optionView)
        }
        val option = optionView.tag as QuestionsOptionItem?
        item.studentAnswer = option?.index
    }

    override fun generalViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentTeacherExamTrueOrFalseBinding {
        // Inflates the binding through its static inflate(LayoutInflater, ViewGroup, boolean) method
        return Class.forName(FragmentTeacherExamTrueOrFalseBinding::class.java.name)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(container?.context), container, false) as FragmentTeacherExamTrueOrFalseBinding
    }
}
