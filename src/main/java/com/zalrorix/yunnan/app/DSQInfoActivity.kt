/*
 * Shows a circle's introduction and refreshes it from DSQBiz on every onStart. The result fills
 * the image, titles, master name, HTML intro and follower count. Scrolling fades in the white top
 * bar and its title. The enter button works only while the user follows the circle, and it asks
 * for login first.
 */
package com.zalrorix.yunnan.app

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.DSQDetailBean
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.views.ObservableScrollView
import kotlinx.android.synthetic.main.activity_dsq_info.*
import kotlin.math.abs

/**达人圈详情介绍页面*/
class DSQInfoActivity : BaseActivity() {

    private val dsqId: String? by lazy { intent.getStringExtra("ID") }
    private var detailBean: DSQDetailBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dsq_info)

        initView()
    }

    override fun onStart() {
        super.onStart()

        initIntent()
    }

    private fun initView() {
        dashImage.setImageResource(R.drawable.bg_place_holder)

        scrollView.setScrollViewListener(object : ObservableScrollView.ScrollViewListener {
            override fun onScrollChanged(scrollView: ObservableScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
                // Example: topLay is 100 px high, so the threshold is 150. At y = 75, alpha is 0.5
                // and the background alpha is 127. From y = 150 on, alpha stays at 1.
                val height = topLay.height * 1.5f/*用高度的1.5倍当作渐变色临界点*/
                val dis = abs(y)
                val alpha = Math.min(dis / height, 1f)
                Log(this, "height = $dis    alpha = $alpha")
                topLay.setBackgroundColor(Color.argb((255 * alpha).toInt(), 255, 255, 255))//渐变背景
                title1Txv.alpha = alpha//渐变标题
            }
        })
    }

    private fun initIntent() {
        showProgress()
        createObservable { DSQBiz.getDSQDetail(dsqId!!) }
                .bind(this, {
                    detailBean = it
                    // The listener is assigned again on each reload, which replaces the previous
                    // one instead of stacking.
                    gotoDetail.setOnClickListener {
                        if (!InfoBiz.isLogin()) {
                            showToast("请先登录！")
                            val login = Intent(this, LoginActivity::class.java)
                            startActivity(login)
                            return@setOnClickListener
                        }
                        // Forwards the same "ID" extra this page was opened with.
                        startActivity(Intent(this, DSQDetailActivity::class.java).putExtra("ID", intent.getStringExtra("ID")))
                    }
                    gzBtn.setInfo(it.id.toString(), it.userCode, it.follow)
                    // Entering the detail page requires following the circle. The follow-state
                    // callback below keeps the button in step when the user follows or unfollows
                    // here.
                    gotoDetail.isEnabled = it.follow
                    gzBtn.addGZListener {
                        gotoDetail.isEnabled = it
                    }

                    BitmapHelp.displayImage(it.thumbnail, dashImage, R.drawable.bg_place_holder)
                    titleTxv.text = it.circleName
                    title1Txv.text = it.circleName
                    nameTxv.text = it.sysMasterUser?.realName
                    try {
                        introTxv.text = Html.fromHtml(it.introduce)
                    } catch (e: Exception) {
                        //解析失败时不显示简介
                    }
                    // Example: 12 followers displays "12人已关注".
                    infoTxv.text = it.numberOfConcerns.toString() + "人已关注"
                    dismissProgress()
                }, {
                    // A failed load closes the page rather than leaving empty views.
                    showToast("详情访问失败！")
                    finish()
                })
    }

}
