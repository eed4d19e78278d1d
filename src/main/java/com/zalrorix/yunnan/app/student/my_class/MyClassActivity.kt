/*
 * Hosts two tabs, class and live, as fragments inside R.id.fragment_content and switches between
 * them when their buttons are clicked. Both fragments are built once with the activity and after
 * that are only hidden or shown, so each keeps its views and loaded data across switches.
 * mCurrentFragment records which one is visible.
 */
package com.zalrorix.yunnan.app.student.my_class

import android.os.Bundle
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.student.my_class.fragments.MyClassFragment_Class
import com.zalrorix.yunnan.app.student.my_class.fragments.MyClassFragment_Live
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.getTAG
import com.zalrorix.yunnan.databinding.ActivityStudentMyClassBinding
import com.zalrorix.yunnan.utils.Global

class MyClassActivity : BaseActivity<ActivityStudentMyClassBinding>() {
    private val lazyBinding by lazy { ActivityStudentMyClassBinding.inflate(layoutInflater) }
    override val binding get() = lazyBinding
    private var mCurrentFragment: BaseFragment<*>? = null

    private val bjFragment = MyClassFragment_Class()
    private val zbFragment = MyClassFragment_Live()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
    }

    private fun initView() {
        binding.bjRB.setOnClickListener {
            gotoFragment(bjFragment)
        }
        binding.zbRB.setOnClickListener {
            gotoFragment(zbFragment)
        }

        // Simulates a tap so the class tab is selected and shown on start.
        binding.bjRB.performClick()
    }

    private fun gotoFragment(cFragment: BaseFragment<*>) {
        val transaction = supportFragmentManager.beginTransaction() ?: return
        // Selecting the tab that is already visible returns before the commit, so the transaction
        // is left unused.
        if (mCurrentFragment === cFragment)
            return
        if (mCurrentFragment != null)
            transaction.hide(mCurrentFragment!!)
        // The first visit adds the fragment under its tag, and later visits just show it again.
        if (!cFragment.isAdded)
            transaction.add(R.id.fragment_content, cFragment, cFragment.getTAG())
        else
            transaction.show(cFragment)
        transaction.commit()
        mCurrentFragment = cFragment
    }
}
