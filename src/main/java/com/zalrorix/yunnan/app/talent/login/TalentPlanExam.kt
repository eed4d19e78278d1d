/*
 * Serializable exam plan entry read from JSON: plan, time window, place, exam site, status codes,
 * personnel and photo. Jackson ignores unknown fields.
 */
package com.zalrorix.yunnan.app.talent.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class TalentPlanExam : Serializable {
    var planCode: String? = null
    var planName: String? = null
    var placeType = 0
    var startTime: String? = null
    var endTime: String? = null
    var placeCode: String? = null
    var placeName: String? = null
    var placeDetailAddress: String? = null
    var examSiteName: String? = null
    /**
     * Integer fields stay 0 when the JSON omits them.
     */
    var examStatus = 0
    var checkStatus = 0
    var personnelType: String? = null
    var personnelCode: String? = null
    var photo: String? = null
}
