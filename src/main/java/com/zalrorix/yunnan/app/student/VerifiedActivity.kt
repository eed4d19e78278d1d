/*
 * Lets a student verify identity by uploading two ID card photos and entering an ID number and
 * real name. Each image slot asks for storage and camera permission, opens a single-image picker
 * with compression, uploads the chosen file and keeps the returned string in cardA or cardB. The
 * submit button checks all four inputs and sends them through UserBiz.updateStudentSfz. Uploads
 * and submission run through createObservable bound to scope, with a progress dialog shown while
 * each is pending.
 */
package com.zalrorix.yunnan.app.student

import android.os.Bundle
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.isIDCard
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.databinding.ActivityVerifiedSfzBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.models.MXCompressType
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter
import java.io.File

class VerifiedActivity : BaseActivity<ActivityVerifiedSfzBinding>() {
    override val binding: ActivityVerifiedSfzBinding by lazy { ActivityVerifiedSfzBinding.inflate(layoutInflater) }

    /**
     * Null until an upload succeeds. Only the success callback sets it, so a failed re-upload
     * keeps the earlier value.
     */
    private var cardA: String? = null
    private var cardB: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
    }

    private fun initView() {
        binding.userCardImage1.setOnClickListener {
            // Both permissions are requested together because the picker allows the camera. A
            // denial shows a toast and never opens the picker.
            PermissionUtils.request(this, PermissionUtils.STORAGE + PermissionUtils.CAMERA) {
                if (!it) {
                    showToast("需要相应权限！")
                    return@request
                }
                val intent = MXPickerBuilder()
                    .setCameraEnable(true)
                    .setType(MXPickerType.Image)
                    .setCompressType(MXCompressType.ON)
                    .setMaxSize(1)
                MXStarter.start(this, intent.createIntent(this)) { res, data ->
                    val list = MXPickerBuilder.getPickerResult(data)
                    // An empty picker result returns here, before any progress dialog is shown.
                    val ph = list.firstOrNull() ?: return@start
                    showProgress("图片上传中...")
                    // The upload runs off the click handler. The returned string is stored and
                    // displayed on success. Both outcomes dismiss the progress dialog.
                    createObservable {
                        FileUploadBiz.upload(File(ph))
                    }.bind(scope, {
                        cardA = it
                        BitmapHelp.displayImage(
                            it,
                            binding.userCardImage1
                        )
                        dismissProgress()
                    }, {
                        showToast("上传失败！")
                        dismissProgress()
                    })
                }
            }
        }
        // Same flow as the first slot, except the result goes to cardB and userCardImage2.
        binding.userCardImage2.setOnClickListener {
            PermissionUtils.request(this, PermissionUtils.STORAGE + PermissionUtils.CAMERA) {
                if (!it) {
                    showToast("需要相应权限！")
                    return@request
                }
                val intent = MXPickerBuilder()
                    .setCameraEnable(true)
                    .setType(MXPickerType.Image)
                    .setCompressType(MXCompressType.ON)
                    .setMaxSize(1)

                MXStarter.start(this, intent.createIntent(this)) { res, data ->
                    val list = MXPickerBuilder.getPickerResult(data)
                    val ph = list.firstOrNull() ?: return@start
                    showProgress("图片上传中...")
                    createObservable {
                        FileUploadBiz.upload(File(ph))
                    }.bind(scope, {
                        cardB = it
                        BitmapHelp.displayImage(
                            it,
                            binding.userCardImage2
                        )
                        dismissProgress()
                    }, {
                        showToast("上传失败！")
                        dismissProgress()
                    })
                }
            }
        }
        binding.tvNextFace.setOnClickListener {
            // Local copies let isNullOrEmpty smart-cast these to non-null, which a mutable
            // property would not allow. They also fix the values sent even if an upload finishes
            // mid-submit.
            val cardA = cardA
            val cardB = cardB
            val cardID = binding.userEditCardId.text.toString().trim()
            val name = binding.userEditRealName.text.toString().trim()
            // Checks run in order and stop at the first failure: front image, back image, ID
            // number format, then a non-blank name.
            if (cardA.isNullOrEmpty()) {
                showToast("请上传身份证正面")
                return@setOnClickListener
            }
            if (cardB.isNullOrEmpty()) {
                showToast("请上传身份证反面")
                return@setOnClickListener
            }
            if (!cardID.isIDCard()) {
                showToast("请输入正确的身份证号")
                return@setOnClickListener
            }
            if (name.isBlank()) {
                showToast("请输入真实姓名")
                return@setOnClickListener
            }
            showProgress()
            createObservable {
                UserBiz.updateStudentSfz(cardA, cardB, cardID, name)
            }.bind(scope, {
                // On success the screen finishes without dismissing the progress dialog. On
                // failure the server's returnMsg is shown, falling back to a default message.
                if (it.success()) {
                    this.showToast("认证成功")
                    this@VerifiedActivity.finish()
                } else {
                    dismissProgress()
                    showToast(it.returnMsg ?: "提交认证失败！")
                }
            }, {
                dismissProgress()
                showToast("提交认证失败！")
            })

        }
    }
}
