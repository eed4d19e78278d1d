/*
 * Shows one item's detail for the ID extra, reloading it in every onStart. The load combines
 * KCBiz.getKCDetail with sysMasterUser and follow taken from DSQBiz.getDSQDetail by circleCode.
 * The result is stored in the shared KCModel and in detailBean, the poster is drawn, and a
 * two-page ViewPager of KC_JSFragment and KC_MLFragment is set up. Those fragments receive ID and
 * the bean as arguments. The TAB extra picks the starting page only once.
 */
package com.zalrorix.yunnan.app.student.dsq

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.adapts.FragmentAdapt
import com.zalrorix.yunnan.app.student.dsq.fragments.KC_JSFragment
import com.zalrorix.yunnan.app.student.dsq.fragments.KC_MLFragment
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.KCModel
import com.zalrorix.yunnan.beans.KC_DetailBean
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.biz.KCBiz
import com.zalrorix.yunnan.databinding.ActivityKcDetailBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.google.android.material.tabs.TabLayout

class KCDetailActivity : BaseActivity<ActivityKcDetailBinding>() {

  override val binding by lazy { ActivityKcDetailBinding.inflate(layoutInflater) }
  var detailBean: KC_DetailBean? = null
  /**
   * Both fragment instances are created once and reused by every adapter built on reload.
   */
  private val jsFragment = KC_JSFragment()
  private val mlFragment = KC_MLFragment()
  private val kcID by lazy { intent?.getStringExtra("ID") }
  private val kcMod by lazy { ViewModelProvider(this).get(KCModel::class.java) }
  /**
   * Holds the requested page until the first load. It is then set to -1 so later reloads keep the
   * user's current page.
   */
  private var selectTab = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    // 保持当前 Activity 不锁屏
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    super.onCreate(savedInstanceState)
    selectTab = intent?.getIntExtra("TAB", 0) ?: 0
    initView()
  }

  private fun initView() {
    binding.tabLayout.tabMode = TabLayout.MODE_FIXED
    binding.tabLayout.setupWithViewPager(binding.viewpager)
    binding.viewpager.offscreenPageLimit = 1
  }

  override fun onStart() {
    super.onStart()
    // Loading here rather than in onCreate refreshes the detail each time the screen returns to
    // the foreground.
    initIntent()
  }

  private fun initIntent() {
    showProgress()
    createObservable {
      // Each !! throws when the ID extra, either detail, or circleCode is null.
      KCBiz.getKCDetail(kcID!!)!!.also {
        val dsqDetail = DSQBiz.getDSQDetail(it.circleCode!!)!!
        it.sysMasterUser = dsqDetail.sysMasterUser
        it.follow = dsqDetail.follow
      }
    }.bind(scope, { k ->
      kcMod.detailBean = k
      BitmapHelp.displayImage(k.coursePoster, binding.dashImage, R.drawable.bg_place_holder)
      detailBean = k
      // On a reload while the second page is shown, only its list is refreshed and the adapter is
      // kept.
      if (binding.viewpager.currentItem == 1) {
        mlFragment.refreshList()
      }
      // currentItem is 0 both before any adapter exists and while the first page is shown. In
      // either case a new adapter is built so the fragments get the latest arguments.
      if (binding.viewpager.currentItem <= 0) {
        binding.viewpager.adapter = FragmentAdapt(
            listOf(jsFragment, mlFragment),
            { i -> arrayOf("介绍", "目录")[i] },
            { f, _ ->
              f.arguments = Bundle().also {
                it.putSerializable("ID", kcID)
                // detailBean is read when the argument lambda runs, so each adapter passes the
                // bean from the current load.
                it.putSerializable("KC_DetailBean", detailBean)
              }
            },
            supportFragmentManager
        )
      }
      if (selectTab > 0) {
        binding.viewpager.setCurrentItem(selectTab, false)
        // Set to -1 so this jump happens only after the first successful load.
        selectTab = -1
      }
      dismissProgress()
    }, {
      showToast("请求详情数据失败！")
      finish()
    })
  }

}
