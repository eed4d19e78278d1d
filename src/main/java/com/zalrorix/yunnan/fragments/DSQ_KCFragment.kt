/*
 * Lists the courses of one circle, whose ID comes from the fragment arguments under "ID". init
 * sets a row binder that sizes the cover and text areas in proportion to screen width, loads the
 * poster, and shows the learner count and a finished or ongoing badge. Tapping a row opens
 * KCDetailActivity with the course's bizCode as "ID". loadList fetches the whole list in one
 * request and shows it as a single page. The progress indicator appears before the request and is
 * hidden on success or failure.
 */
package com.zalrorix.yunnan.fragments

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.KCDetailActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.DSQ_KCBean
import com.zalrorix.yunnan.beans.ListBinder
import com.zalrorix.yunnan.beans.PageBase
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global

/**
 * 课程班
 *
 */
class DSQ_KCFragment : BaseListFragment<DSQ_KCBean>() {
    /**
     * Read once on first use. loadList asserts it is non-null, so the fragment must be created
     * with an "ID" argument.
     */
    private val circleID: String? by lazy { arguments?.getString("ID") }

    override fun init() {
        // Sizes scale from a 375-wide design. On a 1080-pixel screen the cover is 1080*130/375 =
        // 374 px wide, and both areas are 1080*73/375 = 210 px high, with integer division.
        setAdaptBinder(ListBinder(R.layout.adapt_dsq_kc_item) { _, holder, record ->
            holder.containerView!!.findViewById<LinearLayout>(R.id.txvLay).layoutParams.height =
                MyApp.screenWidth * 73 / 375
            holder.containerView!!.findViewById<FrameLayout>(R.id.imgLay).layoutParams.width =
                MyApp.screenWidth * 130 / 375
            holder.containerView!!.findViewById<FrameLayout>(R.id.imgLay).layoutParams.height =
                MyApp.screenWidth * 73 / 375
            BitmapHelp.displayImage(
                record.coursePoster,
                holder.containerView!!.findViewById<ImageView>(R.id.img),
                R.drawable.bg_place_holder,
                radius = Global.radius
            )
            holder.containerView!!.findViewById<TextView>(R.id.titleTxv).text = record.courseName
            // A null readCount shows as "0人学习".
            holder.containerView!!.findViewById<TextView>(R.id.subTitleTxv).text =
                "${record.readCount ?: 0}人学习"
            // Only the string "1" counts as finished. Any other value, including null, shows the
            // green "更新中" badge, and both branches set the badge so recycled rows never keep a
            // stale state.
            if(record.isFinished=="1"){
                holder.containerView!!.findViewById<TextView>(R.id.finishTxv).setBackgroundResource(R.drawable.icon_kc_status_oringe)
                holder.containerView!!.findViewById<TextView>(R.id.finishTxv).text = "已完结"
            }else{
                holder.containerView!!.findViewById<TextView>(R.id.finishTxv).setBackgroundResource(R.drawable.icon_kc_status_green)
                holder.containerView!!.findViewById<TextView>(R.id.finishTxv).text = "更新中"
            }
        })
        setItemClick {
            startActivity(
                Intent(
                    activity,
                    KCDetailActivity::class.java
                ).putExtra("ID", it.bizCode.toString())
            )
        }
    }

    /**
     * The page argument is unused, so every call requests the same full list for circleID.
     */
    override fun loadList(page: Int) {
        showProgress()
        // Both handlers hide the progress, so it does not stay on screen after a failed request.
        createObservable { DSQBiz.getDSQ_KCList(circleID!!) }.bind(this, {
            showList(PageBase.singlePage(it))
            dismissProgress()
        }, {
            dismissProgress()
        })
    }
}
