/*
 * Holds a teacher qualification record that Jackson decodes from JSON, with each property read
 * from the same-named key and unknown keys skipped. TeacherSzkhInfo embeds it as
 * sysTeacherQualification. Status values are kept as raw strings.
 */
package com.zalrorix.yunnan.app.teacher.szkh

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherSzkhQualification {
    @field:JsonProperty("address") var address: String? = null
    @field:JsonProperty("ah") var ah: String? = null
    @field:JsonProperty("auditStatus") var auditStatus: String? = null
    @field:JsonProperty("bizCode") var bizCode: String? = null
    @field:JsonProperty("city") var city: String? = null
    @field:JsonProperty("district") var district: String? = null
    @field:JsonProperty("id") var id: Int? = null
    @field:JsonProperty("recommendAuditStatus") var recommendAuditStatus: String? = null
    /**
     * Non-null Int defaulting to 0, so a missing key reads the same as an explicit 0.
     */
    @field:JsonProperty("recommendProvince") var recommendProvince: Int = 0
    @field:JsonProperty("teacherGrade") var teacherGrade: String? = null
    @field:JsonProperty("trainStartSituation") var trainStartSituation: String? = null
    @field:JsonProperty("userId") var userId: String? = null
    @field:JsonProperty("workExperience") var workExperience: String? = null
}
