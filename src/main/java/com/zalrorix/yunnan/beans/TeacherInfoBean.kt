/*
 * Carries a teacher's audit status and user identity read from JSON, ignoring unknown fields.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherInfoBean {

    var auditStatus: String? = null
        /**
         * Private setters leave these values read-only outside the class.
         */
        private set

    var bizCode: String? = null
        private set

    var id: Int = 0
        private set

    var userId: String? = null
        private set

    var userType: String? = null
        private set
}
