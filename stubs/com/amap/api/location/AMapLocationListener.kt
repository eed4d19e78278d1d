// Stand-in for the AMap location SDK's AMapLocationListener (the served SDK yields no fix under Robolectric): receives each location result.
package com.amap.api.location

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}
