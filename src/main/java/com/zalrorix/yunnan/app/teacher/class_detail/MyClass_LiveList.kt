package com.zalrorix.yunnan.app.teacher.class_detail

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.app.class_live.ClassLiveActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.MyLiveBean
import com.zalrorix.yunnan.biz.ClassInfoBiz
import com.zalrorix.yunnan.databinding.AdaptMyLiveItemBinding
import com.mx.solravel.MXBaseSimpleAdapt

//班级直播列表
class MyClass_LiveList : BaseListFragment<MyLiveBean>() {

    override fun init() {
        setAdapt(object : MXBaseSimpleAdapt<MyLiveBean>() {
            override fun bindView(position: Int, binding: ViewBinding, record: MyLiveBean) {
                binding as AdaptMyLiveItemBinding
                binding.itemTv1.text = record.title
                binding.itemTv2.text = record.teacherName
                binding.itemTv3.text = record.date
                binding.startBtn.setOnClickListener {
                    startActivity(Intent(activity, ClassLiveActivity::class.java)
                        .putExtra("ROOM_ID", record.roomCode)
                        .putExtra("CLASS_ID", record.classCode))
                }
            }

            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding = AdaptMyLiveItemBinding.inflate(inflater, parent, false)
        })
    }

    override fun loadList(page: Int) {
        val classCode = arguments?.getString("ID") ?: ""
        showProgress()
        createObservable {
            ClassInfoBiz.getLiveList(page.toString(), classCode)
        }.bind(scope, { result ->
            showList(result)
            dismissProgress()
        }, {
            showError()
            dismissProgress()
        })
    }
}
