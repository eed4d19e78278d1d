package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A spot-check instruction (teacher/instructionsList, instructionsHistoryList). An empty videoUrl
 * means not yet recorded.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ZlccBean {
    var bizCode: String? = null
    var title: String? = null
    var createTime: String? = null
    var videoUrl: String? = null
}
