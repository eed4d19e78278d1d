package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class UserBean {
    var bizCode: String? = null
    var nickName: String? = null
    var realName: String? = null
    var userMobile: String? = null
    var userPicUrl: String? = null
}
