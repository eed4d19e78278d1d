package com.zalrorix.yunnan.app.teacher.home.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.app.teacher.ClassScheduleDetailActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.beans.ClassGroupBean
import com.zalrorix.yunnan.beans.PageBase
import com.zalrorix.yunnan.biz.TeacherBiz
import com.zalrorix.yunnan.databinding.AdaptTeacherCourseBinding
import com.zalrorix.yunnan.databinding.FragmentTeacherKcapBinding
import com.zalrorix.yunnan.dialog.DateBetweenDialog
import com.zalrorix.yunnan.views.CourseArrangementItemView
import com.mx.solravel.MXBaseSimpleAdapt

//课程安排
class HomeKcap : BaseListFragment<ClassGroupBean>() {

    private val kcapHeadBinding by lazy { FragmentTeacherKcapBinding.inflate(layoutInflater) }
    override val headBinding get() = kcapHeadBinding

    private var isFinish = false
    // "yyyy-MM-dd", empty = no filter
    private var startDate = ""
    private var endDate = ""

    override fun init() {
        headBinding.toBeCompleted.setOnClickListener { switchTab(false) }
        headBinding.historyCurriculum.setOnClickListener { switchTab(true) }
        headBinding.toBeCompleted.isChecked = true
        headBinding.closeCondition.setGone()

        headBinding.filterLay.setOnClickListener {
            DateBetweenDialog(requireContext()) { start, end ->
                startDate = start?.toTime("yyyy-MM-dd") ?: ""
                endDate = end?.toTime("yyyy-MM-dd") ?: ""
                headBinding.filterTxv.text = "$startDate - $endDate"
                headBinding.closeCondition.setVisible()
                refreshList()
            }.show()
        }
        headBinding.closeCondition.setOnClickListener {
            startDate = ""
            endDate = ""
            headBinding.filterTxv.text = ""
            headBinding.closeCondition.setGone()
            refreshList()
        }

        setAdapt(object : MXBaseSimpleAdapt<ClassGroupBean>() {
            override fun bindView(position: Int, binding: ViewBinding, record: ClassGroupBean) {
                binding as AdaptTeacherCourseBinding
                binding.timeTxv.text = record.courseStartTime
                binding.itemLl.removeAllViews()
                val itemView = CourseArrangementItemView(binding.root.context)
                itemView.binding.tv1.text = record.trainTitle
                itemView.binding.tv2.text = record.className
                itemView.binding.tv3.text = record.teachingAddress
                itemView.binding.tv4.text = "${record.punchStartTime ?: ""} - ${record.punchEndTime ?: ""}"
                itemView.setOnClickListener {
                    startActivity(Intent(activity, ClassScheduleDetailActivity::class.java).putExtra("ID", record.bizCode))
                }
                binding.itemLl.addView(itemView)
            }

            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding = AdaptTeacherCourseBinding.inflate(inflater, parent, false)
        })
    }

    private fun switchTab(finish: Boolean) {
        if (isFinish == finish) return
        isFinish = finish
        // The clock-in tip only concerns courses still to come.
        if (finish) headBinding.dakaTipLay.setGone() else headBinding.dakaTipLay.setVisible()
        refreshList()
    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            val list = TeacherBiz.getOfflineCourse(page, startDate, endDate, isFinish)!!
            PageBase.untilEmpty(list, page)
        }.bind(scope, { result ->
            showList(result)
            dismissProgress()
        }, {
            showError()
            dismissProgress()
        })
    }
}
