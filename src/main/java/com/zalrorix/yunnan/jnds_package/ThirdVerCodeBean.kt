/*
 * Holds a bizCode and a third-party image path read from JSON, with unknown fields ignored.
 */
package com.zalrorix.yunnan.jnds_package

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ThirdVerCodeBean : Serializable {
    var bizCode: String? = null
    var verificationImagePath //三方的图片地址
            : String? = null
}
