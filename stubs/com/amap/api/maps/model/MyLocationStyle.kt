// Stand-in for the AMap 3D map SDK's MyLocationStyle (its native map engine cannot load here): how the own location is shown.
package com.amap.api.maps.model

class MyLocationStyle {

    internal var interval = 2000L
    internal var showMyLocation = true

    fun interval(interval: Long) = apply { this.interval = interval }

    fun showMyLocation(show: Boolean) = apply { showMyLocation = show }

    /** Only how the map follows the location; the plain map here does not move. */
    fun myLocationType(type: Int) = this
}
