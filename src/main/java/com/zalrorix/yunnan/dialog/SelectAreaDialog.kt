package com.zalrorix.yunnan.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.beans.TeacherCityBean
import com.zalrorix.yunnan.beans.TeacherDistrictBean
import com.zalrorix.yunnan.databinding.DialogSelectAreaBinding
import com.zalrorix.yunnan.views.ISelect

/**
 * Two-level area picker. call gets null for a level with no entries.
 */
class SelectAreaDialog(activity: Activity, private val list: List<TeacherCityBean>, val call: (TeacherCityBean?, TeacherDistrictBean?) -> Unit) : BaseDialog<DialogSelectAreaBinding>(activity) {

    override val binding: DialogSelectAreaBinding by lazy {
        DialogSelectAreaBinding.inflate(layoutInflater)
    }

    private var v1Bean: TeacherCityBean? = null
    private var v2Bean: TeacherDistrictBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rootLay.setOnClickListener {
            dismiss()
        }
        // Keeps taps on the lists from reaching rootLay.
        binding.listLay.setOnClickListener { }

        binding.okBtn.setOnClickListener {
            call.invoke(v1Bean, v2Bean)
            dismiss()
        }
        binding.v1List.setOnSelectListener(object : ISelect {
            override fun onSelect(view: View, text: String?, index: Int) {
                v2Bean = null
                v1Bean = list.getOrNull(index) ?: return
                binding.v2List.setData(v1Bean?.children?.map { it.areaName ?: "" })
                binding.v2List.setSelectIndex(0)
            }
        })
        binding.v2List.setOnSelectListener(object : ISelect {
            override fun onSelect(view: View, text: String?, index: Int) {
                v2Bean = v1Bean?.children?.getOrNull(index)
            }
        })

        binding.v1List.setData(list.map { it.areaName ?: "" })
        binding.v1List.setSelectIndex(0)
    }
}
