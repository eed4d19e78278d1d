/*
 * Runs a face liveness scan on the front camera once storage and camera permissions are granted.
 * It saves the best captured frame to the File passed in the "FILE" extra and hands RESULT_OK or
 * RESULT_CANCELED back to the caller. Helpers show and dismiss a single progress dialog.
 */
package com.zalrorix.yunnan.app

import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.baidu.idl.face.example.FaceLivenessExpActivity
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.showToast
import com.zalrorix.yunnan.utils.FileUtil
import com.zalrorix.yunnan.utils.PermissionUtils
import java.io.File

class TakeLiveImgActivity :FaceLivenessExpActivity(){

    private var progressDialog: ProgressDialog? = null
    /**
     * Read on first access only, after the intent exists; a missing extra yields null.
     */
    private val file by lazy {
        intent.getSerializableExtra("FILE") as File?
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        PermissionUtils.request(this as FragmentActivity,PermissionUtils.STORAGE+PermissionUtils.CAMERA,
            "人脸扫描需要获取存储和摄像权限"){
            if (!it){
                showToast(this,"当前页面需要相应权限才能运行！")
                finish()
            }else{
                setCameraFront(true)
                // The scan restarts two seconds after permission is granted. mHandler is a
                // property initialised at construction, so it already exists when onCreate runs.
                mHandler.postDelayed({
                    restartCheck()
                },2000)
            }
        }
    }

    private val mHandler = Handler()
    override fun onFaceResult(success: Boolean?, base64ImageMap: HashMap<String, String>?) {
        Log(this, "onFaceResult:$success")
        if (success == true) {
            // Only the "bestImage0" entry is used. If the map or that entry is missing, the result
            // is ignored and the activity stays open.
            val base64Img = base64ImageMap?.get("bestImage0") ?: return
            val bitmap = base64ToBitmap(base64Img)
            scanImageView.setImageBitmap(bitmap)
            // A failed save is printed and returns RESULT_CANCELED. A null file skips saving, yet
            // RESULT_OK is still returned, so callers cannot take the result as proof that the file exists.
            try {
                file?.let {
                    FileUtil.saveBitmap(bitmap, it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setResult(RESULT_CANCELED)
                finish()
                return
            }
            setResult(RESULT_OK)
            finish()
        }
    }
    /**
     * Reuses one lazily created dialog, and a null or empty msg falls back to
     * R.string.loading_str. Calls from other threads are posted to the UI thread, and show errors
     * are swallowed.
     */
    protected fun showProgress(msg: String?,cancel: Boolean=true) {
        val runnable = Runnable {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this@TakeLiveImgActivity)
            }
            try {
                progressDialog?.setCancelable(cancel)
                if (!TextUtils.isEmpty(msg))
                    progressDialog?.setMessage(msg)
                else
                    progressDialog?.setMessage(getString(R.string.loading_str))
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

    /**
     * Dismissing before super.onDestroy keeps the dialog from outliving its window.
     */
    override fun onDestroy() {
        dismissProgress()

        super.onDestroy()
    }
}
