/*
 * Result with an untyped payload, plus factories that build a local failure or success without any
 * server reply.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class AnyResult : BaseResult<Any>() {
    companion object {
        /**
         * Code "-1" makes success() return false, since only "0" counts as success.
         */
        fun error(message: String): AnyResult {
            return AnyResult().apply {
                returnCode = "-1"
                returnMsg = message
            }
        }

        fun success(message: String): AnyResult {
            return AnyResult().apply {
                returnCode = "0"
                returnMsg = message
            }
        }
    }
}
