/*
 * Shows a home screen that switches between two child fragments, a full list and a favourites
 * list, inside fragment_content. Tab clicks call gotoFragment, which hides the current child and
 * adds or shows the chosen one. The showGZFirst flag picks the tab clicked when the view is
 * created. setShowGZFirst and DSQBean events from EventBus change that flag, and they also click a
 * tab when isActive holds.
 */
package com.zalrorix.yunnan.app.student.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentTransaction

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.student.SearchActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.getTAG
import com.zalrorix.yunnan.beans.DSQBean
import com.zalrorix.yunnan.databinding.FragmentHomeDsBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment_DS : BaseFragment<FragmentHomeDsBinding>() {
    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentHomeDsBinding {
        return FragmentHomeDsBinding.inflate(inflater, container, false)
    }

    /**
     * gotoFragment compares this by identity to skip reselecting the visible child.
     */
    private var mCurrentFragment: BaseFragment<*>? = null//当前fragment对象
    private val buyedFragment = QZHasFavFragment()
    private val allListFragment = QZListFragment()

    private var showGZFirst = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivSearch.setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }

        binding.qbRB.setOnClickListener {
            gotoFragment(allListFragment)
        }
        binding.ygRB.setOnClickListener {
            gotoFragment(buyedFragment)
        }

        // performClick runs the listener, so the first child is also added through gotoFragment.
        if (showGZFirst) {
            binding.ygRB.performClick()
        } else {
            binding.qbRB.performClick()
        }
    }

    /**
     * Each child is added once under its tag, then only hidden or shown. For example, the tab
     * order qb, yg, qb adds the full list, adds the favourites list while hiding the full list,
     * then hides the favourites list and shows the full list again.
     */
    private fun gotoFragment(cFragment: BaseFragment<*>) {
        var transaction: FragmentTransaction? = childFragmentManager.beginTransaction()
        if (transaction == null) {
            return
        }
        if (mCurrentFragment === cFragment) {
            return
        }
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment!!)
        }
        if (!cFragment.isAdded) { // 先判断是否被add过
            transaction.add(R.id.fragment_content, cFragment, cFragment.getTAG())
        } else {
            transaction.show(cFragment)
        }

        transaction.commit()
        mCurrentFragment = cFragment
    }

    /**
     * The event is delivered on the main thread, so the handler can touch binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdd(bean: DSQBean) {
        showGZFirst = false;
        if (isActive) {
            binding.qbRB.performClick()
        }
    }

    /**
     * If the view is not active, the flag is only stored, and onViewCreated reads it later.
     */
    fun setShowGZFirst(b: Boolean) {
        showGZFirst = b
        if (isActive) {
            binding.ygRB.performClick()
        }
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
