/*
 * Lists live plans grouped by date in a paged feed, with date header rows and plan rows in one
 * adapter. loadList fetches a page from ClassInfoBiz and flattens each group into its header
 * followed by its plans. The adapter therefore gets a List<Any> and picks the row layout from each
 * item's runtime type. Tapping a plan row opens VideoPlayerActivity with that plan's video URL and
 * title, and tapping a header does nothing.
 */
package com.zalrorix.yunnan.app.student.my_class.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.VideoPlayerActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.beans.LivePlanBean
import com.zalrorix.yunnan.beans.LivePlanGroupBean
import com.zalrorix.yunnan.beans.PageAny
import com.zalrorix.yunnan.biz.ClassInfoBiz
import com.zalrorix.yunnan.databinding.AdaptMyClassLiveGroupBinding
import com.zalrorix.yunnan.databinding.AdaptMyClassLiveStudentItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt

class MyClassFragment_Live : BaseListFragment<Any>() {
    override fun init() {
        setAdapt(object : MXBaseSimpleAdapt<Any>() {
            // Type 0 marks a LivePlanGroupBean header and 1 marks everything else; createItem must
            // inflate the matching binding for each value.
            override fun getItemViewType(position: Int): Int {
                return if (getItem(position) is LivePlanGroupBean) 0 else 1
            }

            override fun bindView(position: Int, binding: ViewBinding, record: Any) {
                if (record is LivePlanGroupBean) {
                    binding as AdaptMyClassLiveGroupBinding
                    // A header reads 今天 only when its date string exactly equals today's date
                    // passed through toTime with the yyyy-MM-dd pattern; any other header shows
                    // the raw date.
                    if (record.date == System.currentTimeMillis().toTime("yyyy-MM-dd")) {
                        binding.groupNameTxv.text = "今天"
                    } else {
                        binding.groupNameTxv.text = record.date
                    }
                } else if (record is LivePlanBean) {
                    binding as AdaptMyClassLiveStudentItemBinding
                    BitmapHelp.displayImage(record.poster, binding.img, R.drawable.bg_place_holder)
                    binding.titleTxv.text = record.title
                    binding.info1Txv.text = record.orgName
                    // Cleared on each bind so that a recycled row shows no leftover text.
                    binding.info2Txv.text = ""
                }
            }

            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding {
                return if (viewType == 0) {
                    AdaptMyClassLiveGroupBinding.inflate(inflater, parent, false)
                } else {
                    AdaptMyClassLiveStudentItemBinding.inflate(inflater, parent, false)
                }
            }
        })

        setItemClick {
            if(it is LivePlanBean) {
                val video = it.video
                startActivity(Intent(activity, VideoPlayerActivity::class.java).putExtra("URL", video).putExtra("TITLE",it.title))
            }
        }
    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            // The !! makes a null response throw inside the observable block instead of producing
            // a page.
            val res = ClassInfoBiz.getLivePlanList("$page", "2")!!
            // Flatten each date group followed by its plans into one list
            PageAny().apply {
                // The paging fields are copied from the response unchanged, and only the list is
                // rebuilt.
                total = res.total
                currentPageNum = res.currentPageNum
                maxPage = res.maxPage
                list = ArrayList<Any>().apply {
                    // For group A with plans p1 and p2, and group B with null data, the list
                    // becomes [A, p1, p2, B].
                    res.list?.forEach {
                        add(it)
                        it.data?.let { its ->
                            addAll(its)
                        }
                    }
                }
            }
        }.bind(scope, {
            showList(it)
            dismissProgress()
        }, {
            // A failure only hides the progress indicator and shows no error state, while a
            // successful load calls showList.
            dismissProgress()
        })
    }
}
