/*
 * Shows TalentPlanBean records as list items: createItem inflates the item layout, and bindView
 * fills its text fields from one record at the given position.
 */
package com.zalrorix.yunnan.app.talent.home.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.app.talent.login.TalentPlanBean
import com.zalrorix.yunnan.base.toDate
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.databinding.AdaptTalentKwapItemBinding
import com.mx.solravel.MXBaseSimpleAdapt

class KwapAdapt   : MXBaseSimpleAdapt<TalentPlanBean>() {
    override fun bindView(position: Int, binding: ViewBinding, record: TalentPlanBean) {
        (binding as AdaptTalentKwapItemBinding).run {
            nameTxv.text="计划名称："+record.planName
            info1Txv.text=record.planType
            info2Txv.text=record.jobName
            info3Txv.text=record.workName
            info4Txv.text=record.level
            // The time is parsed and written as year-month-day; a null time or failed parse leaves
            // the field empty.
            info5Txv.text=record.startTime?.toDate()?.toTime("yyyy-MM-dd")
            info6Txv.text=record.endTime?.toDate()?.toTime("yyyy-MM-dd")
            info7Txv.text=record.orgName
            info8Txv.text=record.orgPropertyStr
            info9Txv.text= record.planCoding
        }
    }

    override fun createItem(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // The view is not attached here, because the list attaches item views itself.
        return AdaptTalentKwapItemBinding.inflate(inflater,parent,false)
    }
}
