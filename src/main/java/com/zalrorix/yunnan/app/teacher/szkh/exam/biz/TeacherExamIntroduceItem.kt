/*
 * Holds one entry of the examIntroduce array from getExamIntroduce, with properties named after
 * the snake_case JSON keys; unknown keys are ignored.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam.biz

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherExamIntroduceItem {

    /**
     * Stays 0 when the reply omits the key; the times and the length are kept as unparsed strings.
     */
    @JsonProperty("question_score")
    var question_score = 0//每题分数

    @JsonProperty("question_type")
    var question_type: String? = null//试题类型

    @JsonProperty("exam_name")
    var exam_name: String? = null//考试说明

    @JsonProperty("exam_time_length")
    var exam_time_length: String? = null//考试时长

    @JsonProperty("exam_start_time")
    var exam_start_time: String? = null//开始时间

    @JsonProperty("exam_end_time")
    var exam_end_time: String? = null//结束时间

}
