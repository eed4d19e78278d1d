/*
 * Envelope whose returnData key Jackson maps into a TeacherLiveInfo, ignoring any other response
 * keys.
 */
package com.zalrorix.yunnan.app.teacher.live_cc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherLiveV1Base {
    @JsonProperty("returnData")
    var returnData: TeacherLiveInfo? = null
}
