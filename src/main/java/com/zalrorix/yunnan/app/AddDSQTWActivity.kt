/*
 * Lets the user write a question, attach uploaded pictures or one video, and submit it for the
 * circle passed in the intent. Picked files are uploaded one at a time by onFileSuccess, and each
 * success adds a square thumbnail to imgLay tagged with its UploadResult. No list field holds the
 * uploads: getPicList rebuilds the list from imgLay's children whenever it is needed. That list
 * sets the nine-file limit and the video option, and it is sent with the text on submit.
 */
package com.zalrorix.yunnan.app

import android.Manifest
import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.dp2px
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.base.isPic
import com.zalrorix.yunnan.beans.UploadResult
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.views.RatioImageView
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXPermission
import com.mx.starter.MXStarter
import kotlinx.android.synthetic.main.activity_add_dsq_tw.*
import top.zibin.luban.Luban
import java.io.File

class AddDSQTWActivity : BaseActivity() {

    /**
     * Read once on first use from the "ID" extra; it is null if the launching intent did not set
     * that extra.
     */
    private val circleID by lazy { intent.getStringExtra("ID") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_dsq_tw)
        initView()
    }

    private fun initView() {
        okBtn.setOnClickListener {
            hideSoftKeyboard(this, contentTxv)
            val content = contentTxv.text.toString().trim()
            val picList = getPicList()
            showProgress()
            // The first argument is "1" when at least one upload is attached and "0" otherwise;
            // the list holds every tagged upload, video included.
            createObservable { DSQBiz.questionCommit(if (picList.isNotEmpty()) "1" else "0", picList, content, circleID) }
                    .bind(this, {
                        showToast("您咨询的问题已经提交成功，待审核！")
                        finish()
                    }, {
                        showToast("提交失败！")
                        dismissProgress()
                    })
        }
        addBtn.setOnClickListener {
            MXPermission.requestPermission(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) { result, _ ->
                if (!result) {
                    showToast("需要相应权限才能添加图片！")
                    return@requestPermission
                }
                // The attachment count is taken from the views at tap time, so thumbnails the user
                // deleted no longer count toward the limit of nine.
                val size = getPicList().size
                if (size >= 9) {
                    showToast("支持一次最多上传9张图片！")
                    return@requestPermission
                }
                // Video is offered only while nothing is attached; for example size 0 gives both
                // choices, size 3 gives only "图片".
                val types = if (size == 0) arrayOf("图片", "视频") else arrayOf("图片")
                val dlg = AlertDialog.Builder(this)
                dlg.setItems(types) { _, w ->
                    val builder = MXPickerBuilder()
                    when (types[w]) {
                        "图片" -> {
                            builder.setType(MXPickerType.Image)
                            builder.setMaxSize(1)
                        }
                        "视频" -> {
                            builder.setType(MXPickerType.Video)
                            builder.setMaxSize(1)
                        }
                    }
                    // Each returned path is uploaded separately, so each one shows its own
                    // progress and success or failure toast.
                    MXStarter.start(this, builder.createIntent(this)) { _, data ->
                        val paths = MXPickerBuilder.getPickerResult(data)
                        paths.forEach { onFileSuccess(it) }
                    }
                }
                dlg.setNegativeButton("取消", null)
                dlg.create().show()
            }
        }
    }

    fun onFileSuccess(url: String) {
        showProgress("上传中...")
        createObservable {
            // Pictures are compressed by Luban before upload, and the compressed file's size is
            // what gets logged; other files are sent unchanged.
            val file = if (url.isPic()) {
                Luban.with(this)
                        .get(url)
            } else {
                File(url)
            }
            Log(this, "文件大小:${file.length() / 1024f} Kb")
            FileUploadBiz.upload(file) {
                Log(this, "进度：$it %")
            }
        }.bind<UploadResult>(this, {
            showToast("上传成功！")
            // A ratio of 1 with a 100dp width and wrap-content height makes each thumbnail a 100dp
            // square.
            val imageView = RatioImageView(this).apply {
                setRatio(1f)
                setBackgroundColor(Color.parseColor("#F3F5F8"))
                scaleType = ImageView.ScaleType.CENTER_CROP
                setPadding(dp2px(5), dp2px(5), dp2px(5), dp2px(5))
                setOnClickListener {
                    val dlg = AlertDialog.Builder(this@AddDSQTWActivity)
                    dlg.setTitle("删除")
                    dlg.setMessage("删除这个文件？")
                    dlg.setPositiveButton("删除") { _, _ ->
                        imgLay.removeView(this)
                    }
                    dlg.setNegativeButton("取消", null)
                    dlg.create().show()
                }
            }
            val len = dp2px(100)
            imgLay.addView(imageView, len, ViewGroup.LayoutParams.WRAP_CONTENT)
            BitmapHelp.displayImage(it.filePath, imageView, R.drawable.bg_place_holder)
            // This tag is the only link between the thumbnail and its upload result; getPicList
            // reads it back.
            imageView.setTag(R.id.add_dsqtw_tag_result, it)
            dismissProgress()
        }, {
            showToast("上传失败！")
            dismissProgress()
        })
    }

    private fun getPicList(): List<UploadResult> {
        // Children without the tag are skipped, and the results keep the order of the thumbnails
        // in imgLay.
        return imgLay.children.mapNotNull { it.getTag(R.id.add_dsqtw_tag_result) }
                .filter { it is UploadResult }
                .map { it as UploadResult }
                .toList()
    }

}
