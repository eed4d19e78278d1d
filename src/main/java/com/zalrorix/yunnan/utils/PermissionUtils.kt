/*
 * Groups Android runtime permissions into named sets and requests them behind a confirmation
 * dialog that explains why each is needed. The callback `request` runs on the main looper and
 * finds which of the given permissions are still missing. It builds a numbered explanation from
 * the sets those permissions belong to, and passes the array to MXPermission only after the user
 * confirms. The suspend overload wraps the callback version and waits for its answer.
 */
package com.zalrorix.yunnan.utils

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.mx.peldetra.MXDialog
import com.mx.starter.MXPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object PermissionUtils {
    /**
     * Posting through this main-looper handler means `request` may be called from any thread,
     * while the permission check and the dialog run on the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    val LOCATION =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    val AUDIO = arrayOf(Manifest.permission.RECORD_AUDIO)


    /**
     * The array is empty below Android 12 (API 31), where connecting needs no runtime grant, so no
     * missing permission ever maps to the Bluetooth message there.
     */
    @SuppressLint("InlinedApi")
    val BLUETOOTH =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(Manifest.permission.BLUETOOTH_CONNECT) else arrayOf()

    val CAMERA = arrayOf(Manifest.permission.CAMERA)

    /**
     * From API 33, media read access is split into images and video; older versions use the
     * storage pair.
     */
    @SuppressLint("InlinedApi")
    val STORAGE =
        if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    private val LOCATION_MSG =
        "我们将收集您的位置信息来判断您所属的地点，为了方便用户快速选择自己所在的地区，获取对应地区的相关功能服务；若您选择不开启定位功能，您可能会无法使用定位考勤，签到打卡服务，如您选择不允许，则后续可在设置中手动开启定位权限。"

    private val AUDIO_MSG = "我们将获取您的麦克风权限，用于直播连麦，音频录制等等。"
    private val BLUETOOTH_MSG = "我们将获取您的蓝牙权限，用于直播连麦，音频录制等等。"
    private val CAMERA_MSG = "我们将获取您的相机、照片、媒体文件权限，用于活体检测，图片拍照等等。"
    private val STORAGE_MSG = "我们将获取您的存储权限，用于读取图片视频信息等。"

    fun request(
        activity: FragmentActivity,
        permissions: Array<String>,
        result: (Boolean) -> Unit
    ) {
        mHandler.post {
            val noPermissionList =
                MXPermission.getNoPermissionList(activity, permissions)
            if (noPermissionList.isEmpty()) {
                result(true)
                return@post
            }

            // For example, if fine location, coarse location and camera are missing, this maps to
            // LOCATION_MSG twice plus CAMERA_MSG. `distinct` keeps two entries, which are numbered
            // "1." and "2.".
            val permissionNots = noPermissionList.map {
                when (it) {
                    in LOCATION -> LOCATION_MSG
                    in AUDIO -> AUDIO_MSG
                    in BLUETOOTH -> BLUETOOTH_MSG
                    in CAMERA -> CAMERA_MSG
                    in STORAGE -> STORAGE_MSG
                    else -> null
                }
            }.filterNotNull().distinct().mapIndexed { index, s ->
                "${index + 1}. $s"
            }.joinToString("\n")

            MXDialog.confirm(
                context = activity,
                content = "${permissionNots}\n\n提示：如若您拒绝授权，APP以上功能将无法正常使用。",
                title = "权限提示",
                confirmText = "申请权限",
                cancelStr = "取消",
                callBack = {
                    if (it) {
                        // The full array is requested, not only the missing entries, and `isAllow`
                        // is passed through unchanged.
                        MXPermission.requestPermission(activity, permissions) { isAllow, _ ->
                            result(isAllow)
                        }
                    } else {
                        // Cancelling reports false without asking the system.
                        result(false)
                    }
                },
            )
        }

    }

    suspend fun request(activity: FragmentActivity, permissions: Array<String>): Boolean {
        return withContext(Dispatchers.Main) {
            // Null means the callback has not answered yet.
            var allowedP: Boolean? = null
            request(activity, permissions) {
                allowedP = it
            }
            // Poll until the callback has delivered a result
            withContext(Dispatchers.IO) {
                // The wait has no timeout and ends only once the callback has stored a value.
                while (allowedP == null) {
                    delay(50)
                }
            }
            (allowedP == null).let { if (it) false else allowedP } ?: false
        }
    }
}
