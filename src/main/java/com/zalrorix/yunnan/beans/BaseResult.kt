/*
 * Generic response envelope decoded by Jackson: a code, a message and a payload of type T that may
 * arrive under either returnData or data.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
open class BaseResult<T> {
    /**
     * 响应码
     */
    var returnCode: String? = null

    /**
     * 响应数据
     */
    @JsonAlias("data")
    @JsonProperty("returnData")
    var returnData: T? = null

    /**
     * 响应信息
     */
    var returnMsg: String? = null

    /**
     * Exact match on "0"; a null or any other code is a failure.
     */
    fun success(): Boolean {
        return returnCode == "0"
    }
}
