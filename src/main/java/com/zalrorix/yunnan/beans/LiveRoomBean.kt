/*
 * Serializable live-room record read by Jackson; unknown keys are ignored, and missing numeric
 * fields stay 0 while missing text and lists stay null.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class LiveRoomBean : Serializable {
    var id = 0
    var roomTitle: String? = null
    var livePoster: String? = null
    var roomNo: String? = null
    var liveStatus = 0
    var bizCode: String? = null
    var liveStartTime: String? = null
    /**
     * A Kotlin property starting with "is" gets a getter of the same name, which Jackson does not
     * treat as a getter for a String, so the key is pinned here.
     */
    @JsonProperty("isPrevue")
    var isPrevue: String? = null
    var createTime: String? = null
    var userCode: String? = null
    var documentInfoList: List<Attachment>? = null
}
