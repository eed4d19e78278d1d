/*
 * Shows training classes in a two-column grid, filtered by area, work type and training grade. In
 * init, three async loads each fetch one filter source. Only when a load succeeds does its header
 * label get a click listener that opens a picker. A pick updates the label, stores a code in one
 * of the three filter fields and calls refreshList. loadList sends all three fields with each page
 * request. Tapping an item opens the class detail screen with that item's bizCode.
 */
package com.zalrorix.yunnan.app.student.home.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.ClassDetailActivity
import com.zalrorix.yunnan.app.student.SearchActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.dp2px
import com.zalrorix.yunnan.beans.ClassItemBean
import com.zalrorix.yunnan.beans.DicBean
import com.zalrorix.yunnan.beans.WorkTypeBean
import com.zalrorix.yunnan.biz.ZpBiz
import com.zalrorix.yunnan.databinding.AdaptClassItemBinding
import com.zalrorix.yunnan.databinding.FragmentHomeZxBinding
import com.zalrorix.yunnan.dialog.SelectAreaDialog
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt
import com.mx.peldetra.MXDialog

class HomeFragment_ZX : BaseListFragment<ClassItemBean>() {

    /**
     * The lazy delegate inflates the header once, so headBinding returns that same instance on
     * every read.
     */
    private val zxHeadBinding by lazy {
        FragmentHomeZxBinding.inflate(layoutInflater)
    }

    /**
     * A null filter field means no filter; loadList sends an empty string in its place.
     */
    private var cityId: String? = null
    private var workCode: String? = null
    private var trainGradeCode: String? = null

    override val headBinding get() = zxHeadBinding

    @SuppressLint("SetTextI18n")
    override fun init() {

        headBinding.ivSearch.setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }

        // tvArea gets its listener only inside this success callback, so the picker is built from
        // the loaded area list.
        createObservable { ZpBiz.areaList() }.bind(scope, { result ->
            headBinding.tvArea.setOnClickListener {
                SelectAreaDialog(requireActivity(), result) { provinceBean, cityBean ->
                    val name = cityBean?.areaName ?: provinceBean?.areaName ?: "全部"
                    headBinding.tvArea.text = name
                    cityId = cityBean?.bizCode ?: provinceBean?.bizCode
                    refreshList()
                }.show()
            }
        })

        createObservable { ZpBiz.getWorkTypeList() }.bind(scope, { result ->
            val list = arrayListOf<WorkTypeBean>().apply {
                addAll(result)
                // The added "全部" entry sits at index 0 and has no bizCode. Picking it sets
                // workCode to null, which removes the filter. Dialog indexes line up with this
                // list because the labels are mapped from the same list.
                add(0, WorkTypeBean().apply { workName = "全部" })
            }

            headBinding.tvWork.setOnClickListener {
                MXDialog.select(
                    requireContext(),
                    ArrayList(list.map { it.workName ?: "" }),
                    title = "选择职业",
                    gravity = Gravity.CENTER
                ) {
                    // getOrNull turns an out-of-range index into null. That clears both the label
                    // text and the code.
                    val dictBean = list.getOrNull(it)
                    headBinding.tvWork.text = dictBean?.workName
                    workCode = dictBean?.bizCode
                    refreshList()
                }
            }
        })

        createObservable { ZpBiz.getSysDictList() }.bind(scope, { result ->
            val list = arrayListOf<DicBean>().apply {
                addAll(result)
                // This is the same index-0 "全部" entry as the work list. Picking it resets
                // trainGradeCode to null.
                add(0, DicBean().apply { dicValue = "全部" })
            }

            headBinding.tvSysDict.setOnClickListener {
                MXDialog.select(
                    requireContext(),
                    ArrayList(list.map { it.dicValue ?: "" }),
                    title = "选择职业等级",
                    gravity = Gravity.CENTER
                ) {
                    val dictBean = list.getOrNull(it)
                    headBinding.tvSysDict.text = dictBean?.dicValue
                    trainGradeCode = dictBean?.bizCode
                    refreshList()
                }
            }
        })

        getRecycleView().layoutManager = GridLayoutManager(activity, 2)

        getRecycleView().addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView
            ) {
                // Odd positions are the right column, with 8dp on the outer edge and 4dp on the
                // inner edge. Even positions mirror this. Two inner 4dp edges make an 8dp gap
                // between columns, matching the outer margins.
                if (itemPosition % 2 != 0) {
                    outRect.right = dp2px(8)
                    outRect.left = dp2px(4)
                } else {
                    outRect.right = dp2px(4)
                    outRect.left = dp2px(8)
                }
                // Only positions 0 and 1 (the first row) get a top offset. Every item gets an 8dp
                // bottom offset, so there is an 8dp gap between rows.
                if (itemPosition < 2) outRect.top = dp2px(8)
                outRect.bottom = dp2px(8)
            }
        })

        setAdapt(object : MXBaseSimpleAdapt<ClassItemBean>() {
            override fun bindView(position: Int, binding: ViewBinding, record: ClassItemBean) {

                binding as AdaptClassItemBinding
                val workName = record.workName
                val trainGradeName = record.trainGradeName

                // Subtitle example: work "A" and grade "B" give "A|B". Only one present shows just
                // that one. Neither present shows the fixed label.
                if (workName.isNullOrEmpty() && trainGradeName.isNullOrEmpty()) {
                    binding.itemTv2.text = "创业培训班"
                } else if (!workName.isNullOrEmpty() && !trainGradeName.isNullOrEmpty()) {
                    binding.itemTv2.text = "$workName|$trainGradeName"
                } else if (!workName.isNullOrEmpty()) {
                    binding.itemTv2.text = workName
                } else {
                    binding.itemTv2.text = trainGradeName
                }

                BitmapHelp.displayImage(record.classCover, binding.itemPic, R.drawable.bg_place_holder)
                binding.itemTv1.text = record.trainClassName
                binding.itemTv3.text = record.nickName

                // A joinStatus other than 3 or 4 clears the text and sets background 0. This keeps
                // a recycled view from showing a stale badge.
                if (record.joinStatus == 3) {
                    binding.itemTv4.text = "报名中"
                    binding.itemTv4.setBackgroundResource(R.drawable.bg_zx_light_round)
                } else if (record.joinStatus == 4) {
                    binding.itemTv4.text = "截止报名"
                    binding.itemTv4.setBackgroundResource(R.drawable.bg_zx_black_round)
                } else {
                    binding.itemTv4.text = ""
                    binding.itemTv4.setBackgroundResource(0)
                }
            }

            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding = AdaptClassItemBinding.inflate(inflater, parent, false)
        })

        // bizCode is put into a string template, so a null bizCode is passed as the text "null".
        setItemClick {
            startActivity(
                Intent(
                    context,
                    ClassDetailActivity::class.java
                ).putExtra("ID", "${it.bizCode}")
            )
        }
    }

    override fun loadList(page: Int) {
        // The progress indicator is dismissed in both the success and the error callbacks, so it
        // does not stay on screen after a failed request.
        showProgress()
        createObservable {
            ZpBiz.getClassList(page, cityId ?: "", workCode ?: "", trainGradeCode ?: "")
        }.bind(scope, { result ->
            showList(result)
            dismissProgress()
        }, {
            dismissProgress()
        })
    }
}
