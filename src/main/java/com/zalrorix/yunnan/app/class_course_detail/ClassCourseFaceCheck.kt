package com.zalrorix.yunnan.app.class_course_detail

import androidx.fragment.app.FragmentActivity
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import com.zalrorix.yunnan.app.face_check.TakeLiveImgActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.StudentInfoBean
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.mx.peldetra.MXDialog
import com.mx.peldetra.tip.MXTipDialog
import com.mx.quasatra.builder.MXCaptureBuilder
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter
import java.io.File
import android.graphics.BitmapFactory

class ClassCourseFaceCheck(
    val activity: BaseActivity<*>,
    private val studentInfo: StudentInfoBean?,
    private val classCode: String,
    private val course: CourseItem,
    private val isFirstTimeCheck: Boolean = false,
    private val startNeedFaceValid: Boolean = false,
    val checkResult: (Boolean) -> Unit
) {
    /**
     * isBlinder() of 0 selects live capture compared against the stored photo. Any other value
     * takes a plain camera photo with no comparison.
     */
    private val isLiveFaceMod = course.isBlinder() == 0

    // Shows the failure and lets the user retry the face check or give up
    private val failedRun: (Int, String?) -> MXTipDialog = { time: Int, msg: String? ->
        activity.showToast(msg ?: "识别失败，请重试一次！")

        MXDialog.confirm(
            activity,
            "人脸识别未通过",
            okText = "继续识别",
            cancelText = "放弃"
        ) {
            // A retry reuses the same time, so the eventual record keeps the original time.
            if (it) {
                startFaceCheck(time)
            } else {
                checkResult(false)
            }
        }
    }

    fun startFaceCheck(time: Int) {
        activity.showProgress("正在人脸识别...")

        if (isLiveFaceMod) {
            TakeLiveImgActivity.take(activity as FragmentActivity) {
                // A null image from live capture counts as a failed attempt and offers a retry.
                if (it == null) {
                    failedRun(time, "识别失败！")
                    activity.dismissProgress()
                } else {
                    onFaceGet(it, time)
                }
            }
        } else {
            val builder = MXCaptureBuilder().setType(MXPickerType.Image)

            MXStarter.start(activity, builder.createIntent(activity)) { _, _ ->
                val captureFile = builder.captureFile
                // No capture file means no photo was taken, which is treated as a failed attempt.
                if (captureFile.exists()) {
                    onFaceGet(captureFile, time)
                } else {
                    failedRun(time, "识别失败！")
                    activity.dismissProgress()
                }
            }
        }
    }

    private fun onFaceGet(file: File, time: Int) {
        activity.showProgress("正在人脸识别...")

        createObservable {
            if (isLiveFaceMod) {
                // A null studentInfo or photo URL throws here.
                val url = studentInfo?.ercunPhotosUrl!!
                val res = ClassCourseBiz.faceCompare(url, BitmapFactory.decodeFile(file.absolutePath))

                // Returns before upload, so a failed comparison records nothing. Its message is
                // shown in the retry dialog.
                if (res == null || !res.success()) {
                    return@createObservable AnyResult().apply {
                        returnCode = "-1"
                        returnMsg = res?.message ?: "人脸对比失败！"
                    }
                }
            }

            val url = FileUploadBiz.upload(file)!!

            val bizCode = course.bizCode!!

            // Exactly one record is saved. A first-time check saves study hours, a start check
            // saves a start record, and otherwise a camera record carries the time.
            if (isFirstTimeCheck) {
                ClassCourseBiz.saveStudyHour(
                    "",
                    url, classCode, course.courseCode!!,
                    bizCode,
                    course.packageCode!!,
                    time
                )
            } else {
                if (startNeedFaceValid) {
                    ClassCourseBiz.saveStartFaceRecord(
                        classCode, bizCode,
                        course.courseCode!!,
                        course.packageCode!!,
                        url
                    )
                } else {
                    ClassCourseBiz.insertVideoCamera(classCode, bizCode, url, time)
                }
            }
        }.bind(activity.scope, {
            activity.dismissProgress()

            if (it.success()) {
                checkResult(true)
            } else {
                failedRun(time, it.returnMsg)
            }
        }, {
            failedRun(time, "对比失败！")
            activity.dismissProgress()
        })
    }
}
