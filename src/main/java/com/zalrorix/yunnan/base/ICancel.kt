/*
 * Contract with one method that takes an AnyTask of any result type.
 */
package com.zalrorix.yunnan.base

interface ICancel {
    fun joinDisposable(disposable: AnyTask<*>)
}
