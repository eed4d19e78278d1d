package com.zalrorix.yunnan.app.class_course_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.class_course_detail.adapts.ClassCourseItemAdapt
import com.zalrorix.yunnan.app.class_course_detail.adapts.ClassCourseQuestionAdapt
import com.zalrorix.yunnan.app.class_course_detail.adapts.ClassCourseScoreAdapt
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import com.zalrorix.yunnan.app.class_course_detail.help.CameraRecord
import com.zalrorix.yunnan.app.class_course_detail.views.VideoRecordBiz
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.base.toPlayTime
import com.zalrorix.yunnan.biz.AttendanceBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.ActivityClassCourseDetailBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.oblenex.MXVideo
import com.player.CoursePlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * 班级课程学习：播放视频、提交进度、人脸与防挂机检查、课件、评价与提问
 */
class ClassCourseDetailActivity : BaseActivity<ActivityClassCourseDetailBinding>() {
    override val binding by lazy {
        ActivityClassCourseDetailBinding.inflate(layoutInflater)
    }
    val detailVM by lazy { ClassCourseDetailVM(this) }
    private val attendanceBiz by lazy { AttendanceBiz(this) }
    private val mHandler = Handler(Looper.getMainLooper())
    private val classCode by lazy { intent.getStringExtra("classCode") ?: "" }
    val videoAndExamList = ArrayList<CourseItem>()
    private val faceCheckTimeList = ArrayList<Int>()
    private val videoRecordBiz by lazy { VideoRecordBiz(this, this) }

    // Set once a clip was recorded through the pop-up; a class with isVideoSilence "1" then records in the background.
    private var recordedByPopUp = false
    val adapt = ClassCourseItemAdapt()
    private val plAdapt by lazy { ClassCourseScoreAdapt(detailVM.scoreList) }
    private val questionAdapt by lazy { ClassCourseQuestionAdapt(detailVM.questionList) }
    val playerView: CoursePlayerView
        get() = binding.coursePlayerView
    private var currentPlay: CourseItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (classCode.isEmpty()) {
            showToast("参数错误！")
            finish()
            return
        }
        if (!InfoBiz.isLogin()) {
            showToast("请先登录！")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }
        initView()
        initIntent()
    }

    private fun initView() {
        //顶部信息切换
        binding.kcxxCB.setOnClickListener { showSzk(false) }
        binding.szkCB.setOnClickListener {
            showSzk(true)
            binding.webView.loadWebUrl("${Global.h5Host}studyClassUnderContent.html?classCode=$classCode")
            attendanceBiz.checkAttendanceInfo()
        }
        attendanceBiz.checkAttendanceInfo()
        showSzk(false)

        //目录、评价、提问切换
        binding.typeGroup.setOnCheckedChangeListener { _, id ->
            binding.mlRecycleView.isVisible = id == R.id.listCB
            binding.discussLay.isVisible = id == R.id.discussCB
            binding.questionLay.isVisible = id == R.id.questionCB
            // Scoring and asking need the playing item, so the buttons stay hidden until one plays.
            binding.addScoreBtn.isVisible = currentPlay != null
            binding.addQuestionBtn.isVisible = currentPlay != null
            if (id == R.id.discussCB) {
                plAdapt.notifyDataSetChanged()
                binding.avgRatingStar.rating = (plAdapt.list.firstOrNull()?.avgScore ?: 0) / 2f
            } else if (id == R.id.questionCB) {
                questionAdapt.notifyDataSetChanged()
            }
        }
        binding.listCB.isChecked = true
        binding.addScoreBtn.setOnClickListener {
            currentPlay?.apply {
                ClassCourseAddScoreDialog(this@ClassCourseDetailActivity, classCode, bizCode).show()
            } ?: showToast("请先选择播放节目！")
        }
        binding.addQuestionBtn.setOnClickListener {
            currentPlay?.apply {
                ClassQuestionAddScoreDialog(this@ClassCourseDetailActivity, classCode, courseCode, bizCode).show()
            } ?: showToast("请先选择播放节目！")
        }
        binding.mlRecycleView.layoutManager = LinearLayoutManager(this)
        binding.mlRecycleView.itemAnimator = null
        binding.mlRecycleView.adapter = adapt
        binding.plRecycleView.layoutManager = LinearLayoutManager(this)
        binding.plRecycleView.adapter = plAdapt
        binding.questionRecycleView.layoutManager = LinearLayoutManager(this)
        binding.questionRecycleView.adapter = questionAdapt

        playerView.setTicketCallback { time, duration ->
            val courseItem = currentPlay ?: return@setTicketCallback
            Log("当前播放：$time s  最长播放：$duration s  人脸识别位置：$faceCheckTimeList")
            if (time % 15 == 0) { //每15秒上传一次进度
                scope.launch { SaveVideoProgress(this@ClassCourseDetailActivity, courseItem, time)(this) }
            }
            startVideoUpload(courseItem, time)
            // The time leaves the list only once the check passes.
            if (faceCheckTimeList.contains(time)) {
                startAttendenceCheck(courseItem, time)
            }
            // 踩点提问：topicTime 到点弹出题目，答对后继续播放
            if (!courseItem.isStudyFinish_2 && courseItem.getTopicTimes().contains(time)) {
                playerView.pausePlay()
                ClassTopicDialog(this, courseItem, classCode, time) { playerView.continuePlay() }.show()
            }
        }
        playerView.setOnStartPlayCall {
            val playTime = currentPlay?.playTime ?: return@setOnStartPlayCall
            if (playTime > 0) showBeforeTimeTipLay(playTime)
        }
        playerView.setOnCompleteCall {
            val courseItem = currentPlay ?: return@setOnCompleteCall
            scope.launch { SaveProgressAndOpenNext(this@ClassCourseDetailActivity, courseItem)(this) }
        }
        playerView.setOnPauseTimeCallback { pauseTime ->
            currentPlay?.let { detailVM.submitPauseTime(it, pauseTime) }
        }
        adapt.setItemClick { _, item ->
            if (item.type == CourseItem.TYPE_TOP || item.type == CourseItem.TYPE_CENTER) {
                if (item.isShowChildren) {
                    removeChildren(item)
                } else item.children?.let {
                    // Children go right after their parent, so the tree reads in order.
                    adapt.list.addAll(adapt.list.indexOf(item) + 1, it)
                }
                item.isShowChildren = !item.isShowChildren
                adapt.notifyDataSetChanged()
            } else {
                onCourseOpen(item)
            }
        }
    }

    private fun showSzk(show: Boolean) {
        binding.kcxxCB.isSelected = !show
        binding.szkCB.isSelected = show
        // The web view sits in szkLay, so it shows and hides with it.
        binding.szkLay.isVisible = show
    }

    fun onCourseOpen(item: CourseItem) {
        scope.launch { OpenCourseAction(item, this@ClassCourseDetailActivity)(this) }
    }

    /**
     * 打开课件或图片：交给系统打开
     */
    suspend fun startOpenResource(item: CourseItem) {
        val url = when (item.resType) {
            "TYPE_COURSE" -> item.coursewareUrl ?: withContext(Dispatchers.IO) { FindCourseUrl(item)(this) }
            "TYPE_IMG" -> item.imgUrl
            else -> null
        } ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("打开系统下载失败！")
        }
    }

    private fun showBeforeTimeTipLay(playTime: Int) {
        binding.tipLay.setOnClickListener { binding.tipLay.setGone() }
        binding.tipTxv.text = "上次播放到 ${playTime.toPlayTime()}"
        binding.tipLay.setVisible()
        mHandler.postDelayed({ binding.tipLay.setGone() }, 10000)
    }

    /**
     * Collapses the whole subtree, so reopening a parent shows only its direct children.
     */
    private fun removeChildren(parent: CourseItem) {
        parent.children?.forEach {
            it.isShowChildren = false
            adapt.list.remove(it)
            removeChildren(it)
        }
    }

    private fun initIntent() {
        showProgress()
        scope.launch {
            // Failures are reported and the page closed by the VM.
            val info = detailVM.getDetailInfo() ?: return@launch
            adapt.list.clear()
            adapt.list.addAll(info.getExaList())
            videoAndExamList.clear()
            videoAndExamList.addAll(info.videoAndExamList)
            adapt.list.firstOrNull()?.let {
                BitmapHelp.displayImage(it.coursePoster, playerView.posterImageView)
            }
            // The poster opens the first item with more than 5 s unwatched, else the first item.
            (videoAndExamList.firstOrNull { it.playTime < it.videoTimeLength - 5 }
                ?: videoAndExamList.firstOrNull())?.let { first ->
                binding.coursePosterImg.setOnClickListener { onCourseOpen(first) }
            }
            adapt.notifyDataSetChanged()
            detailVM.classCourseDetail?.apply {
                binding.courseNameTxv.text = className
                binding.courseInfoTxv.text =
                    Html.fromHtml("已学课时：$stuCount    共${classHour}课时    ${trainGrade ?: ""}".trim())
            }
        }
    }

    /**
     * 播放视频项：取地址、开始学习、需要时先人脸核验，再设置播放源与人脸检查时间点
     */
    suspend fun startPlayVideoItem(item: CourseItem) {
        playerView.stopPlay()
        var videoUrl = item.videoUrl ?: return showToast("播放地址错误！")
        // Third-party addresses are resolved to the real one first.
        if (videoUrl.startsWith("kttx-push", true)) {
            videoUrl = withContext(Dispatchers.IO) { FetchPlayUrl(item)(this) }
                ?: return showToast("播放地址错误！")
        }
        faceCheckTimeList.clear()
        binding.coursePosterImg.setGone()
        detailVM.startStudy(item)
        val complete = item.isStudyFinish_2
        if (!complete) {
            if (item.playTime == 0 && item.needFaceValid == true && !item.hasRecordFaceValid) { //视频第一次播放时的人脸识别
                if (!detailVM.startFaceCheck(item, 0, true)) return
                item.hasRecordFaceValid = true
            } else if (item.playTime > 5 && item.playTime < item.videoTimeLength && item.videoReenterFace == true) { //重新进入的人脸识别
                if (!detailVM.startFaceCheck(item, 0, false)) return
            }
        }
        adapt.currentPlay = item
        currentPlay = item
        playerView.setShowSeekBar(complete)
        playerView.setPlaySource(videoUrl, item.title, if (complete) 0 else max(item.playTime, 0))
        playerView.startPlay()
        if (!complete && item.remainPreventHootCount > 0 && item.intervaltime > 0) {
            // intervaltime points split the video evenly; the last remainPreventHootCount of them
            // are checked. Length 600 with 3 gives 150, 300, 450.
            val secondTime = item.videoTimeLength / (item.intervaltime + 1)
            val secondList = (1..item.intervaltime).map { it * secondTime }.toMutableList()
            repeat(item.remainPreventHootCount) {
                secondList.removeLastOrNull()?.let { faceCheckTimeList.add(it) }
            }
        }
        faceCheckTimeList.addAll(item.getUpsTimes())
        faceCheckTimeList.sort()
        adapt.notifyDataSetChanged()
    }

    private fun startAttendenceCheck(courseItem: CourseItem, time: Int) {
        playerView.startFaceCheck()
        scope.launch {
            if (detailVM.startAttendenceCheck(courseItem, time)) {
                faceCheckTimeList.remove(time)
                EndFaceCheckAction(this@ClassCourseDetailActivity)()
                // Saved one second past the point already cleared.
                SaveVideoProgress(this@ClassCourseDetailActivity, courseItem, time + 1)(this)
            }
        }
    }

    private fun startVideoUpload(courseItem: CourseItem, playTime: Int) {
        if (courseItem.isStudyFinish_2) return
        if (courseItem.needFaceVideo != true || courseItem.hasRecordFaceVideo || courseItem.videoTimeLength <= 0) return
        val length = courseItem.videoTimeLength
        // The moment must equal the tick exactly. Length 600: states 1 to 5 fire at 1, 152, 202, 302, 570.
        val needRecordFace = when (courseItem.recordVideoState) {
            "1" -> playTime == 1
            "2" -> playTime == 2 + length / 4
            "3" -> playTime == 2 + length / 3
            "4" -> playTime == 2 + length / 2
            "5" -> playTime == length - 30
            else -> false
        }
        if (!needRecordFace) return
        val classInfo = detailVM.detailInfo?.classInfo
        val cameraRecord = CameraRecord(this, classCode, classInfo?.isAnshanCity)
        if (recordedByPopUp && classInfo?.isVideoSilence == "1") {
            scope.launch {
                val file = cameraRecord.cameraSilence(videoRecordBiz, courseItem.recordVideoTime?.toIntOrNull() ?: 0) ?: return@launch
                if (cameraRecord.onRecResultSilence(courseItem, file.path, playTime)) courseItem.hasRecordFaceVideo = true
            }
            return
        }
        playerView.startFaceCheck()
        scope.launch {
            if (cameraRecord.startRecVideoAndUpload(courseItem, playTime)) {
                EndFaceCheckAction(this@ClassCourseDetailActivity)()
                courseItem.hasRecordFaceVideo = true
                recordedByPopUp = true
            }
        }
    }

    override fun onStart() {
        super.onStart()
        playerView.onActivityOnStart()
    }

    override fun onStop() {
        playerView.onActivityOnStop()
        super.onStop()
    }

    override fun onBackPressed() {
        // Back first leaves full screen.
        if (playerView.isFullScreen()) {
            playerView.gotoNormalScreen()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        MXVideo.releaseAll()
        super.onDestroy()
    }

    companion object {
        fun start(activity: BaseActivity<*>, classCode: String) {
            PermissionUtils.request(
                activity,
                PermissionUtils.STORAGE + PermissionUtils.CAMERA + PermissionUtils.LOCATION,
                ClassCoursePermissionCallback(activity, classCode)
            )
        }
    }
}
