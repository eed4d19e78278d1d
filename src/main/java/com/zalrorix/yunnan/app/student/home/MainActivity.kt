/*
 * Hosts a four-tab student home screen whose tab buttons and pages are paired by index, so tab 0
 * shows page 0 and so on. A tab click marks that button selected and hands the matching page to
 * gotoFragment, which hides the visible page and adds or shows the new one. mCurrentFragment is
 * the state shared by these paths. onCreate selects the first tab, and onStart runs the
 * attendance, update and push checks each time the screen becomes visible.
 */
package com.zalrorix.yunnan.app.student.home

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.WelcomeActivity
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_DS
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_SY
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_WD
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_ZX
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.getTAG
import com.zalrorix.yunnan.base.restoredOr
import com.zalrorix.yunnan.biz.AttendanceBiz
import com.zalrorix.yunnan.biz.UpdateBiz
import com.zalrorix.yunnan.databinding.ActivityMainBinding
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.JPushBiz
import com.zalrorix.yunnan.utils.SPUtils
import com.zalrorix.yunnan.views.TabView

class MainActivity : BaseActivity<ActivityMainBinding>() {

    override val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Order must match fragments, since a click at index i shows fragments[i].
     */
    private val btnList by lazy {
        arrayOf(binding.shouyeTab, binding.zxTab, binding.qzTab, binding.myTab)
    }

    private val attendanceBiz by lazy { AttendanceBiz(this) }
    private val updateBiz by lazy { UpdateBiz(this) }

    private var mCurrentFragment: BaseFragment<*>? = null
    /**
     * Each new page passes through restoredOr before use, and index 2 must stay HomeFragment_DS
     * for gotoWDGZ.
     */
    private val fragments: Array<BaseFragment<out ViewBinding>> by lazy {
        arrayOf<BaseFragment<out ViewBinding>>(
            HomeFragment_SY(), HomeFragment_ZX(), HomeFragment_DS(), HomeFragment_WD()
        ).map { supportFragmentManager.restoredOr(it) }.toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
        MyApp.exitAllActivity(this)

        // An empty stored WELCOME_PAGE value opens WelcomeActivity over this screen.
        if (SPUtils.getProp("WELCOME_PAGE", "") == "") {
            startActivity(Intent(this, WelcomeActivity::class.java))
        }
    }

    private fun initView() {
        binding.shouyeTab.setText("首页")
        binding.zxTab.setText("职业培训")
        binding.qzTab.setText("技能大师")
        binding.myTab.setText("我的")

        binding.shouyeTab.setImage(R.drawable.sel_sy)
        binding.qzTab.setImage(R.drawable.sel_zx)
        binding.zxTab.setImage(R.drawable.sel_qz)
        binding.myTab.setImage(R.drawable.sel_wd)

        btnList.forEachIndexed { index, btn ->
            btn.setOnClickListener {
                // Clears every button first so exactly one tab appears selected.
                btnList.forEach { it.isSelected = false }
                btn.isSelected = true
                val fragment = fragments.getOrNull(index) ?: return@setOnClickListener
                gotoFragment(fragment)
            }
        }
        // Shows the first page at launch by going through the same click path.
        btnList.firstOrNull()?.performClick()
    }

    private fun gotoFragment(cFragment: BaseFragment<*>) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = mCurrentFragment
        // Tapping the tab of the page already shown
        if (fragment === cFragment) {
            cFragment.clickPage()
            return
        }

        // With no page shown yet, every other already-added page is hidden, so only the target
        // stays visible.
        if (fragment != null) {
            transaction.hide(fragment)
        } else {
            fragments.forEach { if (it != cFragment && it.isAdded) transaction.hide(it) }
        }
        if (!cFragment.isAdded) {
            transaction.add(binding.fragmentContainer.id, cFragment, cFragment.getTAG())
        } else {
            transaction.show(cFragment)
        }
        // Commits even after state is saved, accepting that the change may be lost.
        transaction.commitAllowingStateLoss()
        mCurrentFragment = cFragment
    }

    fun gotoTab(index: Int) {
        // An out-of-range index is ignored.
        btnList.getOrNull(index)?.performClick()
    }

    override fun onStart() {
        attendanceBiz.checkAttendanceInfo()
        updateBiz.checkUpdate()
        JPushBiz.resetPush()
        super.onStart()
    }

    fun gotoWDGZ() {
        // The click already shows page 2, so the later gotoFragment takes the same-page branch and
        // calls clickPage after setShowGZFirst(true).
        btnList.getOrNull(2)?.performClick()
        val fragment = fragments[2] as HomeFragment_DS
        fragment.setShowGZFirst(true)
        gotoFragment(fragment)
    }
}
