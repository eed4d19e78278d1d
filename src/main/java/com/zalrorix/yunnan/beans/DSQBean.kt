package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class DSQBean {
    var bizCode: String? = null
    var thumbnail: String? = null
    var circleName: String? = null
    var numberOfConcerns: Int? = null
    var sysMasterUser: SysMasterUserBean? = null
}
