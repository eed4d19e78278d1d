/*
 * Jackson-mapped recommendation entry with resource type, poster images, outer link and a nested
 * commendMap payload.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class SYRecommendBean {
    var id = 0
    var bizCode: String? = null
    var resType: String? = null
    var baseResId: String? = null
    var posterImgUrl: String? = null
    var posterAppImgUrl: String? = null
    var appOuterChainUrl: String? = null
    var createTime: String? = null
    var commendMap: SYCommendMapBean? = null
}
