/*
 * Runs a face check for one course item. A photo is taken into a cache file and then checked and
 * reported in a background task, and checkResult receives true on success or false when the user
 * gives up. startFaceCheck opens the camera, and its result leads to onFaceGet. Failures go
 * through failedRun, whose retry button calls startFaceCheck again with the same time, so every
 * attempt shares one image file.
 */
package com.zalrorix.yunnan.jnds_package

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import androidx.core.content.FileProvider

import com.zalrorix.yunnan.app.TakeLiveImgActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.StudentInfoBean
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.mx.starter.MXStarter

import java.io.File

class ClassCourseFaceCheck(
    private val activity: BaseActivity,
    private val studentInfo: StudentInfoBean?,
    private val classCode: String,
    private val course: CourseItem,
    private val isFirstTimeCheck: Boolean = false,
    private val checkResult: (Boolean) -> Unit
) {
    /**
     * Lazy, so the name is fixed on first use and every retry reuses the same path. startFaceCheck
     * deletes the file first so that an old photo can't pass the exists check in onFaceGet.
     */
    private val imgFile: File by lazy { File(activity.cacheDir, "${System.currentTimeMillis()}.jpg") }
    /**
     * When isBlinder is 0, the photo comes from TakeLiveImgActivity and is compared with the
     * student's stored photo before upload. Otherwise the system camera is used and the comparison
     * is skipped.
     */
    private val isLiveFaceMod = course.isBlinder == 0

    fun startFaceCheck(time: Int) {
        imgFile.delete()
        activity.showProgress("正在人脸识别...")
        with(Intent()) {
            if (isLiveFaceMod) {
                setClass(activity, TakeLiveImgActivity::class.java)//拍照界面
                putExtra("FILE", imgFile)
            } else {
                setAction(MediaStore.ACTION_IMAGE_CAPTURE)//调用系统的拍摄功能
                // The camera app writes through this content URI rather than the private cache
                // path, and the authority has to match the app's FileProvider entry.
                FileProvider.getUriForFile(activity, activity.packageName + ".fileProvider", imgFile).let { uri ->
                    setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(MediaStore.EXTRA_OUTPUT, uri)
                }
            }
            // Only RESULT_OK moves on, leaving the progress shown for onFaceGet. Any other result
            // shows the retry dialog at once.
            MXStarter.start(activity, this) { resultCode, _ ->
                if (resultCode == Activity.RESULT_OK) {
                    onFaceGet(time)
                } else {
                    failedRun(time, "识别失败！")
                    activity.dismissProgress()
                }
            }
        }
    }

    private val failedRun: (Int, String?) -> Unit = { time, msg ->
        activity.showToast(msg ?: "识别失败，请重试一次！")
        with(TipDialog(activity)) {
            setCancelable(false)
            setMessageText("人脸识别未通过")
            setLeftBtn("放弃") {
                checkResult(false)
            }
            setRightBtn("继续识别", Color.parseColor("#4367FD")) {
                startFaceCheck(time)
            }
            show()
        }
    }

    private fun onFaceGet(time: Int) {
        // An OK result doesn't prove the photo was written, so a missing file fails here before
        // any network work.
        if (!imgFile.exists()) {
            failedRun(time, null)
            activity.dismissProgress()
            return
        }
        activity.showProgress("正在人脸识别...")
        createObservable {
            if (isLiveFaceMod) {
                //获取服务器返回的二寸照的url
                studentInfo?.ercunPhotosUrl!!.let { ercunPhotoUrl ->
                    //比对人脸
                    ClassBiz.faceCompare(ercunPhotoUrl, BitmapFactory.decodeFile(imgFile.absolutePath)).let { compareResult ->
                        if (compareResult == null ||
                            !compareResult.success()) {//如果对比失败
                            // Returning a failed result ends the task before upload. The success
                            // callback below then shows this message through failedRun.
                            return@createObservable AnyResult<Boolean>().apply {
                                returnCode = "-1"
                                returnMsg = compareResult?.message ?: "人脸对比失败！"
                            }//人脸对比失败
                        }
                    }
                }
            }
            //上传照片
            FileUploadBiz.upload(imgFile)?.filePath!!.let { faceImgUrl ->
                return@createObservable if (isFirstTimeCheck) {
                    // The first check stores the photo with a study-hour record, while later
                    // checks log it with the time passed in.
                    TeacherBiz.saveStudyHour("", faceImgUrl, classCode, course.courseCode!!, course.bizCode!!, course.packageCode!!)
                } else {
                    ClassBiz.insertVideoCamera(classCode, course.bizCode!!, faceImgUrl, time)
                }
            }
        }.bind(activity, { result ->
            activity.dismissProgress()
            if (result.success()) {
                checkResult(true)
            } else {
                failedRun(time, result.returnMsg)
            }
        }, { ex ->
            failedRun(time, "对比失败！")
            activity.dismissProgress()
        })
    }
}
