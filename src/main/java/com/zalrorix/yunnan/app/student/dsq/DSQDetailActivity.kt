/*
 * Shows the detail screen for the item given by the "ID" extra, with a header image and three
 * fragment tabs in a ViewPager. onCreate links the tabs to the pager and makes twLay visible only
 * on page 0. On each onStart a logged-out user is sent to LoginActivity and the screen finishes;
 * otherwise the detail is fetched again through DSQBiz. The first successful fetch builds the
 * adapter once, giving every fragment the same arguments from that detail, while later fetches
 * keep the adapter and the current tab.
 */
package com.zalrorix.yunnan.app.student.dsq

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.adapts.FragmentAdapt
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.student.dsq.fragments.DSQ_KCFragment
import com.zalrorix.yunnan.app.student.dsq.fragments.DSQ_TWFragment
import com.zalrorix.yunnan.app.student.dsq.fragments.DSQ_ZBFragment
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.ActivityDsqDetailBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus

class DSQDetailActivity : BaseActivity<ActivityDsqDetailBinding>() {
    override val binding: ActivityDsqDetailBinding by lazy {
        ActivityDsqDetailBinding.inflate(layoutInflater)
    }

    /**
     * Read lazily from the launching intent; when it is null the twLay click starts nothing.
     */
    private val dsqId: String? by lazy { intent.getStringExtra("ID") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    private fun initView() {
        // Opens AddDSQTWActivity for the same id.
        binding.twLay.setOnClickListener {
            dsqId?.run {
                startActivity(Intent(this@DSQDetailActivity, AddDSQTWActivity::class.java)
                    .putExtra("ID", this))
            }
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
            override fun onPageScrollStateChanged(p0: Int) {}
            // Page 0 is the first titled tab, the only one that shows twLay.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.twLay.visibility = View.VISIBLE
                    else -> binding.twLay.visibility = View.GONE
                }
            }
        })
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        // The tabs are linked while the pager still has no adapter, which is assigned only after
        // the first successful load.
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.viewpager.offscreenPageLimit = 1
    }

    private fun initIntent() {
        showProgress()
        // Runs on every onStart, so coming back to this screen fetches the detail again and
        // redraws the header image.
        createObservable { DSQBiz.getDSQDetail(dsqId!!) }.bind(scope, {
            BitmapHelp.displayImage(it.thumbnail, binding.dashImage, R.drawable.bg_place_holder)
            // Checked before the adapter is assigned, so later loads know they are not the first.
            val firstLoad = binding.viewpager.adapter == null
            if (binding.viewpager.adapter == null) {
                // Built only once, so the argument lambda keeps the bean from the first load, and
                // the same three fragment instances are reused.
                binding.viewpager.adapter = FragmentAdapt(
                    listOf<BaseListFragment<*>>(TWFragment, ZBFragment, KCFragment),
                    { index: Int -> arrayOf("提问", "直播", "专栏")[index] },
                    { fragment: Fragment, _: Int ->
                        fragment.arguments = Bundle().apply {
                            putSerializable("ID", it.bizCode)
                            putSerializable("MASTER_ID", it.sysMasterUser?.bizCode)
                            putSerializable("DSQDetailBean", it)
                        }
                    }, supportFragmentManager)
            }
            // The current item keeps the user's tab across restarts; only the first load applies
            // the INDEX extra (default 0).
            val index = if (firstLoad) intent.getIntExtra("INDEX", 0) else binding.viewpager.currentItem
            binding.viewpager.setCurrentItem(index, false)
            // Sets twLay here as well, because setCurrentItem on the page that is already showing
            // need not call onPageSelected.
            if (index == 0) binding.twLay.visibility = View.VISIBLE else binding.twLay.visibility = View.GONE
            dismissProgress()
        }, {
            dismissProgress()
            showToast("加载失败")
        })
    }

    override fun onStart() {
        // When logged out, the screen finishes without loading anything.
        if (!InfoBiz.isLogin()) {
            showToast("请先登录！")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            initIntent()
        }
        super.onStart()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Created together with the activity and handed to the adapter on the first load.
     */
    private val TWFragment = DSQ_TWFragment()
    private val KCFragment = DSQ_KCFragment()
    private val ZBFragment = DSQ_ZBFragment()
}
