/*
 * Holds one teacher certificate entry that Jackson reads from a server JSON response. Unknown keys
 * are ignored, so extra server fields don't break parsing, and a key that is absent leaves its
 * property null. Every setter is private, so values come only from deserialization and Kotlin code
 * can only read them.
 */
package com.zalrorix.yunnan.app.teacher.home

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SysTeacherDepositoryCertificateList {
    @JsonProperty("bizCode")
    var bizCode: String? = null
        private set

    /**
     * id
     */
    @JsonProperty("id")
    var id: Int? = null
        /**
         * id is Int? rather than Int, so a missing id stays null instead of becoming 0, unlike
         * SysUser.id.
         */
        private set

    /**
     * 用户ID
     */
    @JsonProperty("userId")
    var userId: String? = null
        private set

    /**
     * 证书等级
     */
    @JsonProperty("level")
    var level: String? = null
        private set

    /**
     * 证书名称
     */
    @JsonProperty("certificateName")
    var certificateName: String? = null
        private set

    /**
     * 证书编号
     */
    @JsonProperty("certificateNo")
    var certificateNo: String? = null
        private set

    /**
     * 发证机关
     */
    @JsonProperty("dataName")
    var dataName: String? = null
        private set

    /**
     * 证书图片地址
     */
    @JsonProperty("certificateImgUrl")
    var certificateImgUrl: String? = null
        private set

    @JsonProperty("interfaceType")
    var interfaceType: String? = null
        private set

    @JsonProperty("areaId")
    var areaId: String? = null
        private set

    @JsonProperty("areaName")
    var areaName: String? = null
        private set

    @JsonProperty("recordNo")
    var recordNo: String? = null
        private set

    /**
     * Bound to the JSON key creterTime exactly as it is spelled here; times in this class are kept
     * as raw strings and are never parsed.
     */
    @JsonProperty("creterTime")
    var creterTime: String? = null
        private set

    @JsonProperty("creator")
    var creator: String? = null
        private set

    @JsonProperty("creatorId")
    var creatorId: String? = null
        private set

    @JsonProperty("modifyTime")
    var modifyTime: String? = null
        private set

    /**
     * Bound as a number, so a JSON value that Jackson cannot coerce to Int fails the parse of the
     * whole object, not just this field.
     */
    @JsonProperty("sort")
    var sort: Int? = null
        private set

    @JsonProperty("status")
    var status: String? = null
        private set

    @JsonProperty("faceUrl")
    var faceUrl: String? = null
        private set

    @JsonProperty("backUrl")
    var backUrl: String? = null
        private set

    /**
     * Kept as a String, so callers compare its text rather than testing a Boolean.
     */
    @JsonProperty("isShow")
    var isShow: String? = null
        private set

    @JsonProperty("recordUsername")
    var recordUsername: String? = null
        private set

    @JsonProperty("majorId")
    var majorId: String? = null
        private set

    @JsonProperty("majorParentId")
    var majorParentId: String? = null
        private set

    @JsonProperty("createUserId")
    var createUserId: String? = null
        private set

    @JsonProperty("majorManagId")
    var majorManagId: String? = null
        private set
}
