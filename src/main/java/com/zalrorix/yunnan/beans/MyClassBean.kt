/*
 * Jackson-mapped class summary with code, name, cover, start day, organisation and room code;
 * every field is nullable and unknown keys are ignored.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class MyClassBean {
    var classCode: String? = null
    var className: String? = null
    var classCover: String? = null
    var startDay: String? = null
    var orgName: String? = null
    var roomCode: String? = null
}
