package com.zalrorix.yunnan.app.location

import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.utils.PermissionUtils
import com.zalrorix.yunnan.utils.SPUtils
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LocationBiz {
    /**
     * Returns null when location permission is refused (after a tip) or nothing is chosen, and any
     * result is also stored in SPUtils.location. foreground picks the map screen over
     * BDLocationTask.
     */
    suspend fun request(activity: BaseActivity<*>, foreground: Boolean = true): LocationBean? {
        return withContext(Dispatchers.Main) {
            if (PermissionUtils.request(activity, PermissionUtils.LOCATION)) {
                (if (foreground) GetLocationActivity.get(activity) else BDLocationTask(activity).get())?.also {
                    SPUtils.location = it
                }
            } else {
                MXDialog.tipSync(activity, "当前没有获取定位权限！")
                null
            }
        }
    }
}
