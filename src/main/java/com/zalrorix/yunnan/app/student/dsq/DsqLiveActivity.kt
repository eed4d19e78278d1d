package com.zalrorix.yunnan.app.student.dsq

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.adapts.LiveMsgAdapt
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.base.showSoftKeyboard
import com.zalrorix.yunnan.base.toJson
import com.zalrorix.yunnan.beans.CLiveData
import com.zalrorix.yunnan.beans.LiveChartBean
import com.zalrorix.yunnan.beans.LiveReviewGroupBean
import com.zalrorix.yunnan.beans.LiveStudentBean
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.LiveRoomBiz
import com.zalrorix.yunnan.databinding.ActivityDsqLiveBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.peldetra.MXDialog
import com.tencent.tic.TEduBuild
import com.tencent.tic.TEduListener

/**
 * Student side of a live room: it joins through TEduBuild, exchanges typed LiveChartBean messages
 * with the teacher and the group, tracks who is on the microphone, and shows a chat list and a
 * single voice-link panel (lmLay).
 */
class DsqLiveActivity : BaseActivity<ActivityDsqLiveBinding>() {

    override val binding by lazy {
        ActivityDsqLiveBinding.inflate(layoutInflater)
    }

    private lateinit var detailBean: LiveReviewGroupBean

    /**
     * Room state shared by the listener, the views and the lifecycle methods: user ids, online and
     * voice lists, the chat list, the mute flag, the message sender and the TEduBuild instance. It
     * is obtained through ViewModelProvider, so it is tied to this activity's ViewModel store.
     */
    private val cLiveData by lazy {
        ViewModelProvider(this)[CLiveData::class.java]
    }
    /**
     * Built over the chat list held by cLiveData, so after a message is pushed there,
     * notifyDataSetChanged is enough to redraw the list.
     */
    private val listAdapt by lazy {
        LiveMsgAdapt(cLiveData.chartList)
    }
    /**
     * Callbacks from the live SDK. Any error closes the screen, and so does the room closing. The
     * voice and message callbacks keep onVoiceList and the panel in step.
     */
    private val liveListener = object : TEduListener {
        override fun onError(message: String) {
            showToast(message)
            finish()
        }

        override fun onInfo(info: String) {

        }

        // Runs once the room is joined: the status becomes living, the group is told a student
        // joined, and the local user's own base bean goes through onStudentJoin as each incoming
        // message does. Only then is the progress dialog removed.
        override fun joinRoomSuccess() {
            showToast("加入直播成功！")
            cLiveData.setStatus(CLiveData.STATUS_LIVING)
            cLiveData.messageSender.sendStudentJoin()
            cLiveData.onStudentJoin(cLiveData.messageSender.createBase())
            dismissProgress()
        }

        override fun onUserJoin(userId: String) {

        }

        override fun onUserLeave(userId: String) {
            if (cLiveData.onLineList.contains(userId)) {
                cLiveData.onLineList.remove(userId)
            }
        }

        // The contains check keeps each id in onVoiceList at most once, even if the SDK reports
        // the same join twice.
        override fun onUserJoinAudio(userId: String) {
            if (!cLiveData.onVoiceList.contains(userId)) {
                cLiveData.onVoiceList.add(userId)
            }
            refreshLMShow()
        }

        override fun onUserLeaveAudio(userId: String) {
            if (cLiveData.onVoiceList.contains(userId)) {
                cLiveData.onVoiceList.remove(userId)
            }
            refreshLMShow()
        }

        override fun onRoomClose() {
            showToast("房间关闭！")
            finish()
        }

        // Private messages are first parsed and then filtered. A message that does not parse to a
        // bean is dropped, and so is one whose time check fails. Every message that is kept passes
        // through onStudentJoin before its type is handled.
        override fun receiveToOneMessage(fromUserId: String, message: String) {
            val bean = LiveChartBean.from(message) ?: return
            if (bean.isMessageTimeOut()) return
            cLiveData.onStudentJoin(bean)
            when (bean.type) {
                LiveChartBean.TYPE_TEACHER_INVITE_STUDENT_VOICE -> {
                    // An invite is ignored while the local microphone is already open, so no
                    // second confirm dialog appears.
                    if (cLiveData.tEduBuild.isAudioOpen) return
                    MXDialog.confirm(
                        this@DsqLiveActivity,
                        "老师邀请你连麦，是否接受？",
                        null, "同意", "拒绝"
                    ) {
                        // On accept, the microphone is enabled, the inviter is answered directly,
                        // the whole group is told the join succeeded, and the student's own id is
                        // added to the voice list before the panel is refreshed. On reject, only
                        // the inviter is answered.
                        if (it) {
                            //开启麦克风
                            cLiveData.tEduBuild.enableAudio(true)
                            cLiveData.messageSender.sendMessageToOne(
                                fromUserId, LiveChartBean.TYPE_STUDENT_JOIN_VOICE
                            )
                            cLiveData.messageSender.sendMessageToGroup(LiveChartBean.TYPE_STUDENT_JOIN_SUCCESS_VOICE)
                            cLiveData.onVoiceList.add(cLiveData.userId)
                            refreshLMShow()
                        } else {
                            cLiveData.messageSender.sendMessageToOne(
                                fromUserId, LiveChartBean.TYPE_STUDENT_REJECT_VOICE
                            )
                        }
                    }
                }
                LiveChartBean.TYPE_TEACHER_ACCEPT_VOICE -> {
                    // Only the teacher id built in onCreate can open the microphone this way. The
                    // same message type from any other sender is ignored.
                    if (fromUserId != mTeacherID) return
                    //开麦
                    cLiveData.tEduBuild.enableAudio(true)
                    if (!cLiveData.onVoiceList.contains(cLiveData.userId)) {
                        cLiveData.onVoiceList.add(cLiveData.userId)
                    }
                    refreshLMShow()
                    cLiveData.messageSender.sendMessageToGroup(LiveChartBean.TYPE_STUDENT_JOIN_SUCCESS_VOICE)
                }
                LiveChartBean.TYPE_TEACHER_REJECT_VOICE -> {
                    showToast("老师拒绝了你的连麦申请！")
                }
                // The teacher can close the student's microphone without asking, and the student
                // is removed from the voice list in the same step.
                LiveChartBean.TYPE_TEACHER_CANCEL_VOICE -> {
                    //关麦
                    cLiveData.tEduBuild.enableAudio(false)
                    cLiveData.onVoiceList.remove(cLiveData.userId)
                    refreshLMShow()
                }
                // The flag is only stored here; this class shows a notice but does not read the
                // flag itself.
                LiveChartBean.TYPE_STUDENT_JY -> {
                    cLiveData.isCurrentJY = true
                    showToast("被老师禁言了！")
                }
                LiveChartBean.TYPE_STUDENT_JY_CANCEL -> {
                    cLiveData.isCurrentJY = false
                    showToast("可以讨论了！")
                }
            }
        }

        override fun receiveToGroupMessage(fromUserId: String, message: String) {
            val bean = LiveChartBean.from(message) ?: return
            if (bean.isMessageTimeOut()) return
            cLiveData.onStudentJoin(bean)
            when (bean.type) {
                // Group chat from others is appended to the shared list. The student's own
                // messages are appended in the send callback instead.
                LiveChartBean.TYPE_GROUP_MSG -> {
                    cLiveData.pushMessage(bean)
                    listAdapt.notifyDataSetChanged()
                }
                LiveChartBean.TYPE_TEACHER_BROADCAST -> {
                    binding.roomTxv.text = "观看人数：${bean.user_count}"
                }
                LiveChartBean.TYPE_STUDENT_JOIN_SUCCESS_VOICE -> {
                    showToast("${bean.fromUserName} 加入连麦！")
                    BitmapHelp.displayImage(
                        bean.headImg,
                        binding.lmImg, R.drawable.default_head_img
                    )
                    binding.lmNameTxv.text = bean.fromUserName
                    // The panel tag is set to the sender's raw id here, whereas refreshLMShow
                    // stores a LiveStudentBean in it.
                    binding.lmLay.tag = fromUserId
                    binding.lmLay.visibility = View.VISIBLE
                }
                LiveChartBean.TYPE_STUDENT_CANCEL -> {
                    showToast("${bean.fromUserName} 退出连麦！")
                    binding.lmLay.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Set in onCreate as "teacher_" plus the master user's bizCode. It must be set before any
     * private message reaches the listener.
     */
    lateinit var mTeacherID: String
    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep-screen-on flag is added before super.onCreate, so the screen stays awake for
        // the whole session.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        // Without the serialized group bean the screen cannot go on, so it shows a toast and
        // finishes before any SDK set-up.
        val serializableExtra = intent.getSerializableExtra("LiveReviewGroupBean")
        if (serializableExtra == null) {
            showToast("数据传入异常！")
            finish()
            return
        }
        detailBean = serializableExtra as LiveReviewGroupBean
        try {
            TEduBuild.init(applicationContext)
            cLiveData.isTeacher = false
            // The "student_" prefix is what refreshLMShow looks for when picking the student shown
            // in the voice panel.
            cLiveData.userId = "student_" + InfoBiz.getUserBizCode()
            cLiveData.tEduBuild = TEduBuild(liveListener, false)
            val sysMasterUser = detailBean.sysMasterUser
            mTeacherID = "teacher_" + sysMasterUser?.bizCode
        } catch (e: Exception) {
            showToast("参数错误！")
            finish()
            return
        }
        // initView is not called here. It waits until the signature request in initIntent
        // succeeds.
        initIntent()
    }

    private fun initView() {
        binding.lmLay.setOnClickListener {
            // the tag may also hold a plain user id set by a group message
            val tag = binding.lmLay.tag as? LiveStudentBean ?: return@setOnClickListener
            // Only the student shown in the panel can end their own voice link by tapping it. A
            // tap on another student's panel does nothing.
            if (tag.code != cLiveData.userId) return@setOnClickListener
            MXDialog.confirm(
                this, "确认退出连麦？"
            ) {
                if (it) {
                    cLiveData.tEduBuild.enableAudio(false)
                    cLiveData.onVoiceList.remove(cLiveData.userId)
                    refreshLMShow()
                }
            }
        }
        refreshLMShow()
        binding.userNameTxv.text = detailBean.sysMasterUser?.realName
        BitmapHelp.displayImage(
            detailBean.sysMasterUser?.userExpertPicUrl,
            binding.headImg, R.drawable.default_head_img
        )
        binding.tname.text = detailBean.sysMasterUser?.realName
        binding.joinToLiveBtn.setOnClickListener {
            // The request is blocked locally while the panel is visible, since the panel holds at
            // most one student.
            if (binding.lmLay.isShown) {
                MXDialog.tip(
                    this,
                    "已经有用户正在连麦，请稍后再试！",
                    "连麦申请"
                )
            } else {
                cLiveData.messageSender.sendMessageToOne(
                    mTeacherID, LiveChartBean.TYPE_STUDENT_WANT_VOICE
                ) {
                    if (it) {
                        showToast("发送申请成功！")
                    } else {
                        showToast("发送申请失败！")
                    }
                }
            }
        }
        // The commit listener is set again on each tap of msgBtn, and each new one replaces the
        // last, so one tap sends one message.
        binding.msgBtn.setOnClickListener {
            binding.replyLay.setVisible()
            binding.questionEdt.requestFocus()
            this.showSoftKeyboard(binding.questionEdt)
            binding.commitBtn.setOnClickListener {
                val message = binding.questionEdt.text.toString().trim()
                binding.replyLay.setGone()
                // On blank text the reply layout is still hidden, but nothing is sent.
                if (message.isBlank()) return@setOnClickListener
                hideComment()
                val bean = cLiveData.messageSender.createBase()
                bean.message = message
                bean.type = LiveChartBean.TYPE_GROUP_MSG
                cLiveData.tEduBuild.sendGroupMessage(
                    bean.toJson()
                ) {
                    // The input is cleared and the message is shown locally only after the SDK
                    // confirms the send. On failure the text stays in the box so it can be sent
                    // again.
                    if (it) {
                        binding.questionEdt.setText("")
                        cLiveData.pushMessage(bean)
                        listAdapt.notifyDataSetChanged()
                        binding.recyclerView.smoothScrollToPosition(0)
                    } else {
                        showToast("发送失败！")
                    }
                }
            }
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = listAdapt
        binding.recyclerView.layoutParams?.run {
            // The chat list takes a third of the screen height; for example, 1920 pixels gives a
            // height of 640.
            height = MyApp.screenHeight / 3
        }
        binding.showListBtn.setOnClickListener {
            if (binding.recyclerView.isShown) {
                binding.recyclerView.visibility = View.GONE
                binding.showListBtn.setImageResource(R.drawable.live_list_on)
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.showListBtn.setImageResource(R.drawable.live_list_off)
            }
        }
        // The toggle is run once through its own listener, so the list visibility and the button
        // icon start in a matching state taken from the same branch.
        binding.showListBtn.performClick()
    }

    private fun hideComment() {
        binding.replyLay.visibility = View.GONE
        this.hideSoftKeyboard(binding.questionEdt)
    }
    private fun initIntent() {
        showProgress("正在进入直播间...")
        // The signature is fetched with retry inside an observable bound to scope. Success builds
        // the views and joins the room; failure shows a toast and closes the screen.
        createObservable {
            LiveRoomBiz.getLiveSigRetry(cLiveData.userId)
        }.bind(scope, {
            initView()
            val roomNo = detailBean.data?.roomNo
            // A room number that is null or not numeric becomes 0; for example, "1234" becomes
            // 1234, while "abc" becomes 0.
            val intValue = roomNo?.toIntOrNull() ?: 0
            cLiveData.tEduBuild.createRoomAndJoin(
                binding.mTrtcRootView,
                cLiveData.userId,
                it, intValue
            )
        }, {
            showToast("获取直播间信息失败！")
            finish()
        })

    }

    /**
     * Rebuilds the voice panel from state: it takes the first voice-list id that starts with
     * "student" and looks it up in studentList. The panel is hidden when no student is on voice or
     * when the id has no known student bean.
     */
    fun refreshLMShow() {
        val s = cLiveData.onVoiceList.firstOrNull {
            it.startsWith("student")
        }
        if (s != null) {
            val bean = cLiveData.studentList.firstOrNull {
                it.code == s
            }
            if (bean == null) {
                binding.lmLay.setGone()
            } else {
                BitmapHelp.displayImage(
                    bean.headImg,
                    binding.lmImg, R.drawable.zb_head_bg
                )
                binding.lmNameTxv.text = bean.userName
                binding.lmLay.tag = bean
                binding.lmLay.setVisible()
            }
        } else {
            binding.lmLay.setGone()
        }
    }

    /**
     * Leaving runs in order: the exit message is sent to the group, then the status is set to
     * cancel and the SDK is released, and the screen finishes only in the release callback.
     */
    override fun onBackPressed() {
        showProgress("正在退出直播间...")
        cLiveData.messageSender.sendMessageToGroup(LiveChartBean.TYPE_STUDENT_EXIT) {
            cLiveData.setStatus(CLiveData.STATUS_CANCEL)
            cLiveData.tEduBuild.release {
                finish()
            }
        }
    }

    /**
     * Runs on every destroy path, including error exits that never went through onBackPressed, so
     * the status is reset and the SDK is released there as well.
     */
    override fun onDestroy() {
        cLiveData.setStatus(CLiveData.STATUS_CANCEL)
        cLiveData.tEduBuild.release()
        super.onDestroy()
    }
}
