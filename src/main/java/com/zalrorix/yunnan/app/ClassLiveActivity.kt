/*
 * Runs a live class room screen. onCreate reads the room and class ids from the intent, sets the
 * user's role and id, and builds a TEduBuild session bound to liveListener. initIntent then loads
 * the student list, live info and signature in parallel, and builds the tabbed UI and joins the
 * room only when all three succeed. Role, ids, online and voice lists and messaging are shared
 * through the CLiveData view model. SDK callbacks update those lists, refresh the student and
 * discussion fragments, and run the mic-link exchange through numbered message types.
 */
package com.zalrorix.yunnan.app

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProviders
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.TAG
import com.zalrorix.yunnan.base.createFutureTask
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.CLiveData
import com.zalrorix.yunnan.beans.LiveChartBean
import com.zalrorix.yunnan.biz.ClassInfoBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.LiveRoomBiz
import com.zalrorix.yunnan.fragments.live.ClassInfoFragment
import com.zalrorix.yunnan.fragments.live.DiscussFragment
import com.zalrorix.yunnan.fragments.live.ReviewListFragment
import com.zalrorix.yunnan.fragments.live.StudentManagerFragment
import com.tencent.tic.TEduBuild
import com.tencent.tic.TEduListener
import kotlinx.android.synthetic.main.activity_class_live.*
import kotlin.concurrent.thread

/**
 * 直播间
 */
class ClassLiveActivity : BaseActivity(0, true) {

    /**
     * Fragment now on screen; gotoFragment compares it by identity to tell a re-click from a tab
     * switch.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Lazy because the synthetic views exist only after setContentView; position i in this array
     * opens fragments[i], so both orders must match.
     */
    private val btnList: Array<RadioButton> by lazy {
        arrayOf<RadioButton>(
            xyglRB, tlqRB, kcjjRB, zblbRB
        )
    }
    /**
     * Kept as fields because listener callbacks call onUpdateInfo on these two directly, whether
     * or not their tab is showing.
     */
    private val studentFragment = StudentManagerFragment()
    private val discussFragment = DiscussFragment()
    /**
     * Order matches btnList: student management, discussion, class info, review list.
     */
    private val fragments = arrayOf<BaseFragment>(
        studentFragment,
        discussFragment,
        ClassInfoFragment(),
        ReviewListFragment()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //保持屏幕常亮
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_live)
        // Any exception while setting up the session shows a toast and finishes, and the return
        // skips initIntent. Missing intent extras do not fail here; they become empty strings.
        try {
            TEduBuild.init(applicationContext)
            cLiveData.isTeacher = InfoBiz.isTeacherUser()
            cLiveData.roomId = intent.getStringExtra("ROOM_ID") ?: ""
            cLiveData.classId = intent.getStringExtra("CLASS_ID") ?: ""
            // The "teacher_" prefix is the same one isTeacherSender and the student's mic request
            // use to address or recognise the teacher.
            cLiveData.userId = if (cLiveData.isTeacher) "teacher_" + InfoBiz.userBizCode else "student_" + InfoBiz.userBizCode
            // liveListener is declared further down, but property initializers run at
            // construction, so it is already set by the time onCreate runs.
            cLiveData.tEduBuild = TEduBuild(liveListener, cLiveData.isTeacher)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("参数错误！")
            finish()
            return
        }
        initIntent()
    }

    /**
     * Called only from initIntent's success callback, after the data checks pass.
     */
    private fun initView() {
        // Each tab clears the selection on every button, selects itself and opens the fragment at
        // the same index; getOrNull ignores a button with no matching fragment.
        btnList.forEachIndexed { index, i ->
            i.setOnClickListener {
                btnList.forEach {
                    it.isSelected = false
                }
                i.isSelected = true
                gotoFragment(fragments.getOrNull(index) ?: return@setOnClickListener)
            }
        }
        // Opens the discussion tab (index 1) by default, for both roles.
        tlqRB.performClick()
        if (InfoBiz.isStudentUser()) {
            xyglRB.setGone()
        }
        // Normal player height, kept so the scale button can restore it when leaving full screen.
        playHeight = playImgTag.height + spaceView.height
        playLay.layoutParams.height = playHeight
        coverLay.setOnClickListener {
            livePopView.showOrHide()
        }
        // Toggles full screen from the stored flag: the player is stretched to MATCH_PARENT or set
        // back to playHeight, then the flag and icon are flipped. onBackPressed reuses this
        // handler through performClick.
        livePopView.findViewById<ImageView>(R.id.scaleImg).setOnClickListener {
            val fullScreen = cLiveData.isFullScreen
            if (fullScreen) {
                playLay.layoutParams.height = playHeight
                mTrtcRootView.setRenderRotation(0)
            } else {
                playLay.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                mTrtcRootView.setRenderRotation(0)
            }
            cLiveData.isFullScreen = !fullScreen
            livePopView.setScale(!fullScreen)
        }
        // Only teachers get camera switching and video on/off.
        if (cLiveData.isTeacher) {
            livePopView.findViewById<ImageView>(R.id.switchCameraImg).setVisible()
            livePopView.findViewById<ImageView>(R.id.switchCameraImg).setOnClickListener {
                cLiveData.tEduBuild.switchCamera()
            }
            livePopView.findViewById<ImageView>(R.id.playImg).setVisible()
            livePopView.findViewById<ImageView>(R.id.playImg).setOnClickListener {
                // The new state is the opposite of what the SDK reports now, not of a local flag.
                val enableVideo = !cLiveData.tEduBuild.isVideoOpen
                cLiveData.tEduBuild.enableVideo(enableVideo)
                livePopView.setVideo(enableVideo)
            }
        }
        // Teachers toggle their own audio. A student with the mic open hangs up at once. Otherwise
        // the student sends request type 5 to the teacher and the mic stays closed until a type 6
        // reply arrives in receiveToOneMessage. A null teacherCode makes the tap do nothing.
        livePopView.findViewById<ImageView>(R.id.voiceImg).setOnClickListener {
            if (cLiveData.isTeacher) {
                val isAudioOpen = !cLiveData.tEduBuild.isAudioOpen
                cLiveData.tEduBuild.enableAudio(isAudioOpen)
                livePopView.setVoice(isAudioOpen)
            } else {
                if (cLiveData.tEduBuild.isAudioOpen) {
                    cLiveData.tEduBuild.enableAudio(false)
                    livePopView.setVoice(false)
                    showToast("已取消连麦！")
                } else {
                    val teacherCode = cLiveData.liveInfo.teacherCode ?: return@setOnClickListener
                    // 5: 连麦申请
                    cLiveData.messageSender.sendMessageToOne("teacher_" + teacherCode, 5) {
                        if (it) {
                            showToast("连麦申请发送成功！")
                        } else {
                            showToast("连麦申请发送失败！")
                        }
                    }
                }
            }
        }
    }

    /**
     * The three requests start in parallel as futures. The get() calls then block one after
     * another on the background task. Results are written into cLiveData there, and the signature
     * becomes the value passed to the bind success callback.
     */
    private fun initIntent() {
        showProgress()
        createObservable {
            val studentListFuture = createFutureTask {
                ClassInfoBiz.getStudentList(cLiveData.classId)
            }
            val liveInfoFuture = createFutureTask {
                ClassInfoBiz.getLiveInfo(cLiveData.roomId)
            }
            val sigFuture = createFutureTask {
                LiveRoomBiz.getLiveSigRetry(cLiveData.userId)
            }
            // A null list leaves studentList empty, and the first check below treats that as
            // failure.
            studentListFuture.get()?.apply {
                cLiveData.studentList.addAll(this)
            }
            // A null teacherCode leaves teacherId as "", which the second check below reports as a
            // live info failure.
            liveInfoFuture.get()?.apply {
                cLiveData.teacherId = teacherCode ?: ""
                cLiveData.liveInfo = this
            }
            sigFuture.get()
        }.bind(this, {
            // Checks run in order and each stops at the first failure. For example, a class with
            // no students finishes with the student list toast even if the signature was fine.
            if (cLiveData.studentList.isEmpty()) {
                showToast("获取学生列表失败！")
                finish()
                return@bind
            }
            if (cLiveData.teacherId.isEmpty()) {
                showToast("获取直播信息失败！")
                finish()
                return@bind
            }
            if (it == null || it.isEmpty()) {
                showToast("直播签名失败！")
                finish()
                return@bind
            }
            initView()
            // A missing or non-numeric roomNo becomes 0; "1234" becomes 1234, "12a" becomes 0.
            val roomNo = cLiveData.liveInfo.roomNo?.toIntOrNull() ?: 0
            Log("userId = ${cLiveData.userId}   roomId = ${cLiveData.roomId}   classId = ${cLiveData.classId}  roomNo = ${roomNo}")
            // The join result comes back later through liveListener.joinRoomSuccess or onError.
            cLiveData.tEduBuild.createRoomAndJoin(mTrtcRootView, cLiveData.userId, it, roomNo)
            livePopView.setTitle(cLiveData.liveInfo.title ?: "")
            dismissProgress()
        }, {
            it.printStackTrace()
            showToast("参数错误！")
            finish()
        })
    }

    /**
     * Tapping the current tab only calls clickPage; the transaction already begun is never
     * committed. A switch sets the ids as arguments again, hides the old fragment, then adds the
     * new one on first use or shows it.
     */
    private fun gotoFragment(cFragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment === cFragment) {
            cFragment.clickPage()
            return
        }
        cFragment.arguments = Bundle().apply {
            putString("ROOM_ID", cLiveData.roomId)
            putString("CLASS_ID", cLiveData.classId)
        }
        currentFragment?.apply {
            transaction.hide(this)
        }
        if (!cFragment.isAdded) {
            transaction.add(R.id.fragment_container, cFragment, cFragment.TAG)
        } else {
            transaction.show(cFragment)
        }
        transaction.commitAllowingStateLoss()
        currentFragment = cFragment
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * In full screen, back only leaves full screen. Otherwise a non-cancellable progress is shown,
     * and finish runs only after the leave message callback and the session release. Students send
     * 13 and teachers send 14.
     */
    override fun onBackPressed() {
        if (cLiveData.isFullScreen) {
            livePopView.findViewById<ImageView>(R.id.scaleImg).performClick()
            return
        }
        showProgress("正在退出直播间...", false)
        if (!cLiveData.isTeacher) {
            // 13: 学生退出
            cLiveData.messageSender.sendMessageToGroup(13) {
                cLiveData.setStatus(3)
                cLiveData.tEduBuild.release {
                    finish()
                }
            }
        } else {
            // 14: 老师关闭直播间
            cLiveData.messageSender.sendMessageToGroup(14) {
                cLiveData.setStatus(3)
                cLiveData.tEduBuild.release {
                    finish()
                }
            }
        }
    }

    /**
     * Sets status 3 and releases the session even if the back path already did. Teachers report
     * status "2" with the online count. Students log review value 1, which pairs with the 0 logged
     * on joining. Both run on plain threads not tied to this activity.
     */
    override fun onDestroy() {
        cLiveData.setStatus(3)
        cLiveData.tEduBuild.release()
        if (cLiveData.isTeacher) {
            thread {
                LiveRoomBiz.updateLiveStatus(cLiveData.roomId, "2", "" + cLiveData.onLineList.size)
            }
        } else {
            thread {
                LiveRoomBiz.classUserReviewlog(cLiveData.roomId, 1)
            }
        }
        super.onDestroy()
    }

    private var playHeight : Int = 0

    /**
     * False whenever teacherId is empty. With teacherId "T1", only "teacher_T1" matches.
     */
    private fun isTeacherSender(userId: String): Boolean {
        return cLiveData.teacherId.isNotEmpty() && userId == "teacher_" + cLiveData.teacherId
    }

    /**
     * Taken from ViewModelProviders for this activity and created on first access in onCreate, so
     * it can outlive a configuration change.
     */
    val cLiveData: CLiveData by lazy {
        ViewModelProviders.of(this).get(CLiveData::class.java)
    }

    private val liveListener = object : TEduListener() {

        override fun onError(message: String) {
            Log("TEduListener 直播错误：$message")
            showToast(message)
        }

        // The mic icon starts on for the teacher and off for students, and status becomes 2. The
        // teacher reports status "1" with the online count. A student announces the join and logs
        // review value 0.
        override fun joinRoomSuccess() {
            Log("TEduListener joinRoomSuccess")
            showToast("加入直播成功！")
            livePopView.setVoice(cLiveData.isTeacher)
            cLiveData.setStatus(2)
            if (cLiveData.isTeacher) {
                livePopView.setVideo(true)
                createObservable {
                    LiveRoomBiz.updateLiveStatus(cLiveData.roomId, "1", "" + cLiveData.onLineList.size)
                }.bind(this@ClassLiveActivity)
            } else {
                cLiveData.messageSender.sendStudentJoin()
                thread {
                    LiveRoomBiz.classUserReviewlog(cLiveData.roomId, 0)
                }
            }
        }

        // Only the teacher tracks who is online. The contains check stops duplicates, which
        // matters because group message type 0 also adds to this list.
        override fun onUserJoin(userId: String) {
            if (cLiveData.isTeacher && !cLiveData.onLineList.contains(userId)) {
                cLiveData.onLineList.add(userId)
                studentFragment.onUpdateInfo()
            }
            Log("TEduListener onUserJoin：$userId")
        }

        override fun onUserLeave(userId: String) {
            if (cLiveData.isTeacher && cLiveData.onLineList.contains(userId)) {
                cLiveData.onLineList.remove(userId)
                studentFragment.onUpdateInfo()
            }
            Log("TEduListener onUserLeave：$userId")
        }

        // The teacher's list of users with audio is kept the same way as the online list and
        // refreshes the student tab.
        override fun onUserJoinAudio(userId: String) {
            if (cLiveData.isTeacher && !cLiveData.onVoiceList.contains(userId)) {
                cLiveData.onVoiceList.add(userId)
                studentFragment.onUpdateInfo()
            }
            Log("TEduListener onUserJoinAudio：$userId")
        }

        override fun onUserLeaveAudio(userId: String) {
            if (cLiveData.isTeacher && cLiveData.onVoiceList.contains(userId)) {
                cLiveData.onVoiceList.remove(userId)
                studentFragment.onUpdateInfo()
            }
            Log("TEduListener onUserLeaveAudio：$userId")
        }

        // Finishes without releasing here; onDestroy does the release.
        override fun onRoomClose() {
            Log("TEduListener onRoomClose ")
            showToast("房间关闭！")
            finish()
        }

        // Unparsable or timed-out messages are dropped. The teacher handles only type 5, showing a
        // dialog that answers 6 to agree or 7 to refuse. Students drop anything not sent by the
        // teacher.
        override fun receiveToOneMessage(fromUserId: String, message: String) {
            Log("TEduListener receiveToOneMessage：$fromUserId  $message")
            val chartBean = LiveChartBean.from(message) ?: return
            if (chartBean.isMessageTimeOut) {
                return
            }
            if (cLiveData.isTeacher) {
                when (chartBean.type) {
                    5 -> {//连麦申请
                        AlertDialog.Builder(this@ClassLiveActivity).apply {
                            setTitle("连麦申请")
                            setMessage("来自${chartBean.fromUserName}的连麦申请！")
                            setPositiveButton("同意") { d: DialogInterface, i: Int ->
                                cLiveData.messageSender.sendMessageToOne(fromUserId, 6)
                            }
                            setNegativeButton("拒绝") { d: DialogInterface, i: Int ->
                                cLiveData.messageSender.sendMessageToOne(fromUserId, 7)
                            }
                            create().show()
                        }
                    }
                }
            } else {
                if (!isTeacherSender(fromUserId)) {
                    return
                }
                when (chartBean.type) {
                    // An invite is ignored if the mic is already open. Accepting opens audio,
                    // replies 3 to the teacher and tells the group with 9; refusing replies 4.
                    2 -> {//连麦邀请
                        if (cLiveData.tEduBuild.isAudioOpen) {
                            return
                        }
                        AlertDialog.Builder(this@ClassLiveActivity).apply {
                            setTitle("连麦邀请")
                            setMessage("老师邀请你连麦，是否接受？")
                            setPositiveButton("同意") { d: DialogInterface, i: Int ->
                                cLiveData.tEduBuild.enableAudio(true)
                                livePopView.setVoice(true)
                                cLiveData.messageSender.sendMessageToOne(fromUserId, 3)
                                cLiveData.messageSender.sendMessageToGroup(9)
                                showToast("连麦成功！")
                            }
                            setNegativeButton("拒绝") { d: DialogInterface, i: Int ->
                                cLiveData.messageSender.sendMessageToOne(fromUserId, 4)
                            }
                            create().show()
                        }
                    }
                    // The teacher's answer to the request sent from the voice button.
                    6 -> {//允许连麦
                        cLiveData.tEduBuild.enableAudio(true)
                        livePopView.setVoice(true)
                        cLiveData.messageSender.sendMessageToGroup(9)
                        showToast("连麦成功！")
                    }
                    7 -> {//拒绝连麦
                        showToast("老师拒绝了你的连麦申请！")
                    }
                    8 -> {//结束连麦
                        cLiveData.tEduBuild.enableAudio(false)
                        livePopView.setVoice(false)
                        showToast("老师已取消连麦！")
                    }
                    // 12 lifts and 11 sets the class-wide mute, and both refresh the discussion
                    // tab.
                    12 -> {//全员禁言解除
                        cLiveData.setCurrentJY(false)
                        discussFragment.onUpdateInfo()
                        showToast("可以讨论了！")
                    }
                    11 -> {//全员禁言
                        cLiveData.setCurrentJY(true)
                        discussFragment.onUpdateInfo()
                        showToast("被老师禁言了！")
                    }
                }
            }
        }

        // Text messages from the teacher's id are flagged before they are stored. Type 0 adds a
        // student to the teacher's online list, with the same duplicate check as onUserJoin. Types
        // 9 and 10 are only logged.
        override fun receiveToGroupMessage(fromUserId: String, message: String) {
            Log("TEduListener receiveToGroupMessage：$fromUserId  $message")
            val chartBean = LiveChartBean.from(message) ?: return
            if (chartBean.isMessageTimeOut) {
                return
            }
            when (chartBean.type) {
                1 -> { //普通文字消息
                    if (isTeacherSender(fromUserId)) {
                        chartBean.isTeacher = true
                    }
                    cLiveData.pushMessage(chartBean)
                    discussFragment.onUpdateInfo()
                }
                0 -> { //学生加入
                    if (cLiveData.isTeacher && !cLiveData.onLineList.contains(fromUserId)) {
                        cLiveData.onLineList.add(fromUserId)
                        studentFragment.onUpdateInfo()
                    }
                }
                9 -> { //连麦加入
                    Log(chartBean.fromUserName + " 加入连麦！")
                }
                10 -> { //退出连麦
                    Log(chartBean.fromUserName + " 退出连麦！")
                }
            }
        }

        override fun onInfo(info: String) {
            Log("TEduListener onInfo $info")
        }
    }
}
