/*
 * Jackson-mapped live session tied to a room and class code, with its master user embedded; id is
 * text here, and liveStatus stays 0 when absent.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class SYLiveRoomBean {
    var id: String? = null
    var bizCode: String? = null
    var roomCode: String? = null
    var classCode: String? = null
    var liveTitle: String? = null
    var liveStartTime: String? = null
    var livePoster: String? = null
    var createTime: String? = null
    var liveStatus = 0
    var sysMasterUser: SysMasterUserBean? = null
}
