/*
 * Sends a lesson's playback progress to the server and keeps the local CourseItem record in step
 * with it. submit runs on the main thread and drops repeated, backward or inconsistent times
 * before handing off to submitStudyHour. submitStudyHour runs submitAllService on IO and polls it
 * once a second. submitAllService refuses when the class has ended or the day's limit is reached,
 * and otherwise calls ClassCourseBiz.studyHour. A failure or timeout stops the player, shows a tip
 * and finishes the activity, while record.playTime and lastSubmitTime change only after a success.
 */
package com.zalrorix.yunnan.app.class_course_detail.help

import com.zalrorix.yunnan.app.class_course_detail.ClassCourseBiz
import com.zalrorix.yunnan.app.class_course_detail.beans.ClassCourseDetail
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.beans.AnyResult
import com.mx.peldetra.MXDialog
import com.mx.peldetra.progress.MXLoadingDialog
import com.player.CoursePlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * detailInfo may be null; submitAllService then sends empty city and limit strings and skips the
 * end-of-class check, because endTime becomes 0.
 */
class ProgressSubmit(private val activity: BaseActivity<*>, private val playerView: CoursePlayerView, private val classCode: String, private val detailInfo: ClassCourseDetail?) {

    /**
     * 学习时时提交进度
     * @param record 学习的那课
     * @param playTime 当前的播放时长
     * @param isStudyFinish 是否已学完
     */
    suspend fun submit(record: CourseItem, playTime: Int, isStudyFinish: Boolean = false): Boolean {
        return withContext(Dispatchers.Main) {
            // Taken before the 2-second wait for finished lessons, so the nowTime sent with the
            // request is the time before that wait.
            val startTime = System.currentTimeMillis()
            //同一时间不再提交
            if (playTime > 0 && record.playTime == playTime) {
                return@withContext true
            }
            //未学完且本地进度比记录的进度少时，不再提交这个进度
            if (!record.isStudyFinish_2 && playTime < record.playTime) {
                return@withContext true
            }
            if (isStudyFinish) {
                //学完时先等待2秒再提交
                delay(2000)
            }

            //提交的时间差
            val timeDiff = if (playTime <= record.playTime) {
                abs(playTime - record.lastSubmitTime)
            } else {
                abs(playTime - record.playTime)
            }
            if (playTime > record.playTime && timeDiff > 15) {
                //进度错误，提示用户重新学习
                playerView.stopPlay()
                MXDialog.tipSync(activity, "学习记录出现错误，请重新学习！", null, "我知道了")
                activity.finish()
                return@withContext false
            } else if (playTime < 0 || timeDiff < 0 || (playTime == 0 && record.playTime > 0)) {
                //不正常的操作，不提交
                return@withContext true
            }
            //提交服务器进度
            val setResult = submitStudyHour(record, playTime, timeDiff, isStudyFinish, startTime)
            //处理结果
            if (setResult != null && setResult.success()) {
                //只在进度变大的情况下更新本地进度
                if (playTime > record.playTime) {
                    record.playTime = playTime
                }
                // Set even when playTime did not exceed the record, so the next rewatch difference
                // is measured from this submission.
                record.lastSubmitTime = playTime
            } else {
                playerView.stopPlay()
                // A null result comes from the 60-second timeout in submitStudyHour and gets the
                // network message; otherwise the message from submitAllService is shown.
                setResult?.returnMsg?.let { returnMsg ->
                    MXDialog.tipSync(activity, returnMsg, null, "我知道了")
                    activity.finish()
                    return@withContext false
                } ?: run {
                    MXDialog.tipSync(activity, "网络异常，请重新播放", null, "我知道了")
                    activity.finish()
                    return@withContext false
                }
            }
            true
        }
    }

    //真正请求提交学习时长的接口部分
    private fun submitAllService(
        record: CourseItem,
        playTime: Int,
        studyTimeDiff: Int,
        isStudyFinish: Boolean,
        nowTime: Long
    ): AnyResult {
        val city = detailInfo?.classInfo?.city ?: ""
        val studyLimitTime = detailInfo?.classInfo?.studyLimitTime ?: ""
        val endTime = detailInfo?.classInfo?.getEndTime() ?: 0L
        val serverTime = ClassCourseBiz.getServerTime() ?: 0L
        // Skipped when either time is unknown, that is 0.
        if (serverTime > 0 && endTime > 0 && endTime < serverTime) {
            //当前班级已结课
            return AnyResult.error("当前班级已结课，无法继续学习。")
        }
        if (ClassCourseBiz.selLimitHours(classCode) == true) {
            //当天学习已够时间
            return AnyResult.error("当天学习时长已超过限制，今天不能再学习视频资源。")
        }

        val setResult =
            ClassCourseBiz.studyHour(
                classCode,
                city,
                studyLimitTime,
                record,
                playTime,
                studyTimeDiff,
                isStudyFinish,
                nowTime
            )
        return if (setResult != null && setResult.success()) {
            AnyResult.success("保存成功！")
        } else {
            AnyResult.error(setResult?.returnMsg ?: "网络异常，请重新播放")
        }
    }

    /**
     * Created on first show, which happens on the main thread; it cannot be cancelled, so it stays
     * until dismissed below.
     */
    private val progressDialog by lazy {
        MXLoadingDialog(activity).apply {
            setCancelable(false)
            setMessage("正在保存播放进度...")
        }
    }

    /**
     * 提交播放进度
     */
    private suspend fun submitStudyHour(record: CourseItem, playTime: Int, studyTimeDiff: Int, isStudyFinish: Boolean, nowTime: Long): AnyResult? {
        return withContext(Dispatchers.IO) {
            var isShowLoading = false
            var loadingSecond = 0
            // The fresh Job() means this request is not a child of the enclosing withContext, so
            // returning null on timeout does not wait for it to finish.
            val deferred = async(Dispatchers.IO + Job()) {
                submitAllService(record, playTime, studyTimeDiff, isStudyFinish, nowTime)
            }
            // Polls once a second. loadingSecond reaches 5 after about 5 seconds, which shows the
            // dialog. It exceeds 60 on about the 62nd poll, which gives up.
            activityCheck@ while (isActive) {
                delay(1000)
                if (deferred.isCompleted) {
                    break@activityCheck
                }
                if (loadingSecond > 60) {
                    //请求超过一分钟时间还未返回结果
                    deferred.cancel()
                    if (isShowLoading) {
                        withContext(Dispatchers.Main) {
                            playerView.endFaceCheck()
                            progressDialog.dismiss()
                        }
                    }
                    return@withContext null
                }
                loadingSecond += 1
                if (loadingSecond == 5) {
                    isShowLoading = true
                    //请求超过5秒，显示加载框并开启人脸识别
                    withContext(Dispatchers.Main) {
                        progressDialog.show()
                        playerView.startFaceCheck()
                    }
                }
            }
            // The dialog is dismissed and face check ended only if they were started at the
            // 5-second mark.
            if (isShowLoading) {
                withContext(Dispatchers.Main) {
                    playerView.endFaceCheck()
                    progressDialog.dismiss()
                }
            }
            // Returns immediately here because the loop only exits on completion or when the scope
            // is cancelled.
            deferred.await()
        }
    }
}
