package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A class live session (live-broadcast-list).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MyLiveBean {
    var roomCode: String? = null
    var classCode: String? = null
    var title: String? = null
    var teacherName: String? = null
    var date: String? = null
    /** replay video url, set once the session has ended (status "2") */
    var video: String? = null
}
