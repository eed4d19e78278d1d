/*
 * Holds one teacher's assessment record as decoded by Jackson, with each property read from the
 * same-named JSON key and unknown keys skipped. Besides flat profile and review strings, it nests
 * a list of TeacherSzkhDataQualification, a list of TeacherSzkhDataTrainItem, one
 * TeacherSzkhQualification and a SysUser. Jackson builds those nested objects while decoding this
 * one. Every property is nullable and starts as null, so readers must handle any field the
 * response left out.
 */
package com.zalrorix.yunnan.app.teacher.szkh

import com.zalrorix.yunnan.app.teacher.home.SysUser
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherSzkhInfo {
    @field:JsonProperty("auditOpinion") var auditOpinion: String? = null
    @field:JsonProperty("bizCode") var bizCode: String? = null
    @field:JsonProperty("cardNo") var cardNo: String? = null
    @field:JsonProperty("createTime") var createTime: String? =null
    /**
     * Null, not an empty list, when the key is missing. Because the type is mutable, callers can
     * append to a decoded list in place.
     */
    @field:JsonProperty("dataQualificationList") var dataQualificationList: MutableList<TeacherSzkhDataQualification>? = null
    @field:JsonProperty("dataTrainList") var dataTrainList: MutableList<TeacherSzkhDataTrainItem>? = null
    @field:JsonProperty("education") var education: String? = null
    @field:JsonProperty("graduationSchool") var graduationSchool: String? = null
    /**
     * Nullable Int, so an absent id stays null here, whereas TeacherSzkhDataTrainItem falls back
     * to 0.
     */
    @field:JsonProperty("id") var id: Int? = null
    @field:JsonProperty("majorStudy") var majorStudy: String? = null
    @field:JsonProperty("nation") var nation: String? = null
    @field:JsonProperty("nickName") var nickName: String? = null
    @field:JsonProperty("operator") var operator: String? = null
    @field:JsonProperty("orgAddress") var orgAddress: String? = null
    @field:JsonProperty("orgCode") var orgCode: String? = null
    @field:JsonProperty("orgEvaluate") var orgEvaluate: String? = null
    @field:JsonProperty("orgName") var orgName: String? = null
    @field:JsonProperty("phone") var phone: String? = null
    @field:JsonProperty("photoUrl") var photoUrl: String? = null
    @field:JsonProperty("post") var post: String? = null
    @field:JsonProperty("realName") var realName: String? = null
    /**
     * Kept as a string, so any arithmetic on it needs parsing and a guard against null or
     * non-numeric text.
     */
    @field:JsonProperty("score") var score: String? = null
    @field:JsonProperty("selfEvaluate") var selfEvaluate: String? = null
    @field:JsonProperty("sex") var sex: String? = null
    @field:JsonProperty("sysTeacherQualification") var sysTeacherQualification: TeacherSzkhQualification? = null
    /**
     * Decoded with SysUser's own Jackson mapping, wherever that class sets it.
     */
    @field:JsonProperty("sysUser") var sysUser: SysUser? = null
    @field:JsonProperty("userEmail") var userEmail: String? = null
    @field:JsonProperty("userId") var userId: String? = null
    @field:JsonProperty("userPhone") var userPhone: String? = null
    @field:JsonProperty("workUnits") var workUnits: String? = null
    @field:JsonProperty("workUnitsName") var workUnitsName: String? = null
}
