/*
 * Loads teacher details for the activity's current userType through TeacherBiz.teacherDetails,
 * returning null whenever that call does.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.app.teacher.home.TeacherInfoRootBean
import com.zalrorix.yunnan.biz.TeacherBiz

class TeacherDetailsProvider(private val activity: TeacherChangeInfoActivity) : (() -> TeacherInfoRootBean?) {
    override fun invoke() = TeacherBiz.teacherDetails(activity.userType)

}
