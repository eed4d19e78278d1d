/*
 * Serializable organization choice read from JSON; login shows orgName and submits orgCode.
 */
package com.zalrorix.yunnan.app.talent.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class TalentOrginItem : Serializable {
    var orgCode: String? = null
    var orgName: String? = null
}
