/*
 * Holds a work-type record's id, business code, name and creation time; id stays 0 when absent.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class WorkTypeBean {
    var id: Int = 0
    var bizCode: String? = null
    var workName: String? = null
    var createTime: String? = null
}
