/*
 * Shows a summary for the item given by the "ID" extra: header image, names, HTML intro and
 * follower count, fetched through DSQBiz on every onStart. A scroll listener fades in the top bar
 * as the content scrolls. After a load, gotoDetail opens DSQDetailActivity with the same ID and
 * sends logged-out users to LoginActivity. It is enabled only while gzBtn reports a followed
 * state. A failed load shows a toast and closes the screen.
 */
package com.zalrorix.yunnan.app.student.dsq

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.DSQDetailBean
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.ActivityDsqInfoBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.views.ObservableScrollView

class DSQInfoActivity : BaseActivity<ActivityDsqInfoBinding>() {
    override val binding: ActivityDsqInfoBinding by lazy {
        ActivityDsqInfoBinding.inflate(layoutInflater)
    }
    private val dsqId: String? by lazy { intent.getStringExtra("ID") }
    /**
     * Replaced by each successful load.
     */
    private var detailBean: DSQDetailBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start refreshes the follow state and the follower count after
        // returning from another screen.
        initIntent()
    }

    private fun initView() {
        binding.dashImage.setImageResource(R.drawable.bg_place_holder)
        binding.scrollView.setScrollViewListener(object : ObservableScrollView.ScrollViewListener {
            override fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
                // Fade the top bar in over 1.5 times its height of scrolling
                val alpha = Math.min(Math.abs(y) / (binding.topLay.height * 1.5F), 1F)
                // Example: with a topLay height of 100, scrolling to y = 75 gives an alpha of 0.5
                // and a background alpha of 127; from y = 150 on, the bar is opaque.
                binding.topLay.setBackgroundColor(Color.argb((255 * alpha).toInt(), 255, 255, 255))
                binding.title1Txv.alpha = alpha
            }
        })
    }

    private fun initIntent() {
        showProgress()
        // On failure the screen shows a toast and finishes.
        createObservable { DSQBiz.getDSQDetail(dsqId!!) }.bind(scope, {
            detailBean = it
            // Set again on each load; the login check runs when the button is clicked, not when it
            // is set.
            binding.gotoDetail.setOnClickListener {
                if (!InfoBiz.isLogin()) {
                    showToast("请先登录！")
                    startActivity(Intent(this, LoginActivity::class.java))
                    return@setOnClickListener
                }
                startActivity(Intent(this, DSQDetailActivity::class.java)
                    .putExtra("ID", intent.getStringExtra("ID")))
            }

            val follow = it.follow
            binding.gzBtn.setInfo(it.id.toString(), it.userCode, follow)
            // gzBtn's listener keeps this in step with the follow state when it changes.
            binding.gotoDetail.isEnabled = follow
            binding.gzBtn.addGZListener {
                binding.gotoDetail.isEnabled = it
            }

            BitmapHelp.displayImage(it.thumbnail, binding.dashImage, R.drawable.bg_place_holder)
            binding.titleTxv.text = it.circleName
            binding.title1Txv.text = it.circleName

            binding.nameTxv.text = it.sysMasterUser?.realName
            // A null intro shows as empty text, and Html.fromHtml renders its markup.
            binding.introTxv.text = Html.fromHtml(it.introduce ?: "")
            binding.infoTxv.text = it.numberOfConcerns.toString() + "人已关注"

            dismissProgress()
        }, { showToast("详情访问失败！"); finish() })
    }
}
