// Stand-in for the AMap location SDK's AMapLocationClient (the served SDK yields no fix under Robolectric): fixes from the framework LocationManager's enabled providers, addresses from the framework Geocoder.
package com.amap.api.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

class AMapLocationClient(context: Context) {

    private val context = context.applicationContext
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var option = AMapLocationClientOption()
    private val listeners = ArrayList<AMapLocationListener>()
    private val deviceListener = LocationListener { report(it) }

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    fun setLocationListener(listener: AMapLocationListener) {
        listeners.add(listener)
    }

    fun unRegisterLocationListener(listener: AMapLocationListener) {
        listeners.remove(listener)
    }

    /**
     * Without a location permission one result with errorCode 12 is reported.
     */
    @SuppressLint("MissingPermission")
    fun startLocation() {
        stopLocation()
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) {
            deliver(AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION))
            return
        }
        (manager.getProviders(true) - LocationManager.PASSIVE_PROVIDER).forEach {
            manager.requestLocationUpdates(it, option.interval, 0f, deviceListener, context.mainLooper)
        }
    }

    fun stopLocation() {
        manager.removeUpdates(deviceListener)
    }

    fun onDestroy() {
        stopLocation()
        listeners.clear()
    }

    private fun report(location: Location) {
        if (option.isOnceLocation) stopLocation()
        val place = if (option.isNeedAddress && Geocoder.isPresent()) {
            @Suppress("DEPRECATION")
            runCatching { Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull() }.getOrNull()
        } else null
        deliver(AMapLocation(AMapLocation.LOCATION_SUCCESS, location, place))
    }

    private fun deliver(location: AMapLocation) {
        listeners.toList().forEach { it.onLocationChanged(location) }
    }
}
