/*
 * Shows one master's live content as a single-page list that mixes section-header strings with
 * room and review beans. loadList fetches the master's live page bean inside an observable,
 * flattens it into headers each followed by their items, and hands the result to the base list.
 * The binder picks a layout for each element by its type and fills it, and a tap opens a detail
 * screen for a room or a review. The master ID comes from the fragment arguments and must be
 * present, because loadList dereferences it with !!.
 */
package com.zalrorix.yunnan.fragments

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.LiveDetailActivity
import com.zalrorix.yunnan.app.LiveReviewDetailActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.ListBinder
import com.zalrorix.yunnan.beans.LiveReviewBean
import com.zalrorix.yunnan.beans.PageBase
import com.zalrorix.yunnan.beans.RoomBean
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.views.RatioImageView

/*
 * @title 直播录播
 */
class DSQ_ZBFragment : BaseListFragment<Any>() {

    /**
     * Read from the fragment arguments on first access and kept afterwards; it is null when no
     * arguments or no such key were set.
     */
    private val masterID by lazy {
        arguments?.getString("MASTER_ID")
    }

    override fun init() {
        // The first lambda chooses the layout: String elements are section headers and get the tag
        // layout, and every other element gets the item layout, so rooms and reviews share the
        // same views.
        setAdaptBinder(ListBinder({
            if (it is String)
                R.layout.adapt_dsq_live_tag_item
            else
                R.layout.adapt_dsq_live_hf_item
        },{_,h,bean->
            val placeHolder = R.drawable.bg_place_holder
            // Review and room beans fill the item layout and strings fill the header layout; an
            // element of any other type leaves the recycled views as they were.
            when (bean) {
                is LiveReviewBean -> {
                    BitmapHelp.displayImage(bean.livePoster,
                        h.containerView?.findViewById<RatioImageView>(R.id.img),
                        placeHolder, radius = Global.radius)
                    h.containerView?.findViewById<TextView>(R.id.nameTxv)!!.text = bean.liveTitle
                    h.containerView?.findViewById<TextView>(R.id.msgTxv)!!.text = ""
                    h.containerView?.findViewById<TextView>(R.id.tagTxv)!!.text = "回看"
                    h.containerView?.findViewById<TextView>(R.id.tagTxv)!!.setBackgroundResource(R.drawable.icon_live_hk)
                }
                is RoomBean -> {
                    BitmapHelp.displayImage(bean.livePoster,
                        h.containerView?.findViewById<RatioImageView>(R.id.img),
                        placeHolder, radius = Global.radius)
                    h.containerView?.findViewById<TextView>(R.id.nameTxv)!!.text = bean.roomTitle
                    h.containerView?.findViewById<TextView>(R.id.msgTxv)!!.text = "正在直播中"
                    // isPrevue() is parsed with toBoolean, so only "true" in any letter case marks
                    // a preview, while null or any other text takes the live branch.
                    if (bean.isPrevue()?.toBoolean() == true) {
                        h.containerView?.findViewById<TextView>(R.id.tagTxv)!!.text = "预告"
                        h.containerView?.findViewById<TextView>(R.id.tagTxv)!!.text = "直播预告"
                        h.containerView?.findViewById<TextView>(R.id.tagTxv)!!.setBackgroundResource(R.drawable.icon_kc_status_oringe)
                    } else {
                        h.containerView?.findViewById<TextView>(R.id.tagTxv)!!.text = "直播"
                        h.containerView?.findViewById<TextView>(R.id.tagTxv)!!.text = "直播中"
                        h.containerView?.findViewById<TextView>(R.id.tagTxv)!!.setBackgroundResource(R.drawable.icon_kc_status_oringe)
                    }
                }
                is String -> {
                    h.containerView?.findViewById<TextView>(R.id.titleTxv)!!.text = bean
                    // Chooses the icon by comparing against the same review header string that
                    // loadList adds, so changing one text without the other swaps the icon.
                    if (bean == "直播回看") {
                        h.containerView?.findViewById<ImageView>(R.id.tagImg)!!
                            .setImageResource(R.drawable.icon_review_ing)
                    } else {
                        h.containerView?.findViewById<ImageView>(R.id.tagImg)!!
                            .setImageResource(R.drawable.icon_live_ing)
                    }
                }
            }
        }))

        // Header strings match neither check, so tapping a header does nothing.
        setItemClick {
            if (it is LiveReviewBean)
                startActivity(
                    Intent(
                        activity,
                        LiveReviewDetailActivity::class.java
                    ).putExtra("ID", it.bizCode.toString())
                )
            else if (it is RoomBean) {
                // Passes the master ID together with the room's bizCode as a string.
                startActivity(
                    Intent(
                        activity,
                        LiveDetailActivity::class.java
                    ).putExtra("MASTER_ID", masterID )
                    .putExtra("ROOM_ID", it.bizCode.toString())
                )
            }
        }
    }

    /**
     * The page argument is ignored and the whole content comes back as one page through
     * PageBase.singlePage. For example, a room in preview plus two reviews gives [preview header,
     * room, review header, review, review].
     */
    override fun loadList(page:Int) {
        showProgress()
        createObservable {
            val livePageBean = DSQBiz.getLivePageBean(masterID!!)!!
            val list = arrayListOf<Any>()
            // A room adds a header chosen by the same preview test the binder uses, followed by
            // the room itself.
            livePageBean.room?.let { room->
                if (room.isPrevue()?.toBoolean() == true){
                    list.add("直播预告")
                }else{
                    list.add("直播中")
                }
                list.add(room)
            }
            // The reviews get one header even when their list is empty, because only null skips
            // this block.
            livePageBean.roomReviews?.let { list1->
                list.add("直播回看")
                list.addAll(list1)
            }
            list
        }.bind(this, {
            showList(PageBase.singlePage(it))
            dismissProgress()
        }, {
            showError()
            dismissProgress()
        })
    }


}
