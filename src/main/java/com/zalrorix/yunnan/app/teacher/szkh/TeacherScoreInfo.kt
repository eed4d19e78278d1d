/*
 * Organisation name and score, both kept as strings; the screen prints the score as received.
 */
package com.zalrorix.yunnan.app.teacher.szkh

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherScoreInfo {

    @JsonProperty("orgName")
    var orgName: String? = null

    @JsonProperty("score")
    var score: String? = null
}
