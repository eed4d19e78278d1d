/*
 * Shows a course's table of contents as one flat list in which section rows (CircleCourseSections)
 * are followed by their lesson rows (Details) only while that section is expanded. loadList builds
 * the list from the course held in the activity-scoped KCModel. The header click handler then
 * edits dataList in place, adding or removing a section's children directly after it. Tapping a
 * lesson opens VideoPlayerActivity with its URL and name.
 */
package com.zalrorix.yunnan.fragments

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.VideoPlayerActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.beans.CircleCourseSections
import com.zalrorix.yunnan.beans.Details
import com.zalrorix.yunnan.beans.KCModel
import com.zalrorix.yunnan.beans.ListBinder
import com.zalrorix.yunnan.beans.PageBase

class KC_MLFragment : BaseListFragment<Any>() {
    /**
     * Scoped to the activity, so every fragment in that activity gets this same model instance.
     */
    private val kcMod: KCModel by lazy {
        ViewModelProviders.of(activity!!).get(KCModel::class.java)
    }

    override fun init() {
        setAdaptBinder(ListBinder({ d ->
            if (d is CircleCourseSections) R.layout.adapt_dsq_kc_ml_group_item else R.layout.adapt_dsq_kg_ml_child_item
        }, { i, h, d ->
            if (d is CircleCourseSections) {
                h.containerView!!.findViewById<TextView>(R.id.nameTxv).text = d.name
                h.containerView!!.findViewById<ImageView>(R.id.showMoreImg).setImageResource(if (d.isShowMore) R.drawable.icon_show_less else R.drawable.icon_show_more)
                // Tapping a section header expands or collapses its children in place
                h.containerView?.setOnClickListener {
                    if (d.isShowMore) {
                        for (x in d.allChildren) {
                            dataList.remove(x)
                        }
                        h.containerView!!.findViewById<ImageView>(R.id.showMoreImg).setImageResource(R.drawable.icon_show_more)
                    } else {
                        // Children are renumbered from 1 in section order each time they are
                        // shown, e.g. three lessons become 1, 2, 3 and render as "1. name".
                        for ((i, a) in d.allChildren.withIndex()) {
                            a.index = (i + 1)
                        }
                        // Inserting at i + 1 puts the children directly below this header, e.g. a
                        // header at position 2 with three children fills positions 3 to 5.
                        dataList.addAll(i + 1, d.allChildren)
                        h.containerView!!.findViewById<ImageView>(R.id.showMoreImg).setImageResource(R.drawable.icon_show_less)
                    }
                    d.isShowMore = !d.isShowMore
                    // A full refresh is used because every row below the header shifts position.
                    recycleView.adapter?.notifyDataSetChanged()
                }
            } else if (d is Details) {
                h.containerView!!.findViewById<TextView>(R.id.name1Txv).text = "${d.index}. ${d.name}"
            }
        }))
        setItemClick {
            if (it is Details) {
                val listData = ArrayList<Details>()
                for (x in dataList) {
                    if (x is CircleCourseSections) {
                        listData.addAll(x.allChildren)
                    }
                }
                startActivity(Intent(activity, VideoPlayerActivity::class.java).putExtra("URL", it.videoUrl).putExtra("TITLE", it.name))
            }
        }
    }

    override fun loadList(page: Int) {
        val list = ArrayList<Any>()
        val listData = kcMod.detailBean.courseSections
        if (listData != null) {
            for (x in listData) {
                list.add(x)
                // Sections already marked expanded keep their lessons visible after a reload.
                if (x.isShowMore) {
                    val listShow = x.allChildren
                    for ((i, a) in listShow.withIndex()) {
                        a.index = (i + 1)
                    }
                    list.addAll(listShow)
                }
            }
        }
        // The page argument is not used, and the whole table of contents is delivered as a single
        // page.
        showList(PageBase.singlePage(list))
    }
}
