/*
 * Shows a class course's detail screen, with a video player, a collapsible catalogue of course
 * items, a score list and a web tab. detailVM.initIntent delivers the course data, which fills the
 * catalogue adapter and videoAndExamList. Tapping a leaf item is routed by resType to playback, an
 * exam prompt or a system viewer. Starting playback sets currentPlay and builds faceCheckTimeList.
 * The player's tick callback then reads both to submit progress every 15 seconds, record a face
 * video at one chosen second, and run attendance checks at the listed seconds.
 */
package com.zalrorix.yunnan.jnds_package

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.LoginActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.base.showToast
import com.zalrorix.yunnan.base.toJson
import com.zalrorix.yunnan.biz.AttendanceBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.oblenex.MXVideo
import kotlinx.android.synthetic.main.activity_class_course_detail.*
import kotlin.math.max

/**
 * currentPlay, declared near the end, is the state shared by the adapter click handling, the
 * player callbacks and the view-model callbacks.
 */
class ClassCourseDetailActivity : BaseActivity(Global.mainColor) {
    private var detailInfo: ClassCourseDetail? = null
    private val detailVM by lazy { ClassCourseDetailVM(this) }
    private val attendanceBiz by lazy { AttendanceBiz(this) }
    private val mHandler = Handler()
    /**
     * Any value stored under the extra is converted with toString, and a missing extra gives an
     * empty code, which onCreate rejects.
     */
    private val classCode by lazy {
        var code = ""
        intent?.extras?.apply {
            get("classCode")?.let { code = it.toString() }
        }
        code
    }
    /**
     * A separate copy of the course's video and exam items, used only to choose which item the
     * poster image opens.
     */
    private val videoAndExamList = ArrayList<CourseItem>()
    /**
     * Playback seconds at which an attendance face check runs, kept sorted; a second is removed
     * once its check completes, so it does not fire again.
     */
    val faceCheckTimeList = ArrayList<Int>()
    val adapt = CourseItemAdapt()
    /**
     * Wraps detailVM.scoreList directly, so the discuss tab only needs notifyDataSetChanged to
     * show what the view model has loaded.
     */
    private val plAdapt by lazy {
        ClassCourseScoreAdapt(detailVM.scoreList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both checks run before setContentView and return early, so no synthetic view is touched
        // when the activity is about to finish.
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
        setContentView(R.layout.activity_class_course_detail)
        initView()
        initIntent()
    }

    private fun initView() {
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the tab
        // underline would have zero size.
        val drawable = resources.getDrawable(R.drawable.bg_white_circle_bg)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        //顶部信息切换
        kcxxCB.setOnClickListener {
            kcxxLay.setVisible()
            szkLay.setGone()
            kcxxCB.setCompoundDrawables(null, null, null, drawable)
            szkCB.setCompoundDrawables(null, null, null, null)
        }
        szkCB.setOnClickListener {
            kcxxLay.setGone()
            szkLay.setVisible()
            // The web page is reloaded on every tap of this tab, and attendance info is refreshed
            // with it.
            webView.loadWebUrl("${Global.h5Host}studyClassUnderContent.html?classCode=$classCode")
            kcxxCB.setCompoundDrawables(null, null, null, null)
            szkCB.setCompoundDrawables(null, null, null, drawable)
            attendanceBiz.checkAttendanceInfo()
        }
        attendanceBiz.checkAttendanceInfo()
        // Selects the course-info tab on start, so its underline and layout visibility are set by
        // the same code as a user tap.
        kcxxCB.performClick()

        //目录评论切换
        listCB.setOnClickListener {
            mlRecycleView.setVisible()
            discussLay.setGone()
        }
        discussCB.setOnClickListener {
            mlRecycleView.setGone()
            discussLay.setVisible()
            plAdapt.notifyDataSetChanged()
            // Halves avgScore with integer division before converting, so a score of 7 shows 3.0
            // stars; an empty list shows 0.
            avgRatingStar.rating = ((plAdapt.list.firstOrNull()?.avgScore ?: 0) / 2).toFloat()
            // Scoring needs a played item, so the button stays hidden until some video has
            // started.
            addScoreBtn.visibility = if (currentPlay == null) View.GONE else View.VISIBLE
        }
        listCB.performClick()
        addScoreBtn.setOnClickListener {
            currentPlay?.apply {
                ClassCourseAddScoreDialog(this@ClassCourseDetailActivity, classCode, bizCode).show()
            } ?: showToast("请先选择播放节目！")
        }
        mlRecycleView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(this@ClassCourseDetailActivity, R.drawable.bg_recycleview_item_divider)!!)
        })
        mlRecycleView.layoutManager = LinearLayoutManager(this)
        mlRecycleView.itemAnimator = null
        mlRecycleView.adapter = adapt
        plRecycleView.layoutManager = LinearLayoutManager(this)
        plRecycleView.itemAnimator = null
        plRecycleView.adapter = plAdapt
        // startTime is the current playback second and endTime the longest. Progress is submitted
        // only on multiples of 15 (15, 30, 45…). The face-video trigger is tested on every tick,
        // and an attendance check only fires when the exact second is in faceCheckTimeList.
        coursePlayerView.setTicketCallback { startTime, endTime ->
            val courseItem = currentPlay ?: return@setTicketCallback
            val nextFaceTime = faceCheckTimeList.firstOrNull { it > startTime }
            Log("当前播放：${startTime} s  最长播放：${endTime} s  ${startTime.toFloat() / endTime}  下一次人脸识别播放位置：${nextFaceTime}")
            if (startTime % 15 == 0) { //每15秒上传一次进度
                detailVM.submitVideoProgress(courseItem, startTime) { adapt.notifyItemChanged(adapt.list.indexOf(courseItem)) }
            }
            startVideoUpload(courseItem, startTime)
            if (faceCheckTimeList.contains(startTime)) {
                startAttendenceCheck(courseItem, startTime)
            }
        }
        coursePlayerView.setOnStartPlayCall {
            // The resume hint appears only when a saved position above zero exists.
            var playTime = currentPlay?.playTime ?: return@setOnStartPlayCall
            if (playTime <= 0)
                return@setOnStartPlayCall
            showBeforeTimeTipLay(playTime)
        }
        coursePlayerView.setOnCompleteCall {
            val courseItem = currentPlay ?: return@setOnCompleteCall
            detailVM.submitVideoProgress(courseItem, courseItem.videoTimeLength) { adapt.notifyItemChanged(adapt.list.indexOf(courseItem)) }
        }
        // Types 0 and 1 are folders that expand or collapse in place; every other type is opened
        // as a course item.
        adapt.itemClick = { view, item ->
            when (item.type) {
                1, 0 -> {
                    if (item.isShowChildren) {
                        removeChildren(item)
                    } else item.children?.apply {
                        // Children are inserted right after their parent, so the flat list reads
                        // as a tree; collapsing removes all descendants recursively.
                        adapt.list.addAll(adapt.list.indexOf(item) + 1, this)
                    }
                    item.isShowChildren = !item.isShowChildren
                    adapt.notifyDataSetChanged()
                }
                else -> {
                    onCourseOpen(item)
                }
            }
        }
    }

    /**
     * resType values other than the four handled here do nothing.
     */
    private fun onCourseOpen(item: CourseItem) {
        when (item.resType) {
            "TYPE_VIDEO" -> {
                startPlayVideoItem(item, true)
                adapt.notifyDataSetChanged()
            }
            "TYPE_EXAM" -> {
                TipDialog(this).apply {
                    setMessageText("确认开始考试？")
                    setRightBtn("开始考试", Color.RED) {
                        openExamInfo(item)
                    }
                    setLeftBtn("取消")
                    show()
                }
            }
            "TYPE_COURSE", "TYPE_IMG" -> {
                // When the matching URL is null, the method returns with no message.
                val url = when (item.resType) {
                    "TYPE_COURSE" -> item.coursewareUrl
                    "TYPE_IMG" -> item.imgUrl
                    else -> null
                } ?: return
                try {
                    // startActivity throws when no installed app can handle the URI, and the catch
                    // turns that into a toast.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) //查看文档使用系统打开
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("打开系统下载失败！")
                }
            }
        }
    }

    /**
     * The hint hides on tap or after 10 seconds through mHandler; each call posts another delayed
     * hide.
     */
    private fun showBeforeTimeTipLay(playTime: Int) {
        tipLay.setOnClickListener {
            tipLay.setGone()
        }
        tipTxv.text = "上次播放到 ${playTime.toPlayTime()}"
        tipLay.setVisible()
        mHandler.postDelayed({
            tipLay.setGone()
        },10000)
    }

    /**
     * Removes descendants depth-first and resets their isShowChildren, so expanding the parent
     * again shows only its direct children.
     */
    private fun removeChildren(parent: CourseItem) {
        parent.children?.forEach {
            it.isShowChildren = false
            adapt.list.remove(it)
            removeChildren(it)
        }
    }

    /**
     * Each delivery replaces both lists, so calling it again does not duplicate items.
     */
    private fun initIntent() {
        detailVM.initIntent {
            detailInfo = it
            adapt.list.apply {
                clear()
                addAll(it.exaList)
            }
            videoAndExamList.apply {
                clear()
                addAll(it.videoAndExamList)
            }
            // The player poster comes from the first catalogue entry's coursePoster.
            adapt.list.firstOrNull()?.apply {
                BitmapHelp.displayImage(coursePoster, coursePlayerView.posterImageView)
            }
            (videoAndExamList.firstOrNull {
                it.playTime < it.videoTimeLength - 5
            } ?: videoAndExamList.firstOrNull())?.apply {
                // The poster opens the first item whose playTime is more than 5 seconds short of
                // its length, or else the first item. With a 100 s video, playTime 94 counts as
                // unfinished and 95 as done.
                coursePosterImg.setOnClickListener {
                    onCourseOpen(this)
                }
            }
            adapt.notifyDataSetChanged()
            detailVM.classCourseDetail?.apply {
                courseNameTxv.text = className
                // A null trainGrade becomes empty, and trim drops the trailing spaces left by it.
                courseInfoTxv.text = Html.fromHtml("已学课时：$stuCount    共${classHour}课时    ${trainGrade ?: ""}".trim())
            }
            dismissProgress()
        }
    }

    /**
     * Public so code outside this class can call it. It leaves fullscreen, stops all players and
     * shows the poster again, so a tap restarts the current item through onCourseOpen.
     */
    fun onSubmitProgressError(){
        MXVideo.gotoNormalScreen()
        MXVideo.stopAll()
        val courseItem = currentPlay ?: return
        coursePosterImg.setOnClickListener {
            onCourseOpen(courseItem)
        }
        coursePosterImg.setVisible()
    }

    /**
     * Resolves the play URL first: a kttx-push address is fetched asynchronously under a progress
     * dialog, and any other URL is used directly. initAfterUrl then decides whether a face check
     * must pass before playRun starts the player. A finished item (isStudyFinish_2) replays from 0
     * with a seek bar; an unfinished one resumes from playTime and cannot seek.
     */
    private fun startPlayVideoItem(item: CourseItem, playQuickly: Boolean = false) {
        Log("开始播放：${item.toJson()}")
        MXVideo.stopAll()
        val initAfterUrl: (url: String) -> Unit = {
            faceCheckTimeList.clear()
            coursePosterImg.setGone()
            detailVM.startStudy(item)
            val complete = item.isStudyFinish_2
            val playRun = {
                adapt.currentPlay = item
                currentPlay = item
                coursePlayerView.setShowSeekBar(complete)
                val startTime = if (complete) 0 else max(item.playTime, 0)
                coursePlayerView.setPlaySource(it, item.title, startTime)
                if (playQuickly)
                    coursePlayerView.startPlay()
                faceCheckTimeList.clear()
                if (!complete) {
                    // Face-check marks are generated only when both counts are positive.
                    // intervaltime marks split the video into intervaltime+1 equal parts, and only
                    // the last remainPreventHootCount marks are kept.
                    if (item.remainPreventHootCount > 0 && item.intervaltime > 0) {
                        val ticketCount = item.intervaltime //次数
                        val endTime = item.videoTimeLength //播放的最大时记
                        val startTime = 0 //播放当前开始时间
                        // Integer division: 600 s with intervaltime 3 gives 150, so the marks are
                        // 150, 300 and 450.
                        val secondTime = (endTime - startTime) / (ticketCount + 1) //每两次间隔时间
                        val secondList = ArrayList<Int>()
                        (0 until ticketCount).forEach { count ->
                            secondList.add(startTime + (count + 1) * secondTime)
                        }
                        (0 until item.remainPreventHootCount).forEach { count ->
                            secondList.removeLastOrNull()?.let {
                                // Marks are taken from the end. With remainPreventHootCount 2, 450
                                // and then 300 are kept; extra counts beyond the number of marks
                                // add nothing, because removeLastOrNull returns null.
                                faceCheckTimeList.add(it)
                            }
                        }
                    }
                }
                faceCheckTimeList.addAll(item.upsTimes)
                faceCheckTimeList.sort()
                adapt.notifyDataSetChanged()
                Log("FACE --- startTime=${item.playTime}  endTime=${item.videoTimeLength} 人脸次数：${item.remainPreventHootCount}  提示点：${faceCheckTimeList.toJson()}")
            }
            if (!complete) {
                // On a first play that needs face validation, playRun runs only from the check's
                // callback. The flag is set there, so the same item is not checked again at
                // position 0.
                if (item.playTime == 0 && item.needFaceValid == true && !item.hasRecordFaceValid) { //视频第一次播放时的人脸识别
                    Log("FACE --- 视频第一次播放时的人脸识别:playTime=${item.playTime} -- needFaceValid=${item.needFaceValid}  -- hasRecordFaceValid=${item.hasRecordFaceValid}")
                    detailVM.startFaceCheck(item, 0, true) {
                        item.hasRecordFaceValid = true
                        playRun()
                    }
                } else if (item.playTime > 5 && item.playTime < item.videoTimeLength && item.videoReenterFace == true) {
                    // A resumed play beyond 5 seconds and before the end is checked again when
                    // videoReenterFace is set.
                    Log("FACE --- 重新进入的人脸识别:playTime=${item.playTime} --  videoTimeLength=${item.videoTimeLength}  -- videoReenterFace=${item.videoReenterFace}")
                    detailVM.startFaceCheck(item, 0, false) {
                        playRun()
                    }
                } else playRun()
            } else {
                // Finished items skip every face check.
                playRun()
            }
        }
        // A null videoUrl stops here with a toast, before any player state changes.
        val videoUrl = item.videoUrl ?: run {
            showToast("播放地址错误！")
            return
        }
        // The prefix match ignores case.
        if (videoUrl.startsWith("kttx-push", true)) {
            showProgress("正在获取播放数据...")
            createObservable {
                ClassCourseBiz.getKttxVideoUrl(videoUrl)
            }.bind(this, {
                dismissProgress()
                initAfterUrl(it)
            }, {
                showToast("播放地址错误！")
                dismissProgress()
            })
        } else {
            initAfterUrl(videoUrl)
        }
    }

    /**
     * The player shows its face-check state until the view model's callback runs. That callback
     * drops the second from the list and submits progress one second past it, so a check at 300
     * reports 301.
     */
    private fun startAttendenceCheck(courseItem: CourseItem, time: Int) {
        coursePlayerView.startFaceCheck()
        detailVM.startAttendenceCheck(courseItem, time) {
            faceCheckTimeList.remove(time)
            coursePlayerView.endFaceCheck()
            detailVM.submitVideoProgress(courseItem, time + 1) { adapt.notifyItemChanged(adapt.list.indexOf(currentPlay)) }
        }
    }

    /**
     * Records at most one face video per item, since hasRecordFaceVideo is set once the upload
     * callback runs, and finished items are skipped.
     */
    private fun startVideoUpload(courseItem: CourseItem, playTime: Int) {
        if (courseItem.isStudyFinish_2)
            return
        if (courseItem.needFaceVideo == true && !courseItem.hasRecordFaceVideo && courseItem.videoTimeLength > 0) {
            // recordVideoState picks a single trigger second. For a 600 s video: "1" gives 1, "2"
            // gives 152, "3" gives 202, "4" gives 302 and "5" gives 570.
            val needRecordFace =
                    ((courseItem.recordVideoState == "1" && playTime.toFloat() == 1f) ||
                            (courseItem.recordVideoState == "2" && playTime == 2 + (courseItem.videoTimeLength / 4)) ||
                            (courseItem.recordVideoState == "3" && playTime == 2 + (courseItem.videoTimeLength / 3)) ||
                            (courseItem.recordVideoState == "4" && playTime == 2 +(courseItem.videoTimeLength / 2)) ||
                            (courseItem.recordVideoState == "5" && playTime == courseItem.videoTimeLength - 30))
            Log("上传视频  recordVideoState=${courseItem.recordVideoState} playTime = $playTime  maxTime = ${courseItem.videoTimeLength} ")
            if (needRecordFace) {
                coursePlayerView.startFaceCheck()
                detailVM.startRecVideoAndUpload(courseItem) {
                    coursePlayerView.endFaceCheck()
                    courseItem.hasRecordFaceVideo = true
                }
            }
        }
    }

    /**
     * Forwards lifecycle to the player so it can pause and resume with the activity.
     */
    override fun onStart() {
        super.onStart()
        coursePlayerView.onActivityOnStart()
    }

    override fun onStop() {
        coursePlayerView.onActivityOnStop()
        super.onStop()
    }

    /**
     * Back first leaves fullscreen; only a second press closes the screen.
     */
    override fun onBackPressed() {
        if (coursePlayerView.isFullScreen) {
            coursePlayerView.gotoNormalScreen()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Releases every player before the activity is destroyed.
        MXVideo.releaseAll()
        super.onDestroy()
    }

    /**
     * Set only by playRun in startPlayVideoItem. The tick, completion, scoring and error paths
     * return early while it is null.
     */
    var currentPlay: CourseItem? = null

    private fun openExamInfo(item: CourseItem) {
    }

    companion object {
        /**
         * Opens the screen only after storage, camera and location permissions are all granted,
         * passing a trimmed classCode; a refusal shows a toast instead.
         */
        fun start(context: FragmentActivity, classCode: String) {
            PermissionUtils.request(context, PermissionUtils.STORAGE.plus(PermissionUtils.CAMERA).plus(PermissionUtils.LOCATION),"课程详情功能需要定位权限、摄像权限、存储权限权限才能使用"){
                if (it)
                    context.startActivity(Intent(context, ClassCourseDetailActivity::class.java).apply {
                        putExtra("classCode", classCode.trim())
                    })
                else
                    showToast(context,"课程详情功能需要相应权限才能使用！")
            }
        }
    }
}
