package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class MessageContentBean {
    var messageName: String? = null
    var createTime: String? = null
    var nickName: String? = null
    /** HTML */
    var content: String? = null
}
