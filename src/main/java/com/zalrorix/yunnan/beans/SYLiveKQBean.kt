package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class SYLiveKQBean {
    var bizCode: String? = null
    var startTime: String? = null
    var trainName: String? = null
}
