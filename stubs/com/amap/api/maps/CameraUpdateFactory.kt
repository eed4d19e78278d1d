// Stand-in for the AMap 3D map SDK's CameraUpdateFactory and CameraUpdate (its native map engine cannot load here): a zoom change.
package com.amap.api.maps

class CameraUpdate internal constructor(internal val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate(zoom)
}
