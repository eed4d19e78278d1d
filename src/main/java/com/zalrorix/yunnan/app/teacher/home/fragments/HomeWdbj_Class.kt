package com.zalrorix.yunnan.app.teacher.home.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.teacher.class_detail.MyClassDetailActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.MyClassBean
import com.zalrorix.yunnan.biz.ClassInfoBiz
import com.zalrorix.yunnan.databinding.AdaptMyClassItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt

//班级
class HomeWdbj_Class : BaseListFragment<MyClassBean>() {

    override fun init() {
        setAdapt(object : MXBaseSimpleAdapt<MyClassBean>() {
            override fun bindView(position: Int, binding: ViewBinding, record: MyClassBean) {
                binding as AdaptMyClassItemBinding
                BitmapHelp.displayImage(record.classCover, binding.itemPic, R.drawable.bg_place_holder)
                binding.itemTv1.text = record.className
                binding.itemTv2.text = record.orgName
                binding.itemTv3.text = record.startDay
            }

            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding = AdaptMyClassItemBinding.inflate(inflater, parent, false)
        })
        setItemClick {
            startActivity(Intent(activity, MyClassDetailActivity::class.java).putExtra("ID", it.classCode))
        }
    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            ClassInfoBiz.getClassList(page.toString())
        }.bind(scope, { result ->
            showList(result)
            dismissProgress()
        }, {
            showError()
            dismissProgress()
        })
    }
}
