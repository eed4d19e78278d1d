/*
 * Describes one courseware file read from JSON; the explicit property names tie each field to its
 * exact JSON key, including the underscore in res_name, and unknown keys are ignored.
 */
package com.zalrorix.yunnan.app.class_course_detail.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 *  课件信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CourseWareItem : Serializable {

    // 课件地址
    @JsonProperty("url")
    var url: String? = null
        private set

    // 课件文件名称
    @JsonProperty("res_name")
    var res_name: String? = null
        private set

    // 课件文件类型 (.doc、.ppt、.pdf)
    @JsonProperty("type")
    var type: String? = null
        private set

}
