/*
 * Collects two ID-card photos, an ID number and a real name, and submits them for verification.
 * Tapping either image view asks for storage and camera permission, opens a one-image picker,
 * compresses the chosen file with Luban and uploads it inside createObservable. The upload result
 * is stored in cardA or cardB and shown in the tapped view. The next button then checks that both
 * paths are set, that the ID number passes isIDCard and that the name is not blank, before calling
 * UserBiz.updateStudentSfz. Because both paths are lateinit and are set only after a successful
 * upload, submission checks isInitialized first.
 */
package com.zalrorix.yunnan.app

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.isIDCard
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter
import top.zibin.luban.Luban

class VerifiedActivity : BaseActivity(Global.mainColor) {

    /**
     * Path returned by the upload started from userCardImage1; it stays uninitialized until that
     * upload succeeds.
     */
    lateinit var cardA: String

    /**
     * Path returned by the upload started from userCardImage2, with the same lifecycle as cardA.
     */
    lateinit var cardB: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verified_sfz)
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.userCardImage1).setOnClickListener {
            // A denied request shows a toast and stops, so the picker opens only when permission
            // is granted.
            PermissionUtils.request(this, PermissionUtils.STORAGE + PermissionUtils.CAMERA, "拍照需要获取存储和摄像权限") { b ->
                if (!b) {
                    showToast("需要相应权限！")
                    return@request
                }
                MXStarter.start(this, MXPickerBuilder().setCameraEnable(true).setType(MXPickerType.Image).setMaxSize(1).createIntent(this)) { _, intent ->
                    val path = MXPickerBuilder.getPickerResult(intent)
                    // An empty picker result returns early, before any progress dialog is shown.
                    val file = path.firstOrNull() ?: return@start
                    showProgress("图片上传中...")
                    // Compress the picked image before uploading it
                    createObservable {
                        val files = Luban.with(this).get(file)
                        // Logs the compressed size in kilobytes; for example, 204800 bytes logs
                        // 200.0.
                        Log(this, "文件大小:${files.length() / 1024f} Kb")
                        // The block's value is the uploaded file's path, or null when upload
                        // returns null.
                        FileUploadBiz.upload(files) { ln ->
                            Log(this, "进度：$ln %")
                        }?.filePath
                    }.bind(this, { result ->
                        cardA = result
                        // A later successful upload overwrites cardA, so tapping again replaces
                        // the front image.
                        BitmapHelp.displayImage(result, findViewById<ImageView>(R.id.userCardImage1))
                        dismissProgress()
                    }, {
                        // A failed upload leaves any earlier cardA value in place and clears the
                        // progress dialog.
                        showToast("上传失败！")
                        dismissProgress()
                    })
                }
            }
        }

        findViewById<ImageView>(R.id.userCardImage2).setOnClickListener {
            PermissionUtils.request(this, PermissionUtils.STORAGE + PermissionUtils.CAMERA, "拍照需要获取存储和摄像权限") { b ->
                if (!b) {
                    showToast("需要相应权限！")
                    return@request
                }
                MXStarter.start(this, MXPickerBuilder().setCameraEnable(true).setType(MXPickerType.Image).setMaxSize(1).createIntent(this)) { _, intent ->
                    val path = MXPickerBuilder.getPickerResult(intent)
                    val file = path.firstOrNull() ?: return@start
                    showProgress("图片上传中...")
                    // Compress the picked image before uploading it
                    createObservable {
                        val files = Luban.with(this).get(file)
                        Log(this, "文件大小:${files.length() / 1024f} Kb")
                        FileUploadBiz.upload(files) { ln ->
                            Log(this, "进度：$ln %")
                        }?.filePath
                    }.bind(this, { result ->
                        cardB = result
                        BitmapHelp.displayImage(result, findViewById<ImageView>(R.id.userCardImage2))
                        dismissProgress()
                    }, {
                        showToast("上传失败！")
                        dismissProgress()
                    })
                }
            }
        }

        findViewById<TextView>(R.id.tv_next_face).setOnClickListener {
            // Reading an uninitialized lateinit property would throw, so an unset path becomes
            // null here.
            val sfzA = if (::cardA.isInitialized) cardA else null
            val sfzB = if (::cardB.isInitialized) cardB else null
            val code = findViewById<EditText>(R.id.userEditCardId).text.toString().trim()
            val name = findViewById<EditText>(R.id.userEditRealName).text.toString().trim()
            // Checks run in a fixed order and return at the first failure, so only one toast
            // appears per tap.
            if (sfzA.isNullOrEmpty()) {
                showToast("请上传身份证正面")
                return@setOnClickListener
            }
            if (sfzB.isNullOrEmpty()) {
                showToast("请上传身份证反面")
                return@setOnClickListener
            }
            if (!code.isIDCard()) {
                showToast("请输入正确的身份证号")
                return@setOnClickListener
            }
            if (name.isBlank()) {
                showToast("请输入真实姓名")
                return@setOnClickListener
            }
            showProgress()
            createObservable {
                // The isNullOrEmpty checks above let sfzA and sfzB be passed as non-null strings.
                UserBiz.updateStudentSfz(sfzA, sfzB, code, name)
            }.bind(this, { result ->
                if (result.success()) {
                    showToast("认证成功")
                    // Success closes the screen, while the failure branches keep it open so the
                    // user can fix the input and retry.
                    finish()
                } else {
                    dismissProgress()
                    // Shows the server's returnMsg when it is present, otherwise a generic failure
                    // message.
                    showToast(result.returnMsg ?: "提交认证失败！")
                }
            }, {
                dismissProgress()
                showToast("提交认证失败！")
            })
        }
    }
}
