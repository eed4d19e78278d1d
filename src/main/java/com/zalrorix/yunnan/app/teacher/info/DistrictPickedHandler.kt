/*
 * Shows the district chosen by list position in the area row and keeps the bean as its tag. An
 * out-of-range position changes nothing.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.TeacherDistrictBean

private class DistrictPickedHandler(private val subList: List<TeacherDistrictBean>, private val activity: TeacherChangeInfoActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val district = subList.getOrNull(position) ?: return
        activity.binding.areaLay.setInfo(district.areaName)
        activity.binding.areaLay.tag = district
    }
}
