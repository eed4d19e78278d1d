/*
 * Holds one course question read from JSON, with unknown keys ignored; its fields stay null when
 * absent and are read-only outside.
 */
package com.zalrorix.yunnan.app.class_course_detail.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ClassCourseQuestionItem : Serializable {

    var question_answer: String? = null
        private set
    var createTime: String? = null
        private set
    var questionTitle: String? = null
        private set
}
