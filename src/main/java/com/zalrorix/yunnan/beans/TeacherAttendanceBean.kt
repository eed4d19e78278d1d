/*
 * Jackson-mapped attendance check result with flags, photo and course or class codes. Face rates
 * are whole numbers while living-body rates are floats. Each rate stays 0 when absent.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherAttendanceBean {
    var attendance = false
    var sphoto = false
    var photoUrl: String? = null
    var courseId: String? = null
    var classCode: String? = null

    @JsonProperty("huaweiPassFaceRate")
    var huaweiPassFaceRate = 0

    @JsonProperty("huaweiPassLivingBodyRate")
    var huaweiPassLivingBodyRate = 0f

    @JsonProperty("passFaceRate")
    var passFaceRate = 0

    @JsonProperty("passLivingBodyRate")
    var passLivingBodyRate = 0f
}
