/*
 * Nullable string fields that Jackson fills from the same-named JSON keys, so missing keys stay
 * null and unknown keys are skipped. Being Serializable, the whole object can be put into an
 * Intent or Bundle extra.
 */
package com.zalrorix.yunnan.app.teacher.live_cc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherLiveInfo : Serializable{
    @JsonProperty("userId")
    var userId: String? = null
    @JsonProperty("roomId")
    var roomId: String? = null
    @JsonProperty("viewerToken")
    var viewerToken: String? = null
    @JsonProperty("viewerName")
    var viewerName: String? = null
    @JsonProperty("bitRate")
    var bitRate: String? = null
    @JsonProperty("frameRate")
    var frameRate: String? = null
    @JsonProperty("endSecond")
    var endSecond: String? = null

}
