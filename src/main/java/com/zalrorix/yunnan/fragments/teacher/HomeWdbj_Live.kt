/*
 * Shows a paged list of live-class plans, where each dated group header is followed by that
 * group's plans, and tapping a plan opens the live classroom screen. init sets up a binder that
 * picks a row layout and fills its views by item type, then registers the click handler. loadList
 * fetches one page in the background and flattens the groups into a single mixed list. It then
 * hands that list to showList.
 */
package com.zalrorix.yunnan.fragments.teacher

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.ClassLiveActivity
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
import kotlinx.android.extensions.LayoutContainer

class HomeWdbj_Live: BaseListFragment<Any>(){
    override fun init() {

        // retType chooses the layout by runtime type, so group headers and plan rows can share one
        // list; any item that is not a LivePlanGroupBean gets the plan-row layout.
        adaptBinder= ListBinder(
            retType = { item->
                if(item is LivePlanGroupBean) R.layout.adapt_my_class_live_group
                else R.layout.adapt_my_class_live_item
            },
            bindView = { index: Int, holder: LayoutContainer, item: Any ->
                if(item is LivePlanGroupBean){
                    // Today's group is labelled "今天" instead of its date
                    if (item.date==System.currentTimeMillis().toTime("yyyy-MM-dd")){
                        (holder.containerView?.findViewById<View>(R.id.groupNameTxv) as TextView).text="今天"
                    }else{
                        (holder.containerView?.findViewById<View>(R.id.groupNameTxv) as TextView).text=item.date
                    }
                }else if(item is LivePlanBean){
                    // The poster loads with a placeholder and the shared corner radius, and
                    // info2Txv is always set to empty text.
                    BitmapHelp.displayImage(item.poster,
                        holder.containerView?.findViewById<View>(R.id.img) as ImageView,
                        R.drawable.bg_place_holder, radius = Global.radius)
                    (holder.containerView?.findViewById<View>(R.id.titleTxv) as TextView).text=item.title
                    (holder.containerView?.findViewById<View>(R.id.info1Txv) as TextView).text=item.orgName
                    (holder.containerView?.findViewById<View>(R.id.info2Txv) as TextView).text=""
                }
            }
        )

        // Only plan rows react to taps; header taps do nothing. The plan's roomCode and classCode
        // travel as the ROOM_ID and CLASS_ID extras.
        setItemClick {
            if(it is LivePlanBean){
                startActivity(Intent(activity,ClassLiveActivity::class.java)
                    .putExtra("ROOM_ID",it.roomCode)
                    .putExtra("CLASS_ID",it.classCode))
            }
        }
    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            // The page number is sent as a string, and the !! throws a NullPointerException when
            // getLivePlanList returns null.
            ClassInfoBiz.getLivePlanList("$page")!!.run {
                // The paging fields are copied unchanged; only the list is reshaped.
                PageAny().apply {
                    total=this@run.total
                    currentPageNum=this@run.currentPageNum
                    maxPage=this@run.maxPage
                    // Flatten groups: each group header is followed by its live plans
                    list= mutableListOf<Any>().apply {
                        // For example, group A with plans a1 and a2, then group B with null data,
                        // becomes [A, a1, a2, B]. A group without data still shows its header, and
                        // a null list yields an empty list.
                        this@run.list?.forEach {
                            add(it)
                            it.data?.let { data -> addAll(data) }
                        }
                    }
                }

            }
        }.bind(this, { result ->
            showList(result)
            // The progress indicator is dismissed in both the success and error callbacks, so it
            // never stays shown after a load finishes.
            dismissProgress()
        }, {
            dismissProgress()
        })
    }

}
