/*
 * Shows the live session's title and description in one text view, reading them from a CLiveData
 * view model scoped to the host activity so it shares that instance with other fragments of the
 * same activity.
 */
package com.zalrorix.yunnan.fragments.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.beans.CLiveData

//课堂简介
class ClassInfoFragment : BaseFragment() {

    /**
     * Built on first use; activity!! throws if this is read while the fragment is detached.
     */
    private val cLiveData by lazy {
        ViewModelProviders.of(activity!!).get(CLiveData::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_class_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // liveInfo must already be set when the view is created, or the !! throws.
        val mLiveInfo = cLiveData.liveInfo!!
        // trimMargin strips the leading whitespace and "|" from the continuation lines and drops
        // the blank last line, while the first line keeps its leading space.
        val text = """ 直播名称：${mLiveInfo.title}
            |
            | 直播简介：${mLiveInfo.desc}
            """.trimMargin()
        requireView().findViewById<TextView>(R.id.infoTxv).text=text
    }
}
