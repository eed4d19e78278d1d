/*
 * Runs a blocking producer on the IO dispatcher inside a coroutine launched on Main in the
 * caller's scope, then passes the outcome to optional callbacks. bind starts the work and cancel
 * stops it, and taskJob tracks the current run.
 */
package com.zalrorix.yunnan.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnyTask<T : Any>(private val runTask: () -> T?) {
    /**
     * Holds the job from the latest bind and is nulled when that job finishes or is cancelled, so
     * isActive then reads false.
     */
    private var taskJob: Job? = null

    val isActive: Boolean
        get() = taskJob?.isActive ?: false

    fun bind(
        scope: CoroutineScope,
        success: ((result: T) -> Unit)? = null,
        error: ((e: Exception) -> Unit)? = null
    ): AnyTask<T> {
        taskJob = scope.launch(Dispatchers.Main, CoroutineStart.LAZY) {
            var ex: Exception? = null
            val result = withContext(Dispatchers.IO) {
                try {
                    runTask()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Keeping the exception lets error receive the real cause instead of a generic
                    // NullPointerException.
                    ex = e
                    null
                }
            }
            // A null result (runTask threw or returned null) goes to error. Callbacks run on Main.
            if (result != null) {
                success?.invoke(result)
            } else {
                // If runTask returned null without throwing, ex is still null and a new
                // NullPointerException is passed.
                error?.invoke(ex ?: NullPointerException())
            }
            taskJob = null
        }.apply {
            start()
        }
        return this
    }

    fun cancel() {
        // Cancelling before the IO block returns stops both callbacks, but the blocking runTask
        // call itself is not interrupted.
        taskJob?.cancel()
        taskJob = null
    }
}
