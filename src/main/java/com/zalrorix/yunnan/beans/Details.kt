package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
open class Details : Serializable {
    var name: String? = null
    var videoUrl: String? = null
    var allChildren: List<Details> = ArrayList()
    /** Client-side number within its section. */
    var index: Int = 0
}
