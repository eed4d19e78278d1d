/*
 * Runs a face check for a logged-in student and hands the caller the URL of the accepted live
 * photo. After the login and permission checks pass, initIntent loads the student's info off the
 * main thread. It fills config and faceUrl, then either sends the user to collect a photo or calls
 * startFaceCheck. startFaceCheck captures a live image, compares it against faceUrl using config,
 * uploads the image and returns its URL as the result. openAsync lets a coroutine start this
 * screen and suspend until it closes. The check depends on config and faceUrl, so it must only run
 * after initIntent has set them.
 */
package com.zalrorix.yunnan.app.face_check

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.biz.ClassBiz
import com.zalrorix.yunnan.biz.FaceCompareBiz
import com.zalrorix.yunnan.biz.FaceConfig
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.ActivityFaceLiveCheckBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.peldetra.MXDialog
import com.mx.starter.MXStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

class LiveCheckActivity : BaseActivity<ActivityFaceLiveCheckBinding>() {

    companion object {
        private const val FACE = "FACE"
        /**
         * @param studentId 学员ID，可为空
         * @return Desc:人脸URL，可为空
         */
        suspend fun openAsync(activity: FragmentActivity, studentId: String? = null): String? =
            withContext(Dispatchers.Main) {
                var result: String? = null
                val locker = Object()
                var done = false
                val intent = Intent(activity, LiveCheckActivity::class.java)
                intent.putExtra(USER_ID, studentId)
                MXStarter.start(activity, intent) { _, data ->
                    result = data?.getStringExtra(FACE)
                    // done is set under the same lock that the waiter loops on, so the signal is
                    // not lost even if the callback fires before the wait begins.
                    synchronized(locker) { done = true; locker.notifyAll() }
                }
                // 在IO线程中等待页面返回结果
                runInterruptible(Dispatchers.IO) { synchronized(locker) { while (!done) locker.wait() } }
                result
            }

        private const val USER_ID = "USER_ID"
    }

    override val binding: ActivityFaceLiveCheckBinding by lazy { ActivityFaceLiveCheckBinding.inflate(layoutInflater) }

    private val config = FaceConfig()
    private var faceUrl: String? = null
    internal val studentId: String? by lazy { intent.getStringExtra(USER_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        // 设置状态栏颜色
        setStatusBarColor(Global.mainColor)
        if (!InfoBiz.isLogin()) {
            Toast.makeText(this, "当前未登录！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // initView and initIntent run only when both the storage and camera permissions are
        // granted; any denial closes the screen.
        PermissionUtils.request(this, PermissionUtils.STORAGE + PermissionUtils.CAMERA) {
            if (!it) {
                showToast("当前页面需要相应权限才能运行！")
                finish()
            } else {
                initView()
                initIntent()
            }
        }
    }

    private fun initView() {
        // Retry reruns the whole capture, compare and upload sequence with the current config and
        // faceUrl.
        binding.retryBtn.setOnClickListener { startFaceCheck() }
    }

    private fun startFaceCheck() {
        scope.launch {
            showProgress("开始识别...")
            val file = TakeLiveImgActivity.take(this@LiveCheckActivity)
            if (file == null) {
                MXDialog.tip(this@LiveCheckActivity, "活体识别失败，请重试！")
                return@launch dismissProgress()
            }
            binding.liveHeadImg.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
            // Here faceUrl is the stored photo field. A null result or an unsuccessful one shows
            // returnMsg, or the generic text if there is none.
            val result = FaceCompareBiz.compareFace(file, faceUrl, null, config)
            if (result == null || !result.success()) {
                MXDialog.tip(this@LiveCheckActivity, result?.returnMsg ?: "活体识别失败，请重试！")
                return@launch dismissProgress()
            }
            // This local faceUrl hides the field: it is the uploaded live image's URL, and it is
            // what goes back under FACE.
            val faceUrl = withContext(Dispatchers.IO) { FileUploadBiz.upload(file) }
            if (faceUrl == null) {
                MXDialog.tip(this@LiveCheckActivity, "上传识别图片失败，请重试！")
                return@launch dismissProgress()
            }
            setResult(Activity.RESULT_OK, Intent().also { it.putExtra(FACE, faceUrl) })
            Toast.makeText(
                this@LiveCheckActivity,
                "人脸识别通过！",
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    private fun initIntent() {
        scope.launch {
            showProgress("正在获取二寸照信息...")
            val studentInfo = withContext(Dispatchers.IO) { ClassBiz.getStudentInfo(studentId) }
            if (studentInfo == null) {
                MXDialog.tip(this@LiveCheckActivity, "二寸照信息获取失败！")
                return@launch dismissProgress()
            }
            config.baiduScore = studentInfo.passFaceRate
            config.huaweiScore = studentInfo.huaweiPassFaceRate
            // Living-body rates are scaled by 100 and truncated, so 0.875 becomes 87; face rates
            // are copied unchanged.
            config.baiduLiveScore = (studentInfo.passLivingBodyRate * 100f).toInt()
            config.huaweiLiveScore = (studentInfo.huaweiPassLivingBodyRate * 100f).toInt()
            faceUrl = studentInfo.ercunPhotosUrl
            // With no stored photo, the dialog can't be dismissed, and its confirm button opens
            // LiveFaceUploadActivity and finishes this screen without setting a result.
            if (faceUrl.isNullOrEmpty()) {
                MXDialog.confirm(
                    this@LiveCheckActivity,
                    "学员您好，系统检测到您暂未录入人脸照片，请进行人脸采集，点击下方按钮进行采集！",
                    confirmText = "去采集",
                    cancelable = false
                ) {
                    startActivity(Intent(this@LiveCheckActivity, LiveFaceUploadActivity::class.java))
                    finish()
                }
            } else {
                BitmapHelp.displayImage(faceUrl, binding.userHeadImg, R.drawable.bg_place_holder)
                // The retry button appears only once a stored photo exists, and the first check
                // then starts on its own.
                binding.retryBtn.setVisible()
                startFaceCheck()
            }
        }
    }
}
