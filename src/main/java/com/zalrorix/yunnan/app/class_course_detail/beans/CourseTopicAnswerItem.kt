/*
 * Holds one answer choice of a course question, read from JSON with unknown keys ignored; both
 * fields stay null when absent and cannot be assigned from outside.
 */
package com.zalrorix.yunnan.app.class_course_detail.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CourseTopicAnswerItem : Serializable {

    // 答案选项 如 A
    @JsonProperty("option")
    var option: String? = null
        private set

    // 答案内容
    @JsonProperty("content")
    var content: String? = null
        private set

}
