package com.zalrorix.yunnan.app.student.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrorix.yunnan.adapts.QZEmptyAdapt
import com.zalrorix.yunnan.adapts.QZListAdapt
import com.zalrorix.yunnan.app.student.dsq.DSQInfoActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.DSQBean
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.databinding.QzBuyedFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Followed circles; when there are none, the hot circles to follow.
 */
class QZHasFavFragment : BaseFragment<QzBuyedFragmentBinding>() {
    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): QzBuyedFragmentBinding {
        return QzBuyedFragmentBinding.inflate(inflater, container, false)
    }

    private val favAdapt = QZListAdapt(ArrayList())
    private val hotAdapt = QZEmptyAdapt(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = favAdapt
        binding.moreRecycleView.layoutManager = GridLayoutManager(context, 2)
        binding.moreRecycleView.adapter = hotAdapt
        favAdapt.setItemClick { _, record -> openInfo(record) }
        hotAdapt.setItemClick { _, record -> openInfo(record) }
        // Switches the parent HomeFragment_DS to its "全部" tab.
        binding.addMoreBtn.setOnClickListener {
            (parentFragment as? HomeFragment_DS)?.binding?.qbRB?.performClick()
        }
        loadData()
    }

    private fun openInfo(bean: DSQBean) {
        startActivity(Intent(activity, DSQInfoActivity::class.java).putExtra("ID", bean.bizCode.toString()))
    }

    private fun loadData() {
        createObservable { DSQBiz.getQZList() ?: listOf() }.bind(scope, { list ->
            favAdapt.list.clear()
            favAdapt.list.addAll(list)
            favAdapt.notifyDataSetChanged()
            binding.recyclerView.isVisible = list.isNotEmpty()
            binding.emptyView.isVisible = list.isEmpty()
            if (list.isEmpty()) loadHot()
        })
    }

    private fun loadHot() {
        createObservable { DSQBiz.getHotDSQList() ?: listOf() }.bind(scope, { list ->
            hotAdapt.list.clear()
            hotAdapt.list.addAll(list)
            hotAdapt.notifyDataSetChanged()
        })
    }

    // A follow change anywhere reloads the followed list.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdd(bean: DSQBean) {
        if (view != null) loadData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
