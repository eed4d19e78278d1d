/*
 * Holds one user's course rating from JSON, with unknown keys ignored; the two scores default to 0
 * when absent and the text fields to null, all read-only outside.
 */
package com.zalrorix.yunnan.app.class_course_detail.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ClassCourseScoreItem : Serializable {

    var score: Int = 0//课程评分
        private set
    var avgScore: Int = 0//课程平均分
        private set
    var content: String? = null
        private set
    var createTime: String? = null
        private set
    var userName: String? = null
        private set
}
