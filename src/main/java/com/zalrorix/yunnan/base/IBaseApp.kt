/*
 * Contract for screens to show toasts and progress, report activity, and expose context and
 * coroutine scope.
 */
package com.zalrorix.yunnan.base

import android.content.Context
import kotlinx.coroutines.CoroutineScope

interface IBaseApp {
    fun showToast(msg:String)
    fun showProgress(msg: String?=null)
    fun dismissProgress()
    val isActive: Boolean
    val currentContext: Context
    val scope: CoroutineScope

}
