package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherCityBean {
    var bizCode: String? = null
    var areaName: String? = null
    var children: List<TeacherDistrictBean>? = null
}
