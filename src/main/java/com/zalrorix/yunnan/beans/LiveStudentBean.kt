package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class LiveStudentBean {
    /** IM user id, e.g. student_<bizCode> */
    var code: String? = null
    var headImg: String? = null
    var userName: String? = null
    var nickName: String? = null
}
