/*
 * Hosts two child tabs, a class list and a live list, switched by radio buttons. Switching hides
 * and shows fragments rather than replacing them, so each tab keeps its state. The first tab is
 * selected by a simulated click once the view is built.
 */
package com.zalrorix.yunnan.fragments.teacher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.TAG

class HomeWdbj : BaseFragment() {
    /**
     * Reuses a child fragment that childFragmentManager has already restored, so a second instance
     * is not added on top of it.
     */
    private val bjFragment by lazy {
        childFragmentManager.fragments.filterIsInstance<HomeWdbj_Class>().firstOrNull() ?: HomeWdbj_Class()
    }
    private val zbFragment by lazy {
        childFragmentManager.fragments.filterIsInstance<HomeWdbj_Live>().firstOrNull() ?: HomeWdbj_Live()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_teacher_wdbj, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RadioButton>(R.id.bjRB).setOnClickListener {
            gotoFragment(bjFragment)
        }
        requireView().findViewById<RadioButton>(R.id.zbRB).setOnClickListener {
            gotoFragment(zbFragment)
        }
        requireView().findViewById<RadioButton>(R.id.bjRB).performClick()
    }

    private var mCurrentFragment: BaseFragment? = null
    private fun gotoFragment(cFragment: BaseFragment) {
        val transaction = childFragmentManager.beginTransaction() ?: return
        // Tapping the tab that is already selected changes nothing, and the transaction is never
        // committed.
        if (mCurrentFragment === cFragment) return
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment!!)
        } else {
            // On the first switch no tab is recorded yet, so any other tab that is already added,
            // such as one restored earlier, is hidden to leave only the chosen one visible.
            listOf<BaseFragment>(bjFragment, zbFragment).filter { it !== cFragment && it.isAdded }.forEach { transaction.hide(it) }
        }
        if (!cFragment.isAdded) {
            transaction.add(R.id.fragment_content, cFragment, cFragment.TAG)
        } else {
            transaction.show(cFragment)
        }
        transaction.commit()
        mCurrentFragment = cFragment
    }
}
