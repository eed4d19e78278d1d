package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class StudentInfoBean {
    /** Non-empty = real-name verified. A val so callers can smart-cast it; Jackson sets the field. */
    val cardCode: String? = null

    /** false = the account must log out. */
    @JsonProperty("isUserNormal")
    var isUserNormal = false
    var nickName: String? = null
    var userMobile: String? = null
    var userIconUrl: String? = null
    /** "1" = female */
    var userSex: String? = null
    var userNation: String? = null
    var locationRegistration: String? = null
    var politicalAppearance: String? = null
    var province: String? = null
    var provinceName: String? = null
    var city: String? = null
    var cityName: String? = null
    var district: String? = null
    var districtName: String? = null
    var userAddress: String? = null
    var userPhone: String? = null
    var ercunPhotosUrl: String? = null
    var frontCardPosterUrl: String? = null
    var backCardPosterUrl: String? = null

    /** Face rates 0-100, living-body rates 0-1. */
    var passFaceRate = 0
    var huaweiPassFaceRate = 0
    var passLivingBodyRate = 0f
    var huaweiPassLivingBodyRate = 0f
}
