/*
 * Builds a host's live section as one mixed list of section titles and rows, and opens the
 * matching detail screen when a row is tapped. loadList fetches a live page bean for the
 * "MASTER_ID" argument and flattens it into a list of Any, where Strings are headers and beans are
 * rows. The adapter tells them apart by runtime type: view type 1 for headers and 2 for rows. The
 * click handler reacts only to LiveReviewBean and RoomBean, so tapping a header does nothing.
 */
package com.zalrorix.yunnan.app.student.dsq.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.live.LiveDetailActivity
import com.zalrorix.yunnan.app.live.LiveReviewDetailActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.LiveReviewBean
import com.zalrorix.yunnan.beans.PageBase
import com.zalrorix.yunnan.beans.RoomBean
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.databinding.AdaptDsqLiveHfItemBinding
import com.zalrorix.yunnan.databinding.AdaptDsqLiveTagItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt

class DSQ_ZBFragment : BaseListFragment<Any>() {
    /**
     * Read lazily; loadList force-unwraps it, and a tapped room passes it on to the live detail
     * screen.
     */
    private val masterID by lazy { arguments?.getString("MASTER_ID") }
    override fun init() {
        setAdapt(object : MXBaseSimpleAdapt<Any>() {
            // String items are section headers
            override fun getItemViewType(position: Int): Int {
                // createItem depends on these two values: 1 inflates the header layout, and any
                // other value inflates the row layout.
                return if (getItem(position) is String) 1 else 2
            }

            override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
                return if (viewType == 1)
                    AdaptDsqLiveTagItemBinding.inflate(inflater, parent, false)
                else
                    AdaptDsqLiveHfItemBinding.inflate(inflater, parent, false)
            }

            override fun bindView(position: Int, binding: ViewBinding, record: Any) {
                // Rows are filled by bean type; a row item of any other type leaves the bound
                // views unchanged.
                if (binding is AdaptDsqLiveHfItemBinding) {
                    when (record) {
                        is LiveReviewBean -> {
                            BitmapHelp.displayImage(record.livePoster, binding.img, R.drawable.bg_place_holder)
                            binding.nameTxv.text = record.liveTitle
                            // Reviews carry no status message, so the text is set empty rather
                            // than left as it was.
                            binding.msgTxv.text = ""
                            binding.tagTxv.text = "回看"
                            binding.tagTxv.setBackgroundResource(R.drawable.icon_live_hk)
                        }
                        is RoomBean -> {
                            BitmapHelp.displayImage(record.livePoster, binding.img, R.drawable.bg_place_holder)
                            binding.nameTxv.text = record.roomTitle
                            binding.msgTxv.text = "正在直播中"
                            // toBoolean is true only for "true", ignoring case, so a null or any
                            // other value takes the live branch.
                            if (record.isPrevue?.toBoolean() == true) {
                                binding.tagTxv.text = "预告"
                                binding.tagTxv.text = "直播预告"
                                binding.tagTxv.setBackgroundResource(R.drawable.icon_kc_status_oringe)
                            } else {
                                binding.tagTxv.text = "直播"
                                binding.tagTxv.text = "直播中"
                                binding.tagTxv.setBackgroundResource(R.drawable.icon_kc_status_oringe)
                            }
                        }
                    }
                } else if (binding is AdaptDsqLiveTagItemBinding && record is String) {
                    record.let {
                        binding.titleTxv.text = it
                        // The header text alone selects the icon: the review title gets the review
                        // icon, and either room title gets the live icon. These strings must
                        // therefore match the ones loadList adds.
                        if (it == "直播回看") {
                            binding.tagImg.setImageResource(R.drawable.icon_review_ing)
                        } else {
                            binding.tagImg.setImageResource(R.drawable.icon_live_ing)
                        }
                    }
                }
            }
        })
        setItemClick { bean ->
            when (bean) {
                is LiveReviewBean -> {
                    startActivity(
                        Intent(activity, LiveReviewDetailActivity::class.java)
                            .putExtra("ID", bean.bizCode.toString())
                    )
                }
                is RoomBean -> {
                    startActivity(
                        Intent(activity, LiveDetailActivity::class.java)
                            .putExtra("MASTER_ID", masterID)
                            .putExtra("ROOM_ID", bean.bizCode.toString())
                    )
                }
            }
        }
    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            DSQBiz.getLivePageBean(masterID!!)!!.let { livePageBean ->
                arrayListOf<Any>().also {
                    // Each header is added just before its items, and the room section always
                    // comes before the reviews. Each section is added when its part is non-null.
                    livePageBean.room?.let { room ->
                        if (room.isPrevue?.toBoolean() == true) {
                            // The same isPrevue test as in bindView picks the header, so a room's
                            // header and its row tag agree.
                            it.add("直播预告")
                        } else {
                            it.add("直播中")
                        }
                        it.add(room)
                    }
                    livePageBean.roomReviews?.let { liveReviews ->
                        it.add("直播回看")
                        // For example, a non-preview room with two reviews gives five items: the
                        // live header, the room, the review header, then both reviews. A null room
                        // or null review list drops that whole section, header included.
                        it.addAll(liveReviews)
                    }
                }
            }
        }.bind(scope, {
            // The flattened list is shown as a single page whatever page was asked for.
            showList(PageBase.singlePage(it))
            dismissProgress()
        }, {
            // Unlike the course list, a failure also switches the list to its error state before
            // the progress indicator is dismissed.
            showError()
            dismissProgress()
        })
    }
}
