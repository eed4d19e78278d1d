/*
 * Face comparison reply holding a code, message, score and the success flag that success()
 * returns.
 */
package com.zalrorix.yunnan.app.talent.login

data class TalentFaceResult(
    var faceCompareCode: String?,
    var message: String?,
    var success: Boolean,
    var score: Int?,
) {

    fun success() = success

}
