package com.zalrorix.yunnan.app.teacher.home.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.app.teacher.MessageDetailActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.PageBase
import com.zalrorix.yunnan.beans.TeacherMessageBean
import com.zalrorix.yunnan.biz.TeacherBiz
import com.zalrorix.yunnan.databinding.AdaptTeacherMessageBinding
import com.zalrorix.yunnan.databinding.FragmentTeacherMessageBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt

//消息
class HomeMessage : BaseListFragment<TeacherMessageBean>() {

    private val messageHeadBinding by lazy { FragmentTeacherMessageBinding.inflate(layoutInflater) }
    override val headBinding get() = messageHeadBinding

    override fun init() {
        setAdapt(object : MXBaseSimpleAdapt<TeacherMessageBean>() {
            override fun bindView(position: Int, binding: ViewBinding, record: TeacherMessageBean) {
                binding as AdaptTeacherMessageBinding
                BitmapHelp.displayImage(record.userPicUrl, binding.newsPic)
                binding.tvName.text = record.nickName
                binding.tvTime.text = record.publishTime
                binding.tvTitle.text = record.messageName
            }

            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding = AdaptTeacherMessageBinding.inflate(inflater, parent, false)
        })
        setItemClick {
            startActivity(Intent(activity, MessageDetailActivity::class.java).putExtra("ID", it.bizCode))
        }
    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            val list = TeacherBiz.getTeacherMessageList(page.toString())!!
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
