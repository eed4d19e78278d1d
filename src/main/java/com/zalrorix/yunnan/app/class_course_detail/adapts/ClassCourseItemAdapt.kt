/*
 * Shows a course outline as a flat list of rows: top-level entries, middle-level entries indented
 * by their level, and detail rows for course or image, exam and video resources. getItemViewType
 * turns each item's type and resType into a number, createItem inflates the matching binding, and
 * bindView casts the binding back using the same two fields, so all three must stay in step. Video
 * rows show duration, progress and a status label, and the row equal to currentPlay is recoloured.
 */
package com.zalrorix.yunnan.app.class_course_detail.adapts

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import com.zalrorix.yunnan.base.dp2px
import com.zalrorix.yunnan.base.toPlayTime
import com.zalrorix.yunnan.databinding.AdaptCourseItemCenterBinding
import com.zalrorix.yunnan.databinding.AdaptCourseItemCourseBinding
import com.zalrorix.yunnan.databinding.AdaptCourseItemExamBinding
import com.zalrorix.yunnan.databinding.AdaptCourseItemTopBinding
import com.zalrorix.yunnan.databinding.AdaptCourseItemVideoBinding
import com.mx.solravel.MXBaseSimpleAdapt

import kotlin.math.max

class ClassCourseItemAdapt : MXBaseSimpleAdapt<CourseItem>() {
    /**
     * Indent step per nesting level, in pixels, taken from 12dp.
     */
    private val itemMarginLevel = dp2px(12)

    // 0: 顶级, 1: 中间级, 101: 视频, 102: 考试, 103: 课程/图片
    override fun getItemViewType(position: Int): Int {
        // A position with no item falls through to -1, the blank placeholder.
        getItem(position)?.let {
            val type = it.type
            val resType = it.resType
            if (type == CourseItem.TYPE_TOP) {
                return 0
            }
            if (type == CourseItem.TYPE_CENTER) {
                return 1
            }
            // Top and middle rows are decided before this check, so only detail rows need a
            // resType.
            if (resType == null) {
                return -1
            }
            if (type == CourseItem.TYPE_DETAIL) {
                when (resType) {
                    "TYPE_COURSE", "TYPE_IMG" -> return 103
                    "TYPE_VIDEO" -> return 101
                    "TYPE_EXAM" -> return 102
                }
            }
        }
        return -1
    }

    override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        // These numbers must match the ones returned by getItemViewType, or bindView's casts below
        // will fail.
        return when (viewType) {
            0 -> AdaptCourseItemTopBinding.inflate(inflater, parent, false)
            1 -> AdaptCourseItemCenterBinding.inflate(inflater, parent, false)
            101 -> AdaptCourseItemVideoBinding.inflate(inflater, parent, false)
            102 -> AdaptCourseItemExamBinding.inflate(inflater, parent, false)
            103 -> AdaptCourseItemCourseBinding.inflate(inflater, parent, false)
            // 未知类型使用空白占位
            else -> ViewBinding { Space(parent.context) }
        }
    }

    override fun bindView(position: Int, binding: ViewBinding, record: CourseItem) {

        // 普通课程
        when (record.type) {
            // The cast holds only because getItemViewType returned 0 for this same item.
            CourseItem.TYPE_TOP -> (binding as AdaptCourseItemTopBinding).run {
                topArrowIcon.setImageResource(
                    if (record.isShowChildren) R.drawable.icon_more
                    else R.drawable.icon_less
                )
                topTitleTxv.text = record.title
            }

            CourseItem.TYPE_CENTER -> (binding as AdaptCourseItemCenterBinding).run {
                (centerIndexTxv.layoutParams as LinearLayout.LayoutParams).run {
                    // Level 1 gets no margin and level 3 gets two 12dp steps; level 0 or below is
                    // clamped to 0.
                    leftMargin = itemMarginLevel * max(record.level - 1, 0)
                    // Assigning the params back applies the changed margin.
                    centerIndexTxv.layoutParams = this
                }
                centerArrowImg.setImageResource(
                    if (record.isShowChildren) R.drawable.icon_arrow_up
                    else R.drawable.icon_arrow_down
                )
                centerTitleTxv.text = record.title
            }

            CourseItem.TYPE_DETAIL -> {
                // 偏移
                binding.root.findViewById<View?>(R.id.tagImg)?.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams?)?.run {
                        leftMargin = itemMarginLevel * max(record.level - 1, 0)
                        it.layoutParams = this
                    }
                }
                when (record.resType) {
                    "TYPE_COURSE", "TYPE_IMG" -> (binding as AdaptCourseItemCourseBinding).apply {
                        courseTitleTxv.text = record.title
                    }
                    "TYPE_EXAM" -> {
                        (binding as AdaptCourseItemExamBinding).apply {
                            examTitleTxv.text = record.title
                        }
                    }
                    "TYPE_VIDEO" -> {
                        (binding as AdaptCourseItemVideoBinding).apply {
                            // 为黑色
                            detailTitleTxv.setTextColor(Color.BLACK)
                            infoTxv.setTextColor(Color.BLACK)
                            // 视频内容
                            detailTitleTxv.text = record.title
                            infoTxv.text = record.videoTimeLength.toPlayTime()

                            // A finished flag, or a percent of 100 or more, shows as 100% and
                            // completed; any value from 1 to 99 shows as in progress; 0 or less
                            // shows as not started.
                            val percent = record.getPlayPercent()
                            // 当前进度
                            if (record.isStudyFinish == true || percent >= 100) {
                                percentView.setPercentage(100F)
                                percentTxv.text = "100%"
                                statusTxv.text = "已完成"
                                setItemColor(this, Color.parseColor("#4367FD"))
                            } else if (percent > 0) {
                                percentView.setPercentage(percent.toFloat())
                                percentTxv.text = "${percent}%"
                                statusTxv.text = "学习中"
                                setItemColor(this, Color.parseColor("#4367FD"))
                            } else {
                                percentView.setPercentage(0F)
                                percentTxv.text = "0%"
                                statusTxv.text = "未开始"
                                setItemColor(this, Color.parseColor("#C2C4DA"))
                            }

                            // 当前播放中间标签
                            if (currentPlay == record) {
                                val color = Color.parseColor("#4367FD")
                                setItemColor(this, color)
                                detailTitleTxv.setTextColor(color)
                                infoTxv.setTextColor(color)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tints the percent text, the status text and the tag icon with one colour.
     */
    private fun setItemColor(viewBinding: AdaptCourseItemVideoBinding, color: Int) {
        viewBinding.run {
            percentTxv.setTextColor(color)
            statusTxv.setTextColor(color)
            tagImg.setColorFilter(color)
        }
    }

    /**
     * Read only in bindView, so a new value shows only on rows that are bound again.
     */
    var currentPlay: CourseItem? = null
}
