// Stand-in for the AMap 3D map SDK's AMap (its native map engine cannot load here): the map of a TextureMapView; with my-location on it follows the framework LocationManager and shows the position and zoom as text.
package com.amap.api.maps

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.widget.TextView
import com.amap.api.maps.model.MyLocationStyle

class AMap internal constructor(private val label: TextView) {

    private val locationManager = label.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var style = MyLocationStyle()
    private var zoom = 10f
    private var location: Location? = null
    private val listener = LocationListener {
        location = it
        show()
    }

    var isMyLocationEnabled = false
        @SuppressLint("MissingPermission")
        set(value) {
            field = value
            locationManager.removeUpdates(listener)
            val granted = label.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            if (value && granted) {
                (locationManager.getProviders(true) - LocationManager.PASSIVE_PROVIDER).forEach {
                    locationManager.requestLocationUpdates(it, style.interval, 0f, listener, label.context.mainLooper)
                }
            }
            show()
        }

    fun setMyLocationStyle(style: MyLocationStyle) {
        this.style = style
        isMyLocationEnabled = isMyLocationEnabled
    }

    fun animateCamera(update: CameraUpdate) {
        zoom = update.zoom
        show()
    }

    private fun show() {
        val l = location?.takeIf { isMyLocationEnabled && style.showMyLocation }
        label.text = if (l == null) "zoom $zoom" else "%.6f, %.6f  zoom %s".format(l.latitude, l.longitude, zoom)
    }
}
