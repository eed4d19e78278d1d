/*
 * Shows a paged list of live plans grouped by date, with group header rows and plan rows mixed in
 * one list. loadList fetches a page in the background through ClassInfoBiz with "2" as the second
 * argument. It flattens the groups so that each header comes just before its plans, then passes
 * the page to showList. The binder picks a layout and fills the views by item type. Tapping a plan
 * row opens the video player with that plan's video URL and title, and tapping a header does
 * nothing.
 */
package com.zalrorix.yunnan.fragments

import android.content.Intent
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.VideoPlayerActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.beans.ListBinder
import com.zalrorix.yunnan.beans.LivePlanBean
import com.zalrorix.yunnan.beans.LivePlanGroupBean
import com.zalrorix.yunnan.beans.PageAny
import com.zalrorix.yunnan.biz.ClassInfoBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.views.RatioImageView

class MyClassFragment_Live : BaseListFragment<Any>() {

    override fun init() {
        // The layout is chosen by runtime type: group headers get the group layout, and every
        // other item gets the plan item layout.
        adaptBinder = ListBinder({
            if (it is LivePlanGroupBean) {
                R.layout.adapt_my_class_live_group
            }else {
                R.layout.adapt_my_class_live_student_item
            }
        }, { index, v, it ->
            if (it is LivePlanGroupBean) {
                // The header date is compared as a string with today formatted as "yyyy-MM-dd". A
                // match shows "今天" in place of the date, so the server's date must use the same
                // format.
                if (it.date == toTime(System.currentTimeMillis(),"yyyy-MM-dd")) {
                    v.containerView!!.findViewById<TextView>(R.id.groupNameTxv).text = "今天"
                }else {
                    v.containerView!!.findViewById<TextView>(R.id.groupNameTxv).text = it.date
                }
            }else if(it is LivePlanBean){
                BitmapHelp.displayImage(it.poster, v.containerView?.findViewById<RatioImageView>(R.id.img), R.drawable.bg_place_holder, false,Global.radius)
                v.containerView!!.findViewById<TextView>(R.id.titleTxv).text = it.title
                v.containerView!!.findViewById<TextView>(R.id.info1Txv).text = it.orgName
                v.containerView!!.findViewById<TextView>(R.id.info2Txv).text = ""
            }
        })

        setItemClick {
            if (it is LivePlanBean) {
                val url = it.video
                startActivity(Intent(activity, VideoPlayerActivity::class.java).putExtra("URL", url).putExtra("TITLE", it.title))
            }
        }
    }


    override fun loadList(page: Int) {
        showProgress()
        createObservable<PageAny> {
            val p = ClassInfoBiz.getLivePlanList(page.toString(), "2")
            val r = PageAny()
            // The paging fields are copied across unchanged; only the list is rebuilt.
            r.total = p!!.total
            r.currentPageNum = p!!.currentPageNum
            r.maxPage = p!!.maxPage
            // Flatten groups: each group header is followed by its plans
            val list = ArrayList<Any>()
            // For example, groups holding 2 and 1 plans become [G1, P1, P2, G2, P3]. A group whose
            // data is null still adds its header alone.
            p!!.list?.let {
                for (item in it) {
                    list.add(item)
                    item.data?.let {
                        list.addAll(it)
                    }
                }
            }
            r.list = list
            r
        }.bind(this, {
            showList(it)
            dismissProgress()
        }, {
            dismissProgress()
        })
    }
}
