/*
 * Shows a course's sections as a two-level expandable list: section rows come from the shared
 * course model, and each expanded section is followed by its numbered child lessons. Both kinds of
 * row sit in one flat adapter list of Any and are told apart by type checks. loadList builds the
 * first state, and the click handler on a section row edits that same list in place. Tapping a
 * child lesson opens the video player.
 */
package com.zalrorix.yunnan.app.student.dsq.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.VideoPlayerActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.beans.CircleCourseSections
import com.zalrorix.yunnan.beans.Details
import com.zalrorix.yunnan.beans.KCModel
import com.zalrorix.yunnan.beans.PageBase
import com.zalrorix.yunnan.databinding.AdaptDsqKcMlGroupItemBinding
import com.zalrorix.yunnan.databinding.AdaptDsqKgMlChildItemBinding
import com.mx.solravel.MXBaseSimpleAdapt

class KC_MLFragment : BaseListFragment<Any>() {

    /**
     * Scoped to the host activity, so this fragment reads the same KCModel instance that the
     * activity and its other fragments hold; loadList reads its detailBean at the moment it runs.
     */
    private val kcMod: KCModel by lazy {
        ViewModelProvider(requireActivity()).get(KCModel::class.java)
    }

    override fun init() {
        setAdapt(object : MXBaseSimpleAdapt<Any>() {

            // Sections map to view type 1 and anything else maps to 2; createItem and the binding
            // casts in bindView depend on these two numbers staying in step.
            override fun getItemViewType(position: Int): Int {
                val record = getItem(position)
                return if (record is CircleCourseSections) 1 else 2
            }

            override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
                return if (viewType == 1) {
                    AdaptDsqKcMlGroupItemBinding.inflate(inflater, parent, false)
                } else {
                    AdaptDsqKgMlChildItemBinding.inflate(inflater, parent, false)
                }
            }

            override fun bindView(position: Int, binding: ViewBinding, record: Any) {
                if (record is CircleCourseSections) {
                    (binding as AdaptDsqKcMlGroupItemBinding).apply {
                        nameTxv.text = record.name
                        showMoreImg.setImageResource(if (record.isShowMore) R.drawable.icon_show_less else R.drawable.icon_show_more)
                        // Expanding or collapsing edits the adapter's list directly instead of
                        // reloading it. The section's isShowMore flag records the state, so a
                        // later loadList rebuilds the same shape from the same section objects.
                        root.setOnClickListener {
                            if (record.isShowMore) {
                                // Collapsing removes each child by equality, which leaves the rows
                                // of other sections in place.
                                record.allChildren.forEach { req -> adapter?.list?.remove(req) }
                                showMoreImg.setImageResource(R.drawable.icon_show_more)
                            } else {
                                val childs = record.allChildren
                                // Children are renumbered from 1 on each expand. For example, a
                                // section at position 3 with two children puts them at positions 4
                                // and 5, labelled 1 and 2.
                                childs.forEachIndexed { index, it -> it.index = index + 1 }
                                adapter?.list?.addAll(position + 1, childs)
                                showMoreImg.setImageResource(R.drawable.icon_show_less)
                            }
                            record.isShowMore = !record.isShowMore
                            // The whole list is redrawn because rows were inserted or removed
                            // across several positions.
                            adapter?.notifyDataSetChanged()
                        }
                    }
                } else if (record is Details) {
                    (binding as AdaptDsqKgMlChildItemBinding).apply {
                        // The label combines the number set at expand or load time with the lesson
                        // name.
                        name1Txv.text = "${record.index}. ${record.name}"
                    }
                }
            }

        })
        // Only child lessons react to a tap; the lesson's video URL and name go to the player as
        // the URL and TITLE extras.
        setItemClick {
            if (it is Details) {
                val list = ArrayList<Any>()
                adapter?.list?.forEach { tem ->
                    if (tem is CircleCourseSections) {
                        list.addAll(tem.allChildren)
                    }
                }
                startActivity(
                        Intent(activity, VideoPlayerActivity::class.java)
                                .putExtra("URL", it.videoUrl)
                                .putExtra("TITLE", it.name)
                )
            }
        }
    }

    /**
     * Ignores page and flattens every section into one page: each section, followed by its
     * numbered children when it is marked expanded. A null courseSections yields an empty list.
     */
    override fun loadList(page: Int) {
        val list = ArrayList<Any>()
        kcMod.detailBean.courseSections?.apply {
            forEach {
                list.add(it)
                if (it.isShowMore) {
                    val childs = it.allChildren
                    childs.forEachIndexed { index, it -> it.index = index + 1 }
                    list.addAll(childs)
                }
            }
        }
        showList(PageBase.singlePage(list))
    }

}
