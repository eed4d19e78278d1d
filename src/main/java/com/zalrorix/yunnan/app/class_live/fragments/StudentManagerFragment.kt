package com.zalrorix.yunnan.app.class_live.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.beans.CLiveData
import com.zalrorix.yunnan.beans.LiveChartBean
import com.zalrorix.yunnan.beans.LiveStudentBean
import com.zalrorix.yunnan.beans.PageBase
import com.zalrorix.yunnan.databinding.AdaptLiveStudentItemBinding
import com.mx.solravel.MXBaseSimpleAdapt

/**
 * Teacher's list of the class's students: online, on the mic and muted state come from the
 * activity's CLiveData lists, keyed by the IM id in LiveStudentBean.code.
 */
class StudentManagerFragment : BaseListFragment<LiveStudentBean>() {

    private val cLiveData: CLiveData by lazy { ViewModelProvider(requireActivity())[CLiveData::class.java] }

    override fun init() {
        setAdapt(object : MXBaseSimpleAdapt<LiveStudentBean>() {
            override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
                return AdaptLiveStudentItemBinding.inflate(inflater, parent, false)
            }

            override fun bindView(position: Int, binding: ViewBinding, record: LiveStudentBean) {
                binding as AdaptLiveStudentItemBinding
                val code = record.code ?: ""
                val online = cLiveData.onLineList.contains(code)
                val onVoice = cLiveData.onVoiceList.contains(code)
                val muted = cLiveData.teacherJyList.contains(code)
                binding.nameTxv.text = record.nickName ?: record.userName
                // Offline students are greyed out.
                binding.root.alpha = if (online) 1f else 0.5f
                binding.lmImg.setImageResource(if (onVoice) R.drawable.icon_live_mic else R.drawable.icon_live_mic_fb)
                binding.jyImg.setImageResource(if (muted) R.drawable.icon_live_discuss_user_disable else R.drawable.icon_live_discuss_user)
                binding.lmImg.setOnClickListener { switchVoice(code, onVoice) }
                binding.jyImg.setOnClickListener { switchJY(code, muted) }
            }
        })
    }

    /**
     * 8 ends a student's mic, 2 invites them; onVoiceList follows the audio callbacks of the room.
     */
    private fun switchVoice(code: String, onVoice: Boolean) {
        val type = if (onVoice) LiveChartBean.TYPE_TEACHER_CANCEL_VOICE else LiveChartBean.TYPE_TEACHER_INVITE_STUDENT_VOICE
        cLiveData.messageSender.sendMessageToOne(code, type) {
            if (!it) showToast("发送失败！")
            else if (!onVoice) showToast("已邀请连麦！")
        }
    }

    /**
     * 11 mutes and 12 lets the student talk again; teacherJyList changes only once the message is
     * sent.
     */
    private fun switchJY(code: String, muted: Boolean) {
        val type = if (muted) LiveChartBean.TYPE_STUDENT_JY_CANCEL else LiveChartBean.TYPE_STUDENT_JY
        cLiveData.messageSender.sendMessageToOne(code, type) {
            if (it) {
                if (muted) cLiveData.teacherJyList.remove(code) else cLiveData.teacherJyList.add(code)
                onUpdateInfo()
            } else {
                showToast("发送失败！")
            }
        }
    }

    override fun loadList(page: Int) {
        // The activity loads the students before any tab opens, so the list is shown as one page.
        showList(PageBase.singlePage(cLiveData.studentList))
    }

    /**
     * Redraws the marks. May run before this tab was first opened, when there is no adapter yet.
     */
    fun onUpdateInfo() {
        adapter?.notifyDataSetChanged()
    }
}
