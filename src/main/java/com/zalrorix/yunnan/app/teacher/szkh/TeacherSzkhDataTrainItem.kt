/*
 * Holds one training record decoded by Jackson, with each property bound to the JSON key of the
 * same name. Unknown keys are ignored, so extra server fields don't make decoding fail. Every
 * string field stays null when its key is absent.
 */
package com.zalrorix.yunnan.app.teacher.szkh

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherSzkhDataTrainItem {
    @field:JsonProperty("bizCode") var bizCode: String? = null
    @field:JsonProperty("courseHour") var courseHour: String? = null
    @field:JsonProperty("createBy") var createBy: String? = null
    @field:JsonProperty("createTime") var createTime: String? = null
    @field:JsonProperty("dataCode") var dataCode: String? = null
    /**
     * Unlike the nullable strings, a missing id decodes to 0, so 0 can't be told apart from an
     * absent key.
     */
    @field:JsonProperty("id") var id: Int = 0
    @field:JsonProperty("lastUpdateBy") var lastUpdateBy: String? = null
    @field:JsonProperty("obtainEvidenceNumber") var obtainEvidenceNumber: String? = null
    @field:JsonProperty("orgName") var orgName: String? = null
    @field:JsonProperty("trainNumber") var trainNumber: String? = null
    @field:JsonProperty("trainTime") var trainTime: String? = null
    @field:JsonProperty("updateTime") var updateTime: String? = null
    @field:JsonProperty("workLevelName") var workLevelName: String? = null
    @field:JsonProperty("workName") var workName: String? = null
}
