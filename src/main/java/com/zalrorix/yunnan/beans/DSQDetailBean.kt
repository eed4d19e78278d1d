package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class DSQDetailBean : Serializable {
    var id: Int = 0
    var bizCode: String? = null
    var userCode: String? = null
    var thumbnail: String? = null
    var circleName: String? = null
    var introduce: String? = null
    var numberOfConcerns: Int = 0
    var follow: Boolean = false
    var sysMasterUser: SysMasterUserBean? = null
}
