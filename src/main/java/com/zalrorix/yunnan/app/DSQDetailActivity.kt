/*
 * Shows one 达人圈 with three tabbed fragments (提问, 直播, 专栏) under a header image. Every onStart
 * checks login: a logged-out user gets a toast, the login screen and finish; otherwise the detail
 * is fetched through DSQBiz off the main thread and bound back here. The pager adapter is built on
 * the first successful load only, and later loads just refresh the image and restore the current
 * tab. The ask button twLay is shown only while the 提问 tab (index 0) is selected.
 */
package com.zalrorix.yunnan.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.adapts.FragmentAdapt
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.fragments.DSQ_KCFragment
import com.zalrorix.yunnan.fragments.DSQ_TWFragment
import com.zalrorix.yunnan.fragments.DSQ_ZBFragment
import com.zalrorix.yunnan.utils.BitmapHelp
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_dsq_detail.*
import org.greenrobot.eventbus.EventBus

/**达人圈详情*/
class DSQDetailActivity : BaseActivity() {

    /**
     * Read lazily from the launching intent's "ID" extra. When it is null, a click on twLay starts
     * nothing.
     */
    private val dsqId: String? by lazy { intent.getStringExtra("ID") }
    /**
     * The three fragments live as long as the activity, so each reload from onStart reuses them.
     * Their order in the adapter list sets the tabs: tw at 0, zb at 1, kc at 2.
     */
    private val twFragment: DSQ_TWFragment = DSQ_TWFragment()
    private val kcFragment: DSQ_KCFragment = DSQ_KCFragment()
    private val zbFragment: DSQ_ZBFragment = DSQ_ZBFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dsq_detail)

        initView()
    }

    private fun initView() {
        twLay.setOnClickListener {
            // The elvis return leaves the click handler before any Intent is started when there is
            // no ID.
            startActivity(Intent(this, AddDSQTWActivity::class.java).putExtra("ID", dsqId ?: return@setOnClickListener))
        }

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Index 0 is the 提问 tab. This check must match the fragment order given to
            // FragmentAdapt below.
            override fun onPageSelected(position: Int) {
                if (position == 0)
                    twLay.visibility = View.VISIBLE
                else
                    twLay.visibility = View.GONE
            }
        })

        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.setupWithViewPager(viewpager)
        // Keeps one page on each side alive. With three pages and the current item at 1, all three
        // stay created.
        viewpager.offscreenPageLimit = 1
    }

    private fun initIntent() {
        showProgress()
        createObservable { DSQBiz.getDSQDetail(dsqId!!) }
                .bind(this, {
                    BitmapHelp.displayImage(it.thumbnail, dashImage, R.drawable.bg_place_holder)
                    // Captured before the adapter is assigned, because the check on the next line
                    // changes the answer after it runs.
                    val firstLoad = viewpager.adapter == null
                    if (viewpager.adapter == null) {
                        // The argument lambda captures this first load's bean. Since the adapter
                        // is never rebuilt, later reloads do not change the fragments' ID,
                        // MASTER_ID or bean.
                        viewpager.adapter = FragmentAdapt(
                                listOf(twFragment, zbFragment, kcFragment),
                                { position -> arrayOf("提问", "直播", "专栏")[position] },
                                { fragment, position ->
                                    fragment.arguments = Bundle().apply {
                                        putSerializable("ID", it.bizCode)
                                        putSerializable("MASTER_ID", it.sysMasterUser?.bizCode)
                                        putSerializable("DSQDetailBean", it)
                                    }
                                },
                                supportFragmentManager
                        )
                    }

                    // Keep the tab the user is on when onStart reloads. Only on the first load does the
                    // INDEX extra apply, so a fresh open can land on any tab.
                    var position = if (firstLoad) intent.getIntExtra("INDEX", 0) else viewpager.currentItem
                    // Jumps without animation; for example, INDEX 2 opens 专栏 directly. Setting the
                    // page that is already shown does not fire onPageSelected, so visibility is
                    // set explicitly below.
                    viewpager.setCurrentItem(position, false)

                    if (position == 0)
                        twLay.visibility = View.VISIBLE
                    else
                        twLay.visibility = View.GONE

                    dismissProgress()
                }, {
                    dismissProgress()
                    showToast("加载失败")
                })
    }

    override fun onStart() {
        // Runs on every start, so coming back from the ask or login screen reloads the detail.
        if (!InfoBiz.isLogin()) {
            showToast("请先登录！")
            val login = Intent(this, LoginActivity::class.java)
            startActivity(login)
            finish()
        } else
            initIntent()

        super.onStart()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //不保存页面状态
    }

}
