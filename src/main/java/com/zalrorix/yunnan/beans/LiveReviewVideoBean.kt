package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class LiveReviewVideoBean : Serializable {
    var videoUrl: String? = null
    var playCount: Int? = null
}
