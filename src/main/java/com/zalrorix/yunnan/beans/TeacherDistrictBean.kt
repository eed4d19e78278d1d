package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherDistrictBean {
    var bizCode: String? = null
    var areaName: String? = null
}
