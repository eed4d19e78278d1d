/*
 * Shows one of two child fragments inside fragment_content and switches between them when either
 * of two buttons is clicked. Both children stay in the child fragment manager and are only hidden
 * or shown, so each keeps its state. The lazy fields create each child through restoredOr on the
 * child fragment manager. mCurrentFragment records which child is showing, so gotoFragment hides
 * only that one. onViewCreated wires the buttons and then clicks the first one to pick the
 * starting child.
 */
package com.zalrorix.yunnan.app.teacher.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.getTAG
import com.zalrorix.yunnan.base.restoredOr
import com.zalrorix.yunnan.databinding.FragmentTeacherWdbjBinding

//我的班级
class HomeWdbj: BaseFragment<FragmentTeacherWdbjBinding>() {
    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTeacherWdbjBinding {

        return FragmentTeacherWdbjBinding.inflate(inflater,container,false)
    }
    private val bjFragment by lazy {
        childFragmentManager.restoredOr(HomeWdbj_Class())
    }
    private val zbFragment by lazy {
        childFragmentManager.restoredOr(HomeWdbj_Live())
    }
    private var mCurrentFragment: BaseFragment<*>? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bjRB.setOnClickListener {
            gotoFragment(bjFragment)
        }

        binding.zbRB.setOnClickListener {
            gotoFragment(zbFragment)
        }

        // Runs the first button's listener, so the first child is visible without user input.
        binding.bjRB.performClick()
    }

    private fun gotoFragment(cFragment: BaseFragment<*>){
        val fragmentTransaction = childFragmentManager.beginTransaction()?:return
        // Clicking the button of the child already on screen returns early, so no empty
        // transaction is committed.
        if (mCurrentFragment == cFragment) return
        if (mCurrentFragment != null) {
            fragmentTransaction.hide(mCurrentFragment!!)
        } else {
            // On the first switch nothing is tracked yet, so every other fragment already in the
            // manager is hidden, leaving only the target visible.
            childFragmentManager.fragments.filter { it != cFragment }.forEach { fragmentTransaction.hide(it) }
        }
        // A child is added once, under the tag from getTAG(). Later switches only show it, which
        // keeps its views and list in memory.
        if (!cFragment.isAdded) {
            fragmentTransaction.add(
                R.id.fragment_content,
                cFragment,
                cFragment.getTAG()
            )
        } else {
            fragmentTransaction.show(cFragment)
        }
        fragmentTransaction.commit()
        // This is set after the commit so the next call knows which child to hide.
        mCurrentFragment = cFragment
    }
}
