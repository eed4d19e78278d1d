/*
 * Holds one record of data, exam, examinee and question bank codes with their statuses as read by
 * Jackson. Each field stays null when its key is absent, unknown keys are skipped, and
 * Serializable lets the object be stored as an extra.
 */
package com.zalrorix.yunnan.app.teacher.szkh

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherNdskqkInfo: Serializable {

    @JsonProperty("dataCode")
    var dataCode: String? = null

    @JsonProperty("dataStatus")
    var dataStatus: String? = null

    @JsonProperty("examCode")
    var examCode: String? = null

    @JsonProperty("examStatus")
    var examStatus: String? = null

    @JsonProperty("examineeCode")
    var examineeCode: String? = null

    @JsonProperty("questionbankCode")
    var questionbankCode: String? = null
}
