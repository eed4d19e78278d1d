/*
 * Single-row adapter that inflates the group header layout and sets its title text to the title
 * given to the constructor.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam.adapts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.zalrorix.yunnan.databinding.AdaptTeacherExamTestGroupBinding
import com.mx.solravel.anytype.MXSingleLineAdapt

class ExamGroupAdapt(val title: String) : MXSingleLineAdapt() {
    override fun bindView(binding: ViewBinding) {
        // The cast relies on bindView receiving only bindings made by createItem below.
        binding as AdaptTeacherExamTestGroupBinding
        binding.titleTxv.text = title
    }

    override fun createItem(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AdaptTeacherExamTestGroupBinding {
        return AdaptTeacherExamTestGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
