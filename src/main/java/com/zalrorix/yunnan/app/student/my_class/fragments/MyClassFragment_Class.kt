package com.zalrorix.yunnan.app.student.my_class.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.MyClassBean
import com.zalrorix.yunnan.biz.ClassInfoBiz
import com.zalrorix.yunnan.databinding.AdaptMyClassItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt

open class MyClassFragment_Class : BaseListFragment<MyClassBean>() {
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

    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            // A null response throws here and ends up in the error callback.
            ClassInfoBiz.getClassList("$page")!!
        }.bind(scope, {
            showList(it)
            dismissProgress()
        }, {
            showError()
            dismissProgress()
        })
    }
}
