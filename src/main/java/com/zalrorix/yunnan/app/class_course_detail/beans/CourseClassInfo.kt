/*
 * Holds per-class settings read from JSON, with unknown keys ignored, and turns the class end day
 * text into a timestamp through the shared toDate helper.
 */
package com.zalrorix.yunnan.app.class_course_detail.beans

import com.zalrorix.yunnan.base.toDate
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CourseClassInfo : Serializable {

    var bizCode: String? = null
        private set
    var city: String? = null
        private set
    var id: Int = 0
        private set

    /**
     * For a String property named isX, Kotlin names the setter setX, so Jackson would otherwise
     * infer the key without the "is"; the explicit name keeps the JSON key intact.
     */
    @JsonProperty("isVideoSilence")
    var isVideoSilence: String? = null
        private set

    @JsonProperty("isAnshanCity")
    var isAnshanCity: String? = null
        private set
    var userCode: String? = null
        private set

    var createTime: Long = 0L
        private set
    var classEndDay: String? = null
        private set

    // 是否需要人脸
    @JsonProperty("startNeedFaceValid")
    var startNeedFaceValid: String? = null
        private set

    // 学习最小时间
    @JsonProperty("studyLimitTime")
    var studyLimitTime: String? = null
        private set


    // 课程结束时间
    fun getEndTime(): Long {
        classEndDay?.let {
            return it.toDate("yyyy-MM-dd HH:mm:ss") ?: -1L
        }
        return -1L
    }
}
