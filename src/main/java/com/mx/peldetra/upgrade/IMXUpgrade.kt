package com.mx.peldetra.upgrade

import java.io.File

/**
 * How MXUpgradeDialog gets and installs the new package.
 */
interface IMXUpgrade {

    /**
     * Starts downloading and reports through [callback], from any thread.
     */
    fun startDownload(callback: Callback)

    fun install(file: File)

    interface Callback {
        fun onProgress(percent: Int)
        fun onFinish(file: File)
        fun onFailure(message: String?)
    }
}
