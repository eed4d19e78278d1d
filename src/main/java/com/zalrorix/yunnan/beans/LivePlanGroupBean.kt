package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class LivePlanGroupBean {
    /** yyyy-MM-dd */
    var date: String? = null
    var data: List<LivePlanBean>? = null
}
