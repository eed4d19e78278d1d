package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class LiveDetailBean {
    var title: String? = null
    var desc: String? = null
    var teacherCode: String? = null
    /** numeric text */
    var roomNo: String? = null
}
