/*
 * Interprets a face-comparison response. success() passes only when errorCode is "0" and both the
 * match score and the liveness score reach 70. getErrorMessage() explains a failure by checking
 * the same conditions in that order.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class FaceResult {

    /**
     * 错误码
     */
    var errorCode: String? = null

    /**
     * 错误信息
     */
    var errorMsg: String? = null

    /**
     * 人脸识别得分
     */
    var score: Int = 0

    /**
     * 活体检测得分
     */
    var liveness: Int = 0

    companion object {
        /**
         * 成功的得分
         */
        const val SUCCESS_SCORE: Int = 70

        /**
         * 成功的活体分
         */
        const val SUCCESS_FACE_LIVENESS: Int = 70
    }

    fun success(): Boolean {
        return (errorCode == "0" && score >= SUCCESS_SCORE && liveness >= SUCCESS_FACE_LIVENESS)
    }

    fun getErrorMessage(): String {
        // A null errorCode also fails this check, and the message then shows "null". With score 70
        // and liveness 69, the third branch is chosen.
        return if (errorCode != "0") {
            "人脸对比失败（错误码：${errorCode}  错误内容：${errorMsg}）"
        } else if (score < SUCCESS_SCORE) {
            "人脸对比得分过低：${score}分，请重试！"
        } else if (liveness < SUCCESS_FACE_LIVENESS) {
            "活体检测不通过：${liveness}分，请重试！"
        } else {
            "人脸对比失败（错误码：${errorCode}  错误内容：${errorMsg}）"
        }

    }
}
