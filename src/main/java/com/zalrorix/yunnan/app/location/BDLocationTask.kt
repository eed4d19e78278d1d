/*
 * Gets one location fix through the AMap client while a loading dialog is showing. get() resets
 * the shared state, then starts a continuous client that delivers a fix every 2 s. It then polls
 * every 100 ms until more than five valid fixes have arrived or more than 60 s have passed. Each
 * listener callback goes through updateLocation, which keeps only real, error-free fixes in
 * lastLocation and counts them. A finally block tears down the client and dialog, and the call
 * returns the last accepted fix or null.
 */
package com.zalrorix.yunnan.app.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.zalrorix.yunnan.base.BaseActivity
import com.mx.peldetra.progress.MXLoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 定位获取位置工具类
 */
class BDLocationTask(val activity: BaseActivity<*>) {

    /**
     * Latest accepted fix; cleared at the start of each get() and returned when the wait ends.
     */
    private var lastLocation: LocationBean? = null

    private val loadingDialog = MXLoadingDialog(activity)

    /**
     * Count of accepted fixes in the current call; the wait may end once it exceeds 5.
     */
    private var locationTime = 0

    /**
     * Wall-clock start of the current call, used for the 60-second limit.
     */
    private var startTime: Long = 0

    suspend fun get(): LocationBean? {
        return withContext(Dispatchers.Main) {
            lastLocation = null
            //开始计时
            locationTime = 0
            startTime = System.currentTimeMillis()
            loadingDialog.setMessage("正在获取当前定位位置...")
            loadingDialog.show()
            val mapLocation = AMapLocationClient(activity)
            //创建location选项
            val option = AMapLocationClientOption()
            //设置定位场景为签到
            option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置是否需要返回地址信息
            option.isNeedAddress = true
            //设置是否允许模拟位置
            option.isMockEnable = false
            //设置网络请求超时时间，单位是毫秒
            option.httpTimeOut = 10 * 1000L
            //设置是否识别北斗星定位
            option.isBeidouFirst = true
            //设置是否单次定位
            option.isOnceLocation = false
            //设置是否使用缓存策略
            option.isLocationCacheEnable = false
            //设置发起定位请求的间隔
            option.interval = 2000L
            //给定位客户端对象设置定位参数
            mapLocation.setLocationOption(option)
            // Null callbacks are dropped; every other fix is handed to updateLocation for
            // filtering.
            val listener = object : AMapLocationListener {
                override fun onLocationChanged(location: AMapLocation?) {
                    if (location == null) return
                    updateLocation(location)
                }
            }
            //设置定位回调监听
            mapLocation.setLocationListener(listener)

            //启动定位
            mapLocation.startLocation()
            //进行定位超时检测
            try {
            withContext(Dispatchers.IO) {
                while (isActive) {
                    // Whole seconds elapsed, by integer division: 60999 ms gives 60, which is not
                    // yet over 60, so the timeout only fires at 61 s.
                    val time = (System.currentTimeMillis() - startTime) / 1000
                    // && binds tighter than ||, so the loop stops at six or more accepted fixes,
                    // or on timeout regardless of fixes.
                    if (null != lastLocation && locationTime > 5 || time > 60)//有定位后 确定需5次以上定位  或者 超过约定时间 就跳出
                        break
                    delay(100)
                }
            }
            } finally {
                //停止定位
                mapLocation.unRegisterLocationListener(listener)
                // Runs in finally, so the client is destroyed and the dialog dismissed even if the
                // coroutine is cancelled.
                mapLocation.onDestroy()
                loadingDialog.dismiss()
            }
            // Null when no valid fix arrived before the timeout.
            lastLocation
        }
    }

    private fun updateLocation(location: AMapLocation) {
        //位置修改异常检测
        val mock = location.isMock
        // Mocked or failed fixes neither replace lastLocation nor count toward the six needed.
        if (!mock && location.errorCode == 0) {
            lastLocation = LocationBean.from(location)
            locationTime++
        }
    }

}
