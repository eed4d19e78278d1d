/*
 * Minimal user record bound from server JSON by Jackson, with unknown keys ignored and read-only
 * properties.
 */
package com.zalrorix.yunnan.app.teacher.home

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SysUser {

    @JsonProperty("bizCode")
    var bizCode: String? = null
        private set

    /**
     * id
     */
    @JsonProperty("id")
    var id: Long = 0
        /**
         * id is a non-null Long, so a missing key reads as 0 rather than null.
         */
        private set


    /**
     * 用户名
     */
    @JsonProperty("userName")
    var userName: String? = null
        private set

    /**
     * 昵称
     */
    @JsonProperty("nickName")
    var nickName: String? = null
        private set

    /**
     * 创建时间
     */
    @JsonProperty("createTime")
    var createTime: String? = null
        private set


}
