package com.zalrorix.yunnan.app.teacher.home.fragments

import android.app.Activity.RESULT_OK
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.PageBase
import com.zalrorix.yunnan.beans.ZlccBean
import com.zalrorix.yunnan.biz.TeacherBiz
import com.zalrorix.yunnan.databinding.AdaptTeacherZlccBinding
import com.zalrorix.yunnan.databinding.FragmentTeacherZlccBinding
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.mx.quasatra.builder.MXCaptureBuilder
import com.mx.quasatra.models.MXPickerType
import com.mx.solravel.MXBaseSimpleAdapt
import com.mx.starter.MXStarter
import java.io.File

//指令抽查
class HomeZlcc : BaseListFragment<ZlccBean>() {

    private val zlccHeadBinding by lazy { FragmentTeacherZlccBinding.inflate(layoutInflater) }
    override val headBinding get() = zlccHeadBinding

    // true: the recorded (history) list
    private var isHistory = false

    override fun init() {
        headBinding.historyTxv.setOnClickListener {
            isHistory = !isHistory
            headBinding.historyTxv.isSelected = isHistory
            refreshList()
        }

        setAdapt(object : MXBaseSimpleAdapt<ZlccBean>() {
            override fun bindView(position: Int, binding: ViewBinding, record: ZlccBean) {
                binding as AdaptTeacherZlccBinding
                val done = !record.videoUrl.isNullOrEmpty()
                binding.tvInstructionsContent.text = record.title
                binding.tvStartTimeTxv.text = record.createTime
                binding.completionStatus.text = if (done) "已完成" else "未完成"
                if (done) binding.tvRecord.setGone() else binding.tvRecord.setVisible()
                binding.tvRecord.setOnClickListener { record(record) }
            }

            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding = AdaptTeacherZlccBinding.inflate(inflater, parent, false)
        })
    }

    // Records a video with the system camera, uploads it and reports it against the instruction.
    private fun record(item: ZlccBean) {
        val builder = MXCaptureBuilder().setType(MXPickerType.Video)
        MXStarter.start(this, builder.createIntent(requireContext())) { code, _ ->
            val file = builder.captureFile
            if (code == RESULT_OK && file.exists()) upload(item, file)
        }
    }

    private fun upload(item: ZlccBean, file: File) {
        showProgress("正在上传视频...")
        createObservable {
            val url = FileUploadBiz.upload(file) ?: return@createObservable null
            TeacherBiz.updateInstructions(item.bizCode ?: "", url, file.length())
        }.bind(scope, { result ->
            dismissProgress()
            if (result.success()) {
                showToast("上传成功")
                refreshList()
            } else {
                showToast(result.returnMsg ?: "上传失败")
            }
        }, {
            dismissProgress()
            showToast("上传视频失败！")
        })
    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            val list = (if (isHistory) TeacherBiz.instructionsHistoryList(page.toString())
            else TeacherBiz.instructionsList(page.toString()))!!
            PageBase.untilEmpty(list, page)
        }.bind(scope, { result ->
            showList(result)
            dismissProgress()
        }, {
            showError()
            dismissProgress()
        })
    }
}
