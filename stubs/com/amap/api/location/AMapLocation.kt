// Stand-in for the AMap location SDK's AMapLocation (the served SDK yields no fix under Robolectric): a framework Location and, when asked for, its Geocoder address.
package com.amap.api.location

import android.location.Address
import android.location.Location

class AMapLocation internal constructor(val errorCode: Int, location: Location? = null, place: Address? = null) {
    val latitude = location?.latitude ?: 0.0
    val longitude = location?.longitude ?: 0.0
    @Suppress("DEPRECATION")
    val isMock = location?.isFromMockProvider == true
    val address: String? = place?.getAddressLine(0)
    val country: String? = place?.countryName
    val province: String? = place?.adminArea
    val city: String? = place?.locality
    val district: String? = place?.subLocality
    val street: String? = place?.thoroughfare
    val locationQualityReport = AMapLocationQualityReport()

    companion object {
        const val LOCATION_SUCCESS = 0
        /** No location permission. */
        const val ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12
    }
}
