/*
 * Wraps the push SDK: init sets up the push engine once, and login turns the SDK's callback-based
 * session login into a suspend call that returns an AnyResult. login starts the login on the main
 * thread, then polls on the IO dispatcher until a listener callback records the outcome.
 */
package com.zalrorix.yunnan.app.teacher.live_cc

import android.app.Application
import com.bokecc.sdk.mobile.push.DWPushEngine
import com.bokecc.sdk.mobile.push.core.DWPushSession
import com.bokecc.sdk.mobile.push.core.listener.OnLoginStatusListener
import com.bokecc.sdk.mobile.push.entity.PushConfig
import com.bokecc.sdk.mobile.push.exception.DWPushException
import com.zalrorix.yunnan.beans.AnyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

object CCLiveBiz {


    fun init(context: Application) {
        // Initialisation is skipped when an engine instance already exists, so repeated calls do
        // not re-create it.
        if (DWPushEngine.getInstance() == null) {
            DWPushEngine.init(context, false, true)
        }
    }

    /**
     * 登录直播
     */
    suspend fun login(config: TeacherLiveInfo): AnyResult = withContext(Dispatchers.Main) {
        var msg: String? = null
        var success: Boolean? = null
        try {
            // Releases any earlier session before logging in again.
            DWPushSession.getInstance().release()

            DWPushSession.getInstance().login(
                config.userId,
                config.roomId,
                config.viewerName,
                config.viewerToken,
                object : OnLoginStatusListener {
                    // This overload leaves success null, so only the PushConfig overload or failed
                    // ends the wait.
                    @Deprecated("Deprecated in Java")
                    override fun successed() {
                    }

                    override fun successed(pushConfig: PushConfig?) {
                        success = true
                    }

                    override fun failed(p0: DWPushException?) {
                        msg = "直播登录失败，请稍后再试！"
                        success = false
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception from release or login returns an error at once, without waiting for a
            // callback.
            return@withContext AnyResult.error("登录失败！")
        }
        // 轮询等待登录回调结果
        withContext(Dispatchers.IO) {
            // Checks every 200 ms, so a callback arriving at 500 ms ends the loop at the 600 ms
            // check.
            while (isActive && success == null) {
                delay(200)
            }
        }
        if (success == false) {
            AnyResult.error(msg ?: "登录失败！")
        } else {
            AnyResult.success("登录成功！")
        }
    }


}
