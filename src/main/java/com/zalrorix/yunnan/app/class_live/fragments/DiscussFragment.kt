/*
 * Runs the live class chat panel: a RecyclerView over the message list held in the activity-scoped
 * CLiveData, plus a text field that sends group messages. Sending goes from the editor action,
 * through a bean made by messageSender and serialized to JSON, to tEduBuild.sendGroupMessage. On
 * success the bean is appended with pushMessage and onUpdateInfo refreshes the list. onUpdateInfo
 * also enables or disables input according to the view model's isCurrentJY flag.
 */
package com.zalrorix.yunnan.app.class_live.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.adapts.LiveChartAdapt
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.base.toJson
import com.zalrorix.yunnan.beans.CLiveData
import com.zalrorix.yunnan.beans.LiveChartBean
import com.zalrorix.yunnan.databinding.FragmentLiveDiscussBinding

class DiscussFragment : BaseFragment<FragmentLiveDiscussBinding>() {

    private val cLiveData: CLiveData by lazy { ViewModelProvider(requireActivity())[CLiveData::class.java] }

    /**
     * The adapter wraps cLiveData.chartList itself, so notifyDataSetChanged shows whatever
     * pushMessage has added to it.
     */
    private val adapter: LiveChartAdapt by lazy { LiveChartAdapt(cLiveData.chartList) }

    override fun generalViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLiveDiscussBinding = FragmentLiveDiscussBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycleView.layoutManager = LinearLayoutManager(activity)
        binding.recycleView.adapter = adapter

        binding.exitBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.messageEdt.setOnEditorActionListener { v, actionId, event ->
            // 4 == EditorInfo.IME_ACTION_SEND
            if (actionId == 4) {
                val text = binding.messageEdt.text.toString().trim()
                // Whitespace-only input sends nothing and leaves the field as it is.
                if (text.isNotEmpty()) {
                    val bean = cLiveData.messageSender.createBase()
                    bean.message = text
                    bean.type = LiveChartBean.TYPE_GROUP_MSG
                    cLiveData.tEduBuild.sendGroupMessage(bean.toJson()) {
                        if (it) {
                            cLiveData.pushMessage(bean)
                            // The callback can arrive after the view is destroyed, so the message
                            // is still pushed to the view model but the binding is touched only
                            // while a view exists.
                            if (getView() != null) onUpdateInfo()
                        } else {
                            showToast("发送失败！")
                        }
                    }
                    // The field is cleared and the keyboard hidden at once, without waiting for
                    // the send result.
                    binding.messageEdt.setText("")
                    activity?.hideSoftKeyboard(binding.messageEdt)
                }
            }
            true
        }
    }


    fun onUpdateInfo() {
        adapter.notifyDataSetChanged()
        binding?.recycleView?.smoothScrollToPosition(0)
        // While isCurrentJY is true, typing is blocked and the disabled icon is shown.
        if (cLiveData.isCurrentJY) {
            binding.messageEdt.isEnabled = false
            binding.inputTagImg.setImageResource(R.drawable.icon_live_discuss_user_disable)
        } else {
            binding.messageEdt.isEnabled = true
            binding.inputTagImg.setImageResource(R.drawable.icon_live_discuss_user)
        }
    }
}
