/*
 * Read-only bean for one certificate entry, filled by Jackson: each property maps to the
 * same-named JSON key, keys that are absent leave their defaults (null, or 0 for id), and unknown
 * keys are skipped. The private setters let outside code read an item but not change it after
 * binding.
 */
package com.zalrorix.yunnan.app.teacher.szkh

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherSzkhCertificateItem {
    @JsonProperty("bizCode")
    var bizCode: String? = null
        private set

    @JsonProperty("id")
    var id: Long = 0
        private set

    @JsonProperty("teacherQualificationCode")
    var teacherQualificationCode: String? = null
        private set

    @JsonProperty("certificateName")
    var certificateName: String? = null
        private set

    @JsonProperty("certificateNo")
    var certificateNo: String? = null
        private set

    @JsonProperty("certificateImgUrl")
    var certificateImgUrl: String? = null
        private set

    @JsonProperty("level")
    var level: String? = null
        private set

    @JsonProperty("userId")
    var userId: String? = null
        private set

    @JsonProperty("dataName")
    var dataName: String? = null
        private set
}
