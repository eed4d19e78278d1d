/*
 * Lists questions, each row showing a title, a creation time and a reply, using one row layout for
 * every item.
 */
package com.zalrorix.yunnan.app.class_course_detail.adapts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.zalrorix.yunnan.app.class_course_detail.beans.ClassCourseQuestionItem
import com.zalrorix.yunnan.databinding.AdaptCourseQuestionItemBinding
import com.mx.solravel.MXBaseSimpleAdapt

class ClassCourseQuestionAdapt(
    list: ArrayList<ClassCourseQuestionItem>
) : MXBaseSimpleAdapt<ClassCourseQuestionItem>(list) {

    override fun bindView(position: Int, binding: ViewBinding, record: ClassCourseQuestionItem) {
        (binding as AdaptCourseQuestionItemBinding).run {
            nameTxv.text = record.questionTitle
            timeTxv.text = record.createTime
            // The reply is shown with a fixed "回复：" prefix, and a missing value is shown as
            // empty text.
            infoTxv.text = "回复：${record.question_answer ?: ""}"
        }
    }

    override fun createItem(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): AdaptCourseQuestionItemBinding {
        // Inflates with the parent's context rather than the inflater passed in; attachToRoot is
        // false so the row is not added to the parent here.
        return AdaptCourseQuestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
