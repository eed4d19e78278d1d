/*
 * Lets the user replace their head image with a face photo, but only after that photo passes a
 * face comparison. Tapping the image area captures a photo, compresses it into a cached head file
 * and shows it. The test button then takes a second live image into a compare file and scores the
 * two. Only a passing score reveals the submit button, which uploads the head file and changes the
 * head icon. The two cache files are state shared by the three click handlers, so the steps must
 * run in this order.
 */
package com.zalrorix.yunnan.app

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.biz.ClassBiz
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.quasatra.builder.MXCaptureBuilder
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter

import java.io.File

import top.zibin.luban.Luban

class LiveFaceUploadActivity : BaseActivity(Global.mainColor) {

    /**
     * Fixed names in cacheDir mean each new capture or test overwrites the previous file; lazy
     * because cacheDir needs the created activity.
     */
    private val headFile by lazy { File(cacheDir, "headImg.jpg") }
    private val compareFile by lazy { File(cacheDir, "compareImg.jpg") }

    private var cacheFile: File?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_face_upload)
        // If the user denies storage or camera access, the page closes instead of running without
        // them.
        PermissionUtils.request(this, PermissionUtils.STORAGE + PermissionUtils.CAMERA, "人脸扫描需要获取存储和摄像权限"){
            if (!it){
                showToast("当前页面需要相应权限才能运行！")
                finish()
            }
        }

        findViewById<ConstraintLayout>(R.id.imgLay).setOnClickListener {
            showToast("请拍摄一张清晰的头像照片！")
            val builder = MXCaptureBuilder().setType(MXPickerType.Image)
            MXStarter.start(this, builder.createIntent(this)) { code, intent ->
                val file = builder.captureFile
                // A cancelled capture leaves no file, so nothing changes.
                if (!file.exists()) return@start
                showProgress()
                createObservable {
                    // Compress the captured photo and keep it as the head image
                    val compressed = Luban.with(this).setTargetDir(cacheDir.absolutePath).get(file.absolutePath)
                    // Removes the earlier head image so the compressed file takes its place under
                    // the same name.
                    headFile.delete()
                    compressed.renameTo(headFile)
                    // Logs the size in whole kilobytes, e.g. 150000 bytes gives 146 Kb.
                    Log(this, "图片大小：${(headFile.length()/1024f).toInt()} Kb")
                    // The decoded bitmap is the task's result and reaches the success callback as
                    // it.
                    BitmapFactory.decodeFile(headFile.absolutePath)
                }.bind(this,{
                    findViewById<TextView>(R.id.tagTxv).text = "第一步：点我采集人脸\n（点击图片可以更换）"
                    findViewById<ImageView>(R.id.headImg).setImageBitmap(it)
                    // A new photo hides submit and shows the test again, so every new head image
                    // must be compared before it can be submitted.
                    findViewById<TextView>(R.id.testCheckBtn).setVisible()
                    findViewById<TextView>(R.id.submitBtn).setGone()
                    dismissProgress()
                },{
                    showToast("获取图片失败！")
                    findViewById<TextView>(R.id.testCheckBtn).setGone()
                    findViewById<TextView>(R.id.submitBtn).setGone()
                    dismissProgress()
                })
            }
        }

        findViewById<TextView>(R.id.testCheckBtn).setOnClickListener {
            // Deleting first means the exists check below is true only if the live capture wrote a
            // fresh compare image.
            compareFile.delete()
            showToast("开始对比测试...")
            val intent = Intent(this, TakeLiveImgActivity::class.java).putExtra("FILE", compareFile)
            MXStarter.start(this, intent){ code, intent ->
                if(compareFile.exists()){
                    showProgress("正在对比测试...")
                    createObservable {
                        val bitmap = BitmapFactory.decodeFile(headFile.absolutePath)
                        val futureBmp = BitmapFactory.decodeFile(compareFile.absolutePath)
                        val result = ClassBiz.baiduFaceCompare(bitmap!!, futureBmp,60, 60)
                        result
                    }.bind(this,{
                        // On failure the server message is shown when present, and submit stays
                        // hidden.
                        if (it.success) {
                            showToast("对比得分：${it.score},对比测试通过，可以提交修改了！");
                            findViewById<TextView>(R.id.testCheckBtn).setGone()
                            findViewById<TextView>(R.id.submitBtn).setVisible()
                        } else {
                            showToast(it.message?:"对比失败，请重试第一步：采集人脸！");
                        }
                        dismissProgress()
                    },{
                        showToast("对比失败，请重试第一步：采集人脸！")
                        dismissProgress()
                    })
                }
            }
        }

        findViewById<TextView>(R.id.submitBtn).setOnClickListener {
            showProgress("正在提交....",false)
            createObservable {
                val result = FileUploadBiz.upload(headFile)
                // A null upload result or path throws here, so no head icon change is sent without
                // an uploaded file.
                UserBiz.changeHeadIcon(result?.filePath!!,headFile)
            }.bind(this,{
                if(it.success()){
                    // Tells the calling screen the head icon was changed.
                    setResult(Activity.RESULT_OK)
                    showToast("修改成功！")
                    finish()
                }else{
                    showToast(it.returnMsg?:"修改失败！")
                }
                dismissProgress()
            },{
                showToast("修改失败！")
                dismissProgress()
            })
        }
    }

}
