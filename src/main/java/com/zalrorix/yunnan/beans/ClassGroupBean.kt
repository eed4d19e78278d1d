package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * One offline course (teacher/finishedOfflineCourse, unFinishedOfflineCourse): the server sends
 * each course as its own row, shown under its start time.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ClassGroupBean {
    var bizCode: String? = null
    var trainTitle: String? = null
    var className: String? = null
    var teachingAddress: String? = null
    var courseStartTime: String? = null
    var punchStartTime: String? = null
    var punchEndTime: String? = null
}
