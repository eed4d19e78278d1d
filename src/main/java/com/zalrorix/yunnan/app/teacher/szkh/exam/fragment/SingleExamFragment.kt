/*
 * Shows one single-choice question as a column of option views and writes the chosen option's
 * index to the item's studentAnswer. onViewCreated builds the views from item.optionList() and
 * selects the option whose index equals the stored answer. Both that restore and each click go
 * through setCheckedItem. It unchecks every other view, so at most one stays checked.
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
import com.zalrorix.yunnan.databinding.FragmentTeacherExamSingleBinding

class SingleExamFragment(val item: ExamTestItem) :
    BaseFragment<FragmentTeacherExamSingleBinding>() {

    /**
     * Activity-scoped, so the count shown in sizeTxv comes from the list shared by all question
     * fragments.
     */
    private val examViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ExamViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.testTitleTxv.text = "${item.testIndex + 1}.${item.questionName}"
        binding.sizeTxv.text = "（单选题，共${examViewModel.danxuanAdapt.list.size}题）"

        binding.itemGroup.removeAllViews()

        // Here the answer is one whole index, compared as is rather than split.
        val studentAnswerCharArray = item.studentAnswer
        item.optionList()?.forEach { option ->
            val optionView = ExamOptionView(requireContext())
            binding.itemGroup.addView(optionView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            optionView.binding.optionNameTxv.text = "${option.index}.${option.option}"
            optionView.tag = option
            // Restoring through setCheckedItem also writes the same value back to studentAnswer.
            if (option.index == studentAnswerCharArray) {
                setCheckedItem(optionView)
            }
            optionView.setOnClickListener {
                setCheckedItem(optionView)
            }
        }
    }

    private fun setCheckedItem(optionView: ExamOptionView) {
        // Walks all option views, so picking B after A leaves only B checked.
        binding.itemGroup.children.mapNotNull { it as ExamOptionView }.forEach {
            it.setChecked(it == optionView)
        }
        // The tag set in onViewCreated supplies the index, for example "B"; a view with no tag
        // sets the answer to null.
        item.studentAnswer = (optionView.tag as QuestionsOptionItem?)?.index

    }

    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTeacherExamSingleBinding {
        return FragmentTeacherExamSingleBinding.inflate(LayoutInflater.from(container?.context), container, false)
    }
}
