package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherInfo {
    var realName: String? = null
    var sysUser: SysUser? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class SysUser {
        var nickName: String? = null
        var userPicUrl: String? = null
    }
}
