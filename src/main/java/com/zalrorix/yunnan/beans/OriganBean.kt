/*
 * Serializable organisation record read by Jackson; its identity rests on code and name alone, so
 * it can be deduplicated in sets or maps.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class OriganBean : Serializable {
    var bizCode: String? = null
    var orgName: String? = null
    var createTime: String? = null

    /**
     * createTime is left out, so two records with the same bizCode and orgName but different times
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OriganBean
        if (bizCode != other.bizCode) return false
        if (orgName != other.orgName) return false
        return true
    }

    /**
     * Mixes the same two fields equals checks, with a null field counting as 0, so equal records
     * always share a hash.
     */
    override fun hashCode(): Int {
        var result = bizCode?.hashCode() ?: 0
        result = 31 * result + (orgName?.hashCode() ?: 0)
        return result
    }
}
