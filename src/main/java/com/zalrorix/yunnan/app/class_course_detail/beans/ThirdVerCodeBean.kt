/*
 * Wraps a single bizCode read from JSON, ignores any other keys, and stays publicly assignable.
 */
package com.zalrorix.yunnan.app.class_course_detail.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ThirdVerCodeBean : Serializable {

    var bizCode: String? = null


}
