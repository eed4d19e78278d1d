package com.zalrorix.yunnan.app.teacher.home

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped, so extra fields from the server do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SysTeacherDepositoryCertificateList {
    @JsonProperty("bizCode")
    var bizCode: String? = null
        /**
         * Setters are private, so code outside this class cannot change a field once it has been
         * read.
         */
        private set

    /**
     * id
     */
    @JsonProperty("id")
    var id: Int? = null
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
}
