/*
 * Callback base with no-op defaults for location results, messages and failure.
 */
package com.zalrorix.yunnan.utils.baidu

open class ILocationCall {
    //返回位置信息
    open fun onReceiveLocation(location: LocationBean?) {}

    //信息
    open fun onInfo(msg: String) {}

    //失败
    open fun onFailed() {}
}
