/*
 * Lets the user write a question, attach uploaded pictures or one video, and submit it for the
 * circle whose ID arrives in the launching intent. The add button asks for camera and storage
 * permission, opens a picker, and passes each chosen path to onFileSuccess. onFileSuccess uploads
 * the file and adds a thumbnail to imgLay, tagged with its UploadResult. picList rebuilds the
 * attachment list from those tags, so the layout's views are the only record of what is attached.
 * The OK button reads the text and picList and sends both through DSQBiz.questionCommit.
 */
package com.zalrorix.yunnan.app.student.dsq

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.dp2px
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.beans.UploadResult
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.databinding.ActivityAddDsqTwBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.PermissionUtils
import com.zalrorix.yunnan.views.RatioImageView
import com.mx.peldetra.MXDialog
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.models.MXCompressType
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter
import java.io.File

class AddDSQTWActivity : BaseActivity<ActivityAddDsqTwBinding>() {
    override val binding by lazy {
        ActivityAddDsqTwBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Read once, on first use, from the "ID" extra; it is null when the extra is missing and is
     * passed to questionCommit unchanged.
     */
    val circleID by lazy {
        intent.getStringExtra("ID")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    private fun initView() {
        binding.okBtn.setOnClickListener {
            hideSoftKeyboard(binding.contentTxv)

            // Both values are taken on the main thread before the background call, because picList
            // walks live views.
            val content = binding.contentTxv.text.toString().trim()
            val picList = picList
            showProgress()
            createObservable {
                // The first argument is "1" when at least one file is attached and "0" otherwise.
                DSQBiz.questionCommit(
                    if (picList.isNotEmpty()) "1" else "0",
                    picList, content, circleID
                )
            }.bind(scope, {
                showToast("您咨询的问题已经提交成功，待审核！")
                finish()
            }, {
                showToast("提交失败！")
                dismissProgress()
            })
        }
        binding.addBtn.setOnClickListener {
            PermissionUtils.request(
                this,
                PermissionUtils.CAMERA + PermissionUtils.STORAGE
            ) { granted ->
                if (!granted) {
                    showToast("需要相应权限才能添加图片！")
                    return@request
                }
                // Counts only uploaded views that still exist, so deleting a thumbnail frees a
                // slot for the limit of 9.
                val count = picList.size
                if (count >= 9) {
                    showToast("支持一次最多上传9张图片！")
                    return@request
                }
                // Video is offered only while nothing is attached; pick index 0 maps to Image and
                // any other index to Video.
                val lst = if (count == 0) {
                    arrayOf("图片", "视频")
                } else {
                    arrayOf("图片")
                }
                MXDialog.select(this, lst.toList(), gravity = Gravity.CENTER) {
                    val builder = MXPickerBuilder()
                    builder.setType(if (it == 0) MXPickerType.Image else MXPickerType.Video)
                    builder.setCompressType(MXCompressType.ON)
                    builder.setMaxSize(1)
                    // setMaxSize(1) limits each pick to one item, but the loop still uploads every
                    // path the picker returns.
                    MXStarter.start(this, builder.createIntent(this)) { _: Int, v: Intent? ->
                        val result = MXPickerBuilder.getPickerResult(v)
                        for (item in result) {
                            onFileSuccess(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilt on every read, in layout order, and keeps only children whose cancelBtn tag is an
     * UploadResult.
     */
    val picList: List<UploadResult>
        get() = binding.imgLay.children
            .mapNotNull {
                it.getTag(R.id.cancelBtn)
            }
            .toList()
            .filterIsInstance<UploadResult>()

    fun onFileSuccess(path: String) {
        showProgress("上传中...")
        createObservable {
            FileUploadBiz.upload(File(path))
        }.bind(scope, {
            showToast("上传成功！")

            // Built only after a successful upload, so a failed upload leaves no view in imgLay.
            val imgV = RatioImageView(this)
            imgV.setRatio(1F, 1F)
            imgV.setBackgroundColor((Color.parseColor("#F3F5F8")))
            imgV.scaleType = ImageView.ScaleType.CENTER_CROP
            imgV.setPadding(dp2px(5), dp2px(5), dp2px(5), dp2px(5))
            imgV.setOnClickListener {

                MXDialog.confirm(this, "删除这个文件？", confirmText = "删除") { ok ->
                    if (ok) {
                        // Removing the view also removes its tag, so the file drops out of the
                        // next picList read.
                        binding.imgLay.removeView(imgV)
                    }
                }
            }
            // The width is 100dp and the 1:1 ratio makes each thumbnail square.
            binding.imgLay.addView(imgV, dp2px(100), ViewGroup.LayoutParams.WRAP_CONTENT)
            BitmapHelp.displayImage(it, imgV, R.drawable.bg_place_holder)

            val bean = UploadResult()
            bean.setFilePath(it)
            bean.setFileSize(File(path).length())
            // R.id.cancelBtn serves only as the tag key here, and it must match the key that
            // picList reads.
            imgV.setTag(R.id.cancelBtn, bean)
            dismissProgress()
        }, {
            showToast("上传失败！")
            dismissProgress()
        })
    }
}
