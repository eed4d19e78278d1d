/*
 * Builds the student home screen: it wires the header controls (location picker, search, QR scan)
 * and the section shortcuts, then loads the banner and three recommendation sections.
 * onViewCreated sets up every listener once, while refreshData runs on first display and again on
 * each pull-to-refresh, firing four independent requests whose results fill their own views.
 * Section images and "more" rows all route through the shared onClick, which switches MainActivity
 * tabs or opens H5 pages in WebActivity. The live-class entry is gated on the login state.
 */
package com.zalrorix.yunnan.app.student.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.adapts.ImageAdapter
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.student.SearchActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.student.dsq.DSQDetailActivity
import com.zalrorix.yunnan.app.student.dsq.KCDetailActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.biz.HomeBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.ZpBiz
import com.zalrorix.yunnan.databinding.FragmentHomeSyBinding
import com.zalrorix.yunnan.dialog.SelectAreaDialog
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.solravel.pager.transformer.MXScaleTransForm
import com.mx.scan.MXScanActivity
import com.mx.starter.MXStarter
import java.util.ArrayList

class HomeFragment_SY : BaseFragment<FragmentHomeSyBinding>(),View.OnClickListener {
    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentHomeSyBinding {
        // The view is inflated without attaching to the container, because the fragment framework
        // adds the returned root itself.
        return FragmentHomeSyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The location row gets its click listener only after the area list loads, so until then,
        // or if the request fails, tapping it does nothing. Only the chosen city's name is shown;
        // the province is ignored.
        createObservable { ZpBiz.areaList() }.bind(scope, {result->
            binding.locationLay.setOnClickListener {
                SelectAreaDialog(
                    requireActivity(),
                    result
                ) { clickProvinceBean, clickCityBean ->
                    binding.tvLocation.text = clickCityBean?.areaName
                }.show()
            }
        })


        binding.ivSearch.setOnClickListener {
            startActivity(Intent(activity,SearchActivity::class.java))
        }
        // The views registered with this are told apart by id in onClick, so a new shortcut needs
        // a matching id branch there.
        binding.jnpxGroup.binding.jnpxMoreLay.setOnClickListener(this)
        binding.jnpxImg.setOnClickListener(this)

        binding.pxjgGroup.binding.pxjgMoreLay.setOnClickListener(this)
        binding.jgpxImg.setOnClickListener(this)

        binding.hyzjGroup.binding.hyzjMoreLay.setOnClickListener(this)
        binding.jndsImg.setOnClickListener(this)

        binding.hyzxImg.setOnClickListener{startActivity(Intent(activity, WebActivity::class.java).putExtra("URL",Global.h5Host+"information-list.html?type=1"))}
        binding.zcfgImg.setOnClickListener{startActivity(Intent(activity, WebActivity::class.java).putExtra("URL",Global.h5Host+"information-list.html?type=2"))}

        binding.zbktGroup.binding.zbktMoreLay.setOnClickListener(this)
        binding.zbktImg.setOnClickListener(this)

        binding.scanBtn.setOnClickListener {
            // The callback receives whether camera permission was granted; on denial the scanner
            // is never started.
            PermissionUtils.request(requireActivity(), PermissionUtils.CAMERA){
                if (!it) return@request
                MXStarter.start(this,MXScanActivity::class.java){ code, intent ->
                    intent?.getStringExtra("URL")?.let {
                        // Only scan results beginning with "http" (which also covers "https") open
                        // in WebActivity; any other text is silently ignored.
                        if (it.startsWith("http")){
                            WebActivity.open(requireContext(), it)
                        }
                    }
                }
            }

        }

        // Auto load-more is off, so pull-to-refresh is the only gesture; each pull reruns
        // refreshData in full.
        binding.smartRefreshLayout.setEnableAutoLoadMore(false)
        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        refreshData()

    }
    private fun refreshData(){
        // Every refresh builds a new ImageAdapter and replaces the old one. A missing poster URL
        // becomes an empty string so that adapter positions stay aligned with the result items.
        createObservable { HomeBiz.resRecommendList("TYPE_HOME_BANNER","15") }.bind(scope, { it ->
            val list = it.map { it.posterImgUrl?:"" }
            val imageAdapter = ImageAdapter(ArrayList(list))
            imageAdapter.isLoopMode = true
            binding.pagerView.setAdapt(imageAdapter)
            binding.pagerView.setIndicatorShow(true)
            binding.pagerView.setPageTransformer(MXScaleTransForm())
            // Open the banner target depending on its resource type
            imageAdapter.setItemClick { position, result ->
                val item = it.getOrNull(position % it.size)?:return@setItemClick
                // Types are compared in lowercase, so "News" and "news" behave alike. These three
                // types all open a web page: links use the item's own outer URL, while news and
                // class build H5 pages from baseResId.
                if (item.resType?.lowercase() in arrayOf("links", "news", "class")) {
                    val url = when(item.resType?.lowercase()) {
                        "links"->item.appOuterChainUrl
                        "news"-> "${Global.h5Host}information-details.html?type=1&id=${item.baseResId}"
                        "class"->Global.h5Host + "class-detail.html?id=${item.baseResId}"
                        else->null
                    }
                    startActivity(
                        Intent(requireContext(), WebActivity::class.java)
                            .putExtra("URL",url)
                    )
                    return@setItemClick
                }
                // Course and master items open native detail screens with the id passed as a
                // string. Any other type does nothing on click.
                when(item.resType?.lowercase()){
                    "course"->{
                        startActivity(Intent(requireContext(), KCDetailActivity::class.java)
                            .putExtra("ID",item.baseResId.toString()))
                    }
                    "master"->{
                        startActivity(Intent(requireContext(), DSQDetailActivity::class.java)
                            .putExtra("ID",item.baseResId.toString()))
                    }
                }
            }
            binding.pagerView.startAutoScroll()
        })
        createObservable { HomeBiz.resRecommendList("TYPE_HOME_SKILL_CLASS","4") }.bind(scope, { it ->
            binding.jnpxGroup.setData(it)
        })
        createObservable { HomeBiz.orginationRank("4") }.bind(scope, { it ->
            binding.pxjgGroup.setData(it)
        })
        // Only this last request ends the refresh indicator, on success and on error alike. The
        // other three requests never touch it, so the spinner can stop while they are still
        // loading.
        createObservable { HomeBiz.resRecommendList("TYPE_HOME_INDUSTRY_EXPERT","4") }.bind(scope, {
            binding.hyzjGroup.setData(it)
            binding.smartRefreshLayout.finishRefresh()
        }, {
            binding.smartRefreshLayout.finishRefresh()
        })
    }

    override fun onClick(v: View?) {
        // The casts require the host activity to be MainActivity. Tab 2 is opened by jndsImg and
        // hyzjMoreLay, and tab 1 by the jnpx views.
        when(v?.id){
            R.id.jndsImg, R.id.hyzjMoreLay->{
                (activity as MainActivity).gotoTab(2)
            }
            R.id.jnpxMoreLay, R.id.jnpxImg->{
                (activity as MainActivity).gotoTab(1)
            }
            R.id.zbktMoreLay, R.id.zbktImg->{
                // Login is checked at click time, so a user who logs in later reaches the page
                // without reloading this fragment.
                if (InfoBiz.isLogin()) {
                    startActivity(
                        Intent(
                            activity,
                            WebActivity::class.java
                        ).putExtra("URL", Global.h5Host+"livebroadcast-class.html")
                    )
                }else{
                    startActivity(Intent(activity, LoginActivity::class.java))
                }
            }
            R.id.pxjgMoreLay, R.id.jgpxImg->{
                startActivity(Intent(activity, WebActivity::class.java).putExtra("URL",Global.h5Host+"institution-archive.html"))
            }

        }
    }
}
