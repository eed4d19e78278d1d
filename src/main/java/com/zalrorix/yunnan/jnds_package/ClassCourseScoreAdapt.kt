/*
 * Binds each course score record into an inflated row of a score list, filling in the reviewer
 * name, time, text and a star rating. The base adapter receives the list and, for each position,
 * calls createItem and then bindView.
 */
package com.zalrorix.yunnan.jnds_package

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.mx.ratingstar.MXRatingStar
import com.mx.welronia.base.BaseSimpleAdapt

class ClassCourseScoreAdapt(list: ArrayList<ClassCourseScoreItem>) : BaseSimpleAdapt<ClassCourseScoreItem>(list) {
    override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): View {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapt_course_score_item, parent, false)
        return itemView
    }

    override fun bindView(position: Int, itemView: View, record: ClassCourseScoreItem) {
        itemView.findViewById<TextView>(R.id.nameTxv).text = record.userName
        itemView.findViewById<TextView>(R.id.timeTxv).text = record.createTime
        itemView.findViewById<TextView>(R.id.infoTxv).text = record.content
        // Integer division halves the score, so a score of 9 shows 4 stars and a score of 1 shows
        // 0.
        itemView.findViewById<MXRatingStar>(R.id.ratingStar).rating = record.score / 2
    }
}
