/*
 * Checks a user's live face against a stored reference photo and returns the uploaded live image.
 * Callers go through open, which checks login and the reference URL, then starts the activity with
 * the URL and a FaceConfig as extras. The activity needs storage and camera permission before it
 * shows the reference image and starts a check. startFaceCheck captures a live image, compares it,
 * uploads it, and then finishes with the upload result. open's callback reads that result back.
 */
package com.zalrorix.yunnan.app.teacher.home

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.face_check.LiveFaceUploadActivity
import com.zalrorix.yunnan.app.face_check.TakeLiveImgActivity
import com.zalrorix.yunnan.base.BaseActivity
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
import kotlinx.coroutines.withContext

/**
 * 活体检测
 */
class TeacherLiveCheckActivity : BaseActivity<ActivityFaceLiveCheckBinding>() {
    override val binding: ActivityFaceLiveCheckBinding get() = viewBinding
    private val viewBinding: ActivityFaceLiveCheckBinding by lazy {
        ActivityFaceLiveCheckBinding.inflate(layoutInflater)
    }

    //照片地址
    private val faceUrl: String? by lazy { intent.getStringExtra(FACE_URL) }
    /**
     * Falls back to a default FaceConfig when the CONFIG extra is missing or null.
     */
    private val config: FaceConfig by lazy { intent.getSerializableExtra(CONFIG) as FaceConfig? ?: FaceConfig() }

    /**
     * 重写，屏幕常亮
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the screen on while this activity is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        // Storage and camera permission are requested together. If either is refused, the activity
        // shows a toast and finishes, so initView and initIntent run only after both are granted.
        PermissionUtils.request(
            this, PermissionUtils.STORAGE + PermissionUtils.CAMERA
        ) { isGranted ->
            if (isGranted) {
                initView()
                initIntent()
            } else {
                showToast("当前页面需要相应权限才能运行！")
                finish()
            }
        }
    }

    private fun initView() {
        viewBinding.retryBtn.setOnClickListener {
            startFaceCheck()
        }
    }

    /**
     * Every failure path shows a tip, dismisses the progress, and returns while the activity stays
     * open, so the retry button can start the flow again. Only the success path finishes the
     * activity.
     */
    private fun startFaceCheck() {
        scope.launch {
            showProgress("开始识别...")
            //1。调用活体
            val liveImgFile = TakeLiveImgActivity.take(this@TeacherLiveCheckActivity)
            if (liveImgFile == null) {
                MXDialog.tip(this@TeacherLiveCheckActivity, "活体识别失败，请重试！")
                dismissProgress()
                return@launch
            }
            // Shows the captured live image next to the reference photo.
            viewBinding.liveHeadImg.setImageBitmap(BitmapFactory.decodeFile(liveImgFile.absolutePath))
            //2。进行人脸比对操作
            val result = FaceCompareBiz.compareFace(liveImgFile, faceUrl!!, null, config);
            //3。判断是否成功，成功后上传人脸照片，失败退出转交人脸识别失败
            if (result == null || !result.success()) {
                MXDialog.tip(
                    this@TeacherLiveCheckActivity, result?.returnMsg ?: "活体识别失败，请重试！"
                )
                dismissProgress()
                return@launch
            }
            // The upload runs on the IO dispatcher, and a null return counts as a failed upload.
            val liveImg = withContext(Dispatchers.IO) {
                FileUploadBiz.upload(liveImgFile)
            }
            if (liveImg == null) {
                MXDialog.tip(this@TeacherLiveCheckActivity, "上传识别图片失败，请重试！")
                dismissProgress()
                return@launch
            }
            // The uploaded image value is returned under the FACE key, which open's callback
            // reads.
            setResult(RESULT_OK, Intent().also { it.putExtra(FACE, liveImg) })
            Toast.makeText(this@TeacherLiveCheckActivity, "人脸识别通过！", Toast.LENGTH_SHORT)
                .show()
            finish()
        }
    }

    private fun initIntent() {
        BitmapHelp.displayImage(faceUrl, viewBinding.userHeadImg, R.drawable.bg_place_holder)
        startFaceCheck()
    }

    companion object {
        private const val FACE = "FACE"
        private const val FACE_URL = "FACE_URL"
        private const val CONFIG = "CONFIG"

        /**
         * 调用开启  活体检测
         * @param activity 开启页面
         * @param faceUrl 底板
         */
        fun open(
            activity: FragmentActivity,
            faceUrl: String?,
            config: FaceConfig,
            call: (String?) -> Unit,
        ) {
            // When the user is not logged in, the callback gets null at once and nothing is
            // started.
            if (!InfoBiz.isLogin()) {
                Toast.makeText(activity, "当前未登录！", Toast.LENGTH_SHORT).show()
                call(null)
                return
            }
            // When there is no reference photo, the user is offered the collection page. The
            // callback still gets null right away, whichever button is pressed.
            if (faceUrl.isNullOrEmpty()) {
                MXDialog.confirm(activity,
                    "学员您好，系统检测到您暂未录入人脸照片，请进行人脸采集，点击下方按钮进行采集！",
                    confirmText = "去采集",
                    cancelable = false,
                    callBack = {
                        if (it) {
                            activity.startActivity(
                                Intent(
                                    activity, LiveFaceUploadActivity::class.java
                                )
                            )
                        }
                    })
                call(null)
                return
            }
            val intent = Intent(activity, TeacherLiveCheckActivity::class.java)
            intent.putExtra(FACE_URL, faceUrl)
            intent.putExtra(CONFIG, config)
            // If the activity returns no data, for example when it is closed before a check
            // passes, the callback receives null.
            MXStarter.start(activity, intent) { _, data ->
                call(data?.getStringExtra(FACE))
            }
        }
    }
}
