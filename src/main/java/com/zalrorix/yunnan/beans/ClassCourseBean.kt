/*
 * Plain holder for one course of a class as read from JSON, with unknown keys skipped. Every field
 * is a nullable string, dates and times included, so any parsing or formatting is left to the code
 * that reads them.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class ClassCourseBean {

    /**
     * trainType : 直播类
     * bizCode : XUEY202209130001
     * trainTitle : 直播作业考试测试@pc29
     * teachingAddress : NETWORK
     * className : e360
     * classEndDate : 2022-09-20
     * courseStartTime :
     * classStartDate : 2022-09-13
     * punchStartTime : 2022-09-13 07:55:18
     * punchEndTime : 2022-09-20 23:59:00
     */

    var orgName: String? = null
    var trainType: String? = null
    var bizCode: String? = null
    var trainTitle: String? = null
    var teachingAddress: String? = null
    var className: String? = null
    var classEndDate: String? = null
    var courseStartTime: String? = null
    var classStartDate: String? = null
    var punchStartTime: String? = null
    var punchEndTime: String? = null
}
