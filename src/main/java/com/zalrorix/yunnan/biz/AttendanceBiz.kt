/*
 * Runs a live clock-in flow for a logged-in user: it asks the server whether an attendance is
 * pending, offers it in a dialog, and once the user starts, gets permissions, location and a live
 * face capture, then submits them. liveKQBean holds the pending item across retries. It is set
 * only when the user starts from the dialog, and cleared on success or when a retry is declined. A
 * failure at any step shows a confirm dialog whose retry reruns the whole sequence.
 */
package com.zalrorix.yunnan.biz

import androidx.fragment.app.FragmentActivity
import com.zalrorix.yunnan.app.face_check.LiveCheckActivity
import com.zalrorix.yunnan.app.location.LocationBean
import com.zalrorix.yunnan.app.location.LocationBiz
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.beans.SYLiveKQBean
import com.zalrorix.yunnan.dialog.HomeLiveKqDialog
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.peldetra.MXDialog
import com.mx.peldetra.progress.MXLoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AttendanceBiz(val activity: BaseActivity<*>) {
    private val loading = MXLoadingDialog(activity)
    private var kqDialog: HomeLiveKqDialog? = null
    internal var liveKQBean: SYLiveKQBean? = null

    fun checkAttendanceInfo() {
        // Skips the check while an item is already pending, its dialog is open or a submission is
        // loading, so one flow runs at a time.
        if (InfoBiz.isLogin() && liveKQBean == null && kqDialog?.isShowing != true && !loading.isShowing) {
            activity.scope.launch {
                // A null server result ends here silently, with no dialog.
                val result = withContext(Dispatchers.IO) {
                    HomeBiz.isClocking()
                } ?: return@launch
                // The pending attendance is only remembered once the user starts it from the dialog
                kqDialog = HomeLiveKqDialog(activity, result) {
                    liveKQBean = result
                    startAttendance()
                }
                kqDialog?.show()
            }
        }
    }

    internal fun startAttendance() {
        // Returns without doing anything when nothing is pending.
        val liveKQBean = liveKQBean ?: return
        activity.scope.launch {
            val p = requestPermission()
            if (!p) {
                attendanceError("权限获取失败！")
                return@launch
            }
            // The loader appears only after permissions are granted, and every later failure
            // dismisses it through attendanceError.
            loading.show()
            val location = LocationBiz.request(activity)
            if (location == null) {
                attendanceError("获取当前位置失败！")
                return@launch
            }
            val face = LiveCheckActivity.openAsync(activity)
            if (face.isNullOrBlank()) {
                attendanceError("获取活体打卡人脸数据失败！")
                return@launch
            }
            // A missing bizCode is submitted as an empty string.
            val id = liveKQBean.bizCode ?: ""
            submitAttendance(location, id, face)
        }
    }

    private suspend fun requestPermission(): Boolean {
        return withContext(Dispatchers.Main){
            PermissionUtils.request(
                activity,
                PermissionUtils.STORAGE + PermissionUtils.CAMERA + PermissionUtils.LOCATION
            )
        }
    }

    private suspend fun submitAttendance(location: LocationBean, courseId: String, faceUrl: String) {
        withContext(Dispatchers.Main) {
            // If the activity is no longer active, nothing is submitted.
            if (activity.isActive.not()) {
                return@withContext
            }
            loading.setMessage("正在提交考勤信息...")
            val bean = withContext(Dispatchers.IO) {
                HomeBiz.attendanceRecordSubmit(courseId, location, faceUrl, InfoBiz.getUserBizCode())
            }
            if (bean == null || bean.success().not()) {
                attendanceError(bean?.returnMsg ?: "考勤信息提交失败！")
            } else {
                attendanceSuccess()
            }
        }
    }

    private fun attendanceSuccess() {
        if (activity.isActive.not()) {
            return
        }
        kqDialog?.dismiss()
        loading.dismiss()
        MXDialog.tip(activity, "考勤信息提交成功！")
        // Clearing the item lets checkAttendanceInfo query the server again.
        liveKQBean = null
    }

    private fun attendanceError(msg: String) {
        if (activity.isActive.not()) {
            return
        }
        kqDialog?.dismiss()
        loading.dismiss()
        // Confirming retries with the same pending item, while declining drops it so a later check
        // can start fresh.
        MXDialog.confirm(activity, msg, null, "重试一次") {
            if (it) {
                startAttendance()
            } else {
                liveKQBean = null
            }
        }
    }
}
