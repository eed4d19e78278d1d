package com.zalrorix.yunnan.app.class_live.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.app.VideoPlayerActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.MyLiveBean
import com.zalrorix.yunnan.biz.ClassInfoBiz
import com.zalrorix.yunnan.databinding.AdaptMyLiveItemBinding
import com.mx.solravel.MXBaseSimpleAdapt

/**
 * Replays of the class's finished live sessions (status "2"); a tap plays the recording.
 */
class ReviewListFragment : BaseListFragment<MyLiveBean>() {
    private val classId by lazy { arguments?.getString("CLASS_ID") ?: "" }

    override fun init() {
        setAdapt(object : MXBaseSimpleAdapt<MyLiveBean>() {
            override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
                return AdaptMyLiveItemBinding.inflate(inflater, parent, false)
            }

            override fun bindView(position: Int, binding: ViewBinding, record: MyLiveBean) {
                binding as AdaptMyLiveItemBinding
                binding.itemTv1.text = record.title
                binding.itemTv2.text = record.teacherName
                binding.itemTv3.text = record.date
                binding.startBtn.text = "回看"
            }
        })
        setItemClick {
            VideoPlayerActivity.open(requireContext(), it.video, it.title)
        }
    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            ClassInfoBiz.getLiveList("$page", classId, "2")
        }.bind(scope, {
            showList(it)
            dismissProgress()
        }, {
            showError()
            dismissProgress()
        })
    }
}
