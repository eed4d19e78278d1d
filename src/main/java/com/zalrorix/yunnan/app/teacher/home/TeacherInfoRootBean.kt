/*
 * Holds a teacher profile read from JSON by Jackson, with each field bound to its key by
 * @JsonProperty. Every setter is private, so code outside the class can only read the values. Two
 * methods derive the qualification audit state from the nested qualification object and use a
 * fixed default when that object or its status is missing.
 */
package com.zalrorix.yunnan.app.teacher.home

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys not declared here are skipped rather than failing the parse, and any declared key missing
 * from the JSON leaves its field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherInfoRootBean {
    /**
     * 驳回原因
     */
    @JsonProperty("auditOpinion")
    var auditOpinion: String? = null
        private set
    /**
     * 业务编号
     */
    @JsonProperty("bizCode")
    var bizCode: String? = null
        private set
    /**
     * 证件号码
     */
    @JsonProperty("cardNo")
    var cardNo: String? = null
        private set
    /**
     * 申请时间
     */
    @JsonProperty("createTime")
    var createTime: String? = null
        private set
    /**
     * 教师学历
     */
    @JsonProperty("education")
    var education: String? = null
        private set


    /**
     * 毕业院校
     */
    @JsonProperty("graduationSchool")
    var graduationSchool: String? = null
        private set
    /**
     * Held as a nullable Int, so a missing id stays null instead of becoming zero.
     */
    @JsonProperty("id")
    var id: Int? = null
        private set


    @JsonProperty("majorStudy")
    var majorStudy: String? = null
        private set




    @JsonProperty("nation")
    var nation: String? = null
        private set
    /**
     * 昵称
     */
    @JsonProperty("nickName")
    var nickName: String? = null
        private set
    /**
     * 运营者单位
     */
    @JsonProperty("operator")
    var operator: String? = null
        private set
    /**
     * 运营者地址
     */
    @JsonProperty("orgAddress")
    var orgAddress: String? = null
        private set
    /**
     * 运营者组织机构代码
     */
    @JsonProperty("orgCode")
    var orgCode: String? = null
        private set
    /**
     * 运营者名称
     */
    @JsonProperty("orgName")
    var orgName: String? = null
        private set
    /**
     * 教师手机号码
     */
    @JsonProperty("phone")
    var phone: String? = null
        private set
    /**
     * 个人头像
     */
    @JsonProperty("photoUrl")
    var photoUrl: String? = null
        private set
    /**
     * 岗位
     */
    @JsonProperty("post")
    var post: String? = null
        private set
    /**
     * 真实姓名
     */
    @JsonProperty("realName")
    var realName: String? = null
        private set
    /**
     * 教师性别
     */
    @JsonProperty("sex")
    var sex: String? = null
        private set
    /**
     * 存档证书
     */
    @JsonProperty("sysTeacherDepositoryCertificateList")
    var sysTeacherDepositoryCertificateList: List<SysTeacherDepositoryCertificateList>? = null
        private set
    /**
     * 教师资格证
     */
    @JsonProperty("sysTeacherQualification")
    var sysTeacherQualification: SysTeacherQualification? = null
        private set
    /**
     * Nested object that is left null when the key is absent, so readers must null-check it before
     * use.
     */
    @JsonProperty("sysUser")
    var sysUser: SysUser? = null
        private set
    @JsonProperty("userEmail")
    var userEmail: String? = null
        private set
    /**
     * 用户id
     */
    @JsonProperty("userId")
    var userId: String? = null
        private set
    /**
     * 用户手机号码
     */
    @JsonProperty("userPhone")
    var userPhone: String? = null
        private set
    /**
     * 所在机构id
     */
    @JsonProperty("workUnits")
    var workUnits: String? = null
        private set
    /**
     * 所在机构名称
     */
    @JsonProperty("workUnitsName")
    var workUnitsName: String? = null
        private set


    /**
     * 获取当前申请状态
     */
    fun getAuditStatus(): String {
        // Falls back to NOT_DECLARE when either the qualification object or its auditStatus is
        // null, so callers always get a non-null string.
        return sysTeacherQualification?.auditStatus ?: "NOT_DECLARE"
    }

    /**
     * 是否已完成认证
     */
    fun isAuditSuccess(): Boolean {
        // An exact, case-sensitive match against two success codes: TYPE_AUDIT_SUCCESS gives true,
        // while NOT_DECLARE, a lower-case variant or any other status gives false.
        return getAuditStatus() in arrayOf("TYPE_SUCCESS", "TYPE_AUDIT_SUCCESS")
    }

}
