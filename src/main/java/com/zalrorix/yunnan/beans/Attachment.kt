package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Attachment : Serializable {
    var bizCode: String? = null
    var documentName: String? = null
    var documentPath: String? = null
}
