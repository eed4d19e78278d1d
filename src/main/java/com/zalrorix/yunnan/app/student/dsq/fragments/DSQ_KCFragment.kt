/*
 * Shows one circle's courses as a single-page list of cards and opens a course's detail screen
 * when a card is tapped. init registers the card adapter and the click handler. loadList fetches
 * the courses for the "ID" argument and passes them to the base list as one page, with the
 * progress indicator dismissed on success and on failure.
 */
package com.zalrorix.yunnan.app.student.dsq.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.student.dsq.KCDetailActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.DSQ_KCBean
import com.zalrorix.yunnan.beans.PageBase
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.databinding.AdaptDsqKcItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt

class DSQ_KCFragment : BaseListFragment<DSQ_KCBean>() {
    /**
     * Read lazily on first use; loadList force-unwraps it, so the fragment needs this argument
     * before a load starts.
     */
    private val circleID by lazy { arguments?.getString("ID") }
    override fun init() {
        setAdapt(object : MXBaseSimpleAdapt<DSQ_KCBean>() {
            override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
                return AdaptDsqKcItemBinding.inflate(inflater, parent, false)
            }

            override fun bindView(position: Int, binding: ViewBinding, record: DSQ_KCBean) {
                with(binding as AdaptDsqKcItemBinding) {
                    // Sizes are scaled from a 375-wide design
                    txvLay.layoutParams.height = MyApp.screenWidth * 73 / 375
                    imgLay.layoutParams.width = MyApp.screenWidth * 130 / 375
                    imgLay.layoutParams.height = MyApp.screenWidth * 73 / 375
                    BitmapHelp.displayImage(record.coursePoster, img, R.drawable.bg_place_holder)
                    titleTxv.text = record.courseName
                    subTitleTxv.text = "${record.readCount ?: 0}人学习"
                    // Only the exact string "1" gets the orange finished style; null or any other
                    // value gets the green in-progress style.
                    if (record.isFinished == "1") {
                        finishTxv.setBackgroundResource(R.drawable.icon_kc_status_oringe)
                        finishTxv.text = "已完结"
                    } else {
                        finishTxv.setBackgroundResource(R.drawable.icon_kc_status_green)
                        finishTxv.text = "更新中"
                    }
                }
            }
        })
        setItemClick {
            startActivity(
                Intent(activity, KCDetailActivity::class.java)
                    .putExtra("ID", it.bizCode.toString())
            )
        }
    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable { DSQBiz.getDSQ_KCList(circleID!!) }.bind(scope, {
            // The whole result becomes one page, so the page argument never reaches the request.
            showList(PageBase.singlePage(it))
            dismissProgress()
        }, {
            dismissProgress()
        })
    }
}
