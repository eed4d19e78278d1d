/*
 * Runs a face liveness check for a logged-in user against their stored reference photo, then
 * returns an uploaded copy of the captured face. After login and storage and camera permissions
 * pass, getStudentInfo loads the reference photo URL and score thresholds into shared fields,
 * which onFaceResult reads when the liveness screen reports a capture. A passing comparison leads
 * to successCheck, which uploads the saved image and finishes with RESULT_OK and the uploaded path
 * in the "FACE" extra. One progress dialog is reused across these steps.
 */
package com.zalrorix.yunnan.app

import android.app.Activity
import android.content.Intent
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast

import com.baidu.idl.face.example.FaceLivenessExpActivity
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.showToast
import com.zalrorix.yunnan.beans.YnFaceResult
import com.zalrorix.yunnan.biz.ClassBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.jnds_package.TipDialog
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.BitmapScaleBiz
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.FileUtil
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils

import java.io.File

class LiveCheckActivity : FaceLivenessExpActivity() {

    /**
     * Read from the launching intent's "USER_ID" extra on first use, so it is null if the caller
     * omitted it.
     */
    private val studentId: String? by lazy {
        intent.getStringExtra("USER_ID")
    }
    /**
     * Filled by getStudentInfo; onFaceResult dereferences it with !!, and restartCheck is only
     * reached after it loads non-empty.
     */
    var faceUrl: String? = null

    /**
     * Defaults to 60 until getStudentInfo replaces it.
     */
    var minSuccessScore = 60

    /**
     * Percent form of the server's pass rate, 60 until loaded.
     */
    var passLivingBodyRate = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen stays on for the whole capture.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        if (!InfoBiz.isLogin()) {
            Toast.makeText(this, "当前未登录！", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        PermissionUtils.request(
            this,
            PermissionUtils.STORAGE + PermissionUtils.CAMERA,
            "人脸扫描需要获取存储和摄像权限"
        ) { granted: Boolean ->
            if (!granted) {
                showToast(this, "当前页面需要相应权限才能运行！")
                finish()
                return@request
            }
            // Capture does not begin here; restartCheck runs only after the student info loads.
            setCameraFront(true)
            getStudentInfo()
        }

    }

    override fun onFaceResult(success: Boolean?, base64ImageMap: HashMap<String, String>?) {
        Log(this, "onFaceResult:$success")
        if (success != true) {
            return
        }
        // Only the "bestImage0" entry is used; if it is absent the result is dropped silently.
        val base64Image = base64ImageMap?.get("bestImage0") ?: return
        val bitmap = base64ToBitmap(base64Image)
        scanImageView.setImageBitmap(bitmap)
        val targetFile = File(cacheDir, "live_face.png")
        // Not cancelable, so the dialog stays up until the comparison callback dismisses it or
        // successCheck takes over.
        showProgress("正在对比中...", false)
        createObservable {
            // Removes any file left by an earlier attempt before saving the new capture.
            targetFile.delete()
            FileUtil.saveBitmap(bitmap, targetFile)
            // The full bitmap is kept on disk for upload, while only this 600x600 copy is sent for
            // comparison.
            val scaleBitmap = BitmapScaleBiz.scaleBitmap(bitmap, 600, 600)
            ClassBiz.baiduFaceCompare(faceUrl!!, scaleBitmap, minSuccessScore, passLivingBodyRate)
        }.bind(null, { result: YnFaceResult ->
            if (result.success) {
                // Progress is not dismissed here; successCheck reshows it with the upload message.
                successCheck(targetFile)
            } else {
                Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
                // A rejected face restarts capture so the user can try again.
                restartCheck()
                dismissProgress()
            }
        }, { e: Exception ->
            Toast.makeText(this, "服务器繁忙，请稍后再试！", Toast.LENGTH_SHORT).show()
            restartCheck()
            dismissProgress()
        })
    }

    private fun successCheck(targetFile: File) {
        showProgress("正在上传中...")
        createObservable {
            val uploadResult = FileUploadBiz.upload(targetFile)
            uploadResult?.filePath
        }.bind(null, { result: String ->
            val intent = Intent()
            intent.putExtra("FACE", result)
            setResult(Activity.RESULT_OK, intent)
            Toast.makeText(this, "人脸识别通过！", Toast.LENGTH_SHORT).show()
            finish()
        }, { e: Exception ->
            Toast.makeText(this, "识别成功，上传识别图片失败，请重试！", Toast.LENGTH_SHORT).show()
            dismissProgress()
        })
    }

    private fun getStudentInfo() {
        showProgress("正在获取二寸照")
        createObservable {
            val detail = ClassBiz.getStudentInfo(studentId)!!
            // Converts a fraction to a percent and truncates, e.g. 0.655 × 100 = 65.5 becomes 65.
            passLivingBodyRate = (detail.passLivingBodyRate * 100F).toInt()
            minSuccessScore =
                if (detail.minScore > 0) detail.minScore else 60
            Log(this, "当前用户通过率 $minSuccessScore")
            faceUrl = detail.ercunPhotosUrl
            true
        }.bind(null, { success: Boolean ->
            if (faceUrl.isNullOrEmpty()) {
                val dialog = TipDialog(this)
                dialog.setCancelable(false)
                dialog.setMessageText("学员您好，系统检测到您暂未录入人脸照片，请进行人脸采集，点击下方按钮进行采集。")
                dialog.setLeftBtn("去采集", Global.mainColor) {
                    startActivity(Intent(this, LiveFaceUploadActivity::class.java))
                    finish()
                }
                dialog.setRightBtn("取消") { finish() }
                dialog.show()
                return@bind
            }
            BitmapHelp.displayImage(faceUrl, getSrcImageView(), R.drawable.bg_place_holder)
            restartCheck()
            dismissProgress()
        }, { e: Exception ->
            Toast.makeText(this, "获取二寸照失败！", Toast.LENGTH_SHORT).show()
            finish()
            dismissProgress()
        })
    }


    private var progressDialog: ProgressDialog? = null

    /**
     * Callable from any thread; the work always runs on the main thread, directly when already
     * there.
     */
    protected fun showProgress(msg: String?, cancel: Boolean = true) {
        val runnable = Runnable {
            if (progressDialog == null) {
                // Created once and reused, so later calls only change the message and cancelable
                // flag.
                progressDialog = ProgressDialog(this)
            }
            try {
                progressDialog?.setCancelable(cancel)
                if (!TextUtils.isEmpty(msg)) {
                    progressDialog?.setMessage(msg)
                } else {
                    // A null or empty message falls back to the loading string.
                    progressDialog?.setMessage(getString(R.string.loading_str))
                }
                progressDialog?.show()
            } catch (e: Exception) {

            }
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run()
        } else {
            runOnUiThread(runnable)
        }
    }

    fun dismissProgress() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        // Dismissed before destruction so the dialog's window is not left attached to a dead
        // activity.
        dismissProgress()
        super.onDestroy()
    }
}
