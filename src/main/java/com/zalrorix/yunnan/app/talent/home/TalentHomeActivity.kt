/*
 * Runs a two-tab home screen where each tab in btnList is paired by index with a fragment and
 * shown in one container. A tab click marks that tab selected and passes the matching fragment to
 * gotoFragment. gotoFragment uses mCurrentFragment to decide what to hide, adds each fragment once
 * and later only shows or hides it. On every start, onStart checks for updates and resets push
 * before calling super.onStart.
 */
package com.zalrorix.yunnan.app.talent.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.talent.home.fragments.KwapFragment
import com.zalrorix.yunnan.app.talent.home.fragments.WdFragment
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.getTAG
import com.zalrorix.yunnan.base.restoredOr
import com.zalrorix.yunnan.biz.UpdateBiz
import com.zalrorix.yunnan.databinding.ActivityTalentHomeBinding
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.JPushBiz
import com.zalrorix.yunnan.views.TabView

class TalentHomeActivity : BaseActivity<ActivityTalentHomeBinding>() {
    override val binding: ActivityTalentHomeBinding by lazy {
        ActivityTalentHomeBinding.inflate(layoutInflater)
    }
    private val btnList by lazy {
        arrayOf(binding.kwapTab,binding.myTab)
    }

    /**
     * Entries line up with btnList, so tab i shows fragments[i]; a missing or null entry leaves
     * the tab selected without changing the page.
     */
    private val fragments by lazy {
        arrayOf<BaseFragment<out ViewBinding>?>(
            supportFragmentManager.restoredOr(KwapFragment()),
            supportFragmentManager.restoredOr(WdFragment())
        )
    }
    private val updateBiz: UpdateBiz by lazy {
        UpdateBiz(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
        MyApp.exitAllActivity(this)
    }

    private fun initView() {
        binding.kwapTab.setText("考务安排")
        binding.myTab.setText("我的")
        binding.kwapTab.setImage(R.drawable.sel_talent_kwap)
        binding.myTab.setImage(R.drawable.sel_talent_wd)

        btnList.forEachIndexed { index, view ->
            view.setOnClickListener {
                // Clearing every tab before selecting the clicked one keeps exactly one tab
                // selected.
                btnList.forEach { it.setSelected(false) }
                view.setSelected(true)
                //fragments对应下标为空时，不进行跳转
                gotoFragment(fragments.getOrNull(index)?:return@setOnClickListener)
            }
        }
        // Clicking the first tab at startup opens the first page through the same listener, so the
        // initial page needs no separate code.
        btnList.firstOrNull()?.performClick()
    }

    private var mCurrentFragment: BaseFragment<*>? = null
    private fun gotoFragment(fragment: BaseFragment<*>) {
        val transaction = supportFragmentManager.beginTransaction()
        // A second tap on the visible tab calls clickPage on it instead of switching, and the
        // begun transaction is never committed.
        if (mCurrentFragment == fragment) {
            fragment.clickPage()
            return
        }
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment!!)
        } else {
            // With no current fragment yet, for example when fragments are already attached after
            // a restore, every other added fragment is hidden so only the target stays visible.
            fragments.forEach { if (it != null && it != fragment && it.isAdded) transaction.hide(it) }
        }
        // Adding once with a tag and then only showing or hiding keeps each page's views and state
        // across tab switches.
        if (!fragment.isAdded) {
            transaction.add(binding.fragmentContainer.id, fragment, fragment.getTAG())
        } else {
            transaction.show(fragment)
        }
        // commitAllowingStateLoss lets the switch run even after state is saved, though the change
        // may then be lost on restore.
        transaction.commitAllowingStateLoss()
        mCurrentFragment = fragment
    }

    override fun onStart() {
        updateBiz.checkUpdate()
        JPushBiz.resetPush()
        super.onStart()
    }
}
