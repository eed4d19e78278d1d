/*
 * Runs a face-recognition check-in for one planned exam and reports whether it succeeded. A caller
 * suspends in open until this screen closes. The screen then gets the location, takes a live face
 * photo, uploads it, compares the face on the server and saves the check-in, in that order. Any
 * failed step shows a tip and the failure status, hides progress and stops, so the user can retry.
 * Only a saved check-in sets RESULT_OK, which open turns into true.
 */
package com.zalrorix.yunnan.app.talent.face_check

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.face_check.TakeLiveImgActivity
import com.zalrorix.yunnan.app.location.LocationBiz
import com.zalrorix.yunnan.app.talent.home.TalentBiz
import com.zalrorix.yunnan.app.talent.login.TalentPlanExam
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.databinding.ActivityTalentPlanExamFaceCheckBinding
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog
import com.mx.starter.MXStarter
import java.io.Serializable
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

class PlanExamFaceCheckActivity : BaseActivity<ActivityTalentPlanExamFaceCheckBinding>() {

    companion object {
        /**
         * Starts the face check screen and suspends until it finishes.
         * Returns true when the check-in was saved successfully.
         */
        suspend fun open(
            activity: FragmentActivity,
            exam: TalentPlanExam
        ): Boolean = withContext(Dispatchers.Main) {
            // The result callback and the waiting thread share this lock and flag. Because done is
            // set under the lock, a callback that fires before the wait begins is not missed. The
            // loop re-checks done after each wakeup.
            val lock = Object()
            var checkSuccess = false
            var done = false
            MXStarter.start(
                activity,
                Intent(activity, PlanExamFaceCheckActivity::class.java)
                    .putExtra("TalentPlanExam", exam as Serializable)
            ) { code, _ ->
                checkSuccess = code == Activity.RESULT_OK
                // checkSuccess is written before the lock is entered, so the waiter reads the
                // final value once it sees done.
                synchronized(lock) { done = true; lock.notifyAll() }
            }
            // The blocking wait runs on an IO thread so the main thread can still deliver the
            // activity result. If the coroutine is cancelled, runInterruptible interrupts the wait
            // and throws CancellationException.
            runInterruptible(Dispatchers.IO) { synchronized(lock) { while (!done) lock.wait() } }
            // This is false unless the screen finished with RESULT_OK. Backing out without a saved
            // check-in gives false.
            return@withContext checkSuccess
        }
    }

    override val binding: ActivityTalentPlanExamFaceCheckBinding by lazy {
        ActivityTalentPlanExamFaceCheckBinding.inflate(layoutInflater)
    }

    /**
     * This is read from the launch intent once. If the extra is missing or of another type, the
     * first access throws.
     */
    val exam: TalentPlanExam by lazy {
        intent.getSerializableExtra("TalentPlanExam") as TalentPlanExam
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
        // initIntent runs after initView. With no stored photo for the exam, the user can only
        // acknowledge the dialog, which closes the screen.
        initIntent()
    }

    /**
     * Both buttons start the same flow. The initial layout stays visible until showStatus replaces
     * it with the result layout.
     */
    private fun initView() {
        binding.startCheckBtn.setOnClickListener {
            startCheck()
        }
        binding.reCheckBtn.setOnClickListener {
            startCheck()
        }
        binding.initLay.setVisible()
        binding.statusLay.setGone()
    }

    private fun initIntent() {
        if (exam.photo.isNullOrBlank()) {
            MXDialog.confirm(
                this,
                "您好!系统检测到您未上传个人电子照片，后续将无法进行考勤签到，请联系评价机构进行电子照片上传！",
                confirmText = "我知道了",
                showCancelButton = false
            ) {
                finish()
            }
        }
    }

    /**
     * Each step needs the output of an earlier one. The location and fileUrl are passed to the
     * compare and save calls, and response is passed to the save call.
     */
    private fun startCheck() {
        scope.launch {
            showProgress("正在获取当前位置...")
            val bean = LocationBiz.request(activity = this@PlanExamFaceCheckActivity)
            if (bean == null) {
                MXDialog.tip(this@PlanExamFaceCheckActivity, "获取当前定位失败！")
                showStatus(false)
                dismissProgress()
                return@launch
            }
            showProgress("正在获取人脸照片...")
            val photoFile = TakeLiveImgActivity.take(this@PlanExamFaceCheckActivity)
            if (photoFile == null) {
                MXDialog.tip(this@PlanExamFaceCheckActivity, "活体人脸获取失败，请重新开始验证！")
                showStatus(false)
                dismissProgress()
                return@launch
            }
            showProgress("正在上传照片...")
            // The upload runs off the main thread. A null URL is treated as a failed upload.
            val fileUrl = withContext(Dispatchers.IO) { FileUploadBiz.upload(photoFile) }
            if (fileUrl == null) {
                MXDialog.tip(this@PlanExamFaceCheckActivity, "上传活体照片失败！")
                showStatus(false)
                dismissProgress()
                return@launch
            }
            showProgress("正在验证人脸照片...")
            val response = withContext(Dispatchers.IO) {
                // faceCompare is rounded to a whole score, so 79.6 becomes 80. When faceGrade is
                // null, the defaults of 80 and 0.8 are used.
                val faceGrade = TalentBiz.faceGradeValue()
                // Fall back to default thresholds when the server values are unavailable
                val verifyThresholdSq = if (faceGrade != null) faceGrade.faceCompare.roundToInt() else 80
                val faceThresholdSq = if (faceGrade != null) faceGrade.faceVerify else 0.8f
                TalentBiz.planExamFaceCompare(
                    location = bean,
                    exam = exam,
                    fileUrl = fileUrl,
                    minScore = verifyThresholdSq,
                    passLivingBodyRate = (faceThresholdSq * 100).roundToInt()
                )
            }
            // A null response and an unsuccessful response are handled the same way. The server
            // message is shown when one is present.
            if (response == null || !response.success()) {
                val errorMsg = response?.message ?: "人脸对比失败！"
                MXDialog.tip(this@PlanExamFaceCheckActivity, errorMsg)
                showStatus(false)
                dismissProgress()
                return@launch
            }
            showProgress("正在保存打卡...")
            val result = TalentBiz.examFaceSuccess(response, fileUrl, exam, bean)
            // Progress is hidden before the outcome is shown, on both the success and failure
            // paths.
            dismissProgress()
            if (result == null || !result.success()) {
                val errorMsg = result?.returnMsg ?: "保存打卡失败！"
                MXDialog.tip(this@PlanExamFaceCheckActivity, errorMsg)
                showStatus(false)
                // Only the save step sets a result. A failure at an earlier step leaves the result
                // the activity already had.
                setResult(Activity.RESULT_CANCELED)
            } else {
                showStatus(true)
                setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * This swaps the initial layout for the result layout. Retry is offered only after a failure.
     */
    private fun showStatus(success: Boolean) {
        if (success) {
            binding.statusImg.setImageResource(R.drawable.icon_talent_face_success)
            binding.statusTxv.text = "人脸识别签到成功"
            binding.reCheckBtn.setGone()
        } else {
            binding.statusImg.setImageResource(R.drawable.icon_talent_face_error)
            binding.statusTxv.text = "人脸识别签到失败"
            binding.reCheckBtn.setVisible()
        }
        binding.initLay.setGone()
        binding.statusLay.setVisible()
    }
}
