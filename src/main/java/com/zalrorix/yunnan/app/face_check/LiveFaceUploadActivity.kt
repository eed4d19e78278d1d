/*
 * Lets the user replace their head icon with a face photo in three gated steps: capture and
 * compress a photo, pass a live face comparison against it, then upload and submit it. All three
 * click handlers share headFile, and the buttons enforce the order. A new capture shows the test
 * button and hides submit. A passing comparison swaps them. A successful submit returns RESULT_OK
 * and closes the screen. Storage and camera permissions are requested up front, and denying them
 * finishes the activity.
 */
package com.zalrorix.yunnan.app.face_check

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.biz.FaceCompareBiz
import com.zalrorix.yunnan.biz.FaceConfig
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.databinding.ActivityLiveFaceUploadBinding
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.peldetra.MXDialog
import com.mx.quasatra.builder.MXCaptureBuilder
import com.mx.quasatra.compress.MXImageCompress
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter
import kotlinx.coroutines.launch
import java.io.File

class LiveFaceUploadActivity : BaseActivity<ActivityLiveFaceUploadBinding>() {

    override val binding: ActivityLiveFaceUploadBinding by lazy { ActivityLiveFaceUploadBinding.inflate(layoutInflater) }

    /**
     * Fixed name in the cache directory, so each capture replaces the previous one; both the
     * comparison and the upload read this same file.
     */
    private val headFile: File by lazy { File(cacheDir, "headImg.jpg") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)

        PermissionUtils.request(this, PermissionUtils.STORAGE + PermissionUtils.CAMERA) {
            if (!it) {
                showToast("当前页面需要相应权限才能运行！")
                finish()
            }
        }

        binding.imgLay.setOnClickListener {
            showToast("请拍摄一张清晰的头像照片！")
            val builder = MXCaptureBuilder().setType(MXPickerType.Image)
            // The result code and data are ignored; success is judged only by whether the capture
            // file exists, so a cancelled capture returns silently.
            MXStarter.start(this, builder.createIntent(this)) { _, _ ->
                val captureFile = builder.captureFile
                if (!captureFile.exists()) return@start
                scope.launch {
                    showProgress()
                    try {
                        // Removes the earlier photo first so the rename below targets a free path.
                        headFile.delete()

                        val build = MXImageCompress.from(this@LiveFaceUploadActivity)
                        val file = build.compress(captureFile)
                        file.renameTo(headFile)

                        binding.tagTxv.text = "第一步：点我采集人脸\n（点击图片可以更换）"
                        binding.headImg.setImageBitmap(BitmapFactory.decodeFile(headFile.absolutePath))
                        binding.testCheckBtn.setVisible()
                        // Submit is hidden again so any new photo must pass the comparison before
                        // it can be submitted.
                        binding.submitBtn.setGone()
                    } catch (e: Exception) {
                        showToast("获取图片失败！")
                        binding.testCheckBtn.setGone()
                        binding.submitBtn.setGone()
                    }
                    dismissProgress()
                }
            }
        }

        binding.testCheckBtn.setOnClickListener {
            showToast("开始对比测试...")

            scope.launch {
                // A null result means no live image was taken, and the handler stops without a
                // message.
                val file = TakeLiveImgActivity.take(this@LiveFaceUploadActivity) ?: return@launch
                showProgress("正在对比测试...")
                val result = FaceCompareBiz.compareFace(file, null, headFile, FaceConfig())
                dismissProgress()
                if (result?.success() == true) {
                    showToast("对比测试通过，可以提交修改了！")
                    binding.testCheckBtn.setGone()
                    binding.submitBtn.setVisible()
                } else {
                    // Falls back to a fixed message when there is no result or it carries no
                    // message.
                    showToast(result?.returnMsg ?: "对比失败，请重试第一步：采集人脸！")
                }
            }
        }

        binding.submitBtn.setOnClickListener {
            showProgress("正在提交....")
            // Upload comes first and its result feeds changeHeadIcon. An upload failure is turned
            // into an error result so the same success callback shows it.
            createObservable {
                val upResult = FileUploadBiz.upload(headFile)
                if (upResult == null) {
                    AnyResult.error("上传文件失败！")
                } else {
                    UserBiz.changeHeadIcon(upResult, headFile)
                }
            }.bind(scope, {
                if (it.success()) {
                    setResult(Activity.RESULT_OK)
                    showToast("修改成功！")
                    finish()
                } else {
                    MXDialog.tip(this, it.returnMsg ?: "修改失败！")
                }
                dismissProgress()
            }, {
                MXDialog.tip(this, "修改失败！")
                dismissProgress()
            })
        }

    }

}
