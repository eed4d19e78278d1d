/*
 * A FrameLayout row that inflates its own binding into itself and shows one
 * TeacherSzkhDataTrainItem across seven text views. setInfo fills the views and keeps the item, so
 * getInfo can hand back whatever was bound last.
 */
package com.zalrorix.yunnan.app.teacher.szkh.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalrorix.yunnan.app.teacher.szkh.TeacherSzkhDataTrainItem
import com.zalrorix.yunnan.databinding.LayoutTeacherNdskqkLayoutBinding

/**
 * 教师师资考核--考核年度考勤状况--item
 */
class TeacherNdskqkItemLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    private val binding =
        LayoutTeacherNdskqkLayoutBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Stays null until the first setInfo call, and each later call replaces it.
     */
    private var info: TeacherSzkhDataTrainItem? = null

    fun getInfo(): TeacherSzkhDataTrainItem? = info

    @SuppressLint("SetTextI18n")
    fun setInfo(item: TeacherSzkhDataTrainItem) {
        info = item

        binding.info1Txv.text = item.orgName
        binding.info2Txv.text = item.workName
        binding.info3Txv.text = item.workLevelName
        binding.info4Txv.text = item.trainTime
        binding.info5Txv.text = item.courseHour
        binding.info6Txv.text = item.trainNumber
        binding.info7Txv.text = item.obtainEvidenceNumber
    }
}
