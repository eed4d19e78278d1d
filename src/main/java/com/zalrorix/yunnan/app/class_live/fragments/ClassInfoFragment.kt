/*
 * Shows the live session's title and description in one text view, read from the CLiveData view
 * model scoped to the host activity, so it shares that instance with the other fragments in the
 * activity.
 */
package com.zalrorix.yunnan.app.class_live.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.beans.CLiveData
import com.zalrorix.yunnan.databinding.FragmentLiveClassInfoBinding

class ClassInfoFragment : BaseFragment<FragmentLiveClassInfoBinding>() {
    private val cLiveData: CLiveData by lazy { ViewModelProvider(requireActivity())[CLiveData::class.java] }
    override fun generalViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLiveClassInfoBinding = FragmentLiveClassInfoBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val liveInfo = cLiveData.liveInfo
        // trimMargin strips each line up to its leading "|" and drops the blank last line, so the
        // result is " 直播名称：title", an empty line, then " 直播简介：desc".
        binding.infoTxv.text = """ 直播名称：${liveInfo.title}
            |
            | 直播简介：${liveInfo.desc}
            """.trimMargin()

    }
}
