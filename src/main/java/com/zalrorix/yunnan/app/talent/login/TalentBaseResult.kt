/*
 * Wraps a server response as code, message and typed data, treating only code "200" as success and
 * ignoring unknown JSON fields.
 */
package com.zalrorix.yunnan.app.talent.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
open class TalentBaseResult<T> {
    var returnCode: String? = null
    var returnMsg: String? = null
    var returnData: T? = null
    fun success(): Boolean {
       return returnCode == "200"
    }
}
