/*
 * Payload of a recommendation, linking class info, its master and a circle id.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class SYCommendMapBean {
    var classinfo: SYClassinfoBean? = null
    var master: SYMasterBean? = null
    var circleId: String? = null
}
