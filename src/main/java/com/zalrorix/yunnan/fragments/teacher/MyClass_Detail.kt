/*
 * Shows the details of one class, passed in the arguments under "ClassInfo", as labelled text
 * lines above its poster image.
 */
package com.zalrorix.yunnan.fragments.teacher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.beans.ClassInfo
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.views.RatioImageView

class MyClass_Detail: BaseFragment(){
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_teacher_my_class_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no argument, this returns and leaves the views unfilled. A value of another type
        // throws ClassCastException.
        val item=arguments?.getSerializable("ClassInfo")  as ClassInfo?:return

        // trimMargin strips everything up to each "|", leaving a leading space on later lines and
        // blank lines between entries. Missing counts, area, hours and start day print as 0.
        getView()!!.findViewById<TextView>(R.id.infoTxv).text=
            """培训名称：${item.className}
            |
            | 培训地点：${item.classAddress}
            | 
            | 培训机构：${item.orgName}
            | 
            | 所在省份：${item.province}
            | 
            | 师资人数：${item.actualNumber?:0}
            | 
            | 场地面积：${item.sitArea?:0}
            | 
            | 培训课时：${item.classHour?:0}
            | 
            | 开课时间：${item.classStartDay?:0}
            | 
            | 班级人数：${item.studyNum}人 """.trimMargin()

        // The poster loads the same way as the list rows, with a placeholder and the shared corner
        // radius.
        BitmapHelp.displayImage(item.classPoster,
            getView()!!.findViewById<RatioImageView>(R.id.img),
            R.drawable.bg_place_holder, radius = Global.radius)
    }
}
