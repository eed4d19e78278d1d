/*
 * Keeps the push on/off state in an atomic flag. init clears it, then resetPush passes the current
 * InfoBiz login state to setPush, printing and swallowing any exception.
 */
package com.zalrorix.yunnan.utils

import android.content.Context
import com.zalrorix.yunnan.biz.InfoBiz
import java.util.concurrent.atomic.AtomicBoolean

object JPushBiz {
    /**
     * 初始化，启动
     */
    fun init(context: Context) {
        isStartPush.set(false)
        resetPush()
    }

    fun getRegId(): String = ""

    fun resetPush() {
        try {
            setPush(InfoBiz.isLogin())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 开关推送
     */
    private fun setPush(start: Boolean) {}

    /**
     * 推送开关状态，默认是关闭的
     */
    private val isStartPush = AtomicBoolean(false)
}
