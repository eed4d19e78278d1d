/*
 * Runs the discussion tab of a live session: it lists chat messages held in the activity-shared
 * CLiveData and sends new ones typed into the input field. On the keyboard send action, a
 * non-blank message is built from messageSender, serialized to JSON and sent through tEduBuild.
 * Only when the send succeeds is it pushed into CLiveData and the list refreshed. onUpdateInfo
 * re-renders the list and enables or disables input according to isCurrentJY.
 */
package com.zalrorix.yunnan.fragments.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.adapts.LiveChartAdapt
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.base.toJson
import com.zalrorix.yunnan.beans.CLiveData

//讨论
class DiscussFragment : BaseFragment() {
    /**
     * Activity-scoped, so the host activity and sibling fragments see the same message list and
     * flags.
     */
    internal val cLiveData by lazy {
        ViewModelProviders.of(activity!!).get(CLiveData::class.java)
    }
    /**
     * Wraps chartList itself, so changes made to that list appear only after notifyDataSetChanged.
     */
    private val adapter by lazy {
        LiveChartAdapt(cLiveData.chartList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_discuss, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycleView).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycleView).adapter = adapter
        requireView().findViewById<TextView>(R.id.exitBtn).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<EditText>(R.id.messageEdt)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Trimmed, so input made only of whitespace is ignored and sends nothing.
                    val msg = requireView().findViewById<EditText>(R.id.messageEdt).text.toString().trim()
                    if (msg.isNotEmpty()) {
                        val item = cLiveData.messageSender.createBase().apply {
                            this.message = msg
                            this.type = 1
                        }
                        // The callback can arrive after the view is gone, so the getView() check
                        // keeps onUpdateInfo's requireView calls from throwing.
                        cLiveData.tEduBuild.sendGroupMessage(item.toJson()) { isOk ->
                            if (isOk) {
                                cLiveData.pushMessage(item)
                                if (getView() != null) onUpdateInfo()
                            } else {
                                showToast("发送失败！")
                            }
                        }
                        // Clearing the field and hiding the keyboard happen right away, without
                        // waiting for the send result.
                        requireView().findViewById<EditText>(R.id.messageEdt).setText("")
                        activity?.let {
                            it.hideSoftKeyboard(requireView().findViewById<EditText>(R.id.messageEdt))
                        }
                    }
                }
                // Returns true for every action, so the listener consumes all editor actions, not
                // only send.
                true
            }
    }

    fun onUpdateInfo() {
        adapter.notifyDataSetChanged()
        // Scrolls to adapter position 0, the first item in chartList.
        requireView().findViewById<RecyclerView>(R.id.recycleView)?.smoothScrollToPosition(0)
        // While isCurrentJY is true, typing is disabled and the disabled icon is shown; otherwise
        // both are restored.
        if (cLiveData.isCurrentJY) {
            requireView().findViewById<EditText>(R.id.messageEdt).isEnabled = false
            requireView().findViewById<ImageView>(R.id.inputTagImg)
                .setImageResource(R.drawable.icon_live_discuss_user_disable)
        } else {
            requireView().findViewById<EditText>(R.id.messageEdt).isEnabled = true
            requireView().findViewById<ImageView>(R.id.inputTagImg)
                .setImageResource(R.drawable.icon_live_discuss_user)
        }
    }
}
