/*
 * Shows the organisation rows: each row displays orgName, with a blue or an empty check icon
 * depending on whether the record equals selectItem. Only one item is held as selected. Whoever
 * changes selectItem must call notifyDataSetChanged to redraw the icons.
 */
package com.zalrorix.yunnan.app.talent.orgin_select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.talent.login.TalentOrginItem
import com.zalrorix.yunnan.databinding.AdaptTalentOrginItemBinding
import com.mx.solravel.MXBaseSimpleAdapt

class OrginAdapt : MXBaseSimpleAdapt<TalentOrginItem>() {

    var selectItem: TalentOrginItem? = null

    override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return AdaptTalentOrginItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(position: Int, binding: ViewBinding, record: TalentOrginItem) {
        binding as AdaptTalentOrginItemBinding
        binding.nameTxv.text = record.orgName
        // 图标显示
        val isSelect = selectItem == record
        binding.checkTag.setImageResource(if (isSelect) R.drawable.icon_select_blue else R.drawable.icon_unselect_cb)
    }
}
