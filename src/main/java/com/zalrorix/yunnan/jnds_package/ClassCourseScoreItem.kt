/*
 * Holds one course score record read from JSON, with unknown keys ignored; the private setters
 * keep other code from changing the values.
 */
package com.zalrorix.yunnan.jnds_package

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ClassCourseScoreItem : Serializable {
    var avgScore:Int = 0
        private set
    var content:String?= null
        private set
    var createTime:String?= null
        private set
    var score:Int = 0
        private set
    var userName:String?= null
        private set

}
