/*
 * Holds the token and user record parsed from a login response.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class UserLoginBean {
    // 登录令牌
    @JsonProperty("userToken")
    @JsonAlias("token")
    var userToken: String? = null
    // 用户信息
    @JsonProperty("user")
    @JsonAlias("sysTeacherUser")
    var user: UserBean? = null
}
