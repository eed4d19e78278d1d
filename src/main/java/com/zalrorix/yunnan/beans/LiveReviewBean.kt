/*
 * Serializable Jackson holder for one recorded live session with its video, owner and expert; the
 * nested beans must also be Serializable for Java serialization to succeed.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class LiveReviewBean : Serializable {

    var id: Int = 0
    var bizCode: String? = null
    var liveTitle: String? = null
    var createTime: String? = null
    var livePoster: String? = null
    var bizLiveReviewVideo: LiveReviewVideoBean? = null
    var sysMasterUser: SysMasterUserBean? = null
    var expertInfo: ExpertInfo? = null

}
