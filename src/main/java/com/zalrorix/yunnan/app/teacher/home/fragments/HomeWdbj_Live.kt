/*
 * Shows a paged list that mixes date header rows with live plan rows in one adapter. loadList
 * builds each page inside createObservable, which is bound to scope. It flattens every
 * LivePlanGroupBean into its header followed by its LivePlanBean entries and passes the result to
 * showList as a PageAny. The adapter gives header rows view type 0 and all other rows type 1,
 * inflates the matching binding in createItem and casts to it in bindView. Tapping a plan row
 * opens ClassLiveActivity, and taps on header rows are ignored.
 */
package com.zalrorix.yunnan.app.teacher.home.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.class_live.ClassLiveActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.beans.LivePlanBean
import com.zalrorix.yunnan.beans.LivePlanGroupBean
import com.zalrorix.yunnan.beans.PageAny
import com.zalrorix.yunnan.biz.ClassInfoBiz
import com.zalrorix.yunnan.databinding.AdaptMyClassLiveGroupBinding
import com.zalrorix.yunnan.databinding.AdaptMyClassLiveItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt

//直播
class HomeWdbj_Live: BaseListFragment<Any>() {

    override fun init() {
        setAdapt(object : MXBaseSimpleAdapt<Any>(){
            override fun bindView(position: Int, binding: ViewBinding, record: Any) {
                if (record is LivePlanGroupBean){
                    binding as AdaptMyClassLiveGroupBinding
                    val item: LivePlanGroupBean = record
                    // The group date is compared with the current time passed through toTime with
                    // the pattern yyyy-MM-dd. A group dated today shows "今天", and any other group
                    // shows its date string unchanged.
                    val groupName = when(item.date){
                        System.currentTimeMillis().toTime("yyyy-MM-dd") -> "今天"
                        else -> item.date
                    }
                    binding.groupNameTxv.text = groupName
                }else if (record is LivePlanBean){
                    // This cast relies on getItemViewType giving type 1 to every row that is not a
                    // group, so createItem inflated the item layout for it.
                    binding as AdaptMyClassLiveItemBinding
                    val item: LivePlanBean = record
                    BitmapHelp.displayImage(item.poster, binding.img, R.drawable.bg_place_holder)
                    binding.titleTxv.text = item.title
                    binding.info1Txv.text = item.orgName
                    // The second info line is set to empty on every bind.
                    binding.info2Txv.text = ""
                }
            }

            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding {
                return when(viewType){
                    0 -> AdaptMyClassLiveGroupBinding.inflate(inflater,parent,false)
                    else -> AdaptMyClassLiveItemBinding.inflate(inflater,parent,false)
                }
            }

            // This must stay in step with createItem and bindView. A row typed differently from
            // its bean would reach bindView with the wrong binding and fail at the cast.
            override fun getItemViewType(position: Int): Int {
                return when(getItem(position)){
                    is LivePlanGroupBean -> 0
                    else -> 1
                }
            }

        })
        // Only LivePlanBean rows react to a tap. The roomCode and classCode are passed as the
        // ROOM_ID and CLASS_ID extras.
        setItemClick { any: Any ->
            if (any is LivePlanBean){
                val item: LivePlanBean = any
                startActivity(Intent(activity,ClassLiveActivity::class.java)
                    .putExtra("ROOM_ID", item.roomCode)
                    .putExtra("CLASS_ID", item.classCode))
            }
        }
    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            // A null response throws here, so that page produces no list.
            val bean = ClassInfoBiz.getLivePlanList(page.toString())!!
            val res = PageAny()
            // The paging fields are copied unchanged from the response, and only the list is
            // reshaped.
            res.total = bean.total
            res.currentPageNum = bean.currentPageNum
            res.maxPage = bean.maxPage
            val list = ArrayList<Any>()
            // Example: two groups holding 2 and 1 plans become 5 rows in the order header, plan,
            // plan, header, plan. A group whose data is null adds only its header, and a null list
            // gives an empty page.
            bean.list?.forEach { r: LivePlanGroupBean ->
                list.add(r)
                r.data?.let { list.addAll(it) }
            }
            res.list = list
            res
        }.bind(scope,{ records: PageAny ->
            showList(records)
            // Both the success and the error callbacks dismiss the progress indicator.
            dismissProgress()
        }){
            dismissProgress()
        }
    }
}
