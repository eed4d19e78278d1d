package com.zalrorix.yunnan.app.talent.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TalentPlanBean {
    var planCode: String? = null
    var planName: String? = null
    var planType: String? = null
    var jobName: String? = null
    var workName: String? = null
    var level: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var orgName: String? = null
    var orgPropertyStr: String? = null
    var planCoding: String? = null
}
