/*
 * Runs a teacher's camera recording as a push stream through DWPushSession, configured from a
 * TeacherLiveInfo and a course id passed as intent extras. On creation it prepares the session
 * with a preview and shows switch-camera and start buttons. Pressing start first calls
 * LiveAttendanceBiz.videoRecordStart for the course and starts streaming only if that succeeds;
 * the push listener then drives the status text. Separately, a countdown from the config's
 * endSecond stops the session and closes the screen when it runs out. Lifecycle callbacks forward
 * resume, pause and destroy to the same session object.
 */
package com.zalrorix.yunnan.app.teacher.live_cc

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bokecc.sdk.mobile.push.core.DWPushConfig
import com.bokecc.sdk.mobile.push.core.DWPushSession
import com.bokecc.sdk.mobile.push.core.listener.DWOnPushStatusListener
import com.bokecc.sdk.mobile.push.entity.RoomInfo
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.toPlayTime
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.databinding.ActivityTeacherLiveAttendanceBinding
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeacherLiveAttendanceActivity : BaseActivity<ActivityTeacherLiveAttendanceBinding>() {

    /**
     * Nullable. Each read falls back to a default, and with no config no countdown runs.
     */
    private val config by lazy { intent.getSerializableExtra("config") as TeacherLiveInfo? }
    /**
     * A missing extra becomes an empty string, which is still sent to videoRecordStart.
     */
    internal val courseId by lazy { intent.getStringExtra("courseId").orEmpty() }

    internal val session: DWPushSession by lazy { DWPushSession.getInstance() }
    /**
     * Filled only in onSuccessed, from the session after streaming has started.
     */
    private var roomInfo: RoomInfo? = null

    override val binding: ActivityTeacherLiveAttendanceBinding by lazy {
        ActivityTeacherLiveAttendanceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Added before super.onCreate so the screen stays on for the whole recording.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
    }

    private fun initView() {
        scope.launch {
            startPush()
        }
        startCountDownTicket()
    }

    private fun startCountDownTicket() {
        // Returns without a countdown when endSecond is null or not an integer; "90" gives a
        // 90-second limit.
        val countDown = config?.endSecond?.toIntOrNull() ?: return
        scope.launch {
            // The deadline is fixed once from the wall clock. With 90,500 ms left, the label shows
            // 90 seconds formatted by toPlayTime, refreshed every second.
            val endTime = System.currentTimeMillis() + countDown * 1000L
            while (isActive) {
                val currentTime = System.currentTimeMillis()
                // Leaves the loop once the deadline passes. If the scope is cancelled, delay
                // throws, so the stop and finish below do not run.
                if (currentTime >= endTime) break
                binding.countDownTxv.text = "结束倒计时：${((endTime - currentTime) / 1000).toInt().toPlayTime()}"
                delay(1000)
            }
            // Runs at the deadline whether or not streaming was ever started.
            session.stop()
            MXDialog.tipSync(this@TeacherLiveAttendanceActivity, "视频录制已结束！")
            finish()
        }
    }

    private suspend fun startPush() {
        // Switched to Main because every step here touches views or the preview surface.
        withContext(Dispatchers.Main) {
            //设置推流参数
            val dwConfig = DWPushConfig.DWPushConfigBuilder()
                .fps(config?.frameRate?.toIntOrNull() ?: 30)
                .beauty(true)
                .bitrate(config?.bitRate?.toIntOrNull() ?: 750)
                .orientation(1)
                .cameraType(1)
                .videoResolution("1280*720 (16:9)")
                .rtmpNodeIndex(0)
                .build()
            //设置画布
            binding.pushGlSurface.setAspectRatio(2, MyApp.screenWidth, MyApp.screenHeight)
            // The preview surface is attached before prepare, together with the canvas ratio set
            // just above.
            session.setTextureView(binding.pushGlSurface)
            //初始化推流引擎，推流参数已在prepare()时传递,配置的修改需在prepare()前
            session.prepare(dwConfig)
            //显示切换摄像头的按钮
            binding.switchCameraImg.setVisible()
            binding.switchCameraImg.setOnClickListener {
                session.switchCamera()
            }

            //显示开始按钮
            binding.startPushBtn.setVisible()
            binding.startPushBtn.setOnClickListener {
                // Hiding the button stops a second start request. Only onFailed shows it again.
                binding.startPushBtn.setGone()
                showProgress("正在开始...")
                scope.launch {
                    val result = LiveAttendanceBiz.videoRecordStart(courseId)
                    // A null result counts as failure, and the server's returnMsg or a default
                    // message is shown.
                    if (result?.success() == true) {
                        //开始推流
                        session.start(dwConfig, object : DWOnPushStatusListener() {
                            // Each callback launches into scope before touching views or showing
                            // dialogs.
                            override fun onSuccessed() {
                                scope.launch {
                                    dismissProgress()
                                    // The session's room info can be read only after a successful
                                    // start.
                                    roomInfo = session.roomInfo
                                    binding.statusTxv.text = "录制中"
                                }
                            }

                            override fun onFailed(errorMsg: String?) {
                                scope.launch {
                                    dismissProgress()
                                    binding.statusTxv.text = "连接失败"
                                    MXDialog.tipSync(this@TeacherLiveAttendanceActivity, errorMsg ?: "视频录制推送失败！")
                                    binding.startPushBtn.setVisible()
                                }
                            }

                            // A closed connection ends the screen after the tip, unlike a
                            // disconnect, which only updates the status.
                            override fun onClosed(statusCode: Int) {
                                scope.launch {
                                    binding.statusTxv.text = "连接关闭"
                                    MXDialog.tipSync(this@TeacherLiveAttendanceActivity, "视频录制已关闭！")
                                    finish()
                                }
                            }

                            override fun onDisconnected() {
                                scope.launch {
                                    binding.statusTxv.text = "连接断开"
                                }
                            }

                            override fun onReconnect() {
                                scope.launch {
                                    binding.statusTxv.text = "正在重连"
                                }
                            }

                            override fun onConfigMessage(configMessage: String) {
                            }
                        })
                    } else {
                        MXDialog.tipSync(this@TeacherLiveAttendanceActivity, result?.returnMsg ?: "开始失败，请重试一次！")
                        dismissProgress()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        session.onResume()        //推流、预览的Activity需要加上这几行代码
    }

    override fun onStop() {
        super.onStop()
        session.onPause()
    }

    /**
     * Back goes through only after the user confirms. Declining keeps the activity and the stream
     * running.
     */
    override fun onBackPressed() {
        scope.launch {
            val confirm = MXDialog.confirmSync(this@TeacherLiveAttendanceActivity, "确认退出录制？")
            if (!confirm) return@launch
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The session is released before the activity's own teardown.
        session.onDestory()         //最后关闭资源
        super.onDestroy()
    }

    companion object {
        fun start(activity: FragmentActivity, config: TeacherLiveInfo, courseId: String?) {
            // Opens the screen only if the camera, audio and storage permissions are all granted;
            // otherwise nothing happens.
            PermissionUtils.request(activity, PermissionUtils.CAMERA + PermissionUtils.AUDIO + PermissionUtils.STORAGE) { success ->
                if (!success) return@request
                activity.startActivity(Intent(activity, TeacherLiveAttendanceActivity::class.java)
                    .putExtra("config", config)
                    .putExtra("courseId", courseId))
            }
        }
    }
}
