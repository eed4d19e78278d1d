package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class LivePlanBean {
    var poster: String? = null
    var title: String? = null
    var orgName: String? = null
    var video: String? = null
    var roomCode: String? = null
    var classCode: String? = null
}
