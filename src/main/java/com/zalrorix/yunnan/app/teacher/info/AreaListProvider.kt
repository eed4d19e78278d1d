/*
 * Wraps TeacherBiz.getAreaList as a no-argument function returning the area list, which may be
 * null.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.TeacherCityBean
import com.zalrorix.yunnan.biz.TeacherBiz

object AreaListProvider : (() -> List<TeacherCityBean>?) {
    override fun invoke() = TeacherBiz.getAreaList()

}
