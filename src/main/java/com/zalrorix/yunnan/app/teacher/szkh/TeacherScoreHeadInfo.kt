/*
 * Wraps the orgEvaluate object of the evaluation payload; it stays null when the key is missing.
 */
package com.zalrorix.yunnan.app.teacher.szkh

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherScoreHeadInfo {

    @JsonProperty("orgEvaluate")
    var orgEvaluate: TeacherScoreInfo? = null
}
