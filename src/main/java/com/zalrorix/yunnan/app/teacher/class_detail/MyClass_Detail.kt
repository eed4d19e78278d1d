/*
 * Reads the ClassInfo passed in its arguments and shows it as one multi-line text of labelled
 * fields, plus a poster image. When that argument is absent, nothing is filled in.
 */
package com.zalrorix.yunnan.app.teacher.class_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.beans.ClassInfo
import com.zalrorix.yunnan.databinding.FragmentTeacherMyClassDetailBinding
import com.zalrorix.yunnan.utils.BitmapHelp

class MyClass_Detail : BaseFragment<FragmentTeacherMyClassDetailBinding>() {
    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTeacherMyClassDetailBinding {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return FragmentTeacherMyClassDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detailBean = arguments?.getSerializable("ClassInfo") as ClassInfo? ?: return
        val stringBuilder = binding.infoTxv
        val className = detailBean.className
        val classAddress = detailBean.classAddress
        val orgName = detailBean.orgName
        val province = detailBean.province
        val actualNumber = detailBean.actualNumber
        val sitArea = detailBean.sitArea
        val classHour = detailBean.classHour
        val classStartDay = detailBean.classStartDay
        val classPoster = detailBean.classPoster
        val studyNum = detailBean.studyNum

        // trimMargin drops each line's leading whitespace up to and including the |. The space
        // after | on later lines therefore stays as a one-space indent, while the first line has
        // none. Missing numeric fields print 0. studyNum and the text fields have no fallback, so
        // a null there would appear as the word null.
        stringBuilder.text = """
            |培训名称：${className}
            |
            | 培训地点：${classAddress}
            | 
            | 培训机构：${orgName}
            | 
            | 所在省份：${province}
            | 
            | 师资人数：${actualNumber ?: 0}
            | 
            | 场地面积：${sitArea ?: 0}
            | 
            | 培训课时：${classHour ?: 0}
            | 
            | 开课时间：${classStartDay ?: 0}
            | 
            | 班级人数：${studyNum}人 """.trimMargin()

        // The poster is handed to BitmapHelp with bg_place_holder as the drawable for the image
        // view.
        BitmapHelp.displayImage(classPoster, binding.img, R.drawable.bg_place_holder)
    }

}
