/*
 * Runs a face check for a course: asks the user to agree, takes a live photo, in one mode compares
 * it with the student's stored two-inch photo, uploads it and saves one of three kinds of record.
 * start drives a retry loop around checkOneTime, which chains takeLiveImg and submitFaceResult and
 * turns each failed step into an error AnyResult. Declining the first prompt or giving up after a
 * failure finishes the activity. One lazily built loading dialog is shown over all attempts.
 */
package com.zalrorix.yunnan.app.class_course_detail.help

import android.graphics.BitmapFactory
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseBiz
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import com.zalrorix.yunnan.app.face_check.TakeLiveImgActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.StudentInfoBean
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.mx.peldetra.MXDialog
import com.mx.peldetra.progress.MXLoadingDialog
import com.mx.quasatra.builder.MXCaptureBuilder
import com.mx.quasatra.compress.MXImageCompress
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

class CheckFace(
    private val activity: BaseActivity<*>,
    private val classCode: String,
    private val studentInfo: StudentInfoBean?,
    private val isAnshanCity: String?
) {
    /**
     * Built on first use in start, then shown before the first attempt and dismissed after the
     * retry loop ends.
     */
    private val progressDialog = lazy {
        MXLoadingDialog(activity).apply {
            setCancelable(false)
            setMessage("正在人脸识别...")
        }
    }


    /**
     * 课程人脸验证，通过时返回 true，未通过或放弃时关闭页面
     */
    suspend fun start(
        playTime: Int,
        record: CourseItem,
        isFirstTimeCheck: Boolean = false,
        startNeedFaceValid: Boolean = false
    ) =
        withContext(Dispatchers.Main) {
            // Suspends until the user chooses; true means the confirm button was picked.
            val confirm = MXDialog.confirmSync(
                activity,
                "应监管要求\n需进行人脸识别认证",
                null,
                "开始认证",
                "退出学习"
            )
            if (!confirm) {
                activity.finish()
                return@withContext false
            }
            progressDialog.value.show()
            var result = checkOneTime(playTime, record, isFirstTimeCheck, startNeedFaceValid)
            // Each retry takes a new photo and submits it again, and the loop only ends on success
            // or when the user picks the give-up button.
            while (!result.success()) {
                val reTry = MXDialog.confirmSync(
                    activity,
                    result.returnMsg ?: "人脸识别未通过",
                    null,
                    "重试一次",
                    "放弃"
                )
                if (!reTry) break
                result = checkOneTime(playTime, record, isFirstTimeCheck, startNeedFaceValid)
            }
            progressDialog.value.dismiss()
            // On failure the activity is closed and the caller still gets false.
            if (!result.success()) {
                activity.finish()
            }
            return@withContext result.success()
        }

    private suspend fun checkOneTime(
        playTime: Int,
        record: CourseItem,
        isFirstTimeCheck: Boolean = false,
        startNeedFaceValid: Boolean = false
    ): AnyResult {
        // 1、拍照
        val imgFile = takeLiveImg(record)
            ?: return AnyResult.error("拍摄活体照片失败！")
        // 2、人脸识别
        val result =
            submitFaceResult(record, playTime, isFirstTimeCheck, startNeedFaceValid, imgFile)
                ?: return AnyResult.error("人脸识别未通过")
        return result
    }

    private suspend fun takeLiveImg(record: CourseItem): File? =
        withContext(Dispatchers.Main) {
            // When isBlinder is not "0" the generic capture screen is used; when it is "0"
            // TakeLiveImgActivity is used and the photo is later compared with the two-inch photo.
            val file = if (record.isBlinder != "0") {
                val builder = MXCaptureBuilder().setType(MXPickerType.Image)
                // The capture callback runs on the main thread, so the wait runs on IO through
                // runInterruptible while the main coroutine is suspended; done lets the wait end
                // even if the callback ran before wait was reached.
                val lock = Object()
                var captureFile: File? = null
                var done = false
                // captureFile stays null if no file exists after capture, which makes this method
                // return null.
                MXStarter.start(activity, builder.createIntent(activity)) { resultCode, data ->
                    builder.captureFile.takeIf { it.exists() }?.let { captureFile = it }
                    synchronized(lock) {
                        done = true
                        lock.notify()
                    }
                }
                // 在 IO 线程阻塞等待拍照回调
                runInterruptible(Dispatchers.IO) {
                    synchronized(lock) {
                        while (!done) lock.wait()
                    }
                }
                captureFile
            } else {
                activity.let { TakeLiveImgActivity.take(it) }
            } ?: return@withContext null
            // The photo is shrunk by file size and pixel size before it is compared or uploaded.
            return@withContext MXImageCompress.from(activity)
                // 按文件大小压缩
                .setTargetFileSize(50)
                // 按像素尺寸压缩
                .setTargetPixel(500)
                .compress(file)
        }

    private suspend fun submitFaceResult(
        record: CourseItem,
        playTime: Int,
        isFirstTimeCheck: Boolean,
        startNeedFaceValid: Boolean,
        imgFile: File
    ) = withContext(Dispatchers.IO) {
        // 如果是二寸照片认证，就先做人脸比对
        if (record.isBlinder == "0") {
            // Without a two-inch photo URL the attempt fails before any upload.
            val twoFileUrl = studentInfo?.ercunPhotosUrl ?: return@withContext AnyResult.error(
                "获取二寸照失败！"
            )
            val data = BitmapFactory.decodeFile(imgFile.absolutePath)
            val compare = ClassCourseBiz.faceCompare(twoFileUrl, data)
            // A null compare result counts as failure, and its error message is used when there is
            // one.
            if (compare == null || !compare.success()) {
                return@withContext AnyResult.error(compare?.getErrorMessage() ?: "人脸对比失败！")
            }
        }
        //上传人脸图片
        val fileUrl = FileUploadBiz.upload(imgFile) ?: return@withContext AnyResult.error(
            "上传人脸图片失败！"
        )
        // 保存记录
        return@withContext if (isFirstTimeCheck) {
            // A first-time check saves study hours with an empty first argument, and null course
            // fields become empty strings.
            return@withContext ClassCourseBiz.saveStudyHour(
                "",
                fileUrl,
                classCode,
                record.courseCode ?: "",
                record.bizCode ?: "",
                record.packageCode ?: "",
                playTime,
                isAnshanCity
            )
        } else {
            // Otherwise startNeedFaceValid picks between a start-of-study face record and a video
            // camera record.
            if (startNeedFaceValid)
                ClassCourseBiz.saveStartFaceRecord(
                    classCode,
                    record.bizCode ?: "",
                    record.courseCode ?: "",
                    record.packageCode ?: "",
                    fileUrl
                )
            else
                return@withContext ClassCourseBiz.insertVideoCamera(
                    classCode,
                    record.bizCode ?: "",
                    fileUrl,
                    record.isClockTime ?: "",
                    playTime, isAnshanCity
                )
        }
    }
}
