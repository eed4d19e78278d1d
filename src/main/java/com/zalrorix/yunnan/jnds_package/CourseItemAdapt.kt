/*
 * Turns a flat list of CourseItem records into rows of a course outline. Records of type 0 and 1
 * become two levels of collapsible headings, and type 2 records become resource rows whose layout
 * is picked by their resType string. getItemViewType turns each record into a view-type code,
 * createItem inflates the layout for that code, and bindView fills the view from the record,
 * indenting it by level and drawing watch progress for videos. Records with no known code get an
 * empty Space. currentPlay is set from outside and marks which video row is drawn in the highlight
 * color.
 */
package com.zalrorix.yunnan.jnds_package

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.dp2px
import com.mx.welronia.base.BaseSimpleAdapt

class CourseItemAdapt : BaseSimpleAdapt<CourseItem>() {

    /**
     * Indent step per outline level; a record at level n is shifted by (n - 1) steps, so level 1
     * and below get no indent.
     */
    private val itemMarginLevel = dp2px(12)

    /**
     * The video being played; bindView compares each video record to it with ==, so a match
     * depends on CourseItem's equality, and a row only changes color when it is bound again.
     */
    var currentPlay: CourseItem? = null

    /**
     * Codes: 0 and 1 pass through as heading types, and type 2 maps TYPE_VIDEO to 101, TYPE_EXAM
     * to 102, and both TYPE_COURSE and TYPE_IMG to 103, so course and image rows share one layout;
     * anything else, including a null record or a type 2 record with no resType, gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        if (model == null) return -1
        val type = model.type
        val resType = model.resType
        if (type == 0 || type == 1) {
            return type
        } else if (type == 2 && resType != null) {
            return when (resType) {
                "TYPE_COURSE" -> 103
                "TYPE_VIDEO" ->  //视频
                    101

                "TYPE_IMG" ->  //图片
                    103

                "TYPE_EXAM" ->  //考试 或者 问卷也算到考试
                    102

                else -> -1
            }
        }
        return -1
    }

    /**
     * Each code from getItemViewType has its own layout here; -1 or any other code yields a bare
     * Space, which has none of the ids bindView looks up.
     */
    override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): View {
        return when (viewType) {
            0 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.adapt_course_item_top, parent, false)

            1 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.adapt_course_item_center, parent, false)

            101 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.adapt_course_item_video, parent, false)

            102 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.adapt_course_item_exam, parent, false)

            103 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.adapt_course_item_course, parent, false)

            else -> Space(parent.context)
        }
    }

    /**
     * Branches on the record's type rather than the view type, so a type 2 record whose view
     * became a Space still enters its branch; it gets through because the tagImg lookup is
     * null-safe and a null or unknown resType matches no case.
     */
    override fun bindView(position: Int, itemView: View, record: CourseItem) {
        val model = record
        when (model.type) {
            //标题1
            0 -> {
                itemView.findViewById<ImageView>(R.id.topArrowIcon)
                    .setImageResource(if (model.isShowChildren) R.drawable.icon_more else R.drawable.icon_less)
                itemView.findViewById<TextView>(R.id.topTitleTxv).setText(model.title)
            }
            //标题2
            1 -> {
                run {
                    val lp =
                        itemView.findViewById<TextView>(R.id.centerIndexTxv).layoutParams as LinearLayout.LayoutParams
                    // Example: level 3 gives a left margin of 2 * itemMarginLevel, and level 0 or
                    // 1 gives 0.
                    lp.leftMargin = itemMarginLevel * Math.max(model.level - 1, 0)
                    itemView.findViewById<TextView>(R.id.centerIndexTxv).layoutParams = lp
                }
                itemView.findViewById<ImageView>(R.id.centerArrowImg)
                    .setImageResource(if (model.isShowChildren) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down)
                itemView.findViewById<TextView>(R.id.centerTitleTxv).setText(model.title)
            }
            //内容
            2 -> {
                run {
                    val lp =
                        (itemView.findViewById<View>(R.id.tagImg)?.layoutParams as ConstraintLayout.LayoutParams?)
                    if (lp != null) {
                        lp.leftMargin = itemMarginLevel * Math.max(model.level - 1, 0)
                        itemView.findViewById<ImageView>(R.id.tagImg).layoutParams = lp
                    }
                }
                val resType = model.resType
                if (resType != null) {
                    when (resType) {
                        "TYPE_COURSE" -> itemView.findViewById<TextView>(R.id.courseTitleTxv)
                            .setText(model.title)

                        "TYPE_VIDEO" -> {
                            // Both texts are reset to black on every bind, so the highlight color
                            // set below for the playing row does not linger if this view is bound
                            // again for another video.
                            itemView.findViewById<TextView>(R.id.detailTitleTxv)
                                .setTextColor(Color.BLACK)
                            itemView.findViewById<TextView>(R.id.infoTxv).setTextColor(Color.BLACK)
                            itemView.findViewById<TextView>(R.id.detailTitleTxv)
                                .setText(model.title)
                            itemView.findViewById<TextView>(R.id.infoTxv)
                                .setText(toPlayTime(model.videoTimeLength))
                            // Percent watched is playTime / videoTimeLength * 100, e.g. 30 of 120
                            // gives 25.0; a zero or negative length leaves it at 0 and avoids
                            // dividing by zero.
                            var percent = 0.0f
                            if (model.videoTimeLength > 0) {
                                percent = (model.playTime.toFloat() / model.videoTimeLength)
                            }
                            percent *= 100
                            Log(this, "${model.title} " + " percent = $percent")
                            //完成
                            if (model.isStudyFinish == true || percent >= 100) {
                                itemView.findViewById<CirclePercentView>(R.id.percentView)
                                    .setPercentage(100.0f)
                                itemView.findViewById<TextView>(R.id.percentTxv)
                                    .setText("100%")
                                itemView.findViewById<TextView>(R.id.statusTxv).setText("已完成")
                                setItemColor(itemView, Color.parseColor("#C2C4DA"))
                            } else if (percent > 0 && percent < 100) {
                                itemView.findViewById<CirclePercentView>(R.id.percentView)
                                    .setPercentage(percent)
                                itemView.findViewById<TextView>(R.id.percentTxv)
                                    .setText(percent.toInt().toString() + "%")
                                itemView.findViewById<TextView>(R.id.statusTxv).setText("学习中")
                                setItemColor(itemView, Color.parseColor("#4367FD"))
                            } else {
                                itemView.findViewById<CirclePercentView>(R.id.percentView)
                                    .setPercentage(0.0f)
                                itemView.findViewById<TextView>(R.id.percentTxv).setText("0%")
                                itemView.findViewById<TextView>(R.id.statusTxv).setText("未开始")
                                setItemColor(itemView, Color.parseColor("#C2C4DA"))
                            }

                            //正在播放,标识颜色
                            if (currentPlay == model) {
                                val color = Color.parseColor("#4367FD")
                                setItemColor(itemView, color)
                                itemView.findViewById<TextView>(R.id.detailTitleTxv)
                                    .setTextColor(color)
                                itemView.findViewById<TextView>(R.id.infoTxv).setTextColor(color)
                            }
                        }

                        //考试 或者 问卷也算到考试
                        "TYPE_EXAM" -> {
                            itemView.findViewById<TextView>(R.id.examTitleTxv).setText(model.title)
                        }

                        "TYPE_IMG" -> {
                            itemView.findViewById<TextView>(R.id.courseTitleTxv).setText(model.title)
                        }
                    }
                }
            }
        }
    }

    /**
     * Colors the progress text, status text and tag icon together; it is called only from the
     * TYPE_VIDEO branch.
     */
    private fun setItemColor(itemView: View, color: Int) {
        itemView.findViewById<TextView>(R.id.percentTxv).setTextColor(color)
        itemView.findViewById<TextView>(R.id.statusTxv).setTextColor(color)
        itemView.findViewById<ImageView>(R.id.tagImg).setColorFilter(color)
    }

}
