/*
 * Face check settings with defaults faceVerify 1 and faceCompare 80; unknown JSON fields are
 * ignored.
 */
package com.zalrorix.yunnan.app.talent.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TalentFaceParams {

    var faceVerify = 1f

    var faceCompare = 80f

}
