/*
 * Applies the city chosen by list position to the city row and keeps the bean as that row's tag.
 * It also clears the district row, text and tag.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.TeacherCityBean

private class CityPickedHandler(private val areaList: List<TeacherCityBean>, private val activity: TeacherChangeInfoActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // An out-of-range position leaves both rows unchanged.
        val city = areaList.getOrNull(position) ?: return
        activity.binding.cityLay.setInfo(city.areaName)
        activity.binding.cityLay.tag = city

        //地址被修改，县城也要被修改
        activity.binding.areaLay.setInfo(null)
        activity.binding.areaLay.tag = null
    }

}
