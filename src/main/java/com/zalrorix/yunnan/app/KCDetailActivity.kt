/*
 * Loads and shows one item's detail, named by the "ID" extra, with a poster and a two-tab pager of
 * introduction and catalogue fragments. Each onStart refetches the detail, merges owner and follow
 * fields from a second lookup keyed by circleCode, and passes the result to KCModel and the
 * fragments' arguments.
 */
package com.zalrorix.yunnan.app

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.adapts.FragmentAdapt
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.KCModel
import com.zalrorix.yunnan.beans.KC_DetailBean
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.biz.KCBiz
import com.zalrorix.yunnan.fragments.KC_JSFragment
import com.zalrorix.yunnan.fragments.KC_MLFragment
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_kc_detail.*

class KCDetailActivity : BaseActivity() {
    val kcID by lazy { intent?.getStringExtra("ID") }
    var detailBean : KC_DetailBean ? = null

    private val kcMod by lazy { ViewModelProviders.of(this).get(KCModel::class.java) }
    // Tab index requested by the caller; it becomes -1 once applied.
    private var selectTab = 0


    private val jsFragment = KC_JSFragment()
    private val mlFragment = KC_MLFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kc_detail)
        selectTab = intent?.getIntExtra("TAB",0) ?: 0
        initView()
    }

    private fun initView() {
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.setupWithViewPager(viewpager)
        viewpager.offscreenPageLimit = 1
    }

    override fun onStart() {
        super.onStart()
        initIntent()
    }

    private fun initIntent() {
        showProgress()
        // The !! assertions turn a missing detail or circleCode into an exception rather than a
        // partly filled bean.
        createObservable { KCBiz.getKCDetail(kcID!!)!!.also { bean ->
            val dbean = DSQBiz.getDSQDetail(bean.circleCode!!)!!
            bean.sysMasterUser = dbean.sysMasterUser
            bean.follow = dbean.follow
        } }.bind(this,{it->
            kcMod.detailBean = it
            BitmapHelp.displayImage(it.coursePoster,
                dashImage,
                R.drawable.bg_place_holder,
                radius = Global.radius)
            detailBean = it
            // On a reload while the catalogue tab is showing, the existing catalogue fragment is
            // refreshed instead of rebuilding the adapter.
            if(viewpager.currentItem == 1){
                mlFragment.refreshList()
            }
            // The adapter, with the ID and fresh bean as arguments, is built or rebuilt only while
            // the first tab is current.
            if(viewpager.currentItem <= 0) {
                viewpager.adapter = FragmentAdapt(listOf(jsFragment,mlFragment),{arrayOf("介绍","目录")[it]},{f,i->f.arguments = Bundle().apply { putSerializable("ID",kcID);putSerializable("KC_DetailBean",detailBean) }},supportFragmentManager)
            }
            // With TAB=1 the pager jumps to the catalogue once; selectTab then becomes -1, so
            // later reloads keep the user's tab.
            if(selectTab > 0){
                viewpager.setCurrentItem(selectTab,false)
                selectTab = -1
            }
            dismissProgress()
        }, { showToast("请求详情数据失败！");finish() })
    }
}
