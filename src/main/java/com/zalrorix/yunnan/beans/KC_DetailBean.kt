/*
 * Serializable Jackson holder for a course with its sections and owner; Java serialization of an
 * instance also needs every nested section and user object to be Serializable.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class KC_DetailBean : Serializable {
    var bizCode: String? = null
    var circleCode: String? = null
    var courseName: String? = null
    var coursePoster: String? = null
    var courseSections: List<CircleCourseSections>? = null
    var createTime: String? = null
    var id: Int = 0
    var introduce: String? = null
    var userCode: String? = null
    /**
     * The custom accessors only store and return the field, so this behaves like a plain property.
     */
    var follow: Boolean = false
        get() = field
        set(_follow) {
            field = _follow
        }

    var sysMasterUser: SysMasterUserBean? = null
        get() = field
        set(_sysMasterUser) {
            field = _sysMasterUser
        }

}
