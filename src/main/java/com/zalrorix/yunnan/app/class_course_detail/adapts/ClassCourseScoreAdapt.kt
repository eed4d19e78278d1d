/*
 * Lists ratings, each row showing the user name, time, comment text and a star rating, using one
 * row layout for every item.
 */
package com.zalrorix.yunnan.app.class_course_detail.adapts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.zalrorix.yunnan.app.class_course_detail.beans.ClassCourseScoreItem
import com.zalrorix.yunnan.databinding.AdaptCourseScoreItemBinding
import com.mx.solravel.MXBaseSimpleAdapt

class ClassCourseScoreAdapt(
    list: ArrayList<ClassCourseScoreItem>
) : MXBaseSimpleAdapt<ClassCourseScoreItem>(list) {

    override fun bindView(position: Int, binding: ViewBinding, record: ClassCourseScoreItem) {
        (binding as AdaptCourseScoreItemBinding).run {
            nameTxv.text = record.userName
            timeTxv.text = record.createTime
            infoTxv.text = record.content
            // The score is halved for the star bar, so a score of 8 shows 4 stars and 10 shows 5.
            ratingStar.rating = record.score / 2f
        }
    }

    override fun createItem(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): AdaptCourseScoreItemBinding {
        // Inflates with the parent's context rather than the inflater passed in; attachToRoot is
        // false so the row is not added to the parent here.
        return AdaptCourseScoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
