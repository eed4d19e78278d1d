/*
 * Runs a live class session for a teacher or a student. onCreate reads the room and class ids from
 * the intent, picks the role, and builds a TEduBuild session wired to liveListener. initIntent
 * then loads the student list, the live info and a signature. Only when all three come back valid
 * does it build the UI and join the room. The shared CLiveData holds the role, ids, session, lists
 * and status. The listener updates that state as users join or leave and as messages arrive, which
 * drives the voice-link request, invite, accept and cancel exchange between teacher and students.
 * Leaving goes through onBackPressed, then onDestroy.
 */
package com.zalrorix.yunnan.app.class_live

import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.zalrorix.yunnan.app.class_live.fragments.ClassInfoFragment
import com.zalrorix.yunnan.app.class_live.fragments.DiscussFragment
import com.zalrorix.yunnan.app.class_live.fragments.ReviewListFragment
import com.zalrorix.yunnan.app.class_live.fragments.StudentManagerFragment
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.getTAG
import com.zalrorix.yunnan.base.createFutureTask
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.CLiveData
import com.zalrorix.yunnan.beans.LiveChartBean
import com.zalrorix.yunnan.biz.ClassInfoBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.LiveRoomBiz
import com.zalrorix.yunnan.databinding.ActivityClassLiveBinding
import com.mx.peldetra.MXDialog
import com.tencent.tic.TEduBuild
import com.tencent.tic.TEduListener
import kotlin.concurrent.thread

class ClassLiveActivity : BaseActivity<ActivityClassLiveBinding>() {

    override val binding: ActivityClassLiveBinding by lazy {
        ActivityClassLiveBinding.inflate(
            layoutInflater
        )
    }
    /**
     * The fragment now on screen. gotoFragment compares it by identity to detect a repeat click,
     * and hides it before showing another.
     */
    private var mCurrentFragment: BaseFragment<*>? = null
    /**
     * Normal, non-fullscreen height of the player layout. It is computed once in initView and
     * restored when the scale button leaves fullscreen.
     */
    private var playHeight = 0

    /**
     * Order must match the fragments array: clicking button i shows fragments[i].
     */
    private val btnList: Array<RadioButton> by lazy {
        arrayOf(
            binding.xyglRB,
            binding.tlqRB,
            binding.kcjjRB,
            binding.zblbRB
        )
    }

    /**
     * Kept as fields so the listener can call onUpdateInfo on these two directly when online,
     * voice or discussion state changes.
     */
    private val studentFragment = StudentManagerFragment()
    private val discussFragment = DiscussFragment()
    private val fragments = arrayOf(
        studentFragment,
        discussFragment,
        ClassInfoFragment(),
        ReviewListFragment()
    )

    /**
     * Lazily obtained from ViewModelProvider, so it is scoped to this activity. Every handler
     * below reads and writes session state through it.
     */
    internal val cLiveData: CLiveData by lazy {
        ViewModelProvider(this).get(CLiveData::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        // Any exception during SDK init or role and id setup shows a toast, finishes and returns,
        // so initIntent never runs.
        try {
            TEduBuild.init(applicationContext)
            cLiveData.isTeacher = InfoBiz.isTeacherUser()
            // Missing extras become empty strings, not null.
            cLiveData.roomId = intent.getStringExtra("ROOM_ID") ?: ""
            cLiveData.classId = intent.getStringExtra("CLASS_ID") ?: ""
            // The id is "teacher_" or "student_" plus the biz code, e.g. code "42" as teacher
            // gives "teacher_42". isTeacherSender and the student's voice request build the
            // teacher's id in this same format.
            cLiveData.userId = if (cLiveData.isTeacher) {
                "teacher_${InfoBiz.getUserBizCode()}"
            } else {
                "student_${InfoBiz.getUserBizCode()}"
            }
            // The session must exist before initIntent, since the success path and every control
            // handler call into it.
            cLiveData.tEduBuild = TEduBuild(liveListener, cLiveData.isTeacher)
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("参数错误！")
            finish()
            return
        }
        initIntent()
    }

    private fun initView() {
        // A click clears isSelected on all buttons, then marks the clicked one. getOrNull ignores
        // any index past the fragments array.
        btnList.forEachIndexed { index, radioButton ->
            radioButton.setOnClickListener {
                for (button in btnList) {
                    button.isSelected = false
                }
                radioButton.isSelected = true
                val fragment = fragments.getOrNull(index) ?: return@setOnClickListener
                gotoFragment(fragment)
            }
        }
        // Runs the same click handler, so the tlqRB tab (index 1, the discuss fragment) is the
        // first one added and shown.
        binding.tlqRB.performClick()
        //如果是学生用户，隐藏学员管理
        if (InfoBiz.isStudentUser()) {
            // Hidden after the default click, so students start on the tlqRB tab, never on xyglRB.
            binding.xyglRB.setGone()
        }

        playHeight = binding.playImgTag.height + binding.spaceView.height
        binding.playLay.layoutParams.height = playHeight
        // Tapping the cover toggles the popup controls.
        binding.coverLay.setOnClickListener {
            binding.livePopView.showOrHide()
        }
        // Switches the player between playHeight and MATCH_PARENT. The new state is stored in
        // isFullScreen, which onBackPressed checks first.
        binding.livePopView.binding.scaleImg.setOnClickListener {
            val isFullscreen = cLiveData.isFullScreen
            if (isFullscreen) {
                binding.playLay.layoutParams.height = playHeight
                binding.mTrtcRootView.setRenderRotation(0)
            } else {
                binding.playLay.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.mTrtcRootView.setRenderRotation(0)
            }
            cLiveData.isFullScreen = !isFullscreen
            binding.livePopView.setScale(!isFullscreen)
        }

        // Camera switching and video toggling are shown and wired only for the teacher.
        if (cLiveData.isTeacher) {
            binding.livePopView.binding.switchCameraImg.setVisible()
            binding.livePopView.binding.switchCameraImg.setOnClickListener {
                cLiveData.tEduBuild.switchCamera()
            }
            binding.livePopView.binding.playImg.setVisible()
            binding.livePopView.binding.playImg.setOnClickListener {
                // Reads the current video state, inverts it, and applies the inverse to both the
                // session and the popup icon.
                val cameraOpen = !cLiveData.tEduBuild.isVideoOpen
                cLiveData.tEduBuild.enableVideo(cameraOpen)
                binding.livePopView.setVideo(cameraOpen)
            }
        }
        // The teacher toggles the mic directly. A student with the mic open closes it locally. A
        // student with the mic closed only sends a request, and the reply arrives in
        // receiveToOneMessage.
        binding.livePopView.binding.voiceImg.setOnClickListener {
            if (cLiveData.isTeacher) {
                val voiceOpen = !cLiveData.tEduBuild.isAudioOpen
                cLiveData.tEduBuild.enableAudio(voiceOpen)
                binding.livePopView.setVoice(voiceOpen)
            } else {
                if (cLiveData.tEduBuild.isAudioOpen) {
                    cLiveData.tEduBuild.enableAudio(false)
                    binding.livePopView.setVoice(false)
                    showToast("已取消连麦！")
                } else {
                    // Without a teacherCode in the live info, the click does nothing.
                    val teacherCode = cLiveData.liveInfo.teacherCode ?: return@setOnClickListener
                    // 5: 学生申请连麦
                    cLiveData.messageSender.sendMessageToOne(
                        "teacher_${teacherCode}",
                        LiveChartBean.TYPE_STUDENT_WANT_VOICE
                    ) {
                        // The callback receives whether sending succeeded.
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

    private fun initIntent() {
        // The progress stays up until the success path dismisses it. Every failure path finishes
        // the activity instead.
        showProgress()
        createObservable {
            // All three tasks are created before the first get(), and their results are then
            // collected in a fixed order.
            val getStudentList = createFutureTask {
                ClassInfoBiz.getStudentList(cLiveData.classId)
            }
            val getLiveInfo = createFutureTask {
                ClassInfoBiz.getLiveInfo(cLiveData.roomId)
            }
            val getLiveSig = createFutureTask {
                LiveRoomBiz.getLiveSigRetry(cLiveData.userId)
            }

            // A null result leaves the data untouched. The success callback then detects it as an
            // empty list.
            val list = getStudentList.get()
            if (list != null) {
                cLiveData.studentList.addAll(list)
            }
            val liveInfo = getLiveInfo.get()
            if (liveInfo != null) {
                // A missing teacherCode leaves teacherId empty, which the success callback treats
                // as failure.
                cLiveData.teacherId = liveInfo.teacherCode ?: ""
                cLiveData.liveInfo = liveInfo
            }
            // The signature, or null, is what the success lambda receives as it.
            val liveSig = getLiveSig.get()
            if (liveSig != null) {
                liveSig
            } else null
        }.bind(
            scope,
            {
                // The checks run in order: student list, teacherId, signature. The first failure
                // toasts and finishes. An empty list returned by the server is treated the same as
                // a failed request.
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
                if (it.isNullOrEmpty()) {
                    showToast("直播签名失败！")
                    finish()
                    return@bind
                }
                // The UI is wired only after liveInfo and teacherId are set, so the button
                // handlers can read them.
                initView()
                // The room number is parsed from a string, and a missing or non-numeric value
                // becomes 0. For example, "1203" gives 1203 and "A1" gives 0.
                cLiveData.tEduBuild.createRoomAndJoin(
                    binding.mTrtcRootView,
                    cLiveData.userId,
                    it,
                    cLiveData.liveInfo.roomNo?.toIntOrNull() ?: 0
                )
                binding.livePopView.setTitle(cLiveData.liveInfo.title ?: "")
                dismissProgress()
            },
            {
                // Any exception from the loading block ends the activity with the same toast as a
                // setup failure.
                it.printStackTrace()
                showToast("参数错误！")
                finish()
            }
        )
    }

    /**
     * Fragments are hidden and shown rather than replaced, so each keeps its state across tab
     * switches. A repeat click on the current tab calls clickPage and leaves the transaction
     * uncommitted.
     */
    private fun gotoFragment(cFragment: BaseFragment<*>) {
        val transaction = supportFragmentManager.beginTransaction()
        if (mCurrentFragment === cFragment) {
            cFragment.clickPage()
            return
        }
        // Arguments are reassigned with the same two ids each time a fragment is shown.
        val data = Bundle()
        data.putString("ROOM_ID", cLiveData.roomId)
        data.putString("CLASS_ID", cLiveData.classId)

        cFragment.arguments = data
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment!!)
        }
        //还没加载,add到事务中
        if (!cFragment.isAdded) {
            transaction.add(binding.fragmentContainer.id, cFragment, cFragment.getTAG())
        } else {
            transaction.show(cFragment)
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved.
        transaction.commitAllowingStateLoss()
        mCurrentFragment = cFragment
    }

    private fun isTeacherSender(userId: String): Boolean {
        // True only when teacherId is known and the sender matches it exactly. For example,
        // teacherId "42" matches only "teacher_42". Students use this to drop one-to-one messages
        // from anyone else, and to mark group messages that come from the teacher.
        return cLiveData.teacherId.isNotEmpty() && userId == "teacher_${cLiveData.teacherId}"
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Back first leaves fullscreen by reusing the scale handler. Otherwise the user's exit is
     * announced to the group, the status is set to cancel, and the session is released; finish
     * runs only in the release callback.
     */
    override fun onBackPressed() {
        if (cLiveData.isFullScreen) {
            binding.livePopView.binding.scaleImg.performClick()
            return
        }
        showProgress("正在退出直播间...")
        if (!cLiveData.isTeacher) {
            cLiveData.messageSender.sendMessageToGroup(LiveChartBean.TYPE_STUDENT_EXIT) {
                cLiveData.setStatus(CLiveData.STATUS_CANCEL)
                cLiveData.tEduBuild.release {
                    finish()
                }
            }
        } else {
            cLiveData.messageSender.sendMessageToGroup(LiveChartBean.TYPE_TEACHER_EXIT) {
                cLiveData.setStatus(CLiveData.STATUS_CANCEL)
                cLiveData.tEduBuild.release {
                    finish()
                }
            }
        }
    }

    /**
     * This also runs after the back path finishes, so the status and release are applied again.
     * The teacher reports status "2" with the online count, and a student logs 1. These pair with
     * "1" and 0 sent in joinRoomSuccess.
     */
    override fun onDestroy() {
        cLiveData.setStatus(CLiveData.STATUS_CANCEL)
        cLiveData.tEduBuild.release()
        if (cLiveData.isTeacher) {
            Thread {
                LiveRoomBiz.updateLiveStatus(
                    cLiveData.roomId,
                    "2",
                    cLiveData.onLineList.size.toString()
                )
            }.start()
        } else {
            Thread {
                LiveRoomBiz.classUserReviewlog(cLiveData.roomId, 1)
            }.start()
        }
        super.onDestroy()
    }

    /**
     * Passed to TEduBuild in onCreate. Property initializers run at construction, so it exists
     * before onCreate uses it.
     */
    private val liveListener = object : TEduListener {
        override fun onInfo(info: String) {
        }

        override fun onError(message: String) {
            showToast(message)
        }

        // The teacher starts with voice and video on and reports status "1". A student starts with
        // voice off, announces the join to the group, and logs 0 on a background thread.
        override fun joinRoomSuccess() {
            showToast("加入直播成功！")
            binding.livePopView.setVoice(cLiveData.isTeacher)
            cLiveData.setStatus(CLiveData.STATUS_LIVING)
            if (cLiveData.isTeacher) {
                binding.livePopView.setVideo(true)
                createObservable {
                    LiveRoomBiz.updateLiveStatus(
                        cLiveData.roomId,
                        "1",
                        cLiveData.onLineList.size.toString()
                    )
                }.bind(scope)
            } else {
                cLiveData.messageSender.sendStudentJoin()
                thread {
                    LiveRoomBiz.classUserReviewlog(cLiveData.roomId, 0)
                }
            }
        }

        override fun onUserJoin(userId: String) {
            // Only the teacher tracks online users. The contains check keeps the list free of
            // duplicates.
            if (cLiveData.isTeacher && !cLiveData.onLineList.contains(userId)) {
                cLiveData.onLineList.add(userId)
                studentFragment.onUpdateInfo()
            }
        }

        override fun onUserLeave(userId: String) {
            if (cLiveData.isTeacher && cLiveData.onLineList.contains(userId)) {
                cLiveData.onLineList.remove(userId)
                studentFragment.onUpdateInfo()
            }
        }

        override fun onUserJoinAudio(userId: String) {
            // The same duplicate-guarded tracking applies to users who have joined audio.
            if (cLiveData.isTeacher && !cLiveData.onVoiceList.contains(userId)) {
                cLiveData.onVoiceList.add(userId)
                studentFragment.onUpdateInfo()
            }
        }

        override fun onUserLeaveAudio(userId: String) {
            if (cLiveData.isTeacher && cLiveData.onVoiceList.contains(userId)) {
                cLiveData.onVoiceList.remove(userId)
                studentFragment.onUpdateInfo()
            }
        }

        // Closing the activity lets onDestroy do the status reporting and release.
        override fun onRoomClose() {
            showToast("房间关闭！")
            finish()
        }

        override fun receiveToOneMessage(fromUserId: String, message: String) {
            // Messages that fail to parse or have timed out are dropped. The teacher acts only on
            // voice requests; a student acts only on messages from the teacher.
            val be = LiveChartBean.from(message) ?: return
            if (be.isMessageTimeOut()) return
            if (cLiveData.isTeacher) {
                when (be.type) {
                    LiveChartBean.TYPE_STUDENT_WANT_VOICE -> {
                        //老师端 学生申请连麦
                        MXDialog.confirm(
                            this@ClassLiveActivity,
                            "来自${be.fromUserName}的连麦申请！",
                            confirmText = "同意",
                            cancelStr = "拒绝",
                            callBack = {
                                if (it) {
                                    cLiveData.messageSender.sendMessageToOne(
                                        fromUserId,
                                        LiveChartBean.TYPE_TEACHER_ACCEPT_VOICE
                                    )
                                } else {
                                    cLiveData.messageSender.sendMessageToOne(
                                        fromUserId,
                                        LiveChartBean.TYPE_TEACHER_REJECT_VOICE
                                    )
                                }
                            }
                        )
                    }
                }
            } else {
                if (!isTeacherSender(fromUserId)) return
                when (be.type) {
                    // An accepted request opens the student's mic, updates the icon, and announces
                    // the success to the group.
                    LiveChartBean.TYPE_TEACHER_ACCEPT_VOICE -> {
                        //学生端 老师同意学生申请的连麦
                        cLiveData.tEduBuild.enableAudio(true)
                        binding.livePopView.setVoice(true)
                        cLiveData.messageSender.sendMessageToGroup(LiveChartBean.TYPE_STUDENT_JOIN_SUCCESS_VOICE)
                        showToast("连麦成功！")
                    }
                    LiveChartBean.TYPE_TEACHER_REJECT_VOICE -> {
                        //学生端 老师拒绝了学生申请的连麦
                        showToast("老师拒绝了你的连麦申请！")
                    }
                    // An invite is ignored if the mic is already open. Accepting opens the mic,
                    // then notifies both the teacher and the group.
                    LiveChartBean.TYPE_TEACHER_INVITE_STUDENT_VOICE -> {
                        //学生端 老师邀请学生连麦
                        if (cLiveData.tEduBuild.isAudioOpen) {
                            return
                        }
                        MXDialog.confirm(
                            this@ClassLiveActivity,
                            "老师邀请你连麦，是否接受？",
                            confirmText = "同意",
                            cancelStr = "拒绝",
                            callBack = {
                                if (it) {
                                    cLiveData.tEduBuild.enableAudio(true)
                                    binding.livePopView.setVoice(true)
                                    cLiveData.messageSender.sendMessageToOne(
                                        fromUserId,
                                        LiveChartBean.TYPE_STUDENT_JOIN_VOICE
                                    )
                                    cLiveData.messageSender.sendMessageToGroup(LiveChartBean.TYPE_STUDENT_JOIN_SUCCESS_VOICE)
                                    showToast("连麦成功！")
                                } else {
                                    cLiveData.messageSender.sendMessageToOne(
                                        fromUserId,
                                        LiveChartBean.TYPE_STUDENT_REJECT_VOICE
                                    )
                                }
                            }
                        )
                    }
                    LiveChartBean.TYPE_TEACHER_CANCEL_VOICE -> {
                        //学生端 老师取消学生的连麦
                        cLiveData.tEduBuild.enableAudio(false)
                        binding.livePopView.setVoice(false)
                        showToast("老师已取消连麦！")
                    }
                    // Sets the flag in cLiveData and refreshes the discuss fragment.
                    // TYPE_STUDENT_JY_CANCEL clears the flag the same way.
                    LiveChartBean.TYPE_STUDENT_JY -> {
                        //学生端 作为发言学生的禁言
                        cLiveData.isCurrentJY = true
                        discussFragment.onUpdateInfo()
                        showToast("被老师禁言了！")
                    }
                    LiveChartBean.TYPE_STUDENT_JY_CANCEL -> {
                        //学生端 作为发言学生的允许发言
                        cLiveData.isCurrentJY = false
                        discussFragment.onUpdateInfo()
                        showToast("可以讨论了！")
                    }
                }
            }
        }

        override fun receiveToGroupMessage(fromUserId: String, message: String) {
            // Group messages are parsed and timeout-checked like one-to-one messages. Student
            // joins are tracked only by the teacher, with duplicates guarded. Chat messages from
            // the teacher are flagged isTeacher before they are pushed and shown.
            val be = LiveChartBean.from(message) ?: return
            if (be.isMessageTimeOut()) return
            when (be.type) {
                LiveChartBean.TYPE_STUDENT_JOIN -> {
                    //学生加入直播
                    if (cLiveData.isTeacher && !cLiveData.onLineList.contains(fromUserId)) {
                        cLiveData.onLineList.add(fromUserId)
                        studentFragment.onUpdateInfo()
                    }
                }
                LiveChartBean.TYPE_GROUP_MSG -> {
                    if (isTeacherSender(fromUserId)) {
                        be.isTeacher = true
                    }
                    cLiveData.pushMessage(be)
                    discussFragment.onUpdateInfo()
                }
            }
        }
    }
}
