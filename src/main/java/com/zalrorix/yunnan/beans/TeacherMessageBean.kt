/*
 * Holds one teacher message with its sender's picture, nickname, business code and publish time,
 * ignoring unknown JSON fields.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherMessageBean{
    var userPicUrl: String? = null
    var messageName: String? = null
    var nickName: String? = null
    var bizCode: String? = null
    var publishTime: String? = null
}
