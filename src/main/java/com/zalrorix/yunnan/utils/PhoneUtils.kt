/*
 * Runs a fixed chain of environment checks before the app may continue: emulator detection from
 * build properties and the telephony operator name, root detection by running su and probing known
 * su paths, a debug check, and a signature check. safeJudgement runs them in that order and stops
 * at the first one that fails, showing a toast through the given activity. In release builds the
 * debug check also starts a watcher thread that reads this process's /proc status. If it finds a
 * tracer, it closes all activities through MyApp and ends the process.
 */
package com.zalrorix.yunnan.utils

import android.content.Context
import android.os.Build
import android.os.Debug
import android.telephony.TelephonyManager
import android.widget.Toast
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.MyApp
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileReader
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.system.exitProcess

object PhoneUtils {

    /**
     * The debug check, and so the release watcher thread, is reached only after the emulator and
     * root checks pass. The cast to Context needs BaseActivity to be a Context subclass.
     */
    fun safeJudgement(baseActivity: BaseActivity<*>): Boolean {
        val holder = baseActivity as Context

        if (isSimulator(holder)) {
            baseActivity.showToast("APP无法在模拟器上运行")
            return false
        }

        if (hasRooted()) {
            baseActivity.showToast("APP无法在已root的机器上运行")
            return false
        }

        if (isReleaseDebug(holder)) {
            baseActivity.showToast("APP无法在调试模式下运行！")
            return false
        }

        val check = SignCheck(holder).check()
        if (!check) {
            baseActivity.showToast("APP安装包已被修改，请从官网下载安装后使用！")
            return false
        }

        return true

    }

    /**
     * The device counts as rooted once su starts and is waited on without an exception, whatever
     * its exit code. The path list is checked only when starting su throws.
     */
    fun hasRooted(): Boolean {
        var process: Process? = null
        var os: DataOutputStream? = null
        try {
            val su = "su"
            process = Runtime.getRuntime().exec(su)
            os = DataOutputStream(process.outputStream)
            os.writeBytes("\n")
            os.writeBytes("exit\n")
            os.flush()
            process.waitFor()

            return true
        } catch (e: Exception) {
            // su 无法执行时继续检查文件
        } finally {
            try {
                os?.close()
                process?.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // The loop stops at the first path that exists; if none exists the result stays false.
        val ss = arrayOf("/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su")
        var hasrooted = false
        for (i in ss.indices) {
            hasrooted = File(ss[i]).exists()
            if (hasrooted) {
                break
            }
        }

        return hasrooted
    }


    /**
     * If the tested flag bit is set, this returns true at once and starts no watcher. Otherwise it
     * returns false and starts a new endless thread on every call.
     */
    private fun isReleaseDebug(context: Context): Boolean {
        var debug = false
        if (context.applicationInfo.flags and 2 != 0) {
            /* debug版本 */
            debug = true
        } else {
            /* release版本 */
            thread {
                // The loop polls once a second. An exception in one pass is swallowed and polling
                // goes on, so the thread ends only through exitProcess.
                while (true) {
                    try {
                        Thread.sleep(1 * 1000.toLong())
                        var msg: String? = null
                        if (Debug.isDebuggerConnected()) {
                            msg = "检测到调试器，APP即将退出"
                        }
                        if (isUnderTraced()) {
                            msg = "检测到调试器，APP即将退出"
                        }

                        if (msg != null) {
                            // If no activity is showing, no toast or activity cleanup happens, but
                            // the process still exits after the pause.
                            val showingActivity = MyApp.showingActivity
                            if (showingActivity != null) {
                                showingActivity.runOnUiThread {
                                    Toast.makeText(showingActivity, msg, Toast.LENGTH_SHORT)
                                        .show()
                                    MyApp.exitAllActivity()
                                }
                            }

                            // The pause gives the UI thread time to show the toast before the
                            // process ends.
                            Thread.sleep(2000)
                            exitProcess(0)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        return debug
    }


    private fun isUnderTraced(): Boolean {
        val procPath = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid())
        val mFile = File(procPath)
        var isTraced = false
        try {
            val reader = BufferedReader(FileReader(mFile))
            while (true) {
                // For example, "TracerPid:\t0" parses to 0 and is not traced, while
                // "TracerPid:\t1234" or a non-numeric value marks the process as traced. A line
                // that does not split into exactly two parts is skipped.
                val line = reader.readLine() ?: break
                if (line.contains("TracerPid")) {
                    val split = line.split(":")
                    if (split.size == 2) {
                        val toIntOrNull = split[1].trim().toIntOrNull()
                        if (toIntOrNull == null || toIntOrNull != 0) {
                            isTraced = true
                            break
                        }
                    }
                }
            }
            reader.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A read failure leaves the result false, so an unreadable status file counts as not
        // traced.
        return isTraced
    }


    //判断模拟器
    private fun isSimulator(context: Context): Boolean {
        // Each check returns true on its first match. Most comparisons ignore case, but this
        // fingerprint prefix test and the google_sdk product test do not.
        if (Build.FINGERPRINT.startsWith("generic")) {
            return true
        }
        if (Build.FINGERPRINT.contains("vbox", true)) {
            return true
        }
        if (Build.FINGERPRINT.contains("test-keys", true)) {
            return true
        }
        if (Build.MODEL.contains("google_sdk", true)) {
            return true
        }
        if (Build.MODEL.contains("emulator", true)) {
            return true
        }
        if (Build.MODEL.contains("MuMu", true)) {
            return true
        }
        if (Build.MODEL.contains("virtual", true)) {
            return true
        }
        if (Build.SERIAL.equals("android", true)) {
            return true
        }
        if (Build.MANUFACTURER.contains("Genymotion", true)) {
            return true
        }
        if (Build.BRAND.startsWith("generic", true) && Build.DEVICE.startsWith("generic", true)) {
            return true
        }
        return if ("google_sdk" == Build.PRODUCT) {
            true
        } else {
            // This runs only when no build property matched. An operator name of "android" in any
            // case counts as an emulator.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val operatorName = telephonyManager.networkOperatorName
            operatorName.lowercase(Locale.getDefault()) == "android"
        }
    }
}
