package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

//班级成员
@JsonIgnoreProperties(ignoreUnknown = true)
class ClassStudentBean {

    /**
     * 用户名称
     */
    var nickName: String? = null

    /**
     * 用户Code
     */
    var userCode: String? = null

    /**
     * 班级code
     */
    var bizCode: String? = null

    /**
     * 是否考勤 0:未考勤 1:已考勤
     */
    @JvmField
    var isAttendance: Int = 0
}
