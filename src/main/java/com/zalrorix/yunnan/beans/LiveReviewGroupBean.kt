/*
 * Jackson-mapped, serializable pairing of a live room with its master user; unknown JSON fields
 * are skipped.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class LiveReviewGroupBean : Serializable {
    var data:LiveRoomBean?=null
    var sysMasterUser:SysMasterUserBean?=null

}
