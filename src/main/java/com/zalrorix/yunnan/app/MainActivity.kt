/*
 * Main shell with four bottom tabs, each tied by position to one home fragment kept in a fixed
 * array. A tab click clears every tab's selection, selects that tab and hides or shows fragments
 * in one container. onCreate shows the welcome page if none was recorded and requests storage,
 * camera and location permissions. onStart restarts the server, attendance and update checks and
 * push reset each time the screen becomes visible. gotoTab and gotoWDGZ let other code switch
 * tabs.
 */
package com.zalrorix.yunnan.app

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.TAG
import com.zalrorix.yunnan.biz.AttendanceBiz
import com.zalrorix.yunnan.biz.UpdateBiz
import com.zalrorix.yunnan.fragments.HomeFragment_DS
import com.zalrorix.yunnan.fragments.HomeFragment_SY
import com.zalrorix.yunnan.fragments.HomeFragment_WD
import com.zalrorix.yunnan.fragments.HomeFragment_ZX
import com.zalrorix.yunnan.service.ZpServer
import com.zalrorix.yunnan.utils.JPushBiz
import com.zalrorix.yunnan.utils.PermissionUtils
import com.zalrorix.yunnan.views.TabView

class MainActivity : BaseActivity(Color.parseColor("#658DEF"), false) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initView()

        MyApp.exitAllActivity(this)
        // The welcome page opens only while the stored WELCOME_PAGE property returns the default
        // value passed here.
        if (MyApp.getProp("WELCOME_PAGE", "") == "")
            startActivity(Intent(this, WelcomeActivity::class.java))

        // The callback is empty, so the outcome of the request is not acted on here.
        PermissionUtils.request(
            this,
            PermissionUtils.STORAGE + PermissionUtils.CAMERA + PermissionUtils.LOCATION,
            "打卡考勤功能需要定位权限、摄像权限、存储权限权限才能运行"
        ) {
        }
    }

    private fun initView() {
        findViewById<TabView>(R.id.shouyeTab).setText("首页")
        findViewById<TabView>(R.id.zxTab).setText("职业培训")
        findViewById<TabView>(R.id.qzTab).setText("技能大师")
        findViewById<TabView>(R.id.myTab).setText("我的")
        findViewById<TabView>(R.id.shouyeTab).setImage(R.drawable.sel_sy)
        findViewById<TabView>(R.id.qzTab).setImage(R.drawable.sel_zx)
        findViewById<TabView>(R.id.zxTab).setImage(R.drawable.sel_qz)
        findViewById<TabView>(R.id.myTab).setImage(R.drawable.sel_wd)
        // The counter pairs each tab with the fragment at the same index, e.g. the third tab
        // (qzTab, index 2) opens fragments[2], HomeFragment_DS.
        var i = 0
        btnList.forEach { view ->
            // each tab keeps its own index
            val index = i
            view.setOnClickListener {
                btnList.forEach {
                    it.isSelected = false
                }
                view.isSelected = true
                // getOrNull makes a tab without a matching fragment only change selection.
                fragments.getOrNull(index)?.let {
                    gotoFragment(it)
                }
            }
            i++
        }

        // Selecting the first tab at startup shows HomeFragment_SY.
        btnList.firstOrNull()?.performClick()
    }

    private var mCurrentFragment: BaseFragment? = null
    /**
     * Lazy because the views exist only after setContentView; initView first touches this after
     * that call.
     */
    private val btnList by lazy {
        arrayOf(
            findViewById<TabView>(R.id.shouyeTab),
            findViewById<TabView>(R.id.zxTab),
            findViewById<TabView>(R.id.qzTab),
            findViewById<TabView>(R.id.myTab)
        )
    }
    private val attendanceBiz by lazy { AttendanceBiz(this) }
    private val updateBiz by lazy { UpdateBiz(this) }
    /**
     * Built eagerly with the activity, one instance per tab, reused for every switch.
     */
    private val fragments = arrayOf<BaseFragment>(
        HomeFragment_SY(),
        HomeFragment_ZX(),
        HomeFragment_DS(),
        HomeFragment_WD()
    )

    /**
     * If the target is already visible, calls clickPage instead of a transaction. Otherwise it
     * hides the current fragment, then adds the target the first time or shows it later, and
     * records it as current.
     */
    private fun gotoFragment(cFragment: BaseFragment) {
        val ft = supportFragmentManager.beginTransaction()
        val currentFragment: BaseFragment? = mCurrentFragment
        if (null != currentFragment) {
            if (currentFragment == cFragment) {
                cFragment.clickPage()
                return
            }
            ft.hide(currentFragment)
        }
        if (!cFragment.isAdded) {
            ft.add(R.id.fragment_container, cFragment, cFragment.TAG)
        } else {
            ft.show(cFragment)
        }
        ft.commitAllowingStateLoss()
        mCurrentFragment = cFragment
    }

    /**
     * An index outside 0..3 is ignored.
     */
    fun gotoTab(index: Int) {
        btnList.getOrNull(index)?.performClick()
    }

    /**
     * These calls run on every start, not only on creation, and all come before super.onStart.
     */
    override fun onStart() {
        ZpServer.startServer(this)
        attendanceBiz.checkAttendanceInfo()
        updateBiz.checkUpdate()
        JPushBiz.resetPush()
        super.onStart()
    }

    /**
     * The tab click already makes HomeFragment_DS current, so the gotoFragment call below finds it
     * visible and calls its clickPage after showGZFirst is set.
     */
    fun gotoWDGZ() {
        btnList.getOrNull(2)?.performClick()
        (fragments[2] as HomeFragment_DS).showGZFirst = true
        gotoFragment((fragments[2] as HomeFragment_DS))
    }

}
