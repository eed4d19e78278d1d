package com.zalrorix.yunnan.utils

import android.app.Application
import com.zalrorix.yunnan.app.teacher.live_cc.CCLiveBiz

/**
 * Start-up of the app's parts: init runs in MyApp.onCreate, initDelay once the user has agreed to
 * the privacy terms (LoadActivity), so no SDK starts before that consent.
 */
object ApplicationInitBiz {

    fun init(app: Application) {
        SPUtils.init(app)
    }

    fun initDelay(app: Application) {
        JPushBiz.init(app)
        CCLiveBiz.init(app)
    }
}
