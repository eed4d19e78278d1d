/*
 * Jackson-mapped room summary with id, code, title, poster, creation time and owner; unknown keys
 * are ignored.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class RoomBean {
    var id = 0
    var bizCode: String? = null
    var roomTitle: String? = null
    var livePoster: String? = null
    /**
     * The annotation keeps the JSON key "isPrevue", which the "is" prefix would otherwise hide
     * from Jackson.
     */
    @JsonProperty("isPrevue")
    var isPrevue: String? = null
    var createTime: String? = null
    var userCode: String? = null
}
