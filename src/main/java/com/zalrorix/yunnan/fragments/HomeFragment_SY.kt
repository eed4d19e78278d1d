/*
 * Builds the home tab: it wires the header controls, the section images and the "more" links, then
 * fills the banner and four content sections from the network. onViewCreated sets up the clicks
 * once and calls refreshData, and pull-to-refresh calls refreshData again. Each request in
 * refreshData runs through createObservable and hands its result to bind with this fragment, and
 * each callback writes its result into one view. Section clicks come back to onClick, which either
 * switches a MainActivity tab or opens an H5 page. The scan button uses startActivityForResult,
 * and onActivityResult opens the returned link.
 */
package com.zalrorix.yunnan.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.DSQDetailActivity
import com.zalrorix.yunnan.app.KCDetailActivity
import com.zalrorix.yunnan.app.LoginActivity
import com.zalrorix.yunnan.app.MainActivity
import com.zalrorix.yunnan.app.SearchActivity
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.biz.HomeBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.ZpBiz
import com.zalrorix.yunnan.dialog.SelectAreaDialog
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.views.ImagePagerView
import com.zalrorix.yunnan.views.RatioImageView
import com.zalrorix.yunnan.views.SYHyzjGroup
import com.zalrorix.yunnan.views.SYJnpxGroup
import com.zalrorix.yunnan.views.SYPxjgGroup
import com.zalrorix.yunnan.views.SYZbktGroup
import com.mx.scan.MXScanActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.Locale

/**
 * Implements View.OnClickListener so that all section images and "more" links share the one
 * onClick dispatcher.
 */
class HomeFragment_SY : BaseFragment(), View.OnClickListener {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_sy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //获取所有区域信息
        createObservable { ZpBiz.areaList() }.bind(this) {
            // The area list is held in the click listener, so every tap opens the dialog with the
            // list loaded when the view was created.
            val result = it!!
            val lay = requireView().findViewById<LinearLayout>(R.id.locationLay)
            lay.setOnClickListener {
                // The location label is set from the chosen child area's name.
                val dialog = SelectAreaDialog(requireActivity(), result) { parent, children ->
                    requireView().findViewById<TextView>(R.id.tv_location).text = children?.areaName
                }
                dialog.show()
            }
        }

        // 搜索
        requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener { startActivity(Intent(activity, SearchActivity::class.java)) }

        // 技能培训专栏-------------------------------------s
        var lay = requireView().findViewById<SYJnpxGroup>(R.id.jnpxGroup).findViewById<LinearLayout>(R.id.jnpxMoreLay)
        // The "more" layout is found inside its section group view, and the same lay and iv
        // variables are reused for the next two sections.
        lay.setOnClickListener(this)
        var iv = requireView().findViewById<RatioImageView>(R.id.jnpxImg)
        iv.setOnClickListener(this)
        // 技能培训专栏-------------------------------------e

        // 培训机构专栏-------------------------------------s
        lay = requireView().findViewById<SYPxjgGroup>(R.id.pxjgGroup).findViewById(R.id.pxjgMoreLay)
        lay.setOnClickListener(this)
        iv = requireView().findViewById(R.id.jgpxImg)
        iv.setOnClickListener(this)
        // 培训机构专栏-------------------------------------e

        // 行业专家-------------------------------------s
        lay = requireView().findViewById<SYHyzjGroup>(R.id.hyzjGroup).findViewById(R.id.hyzjMoreLay)
        lay.setOnClickListener(this)
        iv = requireView().findViewById(R.id.jndsImg)
        iv.setOnClickListener(this)
        // 行业专家-------------------------------------e

        // 行业资讯-------------------------------------s
        requireView().findViewById<RatioImageView>(R.id.hyzxImg).setOnClickListener {
            startActivity(Intent(activity, WebActivity::class.java).putExtra("URL", Global.h5Host + "information-list.html?type=1"))
        }
        // 行业资讯-------------------------------------e

        // 政策法规-------------------------------------s
        requireView().findViewById<RatioImageView>(R.id.zcfgImg).setOnClickListener {
            startActivity(Intent(activity, WebActivity::class.java).putExtra("URL", Global.h5Host + "information-list.html?type=2"))
        }
        // 政策法规-------------------------------------e

        // 直播课堂-------------------------------------s
        requireView().findViewById<SYZbktGroup>(R.id.zbktGroup).findViewById<LinearLayout>(R.id.zbktMoreLay).setOnClickListener(this)
        requireView().findViewById<RatioImageView>(R.id.zbktImg).setOnClickListener(this)

        // 扫一扫
        requireView().findViewById<ImageView>(R.id.scanBtn).setOnClickListener { startActivityForResult(Intent(activity, MXScanActivity::class.java), 0x88) }

        // Only pull-to-refresh is enabled, since auto load-more is off and nothing here handles
        // paging.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableAutoLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener {
            refreshData()
        }
        // The first load runs straight away, without waiting for a pull.
        refreshData()
    }

    /**
     * Starts five separate requests, for the banner (10 items) and for skills, institutions, live
     * rooms and experts (4 items each). Only the expert request ends the refresh animation.
     */
    private fun refreshData() {
        // 首页轮播
        createObservable {
            HomeBiz.resRecommendList("TYPE_HOME_BANNER", "10")
        }.bind(this) {
            val list = it!!

            val view = requireView().findViewById<ImagePagerView>(R.id.pagerView)
            // A null poster URL becomes an empty string so the image list keeps the same indexes
            // as list. The click callback gets the index of the tapped image.
            view.setImgList(list.map { it.posterImgUrl?: "" }) {
                // getOrNull stops a bad index from crashing the app, and such a tap is ignored.
                val bean = list.getOrNull(it) ?: return@setImgList
                // resType is lowercased, so "News" matches too. For example, resType "News" with
                // baseResId 7 opens h5Host + "information-details.html?type=1&id=7" in
                // WebActivity, while "links" uses the item's own appOuterChainUrl.
                when (bean.resType?.lowercase(Locale.getDefault())) {
                    "links", "news", "class" -> {
                        // The outer branch has already limited resType to these three values, so
                        // the else case cannot be reached here.
                        val link = when (bean.resType?.lowercase(Locale.getDefault())) {
                            "links" -> bean.appOuterChainUrl
                            "news" -> Global.h5Host + "information-details.html?type=1&id=${bean.baseResId}"
                            "class" -> Global.h5Host + "class-detail.html?id=${bean.baseResId}"
                            else -> null
                        }
                        startActivity(Intent(requireContext(), WebActivity::class.java).putExtra("URL", link))
                    }
                    // 点开跳转原生页面
                    "course" -> startActivity(Intent(requireContext(), KCDetailActivity::class.java).putExtra("ID", bean.baseResId.toString()))
                    "master" -> startActivity(Intent(requireContext(), DSQDetailActivity::class.java).putExtra("ID", bean.baseResId.toString()))
                }
            }
            // Auto-scroll starts again after each refresh has put in the new image list.
            requireView().findViewById<ImagePagerView>(R.id.pagerView).startAutoScroll()
        }

        // 技能培训
        createObservable {
            HomeBiz.resRecommendList("TYPE_HOME_SKILL_CLASS", "4")
        }.bind(this) {
            requireView().findViewById<SYJnpxGroup>(R.id.jnpxGroup).setData(it)
        }

        // 培训机构
        createObservable {
            HomeBiz.orginationRank("4")
        }.bind(this) {
            requireView().findViewById<SYPxjgGroup>(R.id.pxjgGroup).setData(it)
        }

        // 直播课堂
        createObservable {
            HomeBiz.liveRoomList("4")
        }.bind(this) {
            requireView().findViewById<SYZbktGroup>(R.id.zbktGroup).setData(it)
        }

        // 行业专家
        createObservable {
            HomeBiz.resRecommendList("TYPE_HOME_INDUSTRY_EXPERT", "4")
        }.bind(this, {
            requireView().findViewById<SYHyzjGroup>(R.id.hyzjGroup).setData(it)
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        }, {
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0x88 is the request code used when the scanner is launched in onViewCreated. A cancelled
        // scan or a different request is ignored.
        if (requestCode == 0x88 && resultCode == Activity.RESULT_OK) {
            val url = data?.getStringExtra("URL") ?: return
            // Only text that starts with "http" (so https as well) is opened in WebActivity. Other
            // scan results are dropped without notice.
            if (url.startsWith("http")) {
                startActivity(Intent(activity, WebActivity::class.java).putExtra("URL", url))
            }
        }
    }

    override fun onClick(v: View?) {
        // The tab switches depend on the host being MainActivity. Tab 2 is used for experts and
        // tab 1 for skill training.
        when (v?.id) {
            // 行业专家
            R.id.jndsImg, R.id.hyzjMoreLay -> (activity as MainActivity).gotoTab(2)
            // 技能培训
            R.id.jnpxMoreLay, R.id.jnpxImg -> (activity as MainActivity).gotoTab(1)
            // 直播课堂
            R.id.zbktMoreLay, R.id.zbktImg -> {
                // Live classes need a login, so a user who is not logged in is sent to
                // LoginActivity instead of the H5 page.
                if (InfoBiz.isLogin()) startActivity(Intent(activity, WebActivity::class.java).putExtra("URL", Global.h5Host + "livebroadcast-class.html"))
                else startActivity(Intent(activity, LoginActivity::class.java))
            }
            // 培训机构 -> 机构档案
            R.id.pxjgMoreLay, R.id.jgpxImg -> startActivity(Intent(activity, WebActivity::class.java).putExtra("URL", Global.h5Host + "institution-archive.html"))
        }
    }
}
