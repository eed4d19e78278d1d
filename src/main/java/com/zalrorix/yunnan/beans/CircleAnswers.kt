package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CircleAnswers : Serializable {
    var id: Int = 0
    /** 0 text, 1 voice */
    var answerType: Int = 0
    var answerContent: String? = null
}
