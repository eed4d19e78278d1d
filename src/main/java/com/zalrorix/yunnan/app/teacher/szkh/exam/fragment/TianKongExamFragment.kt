package com.zalrorix.yunnan.app.teacher.szkh.exam.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.ExamTestItem
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.ExamViewModel
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.databinding.FragmentTeacherExamTiankongBinding

/**
 * One page per fill-in, short-answer or essay question (types 3, 4, 5). The typed text is written
 * straight back into item.studentAnswer.
 */
class TianKongExamFragment(val item: ExamTestItem) : BaseFragment<FragmentTeacherExamTiankongBinding>() {

    private val examViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ExamViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.testTitleTxv.text = "${item.testIndex + 1}.${item.questionName}"
        binding.sizeTxv.text = when (item.questionType) {
            ExamTestItem.TYPE_WENDA -> "（问答题，共${examViewModel.wendaAdapt.list.size}题）"
            ExamTestItem.TYPE_LUNSHU -> "（论述题，共${examViewModel.lunshuAdapt.list.size}题）"
            else -> "（填空题，共${examViewModel.tiankongAdapt.list.size}题）"
        }
        // Restores an earlier answer before the watcher is added.
        binding.answerEdt.setText(item.studentAnswer)
        binding.answerEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.studentAnswer = s?.toString()
            }
        })
    }

    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTeacherExamTiankongBinding {
        return FragmentTeacherExamTiankongBinding.inflate(inflater, container, false)
    }
}
