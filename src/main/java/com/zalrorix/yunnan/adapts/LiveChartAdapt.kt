/*
 * Shows live chat messages in two row layouts. The user's own messages show only the text, and
 * other messages show the sender name, the text and a teacher tag. getItemViewType picks the
 * layout from isMySelf, createItem inflates it, and bindView casts to the matching binding.
 */
package com.zalrorix.yunnan.adapts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.zalrorix.yunnan.beans.LiveChartBean
import com.zalrorix.yunnan.databinding.AdaptLiveDiscussItemBinding
import com.zalrorix.yunnan.databinding.AdaptLiveDiscussItemSelfBinding
import com.mx.solravel.MXBaseSimpleAdapt

class LiveChartAdapt(list: ArrayList<LiveChartBean>) : MXBaseSimpleAdapt<LiveChartBean>(list) {

    override fun bindView(position: Int, binding: ViewBinding, record: LiveChartBean) {
        // This branch depends on the same isMySelf value that chose the view type. If the two
        // disagree, the cast throws ClassCastException.
        if(record.isMySelf){
            val itemBinding = binding as AdaptLiveDiscussItemSelfBinding
            itemBinding.myMessageTxv.text = "${record.message}"
        }else{
            val itemBinding = binding as AdaptLiveDiscussItemBinding
            itemBinding.fromNameTxv.text = record.fromUserName
            itemBinding.messageTxv.text = "${record.message}"
            itemBinding.teacherTag.isVisible = record.isTeacher
        }
    }

    override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return if(viewType == 1){
            AdaptLiveDiscussItemSelfBinding.inflate(inflater,parent,false)
        }else{
            AdaptLiveDiscussItemBinding.inflate(inflater,parent,false)
        }

    }


    override fun getItemViewType(position: Int): Int {

        // A null item counts as not the user's own and gets type 0.
        return if(getItem(position)?.isMySelf == true){
            1
        }else{
            0
        }

    }
}
