/*
 * Shows one multiple-choice question as a column of option views that can be checked, and keeps
 * the item's studentAnswer in step with them. onViewCreated builds the views from
 * item.optionList() and pre-checks those named in the stored answer. Each click toggles its view,
 * then resetAnswer rebuilds the answer from every checked view's tag. The question count in the
 * header comes from the activity-scoped ExamViewModel.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.class_course_detail.views.ExamOptionView
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.ExamTestItem
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.ExamViewModel
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.QuestionsOptionItem
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.databinding.FragmentTeacherExamSingleBinding

class MultiExamFragment(val item: ExamTestItem) :
    BaseFragment<FragmentTeacherExamSingleBinding>() {

    /**
     * Scoped to the activity, so every question fragment reads the same ExamViewModel.
     */
    private val examViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ExamViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.testTitleTxv.text = "${item.testIndex + 1}.${item.questionName}"
        binding.sizeTxv.text = "（多选题，共${examViewModel.duoxuanAdapt.list.size}题）"

        // Clearing first keeps a recreated view from stacking a second set of options.
        binding.itemGroup.removeAllViews()
        // The stored answer is a comma-separated list of option indexes, so "A,C" gives [A, C]; a
        // null answer pre-checks nothing.
        val studentAnswerCharArray = item.studentAnswer?.split(",") ?: listOf()

        item.optionList().forEach { option ->
            val optionView = ExamOptionView(requireContext()).apply {
                setCheckedImg(R.drawable.icon_exam_rect_checked, R.drawable.icon_exam_rect_unchecked)
            }
            binding.itemGroup.addView(optionView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            if (studentAnswerCharArray.contains(option.index)) {
                optionView.isChecked = true
            }
            // The tag carries the option so resetAnswer can read its index back from the view.
            optionView.tag = option
            optionView.binding.optionNameTxv.text = "${option.index}.${option.option}"

            optionView.setOnClickListener {
                optionView.switchChecked()
                resetAnswer()
            }
        }
    }

    private fun resetAnswer() {
        // Joins checked indexes in child order, so checking C then A still gives "A,C"; a null
        // index adds an empty entry, and no checks gives an empty string.
        item.studentAnswer = binding.itemGroup.children
            .mapNotNull { it as ExamOptionView }.filter { it.isChecked }
            .mapNotNull { it.tag as QuestionsOptionItem? }
            .joinToString(",") { it.index ?: "" }
    }

    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTeacherExamSingleBinding {
        return FragmentTeacherExamSingleBinding.inflate(LayoutInflater.from(container?.context), container, false)
    }
}
