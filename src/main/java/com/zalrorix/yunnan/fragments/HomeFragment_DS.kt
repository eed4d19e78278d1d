/*
 * Home screen that switches between two child list fragments with a pair of radio buttons, hiding
 * the current child and adding or showing the chosen one in a single container. Which tab opens
 * first depends on showGZFirst, which setShowGZFirst can set before the view exists. A DSQBean
 * event on the EventBus switches back to the full-list tab. The EventBus registration happens in
 * onCreate, again in onViewCreated if needed, and is undone in onDestroyView.
 */
package com.zalrorix.yunnan.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.SearchActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.TAG
import com.zalrorix.yunnan.beans.DSQBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description 首页
 */
class HomeFragment_DS : BaseFragment() {

    /**
     * Tracks the visible child so gotoFragment can hide it and skip selecting the same child
     * again.
     */
    private var mCurrentFragment: BaseFragment? = null
    private var showGZFirst = false

    /**
     * Both children are created once with this fragment and reused, so each tab keeps its state
     * across switches.
     */
    private val buyedFragment = QZHasFavFragment()
    private val allListFragment = QZListFragment()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home_ds, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers again when the view is recreated after onDestroyView unregistered, because
        // onCreate does not run again in that case.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        //搜索
        requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }

        requireView().findViewById<RadioButton>(R.id.qbRB).setOnClickListener {
            gotoFragment(allListFragment)
        }
        requireView().findViewById<RadioButton>(R.id.ygRB).setOnClickListener {
            gotoFragment(buyedFragment)
        }
        // performClick runs the listener set above, so the first child is attached through
        // gotoFragment.
        if (showGZFirst) {
            requireView().findViewById<RadioButton>(R.id.ygRB).performClick()
        } else
            requireView().findViewById<RadioButton>(R.id.qbRB).performClick()

    }

    private fun gotoFragment(cFragment: BaseFragment) {
        val ft = childFragmentManager.beginTransaction() ?: return
        // This is an identity check, so clicking the visible tab again commits no transaction.
        if (mCurrentFragment === cFragment) {
            return
        }
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment!!)
        }
        // On the first visit the child is added with its TAG, and later visits only show it, so it
        // is never added twice.
        if (!cFragment.isAdded) {
            ft.add(R.id.fragment_content, cFragment, cFragment.TAG)
        } else {
            ft.show(cFragment)
        }
        ft.commit()
        mCurrentFragment = cFragment
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdd(bean: DSQBean) {
        view?.findViewById<RadioButton>(R.id.qbRB)?.performClick()
    }

    /**
     * Before the view exists only the flag is stored and onViewCreated applies it; once the view
     * exists, the click switches tabs at once.
     */
    fun setShowGZFirst(b: Boolean) {
        showGZFirst = b
        view?.findViewById<RadioButton>(R.id.ygRB)?.performClick()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


}
