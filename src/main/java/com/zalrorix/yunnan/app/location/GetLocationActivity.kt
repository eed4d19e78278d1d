/*
 * Shows a map centred on the device's position, polls the AMap location client every 2 seconds,
 * and lets the user send the latest accepted fix back to the caller. The companion get starts this
 * activity through MXStarter and suspends until its result callback fires, by waiting on a shared
 * monitor on an IO thread. Each fix passes from the listener to updateLocation, which drops mock
 * or failed fixes; the first accepted one reveals the confirm button and hides the progress
 * indicator. Confirm returns curLocation under "LocationBean" and finishes, while the lifecycle
 * overrides forward to the map view and onDestroy releases the client.
 */
package com.zalrorix.yunnan.app.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.MyLocationStyle
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.databinding.ActivityGetLocationBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog
import com.mx.starter.MXStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

class GetLocationActivity : BaseActivity<ActivityGetLocationBinding>() {
    companion object {
        /**
         * Returns null when the activity closes without a "LocationBean" extra, for example when
         * the user leaves before confirming.
         */
        suspend fun get(activity: BaseActivity<*>): LocationBean? {
            var result: LocationBean? = null
            val lock = java.lang.Object()
            var done = false
            MXStarter.start(activity, GetLocationActivity::class.java) { _, intent ->
                result = intent?.getSerializableExtra("LocationBean") as LocationBean?
                synchronized(lock) {
                    done = true
                    lock.notify()
                }
            }
            // The blocking wait runs on an IO thread so the caller's dispatcher (Main when called
            // from LocationBiz) stays free, and cancelling the coroutine interrupts the wait. The
            // while loop re-checks done, so a callback that fires before the wait starts, or a
            // spurious wakeup, still ends the wait correctly.
            runInterruptible(Dispatchers.IO) {
                synchronized(lock) {
                    while (!done) lock.wait()
                }
            }
            return result
        }
    }

    override val binding: ActivityGetLocationBinding by lazy {
        // Inflate the view binding through its static inflate(LayoutInflater) method
        ActivityGetLocationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGetLocationBinding
    }
    private val client: AMapLocationClient by lazy {
        AMapLocationClient(this)
    }
    /**
     * Null until the first accepted fix arrives, and while it is null a tap on the confirm button
     * does nothing.
     */
    private var curLocation: LocationBean? = null
    private val locationListener: AMapLocationListener = object : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) {
            if (location == null) {
                return
            }
            updateLocation(location)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，实现地图生命周期管理
        binding.mapView.onCreate(savedInstanceState)
        initView()
        startLocation()
        MXDialog.tip(this, "定位到准确的位置后，请点击'使用当前定位'按钮进行下一步操作！")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    private fun initView() {
        binding.mapView.map.run {
            isMyLocationEnabled = true
            //设置定位的样式
            val myLocationStyle = MyLocationStyle()
            //定位的间隔时间
            myLocationStyle.interval(2000)
            //显示定位蓝点
            myLocationStyle.showMyLocation(true)
            //设置定位蓝点的Style
            myLocationStyle.myLocationType(2)
            //设置定位的样式
            setMyLocationStyle(myLocationStyle)
        }
        binding.mapView.map.animateCamera(CameraUpdateFactory.zoomTo(19.5f))
        binding.confirmBtn.setOnClickListener {
            // After several fixes this holds the most recent one, because updateLocation
            // overwrites it on every accepted fix.
            curLocation?.also { l ->
                setResult(Activity.RESULT_OK, Intent().putExtra("LocationBean", l))
                finish()
            }
        }
    }

    private fun startLocation() {
        client.run {
            // Requests continuous high-accuracy fixes every 2000 ms with addresses and no cache;
            // the address is what LocationBean.from reads first.
            setLocationOption(AMapLocationClientOption().run {
                this.locationPurpose =
                    AMapLocationClientOption.AMapLocationPurpose.SignIn
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                isNeedAddress = true
                isMockEnable = false
                httpTimeOut = 10000
                isBeidouFirst = true
                isOnceLocation = false
                isLocationCacheEnable = false
                setInterval(2000)
                this
            })
            setLocationListener(locationListener)
            // The progress indicator stays up until updateLocation accepts a fix, so it remains
            // visible while every fix is rejected.
            showProgress("正在获取定位信息...")
            startLocation()
        }
    }

    private fun updateLocation(location: AMapLocation) {
        // A fix is rejected when it is mocked or when its error code is not success, and a
        // rejected fix leaves curLocation and the button unchanged.
        if (location.isMock || location.errorCode != AMapLocation.LOCATION_SUCCESS) {
            return
        }
        curLocation = LocationBean.from(location)
        binding.confirmBtn.setVisible()
        dismissProgress()
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        binding.mapView.onResume()
    }

    override fun onPause() {
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        client.run {
            // The listener is removed before the client is destroyed, so no fix reaches
            // updateLocation during teardown.
            unRegisterLocationListener(locationListener)
            onDestroy()
        }
        binding.mapView.map.isMyLocationEnabled = false
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        binding.mapView.onDestroy()
        super.onDestroy()
    }
}
