/*
 * Holds a work-type record read from JSON, adding effectYear and dicValue to WorkTypeBean's
 * fields, and implements Serializable.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class WorkType2Bean : Serializable {
    /**
     * Stays 0 when the JSON has no id.
     */
    var id: Int = 0
    var bizCode: String? = null
    var workName: String? = null
    var effectYear: String? = null
    var createTime: String? = null
    var dicValue: String? = null
}
