/*
 * Loads everything a class-course detail screen needs and then decides whether the screen may stay
 * open. Six requests run in parallel on the IO dispatcher. The screen closes with a dialog if the
 * daily study limit is hit, if the course detail, student info or info detail is missing, or if
 * the class has already ended. On success it fills questionList and detailInfo and starts a
 * 30-second heartbeat. The later methods read the student info, attendance type and detailInfo
 * cached here, so getDetailInfo should finish first; otherwise those helpers receive null values.
 */
package com.zalrorix.yunnan.app.class_course_detail

import com.zalrorix.yunnan.app.class_course_detail.beans.ClassCourseDetail
import com.zalrorix.yunnan.app.class_course_detail.beans.ClassCourseInfoDetail
import com.zalrorix.yunnan.app.class_course_detail.beans.ClassCourseQuestionItem
import com.zalrorix.yunnan.app.class_course_detail.beans.ClassCourseScoreItem
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import com.zalrorix.yunnan.app.class_course_detail.help.CheckAttendance
import com.zalrorix.yunnan.app.class_course_detail.help.CheckFace
import com.zalrorix.yunnan.app.class_course_detail.help.ProgressSubmit
import com.zalrorix.yunnan.beans.StudentInfoBean
import com.zalrorix.yunnan.biz.UserBiz
import com.mx.peldetra.MXDialog
import com.player.CoursePlayerView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClassCourseDetailVM(val activity: ClassCourseDetailActivity) {
    /**
     * Falls back to an empty string when the intent has no "classCode" extra, and every
     * ClassCourseBiz call uses this value.
     */
    val classCode by lazy {
        activity.intent.getStringExtra("classCode") ?: ""
    }
    var classCourseDetail: ClassCourseInfoDetail? = null
    private var studentInfo: StudentInfoBean? = null

    /**考勤类型*/
    private var antiHookSite: Int? = null

    //考核列表和试题列表
    val scoreList = ArrayList<ClassCourseScoreItem>()
    val questionList = ArrayList<ClassCourseQuestionItem>()

    //读取服务端获取的课程信息
    var detailInfo: ClassCourseDetail? = null

    /**
     * 加载相关的全部信息。
     */
    suspend fun getDetailInfo(): ClassCourseDetail? = withContext(Dispatchers.Main) {
        //学员信息
        val studentInfoDef: Deferred<StudentInfoBean?> = async(Dispatchers.IO) {
            UserBiz.getStudentInfo()
        }

        //获取课程详情
        val onlineCourseDef: Deferred<ClassCourseDetail?> = async(Dispatchers.IO) {
            ClassCourseBiz.onlineCourse(classCode)
        }
        //挂机后查询当天学习时长是否超限
        val guaJiDef: Deferred<Boolean?> = async(Dispatchers.IO) {
            // guaJi runs first and its result is discarded. The deferred yields only
            // selLimitHours' Boolean.
            ClassCourseBiz.guaJi(classCode)
            ClassCourseBiz.selLimitHours(classCode)
        }
        //考勤类型
        val anShanCheckDef: Deferred<Int?> = async(Dispatchers.IO) {
            ClassCourseBiz.attendenceType(classCode)
        }
        //获取课程的一些详情信息
        val classCourseDetailDef: Deferred<ClassCourseInfoDetail?> = async(Dispatchers.IO) {
            ClassCourseBiz.myOrgInfo(classCode)
        }
        //服务器时间
        val serverTimeDef: Deferred<Long> = async(Dispatchers.IO) {
            ClassCourseBiz.getServerTime() ?: 0L
        }
        //等待挂机和计时的回复数据
        val limitTime = guaJiDef.await()
        // A null result counts as "not over the limit", so the screen stays open.
        if (limitTime == true) {
            MXDialog.tipSync(
                activity,
                "当天学习时长已超过限制，今天不能再学习视频资源。",
                positiveText = "我知道了",
            )
            activity.finish()
            return@withContext null
        }
        this@ClassCourseDetailVM.studentInfo = studentInfoDef.await()
        antiHookSite = anShanCheckDef.await()
        classCourseDetail = classCourseDetailDef.await()
        val serverTime = serverTimeDef.await()
        val detail = onlineCourseDef.await()
        // A failure in any of these three loads is enough to close the screen. A failed
        // attendance-type lookup does not close it.
        if (detail == null || studentInfo == null || classCourseDetail == null) {
            MXDialog.tipSync(activity, "加载详情失败")
            activity.finish()
            return@withContext null
        } else {
            val endTime = detail.classInfo?.getEndTime() ?: 0L
            // The check runs only when both times are known. For example, serverTime 0 from a
            // failed fetch skips it. With endTime 1000 and serverTime 2000, the class counts as
            // ended.
            if (serverTime > 0 && endTime > 0L && endTime < serverTime) {
                MXDialog.tipSync(
                    activity,
                    "当前班级已结课，无法继续学习。",
                    positiveText = "我知道了",
                )
                activity.finish()
                return@withContext null
            }
            //取出第一门课程的试题
            val questionResult = withContext(Dispatchers.IO) {
                // If the course list is empty or null, an empty course code is sent.
                val courseCode = detail.list?.firstOrNull()?.courseCode ?: ""
                ClassCourseBiz.selQuestionList(courseCode)
            }
            // Results are appended to questionList without clearing it first.
            if (questionResult != null) {
                this@ClassCourseDetailVM.questionList.addAll(questionResult)
            }
            this@ClassCourseDetailVM.detailInfo = detail
            activity.dismissProgress()
            //开始计时
            startTicket()
            return@withContext detail
        }
    }

    /**
     * 开启计时
     */
    private fun startTicket() {
        // The loop runs in the activity's scope and stops once activity.isActive is false. The
        // first ping goes out only after a 30-second wait.
        activity.scope.launch {
            //每间隔30秒请求一次挂机接口
            while (activity.isActive) {
                delay(30 * 1000L)
                ClassCourseBiz.guaJi(classCode)
            }
        }
    }

    /**
     * 开始学习了，获取对应的考试
     */
    suspend fun startStudy(record: CourseItem) {
        // The list is cleared before the bizCode check, so a record without a bizCode leaves
        // scoreList empty.
        scoreList.clear()
        val bizCode = record.bizCode ?: return
        val scoreResult =
            ClassCourseBiz.selAssessList(bizCode)
        if (scoreResult != null) {
            this.scoreList.addAll(scoreResult)
        }
    }

    /**
     * 提交视频进度
     */
    suspend fun submitVideoProgress(
        playerView: CoursePlayerView,
        record: CourseItem,
        playTime: Int,
        isStudyFinish: Boolean = false
    ): Boolean {
        // A new ProgressSubmit is built on each call with the current detailInfo, which is still
        // null if loading has not finished.
        return ProgressSubmit(activity, playerView, classCode, detailInfo).submit(
            record,
            playTime,
            isStudyFinish
        )
    }


    /**
     * 提交暂停的等待时间
     */
    fun submitPauseTime(
        record: CourseItem,
        pauseTime: Int,
    ) {
        // Fire-and-forget: this returns at once, and the save result is never checked.
        activity.scope.launch(Dispatchers.IO) {
            ClassCourseBiz.saveStudyWaitTime(
                classCode,
                record,
                pauseTime,
            )
        }
    }

    /**
     * 开始签到
     */
    suspend fun startAttendenceCheck(
        record: CourseItem,
        time: Int
    ): Boolean {
        // Takes a snapshot of the cached student info, attendance type and city flag each time it
        // is called. The outcome comes from CheckAttendance.start.
        return CheckAttendance(
            activity,
            classCode,
            studentInfo,
            antiHookSite,
            detailInfo?.classInfo?.isAnshanCity
        ).start(time, record)
    }

    /**
     * 开始人脸核验
     */
    suspend fun startFaceCheck(
        record: CourseItem,
        time: Int,
        isFirstTimeCheck: Boolean = false,
        startNeedFaceValid: Boolean = false
    ): Boolean {
        // Works like the attendance check but does not pass the attendance type.
        return CheckFace(
            activity, classCode, studentInfo, detailInfo?.classInfo?.isAnshanCity
        ).start(time, record, isFirstTimeCheck, startNeedFaceValid)
    }
}
