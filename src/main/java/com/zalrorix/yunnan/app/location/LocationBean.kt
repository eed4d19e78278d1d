/*
 * Holds a location snapshot that is Serializable, so it can travel as an intent extra, and carries
 * Jackson annotations for JSON mapping. Equality and hashCode use only longitude and latitude, so
 * two beans at the same point with different addresses compare equal. from copies the coordinates
 * and quality report out of an AMapLocation and, when needed, assembles an address from its parts.
 */
package com.zalrorix.yunnan.app.location

import com.amap.api.location.AMapLocation
import com.zalrorix.yunnan.base.toJson
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class LocationBean : Serializable {
    @JsonProperty("address")
    var address: String? = null

    @JsonProperty("remarkJson")
    var remarkJson: String? = null

    @JsonProperty("isInstalledHighDangerMockApp")
    var isInstalledHighDangerMockApp = false

    @JsonProperty("longitude")
    var longitude = 0.0

    @JsonProperty("latitude")
    var latitude = 0.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires an exact class match, so a subclass instance never equals a LocationBean.
        if (javaClass != other?.javaClass) return false
        other as LocationBean

        // The coordinates are compared as exact doubles, with no tolerance.
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false

        return true
    }

    override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        return result
    }

    companion object {
        fun from(location: AMapLocation): LocationBean {
            return LocationBean().also {
                it.longitude = location.longitude
                it.latitude = location.latitude
                // When there is no quality report, remarkJson is set to an empty string, not null.
                it.remarkJson = location.locationQualityReport?.toJson() ?: ""
                it.isInstalledHighDangerMockApp =
                    location.locationQualityReport?.isInstalledHighDangerMockApp ?: false
                it.address = location.address?.trim()
                // As an example, country "A", province "B" and a null city give "A,B,…": null
                // parts are skipped, but blank ones are kept. If every part is null, the address
                // becomes an empty string.
                if (it.address.isNullOrBlank()) {
                    it.address =
                        listOf(location.country, location.province, location.city, location.district, location.street)
                            .filterNotNull()
                            .joinToString(",")
                            .trim()
                }
            }
        }
    }
}
