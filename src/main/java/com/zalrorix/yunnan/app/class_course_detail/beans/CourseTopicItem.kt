/*
 * Holds one course question read from JSON, with its id, text, standard answer and a list of
 * CourseTopicAnswerItem choices; unknown keys are ignored, absent fields stay null, and nothing
 * can be assigned from outside.
 */
package com.zalrorix.yunnan.app.class_course_detail.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CourseTopicItem : Serializable {

    // 问题id
    @JsonProperty("questionId")
    var questionId: String? = null
        private set

    // 标准答案
    @JsonProperty("standardAnswer")
    var standardAnswer: String? = null
        private set

    // 问题文本
    @JsonProperty("question")
    var question: String? = null
        private set

    // 答案列表
    @JsonProperty("questionContent")
    var questionContent: List<CourseTopicAnswerItem>? = null
        private set

}
