/*
 * Runs a teacher attendance check-in on a host activity. It asks the server whether attendance is
 * due and requests permissions. It then either sends the teacher to upload a face photo, or
 * collects a location and a live face image and submits them. checkAttendanceInfo is re-entered
 * after a photo upload or a result dialog action, so kqTask and resultDialog stop a new run while
 * one is active or a result is shown.
 */
package com.zalrorix.yunnan.app.teacher.home

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.zalrorix.yunnan.app.face_check.LiveFaceUploadActivity
import com.zalrorix.yunnan.app.location.LocationBean
import com.zalrorix.yunnan.app.location.LocationBiz
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.TeacherAttendanceBean
import com.zalrorix.yunnan.biz.FaceConfig
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.TeacherBiz
import com.zalrorix.yunnan.dialog.HomeLiveKqDialog
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.peldetra.MXDialog
import com.mx.peldetra.tip.MXTipDialog
import com.mx.starter.MXStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

class TeacherAttendanceBiz(val activity: BaseActivity<*>) {

    /**
     * Job of the running check; checkAttendanceInfo returns early while it is active.
     */
    private var kqTask: Job? = null
    /**
     * Result dialog on screen, or null; a new check waits until it is dismissed.
     */
    private var resultDialog : MXTipDialog? = null
    private var liveKqDialog : HomeLiveKqDialog? = null
    private var liveKQBean: TeacherAttendanceBean? = null

    fun checkAttendanceInfo() {
        if (!InfoBiz.isLogin()) return
        if (kqTask?.isActive == true) return
        if (resultDialog?.isShowing == true) return
        kqTask = activity.scope.launch {
            // The server query runs on IO; a null answer ends the check quietly.
            val bean = withContext(Dispatchers.IO) { TeacherBiz.checkTeacherAttendance() } ?: return@launch
            if (!bean.attendance) return@launch
            if (!requestPermission()) {
                activity.showToast("打卡考勤功能需要相应权限才能运行！")
                return@launch
            }
            liveKQBean = bean
            // With sphoto false the check-in goes ahead; with it true the teacher uploads a face
            // photo first, and only a successful upload restarts the check.
            if (!bean.sphoto) {
                if (!MXDialog.confirmSync(activity, "即将进行教师打卡考勤")) return@launch
                // A null location closes any live dialog and ends the check.
                val loc = LocationBiz.request(activity) ?: run {
                    liveKqDialog?.dismiss()
                    return@launch
                }
                val faceUrl = takeLiveImg(bean)
                // No image URL means nothing is submitted.
                if (faceUrl.isNullOrBlank()) return@launch
                // A missing course id is sent as an empty string.
                submitAttendance(loc, bean.courseId ?: "", faceUrl)
            } else if (MXDialog.confirmSync(activity, "即将进行教师打卡考勤，请先上传人脸照片！")) {
                MXStarter.start(activity, LiveFaceUploadActivity::class.java) { code, _ ->
                    if (code != Activity.RESULT_OK) {
                        activity.showToast("请先上传人脸照片！")
                    } else {
                        checkAttendanceInfo()
                    }
                }
            }
        }
    }

    private suspend fun requestPermission() = withContext(Dispatchers.Main) {
        PermissionUtils.request(activity, PermissionUtils.STORAGE + PermissionUtils.CAMERA + PermissionUtils.LOCATION)
    }

    private suspend fun takeLiveImg(bean: TeacherAttendanceBean) = withContext(Dispatchers.Main) {
        val lock = Object()
        var imgUrl: String? = null
        var done = false
        val config = FaceConfig().apply {
            baiduScore = bean.passFaceRate
            // Living-body rates are scaled by 100 and truncated, e.g. 0.857 becomes 85. Face rates
            // pass through unscaled.
            baiduLiveScore = (bean.passLivingBodyRate * 100).toInt()
            huaweiScore = bean.huaweiPassFaceRate
            huaweiLiveScore = (bean.huaweiPassLivingBodyRate * 100).toInt()
        }
        // The callback hands its URL to the coroutine waiting below through the lock and done
        // flag.
        TeacherLiveCheckActivity.open(activity as FragmentActivity,bean.photoUrl, config) { faceUrl ->
            synchronized(lock) {
                imgUrl = faceUrl
                // The wait loop re-checks done, so a notify that comes before waiting starts is
                // not lost.
                done = true
                lock.notify()
            }
        }
        // Wait on an IO thread until the live check delivers the face image URL
        runInterruptible(Dispatchers.IO) { synchronized(lock) { while (!done) lock.wait() } }
        return@withContext imgUrl
    }

    private fun submitAttendance(loc: LocationBean, courseId: String, faceUrl: String) {
        activity.showProgress()
        createObservable { TeacherBiz.completeTeacherAttendance(courseId, loc, faceUrl) }
            .bind(activity.scope, {
                // Progress is dismissed on both the result and the error path.
                activity.dismissProgress()
                if (it.success()) {
                    liveKqDialog?.dismiss()
                    // Pressing the dialog action runs the check again.
                    showAttendanceResult("教师打卡考勤信息提交成功！") { checkAttendanceInfo() }
                } else {
                    showAttendanceResult(it.returnMsg ?: "教师打卡考勤信息提交失败！") { checkAttendanceInfo() }
                }
            }, {
                // On an error the dialog gets no action, so no new check follows.
                showAttendanceResult("教师打卡考勤信息提交失败！")
                activity.dismissProgress()
            })
    }

    private fun showAttendanceResult(msg: String, call: (() -> Unit)? = null) {
        // Only one result dialog is kept; the old one is dismissed before it is replaced.
        resultDialog?.dismiss()
        resultDialog = MXTipDialog(activity)
        resultDialog?.setTitle("教师打卡考勤结果")
        resultDialog?.setMessage(msg)
        resultDialog?.setActionBtn { call?.invoke() }
        // Clearing the field on dismiss lets checkAttendanceInfo start again.
        resultDialog?.setOnDismissListener { resultDialog = null }
        resultDialog?.show()
        liveKqDialog?.dismiss()
    }
}
