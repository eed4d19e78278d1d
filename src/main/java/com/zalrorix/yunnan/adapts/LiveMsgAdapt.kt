/*
 * Binds every live message to a single row layout showing the sender name, the message text and an
 * avatar.
 */
package com.zalrorix.yunnan.adapts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.beans.LiveChartBean
import com.zalrorix.yunnan.databinding.LiveMsgListItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt

class LiveMsgAdapt(list: ArrayList<LiveChartBean>) : MXBaseSimpleAdapt<LiveChartBean>(list){
    override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return LiveMsgListItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(position: Int, binding: ViewBinding, record: LiveChartBean) {
        val bind = binding as LiveMsgListItemBinding
        bind.nameTxv.text = record.fromUserName
        bind.msgTxv.text = record.message
        // Loads headImg into the avatar view through BitmapHelp and passes default_head_img as the
        // drawable argument.
        BitmapHelp.displayImage(record.headImg, bind.headImg, R.drawable.default_head_img)
    }
}
