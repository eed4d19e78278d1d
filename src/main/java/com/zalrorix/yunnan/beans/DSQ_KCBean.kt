package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class DSQ_KCBean {
    var bizCode: String? = null
    var courseName: String? = null
    var coursePoster: String? = null
    var readCount: Int? = null
    /** "1" = finished */
    @JsonProperty("isFinished")
    var isFinished: String? = null
}
