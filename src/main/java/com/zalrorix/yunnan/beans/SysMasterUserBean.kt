package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class SysMasterUserBean : Serializable {
    var bizCode: String? = null
    var realName: String? = null
    var position: String? = null
    var userIntro: String? = null
    var userExpertPicUrl: String? = null
}
