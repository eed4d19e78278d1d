/*
 * Serializable Jackson holder for an expert's name, picture, position and creation time; the
 * private setters leave other classes with read-only access.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ExpertInfo : Serializable {
    var realName: String? = null
        private set

    var expertPic: String? = null
        private set

    var position: String? = null
        private set

    var createTime: String? = null
        private set
}
