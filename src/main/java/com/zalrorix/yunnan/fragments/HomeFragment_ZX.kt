/*
 * Shows a two-column grid of training classes that can be filtered by area, occupation and grade,
 * and opens a class's detail screen when an item is tapped. init wires the search button and
 * starts three async loads; only when each load succeeds does it attach the click listener that
 * opens the matching picker. Each pick stores a code in one of three shared filter fields and
 * calls refreshList. loadList then reads all three fields together, so filters combine, and hands
 * the fetched page to showList.
 */
package com.zalrorix.yunnan.fragments

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.ClassDetailActivity
import com.zalrorix.yunnan.app.SearchActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.dp2px
import com.zalrorix.yunnan.beans.ClassItemBean
import com.zalrorix.yunnan.beans.DicBean
import com.zalrorix.yunnan.beans.ListBinder
import com.zalrorix.yunnan.beans.WorkTypeBean
import com.zalrorix.yunnan.biz.ZpBiz
import com.zalrorix.yunnan.dialog.SelectAreaDialog
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.views.RatioImageView

class HomeFragment_ZX : BaseListFragment<ClassItemBean>(R.layout.fragment_home_zx) {

    /**
     * These three fields are read on every loadList call, so changing any one and calling
     * refreshList reloads with all current filters applied at once.
     */
    private var cityId : String? = null//默认 选择全部 cityId为空
    private var workCode : String? = null //默认 选择全部 workCode为空
    private var trainGradeCode : String? = null //默认 选择全部 trainGradeCode为空



    override fun init() {
        requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            //搜索
            startActivity(Intent(activity, SearchActivity::class.java))
        }
        //加载地区列表
        createObservable { ZpBiz.areaList() }.bind(this,
            onSubscribe = { result ->
                requireView().findViewById<TextView>(R.id.tv_area).setOnClickListener {
                    // The callback gets two area levels. The label and cityId prefer tail and fall
                    // back to top. If both are null, the label shows 全部 and cityId becomes null,
                    // which means no area filter.
                    SelectAreaDialog(activity!!, result) { top, tail ->
                        requireView().findViewById<TextView>(R.id.tv_area).text = tail?.areaName ?: (top?.areaName ?: "全部")
                        cityId = tail?.bizCode ?: top?.bizCode
                        refreshList()
                    }.show()
                }
            }
        )

        //加载职业列表
        createObservable { ZpBiz.workTypeList }.bind(this,
            onSubscribe = { list ->
                val newList = list.toMutableList()
                newList.add(0, WorkTypeBean().apply {
                    // The prepended entry has no bizCode, so choosing index 0 sets workCode to
                    // null and removes the occupation filter.
                    workName = "全部"
                })
                requireView().findViewById<TextView>(R.id.tv_work).setOnClickListener {
                    AlertDialog.Builder(activity).apply {
                        setTitle("选择职业")
                        // The dialog labels are built from newList in order, so which is also the
                        // index into newList. Null names become empty strings so the labels and
                        // list items stay aligned.
                        setItems(newList.map { it.workName?:"" }.toTypedArray()) { dialog, which ->
                            newList.getOrNull(which).let {
                                requireView().findViewById<TextView>(R.id.tv_work).text = it?.workName
                                workCode = it?.bizCode
                                refreshList()
                            }
                        }
                    }.create().show()
                }

            }
        )

        //加载等级列表
        createObservable { ZpBiz.sysDictList }.bind(this,
            onSubscribe = { list ->
                val newList = list.toMutableList()
                newList.add(0, DicBean().apply {
                    // As with occupations, the prepended 全部 entry has no bizCode, so picking it
                    // clears trainGradeCode.
                    dicValue = "全部"
                })
                requireView().findViewById<TextView>(R.id.tv_sys_dict).setOnClickListener {
                    AlertDialog.Builder(activity).apply {
                        setTitle("选择职业等级")
                        setItems(newList.map { it.dicValue?:"" }.toTypedArray()) { dialog, which ->
                            newList.getOrNull(which).let {
                                requireView().findViewById<TextView>(R.id.tv_sys_dict).text = it?.dicValue
                                trainGradeCode = it?.bizCode
                                refreshList()
                            }
                        }
                    }.create().show()
                }

            }
        )



        //列表设置
        recycleView.layoutManager = GridLayoutManager(activity, 2)
        // Spacing between columns and rows in the two-column grid.
        recycleView.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                // With two spans, even positions are the left column. Outer edges get 8dp and
                // inner edges 4dp, so the 4 + 4 gap between columns matches the 8dp side margins.
                if (itemPosition % 2 == 0){
                    outRect.right = 4.dp2px()
                    outRect.left = 8.dp2px()
                }else{
                    outRect.right = 8.dp2px()
                    outRect.left = 4.dp2px()
                }
                // Only positions 0 and 1 (the first row) get a top offset. Every item gets an 8dp
                // bottom, so there is 8dp between rows.
                if (itemPosition < 2) outRect.top = 8.dp2px()
                outRect.bottom = 8.dp2px()
            }
        })
        setAdaptBinder(ListBinder<ClassItemBean>(R.layout.adapt_class_item) { _, holder, data ->
            val workName = data.workName //职业类别
            val trainGradeName = data.trainGradeName //职业等级

            // Picks the subtitle from the two names. If both are empty it shows a fixed label. If
            // both are present it shows "A|B". If only one is present it shows that one.
            when {
                TextUtils.isEmpty(workName) && TextUtils.isEmpty(trainGradeName) -> {
                    holder.containerView!!.findViewById<TextView>(R.id.item_tv2).text = "创业培训班"
                }
                !TextUtils.isEmpty(workName) && !TextUtils.isEmpty(trainGradeName) -> {
                    holder.containerView!!.findViewById<TextView>(R.id.item_tv2).text = "$workName|$trainGradeName"
                }
                !TextUtils.isEmpty(workName) && TextUtils.isEmpty(trainGradeName) -> {
                    holder.containerView!!.findViewById<TextView>(R.id.item_tv2).text = workName
                }
                else -> {
                    holder.containerView!!.findViewById<TextView>(R.id.item_tv2).text = trainGradeName
                }
            }

            val classCover = data.classCover //班级照片
            BitmapHelp.displayImage(classCover, holder.containerView?.findViewById<RatioImageView>(R.id.item_pic), R.drawable.bg_place_holder, radius = Global.radius)

            holder.containerView!!.findViewById<TextView>(R.id.item_tv1).text = data.trainClassName
            holder.containerView!!.findViewById<TextView>(R.id.item_tv3).text = data.nickName

            // joinStatus 3 and 4 set the status label text and background; other values clear them.
            if (data.joinStatus == 3) { //报名中
                holder.containerView!!.findViewById<TextView>(R.id.item_tv4).text = "报名中"
                holder.containerView!!.findViewById<TextView>(R.id.item_tv4).setBackgroundResource(R.drawable.bg_zx_light_round)
            }
            else if (data.joinStatus == 4) { //截止报名
                holder.containerView!!.findViewById<TextView>(R.id.item_tv4).text = "截止报名"
                holder.containerView!!.findViewById<TextView>(R.id.item_tv4).setBackgroundResource(R.drawable.bg_zx_black_round)
            }
            else {
                // Holders are recycled, so the label must be cleared here. Otherwise an item with
                // another status would keep the text and background from a previous 3 or 4 item.
                holder.containerView!!.findViewById<TextView>(R.id.item_tv4).text = ""
                holder.containerView!!.findViewById<TextView>(R.id.item_tv4).setBackgroundResource(0)
            }

        })

        //列表项点击事件
        setItemClick {
            //跳转报名培训班详情界面
            startActivity(Intent(context, ClassDetailActivity::class.java).putExtra("ID", "${it.bizCode}"))
        }
    }

    /**
     * The progress indicator is shown before the request and dismissed on both success and error,
     * so a failed load does not leave it on screen.
     */
    override fun loadList(page: Int) {
        showProgress()
        // Unset filters are sent as empty strings. With all three null, only page limits the
        // query.
        createObservable { ZpBiz.getClassList(page, cityId?:"", workCode?:"", trainGradeCode?:"") }.bind(this, onSubscribe = {
            showList(it)
            dismissProgress()
        }, onError = {
            dismissProgress()
        })
    }
}
