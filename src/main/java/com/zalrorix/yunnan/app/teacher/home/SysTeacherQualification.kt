/*
 * Holds a teacher's qualification details that Jackson binds from server JSON. It follows the same
 * pattern as the certificate list: unknown keys are ignored, setters are private and fields are
 * nullable strings.
 */
package com.zalrorix.yunnan.app.teacher.home

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SysTeacherQualification {
    @JsonProperty("bizCode")
    var bizCode: String? = null
        private set

    /**
     * id
     */
    @JsonProperty("id")
    var id: Int? = null
        private set

    /**
     * 用户id
     */
    @JsonProperty("userId")
    var userId: String? = null
        private set

    /**
     * 地区
     */
    @JsonProperty("address")
    var address: String? = null
        private set

    @JsonProperty("ah")
    var ah: String? = null
        private set

    /**
     * 教师等级
     */
    @JsonProperty("teacherGrade")
    var teacherGrade: String? = null
        private set

    /**
     * 首次任教情况
     */
    @JsonProperty("trainStartSituation")
    var trainStartSituation: String? = null
        private set

    /**
     * 从业年限
     */
    @JsonProperty("workExperience")
    var workExperience: String? = null
        /**
         * Working years are held as text, so any arithmetic on them needs parsing first.
         */
        private set

    /**
     * 教师审核状态
     */
    @JsonProperty("auditStatus")
    var auditStatus: String? = null
        private set

    /**
     * 推荐状态
     */
    @JsonProperty("recommendAuditStatus")
    var recommendAuditStatus: String? = null
        private set

    /**
     * 区县
     */
    @JsonProperty("district")
    var district: String? = null
        private set

    /**
     * 城市
     */
    @JsonProperty("city")
    var city: String? = null
        private set

    /**
     * 推荐省
     */
    @JsonProperty("recommendProvince")
    var recommendProvince = 0
        /**
         * Unlike the other fields, this is a non-null Int that starts at 0. An absent key, or a
         * JSON null under Jackson's default settings, therefore reads as 0 and cannot be told
         * apart from a real 0.
         */
        private set
}
