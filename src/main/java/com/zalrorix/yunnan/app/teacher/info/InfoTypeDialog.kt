/*
 * Dialog that loads the teacher's filing status for three types and lets the user open
 * TeacherChangeInfoActivity for one of them. On create, a coroutine in scope calls
 * TeacherRegisterBiz.getStatusList, which returns a pair. The first value is an optional video
 * URL, and the second is a list of records that each carry a userType and an auditStatus. Each of
 * the three rows gets a tinted status label when a matching record exists. Each row also gets a
 * click that opens the change screen with a TYPE extra and dismisses the dialog. Tapping rootLay
 * dismisses the dialog.
 */
package com.zalrorix.yunnan.app.teacher.info

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.zalrorix.yunnan.app.VideoPlayerActivity
import com.zalrorix.yunnan.app.teacher.register.TeacherRegisterBiz
import com.zalrorix.yunnan.base.BaseDialog
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.databinding.DialogTeacherInfoTypeBinding
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.launch

class InfoTypeDialog(context: Context): BaseDialog<DialogTeacherInfoTypeBinding> (context) {
    override val binding: DialogTeacherInfoTypeBinding by lazy {
        DialogTeacherInfoTypeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rootLay.setOnClickListener {
            dismiss()
        }
        scope.launch {
            showProgress("正在获取申报信息...")
            val statusPair = TeacherRegisterBiz.getStatusList()
            // A null result shows a confirm dialog, and the dialog is dismissed once the user
            // confirms.
            if (statusPair == null){
                MXDialog.confirm(context, "获取师资申报状态失败！"){
                    dismiss()
                }
                return@launch
            }
            dismissProgress()
            // The userType values map to the layout crosswise: "1" fills row 3, "2" fills row 1
            // and "3" fills row 2.
            statusPair.second.find { it.userType == "1" }?.let {  info ->
                binding.status3Txv.setStatus(info.auditStatus)
            }.let {
                binding.type3Lay.setOnClickListener {
                    context.startActivity(Intent(context, TeacherChangeInfoActivity::class.java)
                        .putExtra("TYPE","1"))
                    dismiss()
                }
            }


            statusPair.second.find { it.userType == "2" }?.let {  info ->
                binding.status1Txv.setStatus(info.auditStatus)
            }.let {
                binding.type1Lay.setOnClickListener {
                    context.startActivity(Intent(context, TeacherChangeInfoActivity::class.java)
                        .putExtra("TYPE","2"))
                    dismiss()
                }
            }

            statusPair.second.find { it.userType == "3" }?.let {  info ->
                binding.status2Txv.setStatus(info.auditStatus)
            }.let {
                binding.type2Lay.setOnClickListener {
                    context.startActivity(Intent(context, TeacherChangeInfoActivity::class.java)
                        .putExtra("TYPE","3"))
                    dismiss()
                }
            }

            val vUrl = statusPair.first
            // Without a URL the video button is hidden. With a URL the button plays the video on
            // demand.
            if (vUrl.isNullOrEmpty()){
                binding.gotoVideoBtn.setGone()
            }else{
                binding.gotoVideoBtn.setOnClickListener {
                    VideoPlayerActivity.open(context, vUrl, "观看操作视频")
                }
                // The video also opens by itself when no record exists or every record is "未备案".
                // For example, statuses "未备案" and "审核通过" do not open it automatically.
                if (statusPair.second.isEmpty()
                    || statusPair.second.all { it.auditStatus == "未备案" }
                ){
                    VideoPlayerActivity.open(context, vUrl, "观看操作视频")
                }
            }
        }
    }

    /**
     * Sets the label text to the status and picks a tint for it. A null status or any unlisted
     * status gets the last tint.
     */
    private fun TextView.setStatus(status: String?){
        text = status
        backgroundTintList = when(status){
            "未备案" ->  ColorStateList.valueOf(Color.parseColor("#FEB368"))
            "审核通过" -> ColorStateList.valueOf(Color.parseColor("#23B899"))
            "审核驳回" -> ColorStateList.valueOf(Color.parseColor("#FC7F82"))
            else -> ColorStateList.valueOf(Color.parseColor("#649DF5"))
        }
    }
}
