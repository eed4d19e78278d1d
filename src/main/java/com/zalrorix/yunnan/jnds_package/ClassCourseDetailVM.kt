/*
 * Drives the class course detail screen. It loads activation status, student info, course detail,
 * the daily study limit, the anti-idle mode and organization info, then either blocks with an exit
 * dialog or hands the detail to the activity and starts a repeating keep-alive call. During
 * playback it fetches quiz items, submits watched-time deltas and runs the anti-idle check chosen
 * by antiHookSite. Face-video recording goes from a prompt, to the camera, to a length check, to
 * upload and submission. The recording and check paths share curItem and curCall, which each entry
 * point sets before later callbacks read them for retries and the final continue action.
 */
package com.zalrorix.yunnan.jnds_package

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.zalrorix.yunnan.base.AnyTask
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.createFutureTask
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.BaseResult
import com.zalrorix.yunnan.beans.StudentInfoBean
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.UriHelp
import com.mx.starter.MXStarter
import com.mx.oblenex.MXVideo
import java.io.File
import kotlin.math.abs

/***************************************************
 *  班级详情VM
 ***************************************************/
class ClassCourseDetailVM(var activity: ClassCourseDetailActivity) {

    //班级课程详细信息
    var classCourseDetail: ClassCourseInfoDetail? = null

    //防挂机场景开关
    var antiHookSite: Int? = null

    //学生信息
    var studentInfo: StudentInfoBean? = null

    //班级课程编号
    val classCode: String by lazy { (activity.intent.extras?.get("classCode") ?: "").toString() }

    /**
     * Continue action for the current recording or check flow. It is set by
     * startRecVideoAndUpload, by the code branch of startAttendenceCheck and by startFaceCheck,
     * and it is invoked once an upload succeeds and the user taps continue.
     */
    internal var curCall: (() -> Unit)? = null
    /**
     * Item whose face video is being recorded. If it is null, onRecResult does nothing, and a
     * failed recording cannot restart the prompt.
     */
    private var curItem: CourseItem? = null
    private var detailInfo: ClassCourseDetail? = null

    /**
     * 人脸录制视频文件
     */
    private val videoFile: File by lazy { File(activity.cacheDir, "record_check.mp4") }
    /**
     * Created with no Looper argument, so it posts to the thread that constructs this VM. It
     * carries both the keep-alive loop and the upload-progress text updates.
     */
    internal val mHandler = Handler()

    //提交的随堂测试题的集合
    val scoreList = ArrayList<ClassCourseScoreItem>()

    //班级详情
    fun initIntent(call: (ClassCourseDetail) -> Unit) {
        // The progress dialog is dismissed in both the success handler and the failure handler of
        // the bind below.
        activity.showProgress()
        var activeStatus: BaseResult<Int>? = null
        var isTopLimit: Boolean? = null
        var isClassEnd = false
        // Returning null here together with isClassEnd is the signal that the failure handler
        // checks to show the class-ended dialog instead of the generic load error.
        createObservable {
            val task = createFutureTask {
                // 是否属于培训机构已激活的学员
                ClassCourseBiz.whetherToActivate(classCode)
            }
            val task6 = createFutureTask {
                // 学生信息
                UserBiz.studentInfo
            }
            val task7 = createFutureTask {
                // 获取班级详情
                ClassCourseBiz.onlineCourse(classCode)
            }
            val task8 = createFutureTask {
                // 开始挂机
                ClassCourseBiz.guaJi(classCode)
                // 是否已超当日可学习时长上限
                ClassCourseBiz.selLimitHours(classCode)
            }
            val task9 = createFutureTask {
                // 获取防挂机场景开关
                ClassCourseBiz.attendenceType(classCode)
            }

            val task10 = createFutureTask {
                // 获取机构信息
                ClassCourseBiz.myOrgInfo(classCode)
            }
            // Results are collected with get() only after all six tasks have been created. task8's
            // result is only the limit flag, because guaJi's return value is discarded.
            activeStatus = task.get()
            studentInfo = task6.get()
            isTopLimit = task8.get()
            antiHookSite = task9.get()
            classCourseDetail = task10.get()
            val detail = task7.get()

            //检测课程是否以结束
            val classInfo = detail?.classInfo
            val endTime = classInfo?.endTime ?: 0L
            val l = ClassCourseBiz.serverTime ?: 0L
            // A class counts as ended only when both times are positive. A missing endTime (0) or
            // a missing server time never ends it. For example, with endTime 1000 and server time
            // 1200, loading stops with the class-ended dialog.
            if (l > 0 && endTime > 0 && endTime < l) {
                isClassEnd = true
                return@createObservable null
            }
            return@createObservable detail
        }.bind(activity, {
            detailInfo = it
            activity.dismissProgress()
            // The branches are checked in order. A returnCode of "1" wins over any returnData.
            // Then 0 means not activated and 2 means removed from the class. Only then is the
            // daily limit checked. If activeStatus is null, the first three branches are skipped.
            when {
                activeStatus?.returnCode == "1" -> {
                    TipDialog(activity).run {
                        setCancelable(false)
                        setMessageText(activeStatus?.returnMsg ?: "错误状态！")
                        setRightBtn("退出", Color.RED) {
                            activity.finish()
                        }
                        show()
                    }
                }
                activeStatus?.returnData == 0 -> {
                    TipDialog(activity).run {
                        setCancelable(false)
                        setMessageText("请联系培训机构到技能大师学习平台激活学员进行学习")
                        setRightBtn("退出", Color.RED) {
                            activity.finish()
                        }
                        show()
                    }
                }
                activeStatus?.returnData == 2 -> {
                    TipDialog(activity).run {
                        setCancelable(false)
                        setMessageText("已被培训机构移除班级,如有疑问请联系机构")
                        setRightBtn("退出", Color.RED) {
                            activity.finish()
                        }
                        show()
                    }
                }
                isTopLimit == true -> {
                    TipDialog(activity).run {
                        setCancelable(false)
                        setMessageText("当天学习时长已超过限制，今天不能再学习视频资源。")
                        setRightBtn("我知道了", Color.parseColor("#4367FD")) {
                            activity.finish()
                        }
                        show()
                    }
                }
                else -> {
                    // The keep-alive loop starts only on this path. Every blocking dialog above
                    // finishes the activity instead.
                    call.invoke(it)
                    //开始挂机
                    mHandler.post(ticketRun)
                }
            }
        }, {
            activity.dismissProgress()
            // isClassEnd is only set by the end-time check in the loader, so any other failure
            // shows the toast and closes the screen.
            if (isClassEnd) {
                TipDialog(activity).run {
                    setCancelable(false)
                    setMessageText("当前班级已结课，无法继续学习。")
                    setLeftBtn("我知道了", Color.parseColor("#4367FD")) {
                        activity.finish()
                    }
                    show()
                }
            } else {
                activity.showToast("加载详情失败！")
                activity.finish()
            }
        })
    }

    //挂机
    private val ticketRun = object : Runnable {
        // Each run sends one guaJi call and schedules the next one 1000 * 60 * 5 ms later, which
        // is 300000 ms or five minutes.
        override fun run() {
            // Returning without reposting ends the chain. Once the activity is no longer running,
            // the keep-alive stops for good.
            if (!activity.isRunning())
                return
            createObservable {
                ClassCourseBiz.guaJi(classCode)
            }.bind(activity)
            mHandler.postDelayed(this, 1000 * 60 * 5L)
        }
    }

    //点击视频记录
    fun startStudy(record: CourseItem) {
        Log(this, "开始学习：${record.name} ")
        createObservable {
            // The !! throws if the item has no bizCode.
            ClassCourseBiz.selAssessList(record.bizCode!!)
        }.bind(activity, {
            //开始播放时 获取随堂测试集合
            scoreList.clear()
            scoreList.addAll(it)
        })
    }

    //上传播放进度
    fun submitVideoProgress(record: CourseItem, playTime: Int, successCall: (() -> Unit)?) {
        Log(this, "提交进度：${record.name}  ${playTime}s")
        // A playTime below the already recorded position submits nothing. An equal value still
        // goes through, with a delta of 0.
        if (playTime < record.playTime) {
            return
        }
        var isTopLimit = false
        var isClassEnd = false
        // Because of the guard above, this is simply playTime minus the recorded position. For
        // example, a recorded 120 s and a current 180 s send 60 s of study time.
        val abs = abs(record.playTime - playTime) //视频学习时长
        createObservable {
            //检测课程是否以结束
            val detail = detailInfo
            val classInfo = detail?.classInfo
            val endTime = classInfo?.endTime ?: 0L
            val l = ClassCourseBiz.serverTime ?: 0L
            // Uses the same end-time rule as initIntent, applied to the detail cached from that
            // load.
            if (l > 0 && endTime > 0 && endTime < l) {
                isClassEnd = true
                return@createObservable AnyResult()
            }

            // A null answer from selLimitHours is treated as not limited.
            isTopLimit = ClassCourseBiz.selLimitHours(classCode) ?: false
            if (isTopLimit) {
                return@createObservable AnyResult()
            }

            return@createObservable ClassCourseBiz.StudyHour(classCode, record, playTime, abs) ?: AnyResult()
        }.bind(activity, {
            // Both blocking cases stop every player before showing their dialog, so playback
            // cannot continue behind it.
            if (isClassEnd) {
                MXVideo.stopAll()
                TipDialog(activity).run {
                    setCancelable(false)
                    setMessageText("当前班级已结课，无法继续学习。")
                    setLeftBtn("我知道了", Color.parseColor("#4367FD")) {
                        activity.finish()
                    }
                    show()
                }
                return@bind
            }

            if (isTopLimit) {
                MXVideo.stopAll()
                TipDialog(activity).run {
                    setCancelable(false)
                    setMessageText("当天学习时长已超过限制，今天不能再学习视频资源。")
                    setRightBtn("我知道了", Color.parseColor("#4367FD")) {
                        activity.finish()
                    }
                    show()
                }
                return@bind
            }

            if (it.success()) {
                // Advancing the recorded position means the next submission counts only the time
                // watched after this one. For example, after 180 is saved, a later report of 240
                // sends 60.
                record.playTime = playTime
                successCall?.invoke()
            } else {
                activity.onSubmitProgressError()
                val tipDialog = TipDialog(activity)
                tipDialog.setMessageText(it.returnMsg ?: "网络异常，请重新播放")
                tipDialog.setLeftBtn("我知道了", Color.parseColor("#4367FD")) {
                }
                tipDialog.show()
            }
        })
    }

    //录制视频
    fun startRecVideoAndUpload(record: CourseItem, successCall: (() -> Unit)?) {
        Log(this, "录制视频上传：${record.name} ")
        curItem = record
        curCall = successCall
        // A missing or non-numeric recordVideoTime becomes 0, and the prompt then shows 0 seconds.
        val time =
            record.recordVideoTime?.toIntOrNull() ?: 0
        //开提示弹窗
        TipDialog(activity).run {
            setCancelable(false)
            setMessageText("即将开始人脸视频录制，请确保面部没有遮挡物，当前视频须录制 $time 秒")
            setLeftBtn("退出学习") {
                activity.finish()
            }
            setRightBtn("确认录制", Color.parseColor("#4367FD")) {
                recordAndUploadVideo(record)
            }
            show()
        }
    }

    internal fun recordAndUploadVideo(record: CourseItem) {
        var time = record.recordVideoTime?.toIntOrNull() ?: 0
        // Required times of 10 or more get one extra second. For example, 15 asks the camera for
        // 16. The length check and its message use the required value, so a 15-second
        // requirement needs 15 seconds of video.
        val limit = time + if (time >= 10) 1 else 0
        // Deleting first matters because the result handler prefers this file whenever it exists.
        // A leftover recording from an earlier attempt would otherwise be taken as the new one.
        videoFile.delete()
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, limit)
        val uri = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.fileProvider",
            videoFile
        )
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        MXStarter.start(activity, intent) { resultCode, data ->
            val videoPath = if (videoFile.exists()) videoFile.absolutePath else UriHelp.getPathFromIntent(activity, data)
            if (resultCode != Activity.RESULT_OK || videoPath == null) {
                activity.showToast("录制视频失败！")
                // A cancelled or failed capture goes back to the confirmation prompt, keeping the
                // same item and continue action.
                curItem?.run {
                    startRecVideoAndUpload(this, curCall)
                }
            } else {
                val length = VideoUtil.getVideoLength(activity, videoPath) ?: 0
                Log(this, "视频时长：$length s")
                // The check is skipped when the requirement is 0. For example, with a requirement
                // of 15 and a video of 14 s, the retake dialog appears, and its retake button
                // starts the camera again directly.
                if (time > 0 && length < time) {
                    //开提示弹窗
                    TipDialog(activity).run {
                        setCancelable(false)
                        setMessageText("当前录制视频时长${length}秒，视频需要录制 $time 秒,请重现尝试！")
                        setLeftBtn("退出学习") {
                            activity.finish()
                        }
                        setRightBtn("重新拍摄", Color.parseColor("#4367FD")) {
                            recordAndUploadVideo(record)
                        }
                        show()
                    }
                } else {
                    onRecResult(videoPath)
                }
            }
        }
    }

    internal fun onRecResult(path: String) {
        // The item is read from shared state, not passed in, so retries through errorRun1 reuse
        // whatever item is current.
        val item = curItem ?: return
        // Used for both a rejected submission and a failed request, and its retry uploads the same
        // local file again.
        val errorRun1: (String) -> Unit = {
            TipDialog(activity).run {
                setCancelable(false)
                setMessageText(it)
                setLeftBtn("退出学习") { activity.finish() }
                setRightBtn("重新上传", Color.parseColor("#4367FD")) {
                    onRecResult(path)
                }
                show()
            }
        }
        val courseCode = item.courseCode ?: ""
        val bizCode = item.bizCode?: ""
        val packageCode = item.packageCode ?: ""
        activity.showProgress("上传视频...", false)
        createObservable {
            var curP = 0
            val up = FileUploadBiz.upload(File(path)) {
                // Progress text is posted only when the percentage changes, so repeated callbacks
                // with the same value cause no extra UI updates.
                if (curP != it) {
                    curP = it
                    mHandler.post {
                        activity.showProgress("上传视频 $curP % ...")
                    }
                    Log(this, "进度：$it %")
                }
            }

            // 提交人脸视频
            TeacherBiz.saveStudyHour(up?.filePath!!, "", classCode, courseCode, bizCode, packageCode)
        }.bind(activity, {
            activity.dismissProgress()
            if (it.success()) {
                TipDelayDialog(activity).run {
                    setCancelable(false)
                    setMessageText("人脸视频录制完成，请继续开始学习")
                    setDelayBtn("继续学习", 3, Color.parseColor("#4367FD")) {
                        // Reads curCall when the button is tapped, not when the upload started.
                        curCall?.invoke()
                    }
                    show()
                }
            } else {
                errorRun1.invoke(it.returnMsg ?: "上传失败！")
            }
        }, {
            errorRun1.invoke("上传失败！")
            activity.dismissProgress()
        })
    }

    //防挂机认证（1：验证码校验，2：人脸识别，其他直接通过）
    fun startAttendenceCheck(record: CourseItem, time: Int, successCall: (() -> Unit)?) {
        Log(this, "开始认证流程：${record.name} antiHookSite = $antiHookSite")
        // Its retry restarts the whole check with the same arguments, so the mode is chosen again
        // from the current antiHookSite.
        val errorRun1: () -> Unit = {
            TipDialog(activity).run {
                setCancelable(false)
                setMessageText("验证失败，是否重试？")
                setLeftBtn("退出播放") { activity.finish() }
                setRightBtn("重试", Color.parseColor("#4367FD")) {
                    startAttendenceCheck(record, time, successCall)
                }
                show()
            }
        }


        //开始认证
        when (antiHookSite) {
            1 -> { // 防挂机在线验证码
                curItem = record
                curCall = successCall

                // A success from submitVerCode invokes the continue action, and a failure offers a
                // retry of the whole check.
                val function1: (String) -> AnyTask<ThirdVerCodeBean> = { code ->
                    activity.showProgress("正在进行防挂机校验...")
                    createObservable {
                        ClassCourseBiz.submitVerCode(classCode, record.bizCode!!, code, time)
                    }.bind(activity, {
                        activity.dismissProgress()
                        successCall?.invoke()
                    }, {
                        activity.dismissProgress()
                        errorRun1.invoke()
                    })
                }

                // For an isThird value of "1" the user only confirms, and an empty code is
                // submitted. Any other value opens the code input dialog.
                if (record.isThird == "1") {
                    TipDialog(activity).run {
                        setCancelable(false)
                        setMessageText("防挂机弹窗已开启,请点击\"继续学习\"按钮关闭弹窗继续学习!")
                        setRightBtn("继续学习", Color.parseColor("#4367FD")) {
                            function1("")
                        }
                        setLeftBtn("退出") {
                            activity.finish()
                        }
                        show()
                    }
                } else {
                    VerCodeInputDialog(activity) { code ->
                        function1(code)
                    }.show()
                }
            }

            2 -> {  // 人脸识别认证
                // Passes false for isFirstTimeCheck, the same value as the parameter's default.
                startFaceCheck(record, time, false, successCall)
            }

            else -> {
                successCall?.invoke()
            }
        }
    }

    fun startFaceCheck(
        record: CourseItem,
        time: Int,
        isFirstTimeCheck: Boolean = false,
        successCall: (() -> Unit)?
    ) {
        TipDialog(activity).run {
            setCancelable(false)
            setMessageText("应监管要求\n需进行人脸识别认证")
            setLeftBtn("退出学习") { activity.finish() }
            setRightBtn("开始认证", Color.parseColor("#4367FD")) {
                // The shared state is set only when the user starts the check, not when the prompt
                // is shown.
                curItem = record
                curCall = successCall

                ClassCourseFaceCheck(
                    activity,
                    studentInfo,
                    classCode,
                    record,
                    isFirstTimeCheck
                ) {
                    // The face check's outcome is final for this flow. A failure closes the
                    // activity rather than offering a retry.
                    if (it) {
                        successCall?.invoke()
                    } else {
                        activity.finish()
                    }
                }.startFaceCheck(time)
            }
            show()
        }
    }
}
