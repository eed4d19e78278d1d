/*
 * Jackson-mapped training class details, where absent id and actualNumber stay 0 and absent text
 * fields stay null.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class SYClassinfoBean {
    var id = 0
    var bizCode: String? = null
    var trainClassName: String? = null
    var nickName: String? = null
    var userCode: String? = null
    var trainGradeName: String? = null
    var actualNumber = 0
    var workName: String? = null
}
