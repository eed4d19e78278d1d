/*
 * Runs the student side of a live classroom. It reads a LiveReviewGroupBean from the intent,
 * fetches a signature for the student id, then builds the view and joins the room through
 * TEduBuild. The TEduListener object turns room events and JSON chat messages into changes on the
 * shared CLiveData model, such as the online and voice lists, the mute flag and the chat list. It
 * also redraws the single mic-link panel through refreshLMShow. Direct messages act only when they
 * come from mTeacherID, while group messages from any sender drive chat, panel and viewer-count
 * updates.
 */
package com.zalrorix.yunnan.app

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.adapts.LiveMsgAdapt
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.Log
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
import com.zalrorix.yunnan.utils.BitmapHelp
import com.tencent.tic.TEduBuild
import com.tencent.tic.TEduListener

class DsqLiveActivity : BaseActivity(0, true) {
    private lateinit var detailBean: LiveReviewGroupBean
    /**
     * Built in onCreate as "teacher_" plus the master user's bizCode; if sysMasterUser is null,
     * the string template yields "teacher_null". It is read by receiveToOneMessage and by the
     * apply button, so it must be set before room messages arrive.
     */
    lateinit var mTeacherID: String
    /**
     * Obtained from the activity-scoped ViewModel provider on first use, so the listener, the
     * click handlers and refreshLMShow all share the lists and flags it holds.
     */
    val cLiveData by lazy {
        ViewModelProviders.of(this).get(CLiveData::class.java)
    }

    /**
     * Wraps cLiveData.chartList itself, so each change made through pushMessage must be followed
     * by notifyDataSetChanged before it shows up.
     */
    val listAdapt by lazy {
        LiveMsgAdapt(cLiveData.chartList)
    }
    /**
     * Callbacks from TEduBuild; this instance is handed to the TEduBuild constructor in onCreate.
     * Both errors and room closure finish the activity, which leads to the release in onDestroy.
     */
    private val liveListener = object : TEduListener {
        override fun onError(msg: String) {
            Log(this, "TEduListener 直播错误：$msg")
            showToast(msg)
            finish()
        }

        // Sets status 2 and broadcasts the student join. It records the local student through
        // onStudentJoin with a freshly built base bean, then closes the progress dialog opened in
        // initIntent.
        override fun joinRoomSuccess() {
            Log(this, "TEduListener joinRoomSuccess")
            showToast("加入直播成功！")
            cLiveData.status = 2
            cLiveData.messageSender.sendStudentJoin()
            cLiveData.onStudentJoin(cLiveData.messageSender.createBase())
            dismissProgress()
        }


        override fun onUserJoin(userId: String) {
            Log(this, "TEduListener onUserJoin：$userId")
        }

        // Removes one matching id from onLineList; an unknown id is ignored.
        override fun onUserLeave(userId: String) {
            val pos = cLiveData.onLineList.indexOf(userId)
            if (pos >= 0) {
                cLiveData.onLineList.removeAt(pos)
            }
            Log(this, "TEduListener onUserLeave：$userId")
        }

        // Adds the id only if it is absent, so repeated audio-join callbacks leave a single entry;
        // the panel is redrawn either way.
        override fun onUserJoinAudio(userId: String) {
            val pos = cLiveData.onVoiceList.indexOf(userId)
            if (pos < 0) {
                cLiveData.onVoiceList.add(userId)
            }
            refreshLMShow()
            Log(this, "TEduListener onUserJoinAudio：$userId")
        }

        override fun onUserLeaveAudio(userId: String) {
            val pos = cLiveData.onVoiceList.indexOf(userId)
            if (pos >= 0) {
                cLiveData.onVoiceList.removeAt(pos)
            }
            refreshLMShow()
            Log(this, "TEduListener onUserLeaveAudio：$userId")
        }

        override fun onRoomClose() {
            Log(this, "TEduListener onRoomClose ")
            showToast("房间关闭！")
            finish()
        }

        override fun receiveToOneMessage(fromUserId: String, msg: String) {
            Log(this, "TEduListener receiveToOneMessage：$fromUserId  $msg")
            //此处接收到的学生端消息，即为老师端发送的消息
            val chartBean = LiveChartBean.from(msg) ?: return
            // Messages that fail to parse, or that isMessageTimeOut rejects, are dropped before
            // any state changes.
            if (chartBean.isMessageTimeOut()) return
            // onStudentJoin runs for every parsed message, including those from non-teacher
            // senders, before the sender check below filters the commands.
            cLiveData.onStudentJoin(chartBean)
            if (fromUserId != mTeacherID) return
            when (chartBean.type) {
                2 -> {
                    // Type 2 opens an invite dialog, but is ignored while audio is already open.
                    // Accepting enables audio, answers the teacher with type 3, broadcasts type 9
                    // and adds the own id to onVoiceList. Refusing answers with type 4.
                    if (cLiveData.tEduBuild.isAudioOpen()) {
                        return
                    }
                    val dialog = AlertDialog.Builder(this@DsqLiveActivity)
                    dialog.setTitle("连麦邀请")
                    dialog.setMessage("老师邀请你连麦，是否接受？")
                    dialog.setPositiveButton("同意") { _, _ ->
                        cLiveData.tEduBuild.enableAudio(true)
                        cLiveData.messageSender.sendMessageToOne(fromUserId, 3)
                        //通知其余人，发言了
                        cLiveData.messageSender.sendMessageToGroup(9)
                        //本地更新数据
                        cLiveData.onVoiceList.add(cLiveData.userId)
                        refreshLMShow()
                    }
                    dialog.setNegativeButton("拒绝") { _, _ ->
                        cLiveData.messageSender.sendMessageToOne(fromUserId, 4)
                    }
                    dialog.create().show()
                }
                7 -> { //老师拒绝了你的连麦申请
                    showToast("老师拒绝了你的连麦申请！")
                }
                // Type 6 enables audio without a dialog and adds the own id only if it is not
                // listed yet, then broadcasts type 9.
                6 -> {

                    cLiveData.tEduBuild.enableAudio(true)
                    if (!cLiveData.onVoiceList.contains(cLiveData.userId)) {
                        cLiveData.onVoiceList.add(cLiveData.userId)
                    }
                    refreshLMShow()
                    //通知其余人，发言了
                    cLiveData.messageSender.sendMessageToGroup(9)
                }
                // Type 8 turns audio off and removes the own id, which hides the panel unless
                // another student id remains in onVoiceList.
                8 -> {
                    cLiveData.tEduBuild.enableAudio(false)
                    cLiveData.onVoiceList.remove(cLiveData.userId)
                    refreshLMShow()
                }
                11 -> {
                    //被禁言
                    cLiveData.currentJY = true
                    showToast("被老师禁言了！")
                }
                12 -> {
                    //取消禁言
                    cLiveData.currentJY = false
                    showToast("可以讨论了！")
                }

            }
        }

        override fun receiveToGroupMessage(fromUserId: String, msg: String) {
            Log(this, "TEduListener receiveToGroupMessage：$fromUserId  $msg")

            val chartBean = LiveChartBean.from(msg) ?: return
            if (chartBean.isMessageTimeOut()) return
            // Unlike direct messages, group messages are not filtered by sender; any parsed,
            // non-expired message updates student data and may change the UI.
            cLiveData.onStudentJoin(chartBean)
            when (chartBean.type) {
                1 -> {
                    // Type 1 is a chat message appended to the shared list that the adapter also
                    // reads.
                    cLiveData.pushMessage(chartBean)
                    listAdapt.notifyDataSetChanged()

                }
                9 -> {
                    Log(this, "${chartBean.fromUserName} 加入连麦！")
                    showToast("${chartBean.fromUserName} 加入连麦！")
                    BitmapHelp.displayImage(
                        chartBean.headImg,
                        findViewById(R.id.lmImg),
                        R.drawable.icon_wd_user_head
                    )
                    findViewById<TextView>(R.id.lmNameTxv).text = chartBean.fromUserName
                    // Here the panel's tag holds the sender id, while refreshLMShow stores a
                    // LiveStudentBean in the same tag, so the tag's type depends on which path ran
                    // last.
                    findViewById<RelativeLayout>(R.id.lmLay).tag = fromUserId
                    findViewById<RelativeLayout>(R.id.lmLay).visibility = View.VISIBLE
                }
                10 -> {
                    showToast("${chartBean.fromUserName} 退出连麦！")
                    Log(this, "${chartBean.fromUserName} 退出连麦！")
                    val lmLay = findViewById<RelativeLayout>(R.id.lmLay)
                    lmLay.visibility = View.GONE
                }
                // Type 21 only rewrites the viewer-count label from user_count.
                21 -> {
                    findViewById<TextView>(R.id.roomTxv).text = "观看人数：${chartBean.user_count}"
                }
            }

        }

        override fun onInfo(msg: String) {
            Log(this, "TEduListener onInfo $msg")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep-screen-on flag is added to the window before super.onCreate and setContentView
        // run.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dsq_live)
        // Without the serializable extra, the activity shows a toast and finishes, returning
        // before any TEduBuild or ViewModel setup.
        detailBean =
            intent?.getSerializableExtra("LiveReviewGroupBean") as LiveReviewGroupBean? ?: run {
                showToast("数据传入异常！")
                finish()
                return
            }
        // Any exception while initialising TEduBuild or building the ids ends the activity, so
        // later code can rely on tEduBuild, userId and mTeacherID being set.
        try {
            TEduBuild.init(applicationContext)
            cLiveData.teacher = false
            // The "student_" prefix matters: refreshLMShow picks the voice entry that starts with
            // "student" and looks it up by this code.
            cLiveData.userId = "student_${InfoBiz.getUserBizCode()}"
            cLiveData.tEduBuild = TEduBuild(liveListener, false)
            mTeacherID = "teacher_${detailBean.sysMasterUser?.bizCode}"
        } catch (e: Exception) {
            showToast("参数错误！")
            finish()
            return
        }

        // The view is not built here; initIntent builds it only after the signature request
        // succeeds.
        initIntent()
    }

    private fun initView() {
        //点击连麦头像，退出连麦
        findViewById<RelativeLayout>(R.id.lmLay).setOnClickListener {
            // The leave dialog opens only when the tag is a LiveStudentBean whose code equals the
            // own userId. Any other tag, including a plain id String, makes the click do nothing.
            val item =
                findViewById<RelativeLayout>(R.id.lmLay).tag as? LiveStudentBean ?: return@setOnClickListener
            //当前连麦人不是自己
            if (item.code != cLiveData.userId) return@setOnClickListener
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle("退出连麦")
            dialog.setMessage("确认退出连麦？")
            // Confirming turns audio off and removes the own id locally; no group message is sent
            // from here.
            dialog.setPositiveButton("确认") { _, _ ->
                cLiveData.tEduBuild.enableAudio(false)
                cLiveData.onVoiceList.remove(cLiveData.userId)
                //本地更新数据
                refreshLMShow()
            }
            dialog.setNegativeButton("取消", null)
            dialog.create().show()
        }

        refreshLMShow()
        findViewById<TextView>(R.id.userNameTxv).text = detailBean.sysMasterUser?.realName
        BitmapHelp.displayImage(
            detailBean.sysMasterUser?.userExpertPicUrl,
            findViewById(R.id.headImg),
            R.drawable.icon_wd_user_head
        )
        findViewById<TextView>(R.id.tname).text = detailBean.sysMasterUser?.realName
        findViewById<ImageView>(R.id.joinToLiveBtn).setOnClickListener {
            //如果已经有一个正在连麦了
            if (findViewById<RelativeLayout>(R.id.lmLay).isShown) {
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle("连麦申请")
                dialog.setMessage("已经有用户正在连麦，请稍后再试！")
                dialog.setPositiveButton("确认") { _, _ -> }
                dialog.create().show()
                return@setOnClickListener
            }
            //连麦申请
            cLiveData.messageSender.sendMessageToOne(
                mTeacherID,
                5
            ) {
                // The callback reports whether type 5 reached the teacher, not whether the teacher
                // accepted; acceptance arrives later as a direct message.
                if (it) {
                    showToast("发送申请成功！")
                } else {
                    showToast("发送申请失败！")
                }
            }
        }
        findViewById<ImageView>(R.id.msgBtn).setOnClickListener {

            findViewById<LinearLayout>(R.id.replyLay).setVisible()
            findViewById<EditText>(R.id.questionEdt).requestFocus()
            showSoftKeyboard(this, findViewById(R.id.questionEdt))
            // This commit listener is reassigned each time the message button is tapped, replacing
            // the previous one.
            findViewById<TextView>(R.id.commitBtn).setOnClickListener {
                val content = findViewById<EditText>(R.id.questionEdt).text.toString().trim()
                findViewById<LinearLayout>(R.id.replyLay).setGone()
                // Blank input hides the panel and sends nothing; hideComment closes the keyboard
                // only on the send path.
                if (content.isBlank()) {
                    return@setOnClickListener
                }
                hideComment()
                val bean = cLiveData.messageSender.createBase()
                bean.message = content
                bean.type = 1

                // The own message is added to the list, and the text box cleared, only after the
                // send succeeds. On failure the typed text stays for another try.
                cLiveData.tEduBuild.sendGroupMessage(bean.toJson()) {
                    if (it) {
                        findViewById<EditText>(R.id.questionEdt).setText("")
                        cLiveData.pushMessage(bean)
                        listAdapt.notifyDataSetChanged()
                        findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
                    } else {
                        showToast("发送失败！")
                    }
                }
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        findViewById<RecyclerView>(R.id.recyclerView).adapter = listAdapt

        // For example, a screen height of 1920 pixels gives a list 640 pixels tall.
        findViewById<RecyclerView>(R.id.recyclerView)
            .layoutParams
            ?.height = MyApp.screenHeight / 3
        findViewById<ImageView>(R.id.showListBtn).setOnClickListener {
            if (findViewById<RecyclerView>(R.id.recyclerView).isShown) {
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                findViewById<ImageView>(R.id.showListBtn)
                    .setImageResource(R.drawable.live_list_on)
            } else {
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.showListBtn)
                    .setImageResource(R.drawable.live_list_off)
            }
        }
        // The programmatic click runs the toggle once, so the list starts in the opposite of its
        // laid-out visibility, with the button icon matching that state.
        findViewById<ImageView>(R.id.showListBtn).performClick()
    }

    private fun hideComment() {
        findViewById<LinearLayout>(R.id.replyLay).visibility = View.GONE
        hideSoftKeyboard(this, findViewById(R.id.questionEdt))
    }

    /**
     * The signature is fetched through createObservable. On success the view is built and the room
     * joined; on failure the activity finishes. The progress opened here is closed in
     * joinRoomSuccess.
     */
    private fun initIntent() {
        showProgress("正在进入直播间...")
        createObservable {
            LiveRoomBiz.getLiveSigRetry(cLiveData.userId)
        }.bind(this, {
            initView()
            Log(
                this,
                "userId = ${cLiveData.userId}   roomNo = ${detailBean.data?.roomNo?.toIntOrNull() ?: 0}"
            )
            // The room number string is parsed as an Int, so "1024" joins room 1024, while a
            // missing or non-numeric value joins room 0.
            cLiveData.tEduBuild.createRoomAndJoin(
                findViewById(R.id.mTrtcRootView),
                cLiveData.userId,
                it,
                detailBean.data?.roomNo?.toIntOrNull() ?: 0
            )

        }, {
            showToast("获取直播间信息失败！")
            finish()

        })

    }

    /**
     * Shows at most one linked student: the first onVoiceList entry that starts with "student",
     * matched by code in studentList. For example, with onVoiceList ["teacher_7", "student_42"]
     * and a studentList entry coded "student_42", that student's image and name are shown. If the
     * entry or its match is missing, the panel is hidden.
     */
    fun refreshLMShow() {
        val findLMUser = cLiveData.onVoiceList.find {
            it.startsWith("student")
        }
        if (findLMUser == null) {
            findViewById<RelativeLayout>(R.id.lmLay).setGone()
            return
        }
        val findStudent = cLiveData.studentList.find {
            it.code == findLMUser
        }
        if (findStudent == null) {
            findViewById<RelativeLayout>(R.id.lmLay).setGone()
            return
        }
        BitmapHelp.displayImage(
            findStudent.headImg,
            findViewById(R.id.lmImg),
            R.drawable.zb_head_bg,
            true
        )
        findViewById<TextView>(R.id.lmNameTxv).text = findStudent.userName
        // The matched bean is stored as the tag so the panel's click handler can tell whether the
        // shown student is the local user.
        findViewById<RelativeLayout>(R.id.lmLay).tag = findStudent
        findViewById<RelativeLayout>(R.id.lmLay).setVisible()
    }

    /**
     * Back does not call super. It shows a progress and sends group type 13; only in that callback
     * does it set status 3 and release TEduBuild, finishing once the release completes.
     */
    override fun onBackPressed() {
        showProgress("正在退出直播间...", false)
        cLiveData.messageSender.sendMessageToGroup(13) {
            cLiveData.status = 3

            cLiveData.tEduBuild.release {
                finish()
            }
        }
    }

    /**
     * Covers exits that skip onBackPressed, such as onError or onRoomClose, by setting status 3
     * and releasing TEduBuild; after a back exit, release runs here a second time.
     */
    override fun onDestroy() {
        cLiveData.status = 3
        cLiveData.tEduBuild.release()
        super.onDestroy()
    }

}
