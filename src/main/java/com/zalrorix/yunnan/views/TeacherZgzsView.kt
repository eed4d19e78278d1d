/*
 * A FrameLayout for editing one certificate entry with a name, a number and an image. Tapping a
 * text opens a ModifyTextDialog that writes the edited text back. Tapping the image asks for
 * storage and camera permission, picks or shoots one image, uploads it and keeps the returned path
 * in imgUrl. setData fills the entry, setUnableDelete locks it, and callers read it back through
 * checkInput and getMap, which share imgUrl with the upload callback.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.CertificateBean
import com.zalrorix.yunnan.dialog.ModifyTextDialog
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter
import kotlinx.android.synthetic.main.layout_teacher_zgzs.view.*
import java.io.File

/**
 * 证书条目：证书名称、证书编号与证书图片
 */
class TeacherZgzsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_teacher_zgzs, this, true)
        deleteBtn.setOnClickListener {
            // While notDelete is set the tap is ignored; otherwise the view removes itself from
            // its parent, provided that parent is a ViewGroup.
            if (notDelete) return@setOnClickListener
            (parent as? ViewGroup)?.removeView(this)
        }
        // The number stays editable when deletion is locked; only the name handler checks
        // notDelete.
        zsbhTxv.setOnClickListener {
            ModifyTextDialog(context, zsbhTxv.text.toString(), "证书编号") {
                zsbhTxv.text = it
            }.show()
        }
        zsmcTxv.setOnClickListener {
            if (notDelete)return@setOnClickListener
            ModifyTextDialog(context, zsmcTxv.text.toString(), "证书名称") {
                zsmcTxv.text = it
            }.show()
        }
        zsImg.setOnClickListener {
            // The cast throws if the view's context is not a BaseActivity.
            val activity = context as BaseActivity
            PermissionUtils.request(
                activity,
                PermissionUtils.STORAGE + PermissionUtils.CAMERA,
                "拍照需要获取存储和摄像权限"
            ) { result ->
                if (!result) {
                    activity.showToast("需要相应权限！")
                } else {
                    MXStarter.start(
                        activity,
                        MXPickerBuilder()
                            .setType(MXPickerType.Image)
                            .setCameraEnable(true)
                            .setMaxSize(1)
                            .createIntent(activity)
                    ) { _, data ->
                        val select = MXPickerBuilder.getPickerResult(data).firstOrNull()
                                ?: return@start
                        // Only the first picked path is uploaded; an empty pick returns before any
                        // progress is shown.
                        activity.showProgress("上传图片中...")
                        createObservable {
                            FileUploadBiz.upload(File(select)) {
                                Log(this, "进度：$it %")
                            }
                        }.bind(activity, success = {
                            imgUrl = it.filePath ?: run {
                                // With no filePath in the response, imgUrl keeps its earlier value
                                // and the shown image is not replaced; only the progress is
                                // dismissed.
                                activity.dismissProgress()
                                return@bind
                            }
                            BitmapHelp.displayImage(
                                it.filePath, zsImg,
                                R.drawable.bg_place_holder
                            )
                            activity.dismissProgress()
                        }, fail = {
                            activity.showToast("上传失败！")
                            activity.dismissProgress()
                        })
                    }
                }
            }
        }
    }
    fun setData(bean: CertificateBean) {
        zsmcTxv.text = bean.certificateName
        zsbhTxv.text = bean.certificateCode
        // Keeping the bean's poster URL lets checkInput and getMap treat an existing image as
        // already uploaded.
        imgUrl = bean.certificatePosterUrl
        BitmapHelp.displayImage(bean.certificatePosterUrl, zsImg,
            R.drawable.bg_place_holder)

    }
    private var imgUrl: String? = null
    /**
     * Set only through setUnableDelete; it blocks both removal and name editing.
     */
    private var notDelete = false

    fun setUnableDelete(b: Boolean) {
        notDelete = b
        // The button's label and colour reflect the lock, but its click listener stays attached
        // and reads notDelete on each tap.
        if (b) {
            deleteBtn.text = "不可删除"
            deleteBtn.setTextColor(Color.GRAY)
        } else {
            deleteBtn.text = "删除"
            deleteBtn.setTextColor(Color.RED)
        }
    }

    fun getMap(): HashMap<String, String?> {
        val map = hashMapOf<String, String?>()
        // Both texts are trimmed; imgUrl goes in as is and may be null.
        map["certificateName"] = zsmcTxv.text.trim().toString()
        map["certificateNo"] = zsbhTxv.text.trim().toString()
        map["imageUrl"] = imgUrl
        return map
    }

    fun checkInput(): Boolean {
        if (zsmcTxv.text.trim().isEmpty()) return false
        if (zsbhTxv.text.trim().isEmpty()) return false
        // For example, after setData with a null poster URL this check fails until an upload
        // stores a path.
        if (imgUrl == null) return false
        return true
    }

}
