package com.zalrorix.yunnan.app.talent.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TalentUserInfo {
    var name: String? = null
    var sex: String? = null
    var cardType: String? = null
    var cardNo: String? = null
    var birth: String? = null
    var mobile: String? = null
    var unit: String? = null
    var photo: String? = null
}
