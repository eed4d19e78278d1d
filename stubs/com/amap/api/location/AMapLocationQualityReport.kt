// Stand-in for the AMap location SDK's AMapLocationQualityReport (the served SDK yields no fix under Robolectric): no mock-location app is detected here.
package com.amap.api.location

class AMapLocationQualityReport {
    val isInstalledHighDangerMockApp = false
}
