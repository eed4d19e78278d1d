/*
 * Shows a paged list of circles, each with a thumbnail, the owner's name and position, a follower
 * count and an HTML summary taken from the owner's intro. loadList fetches a page from DSQBiz in
 * the background and hands it to showList, or shows the error state on failure. Tapping an item
 * requires login. A logged-out user gets a toast and the login screen; otherwise DSQInfoActivity
 * opens with the item's bizCode as "ID".
 */
package com.zalrorix.yunnan.fragments

import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.DSQInfoActivity
import com.zalrorix.yunnan.app.LoginActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.DSQBean
import com.zalrorix.yunnan.beans.ListBinder
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.views.RatioImageView

class QZListFragment : BaseListFragment<DSQBean>() {

    override fun init() {
        adaptBinder = ListBinder(R.layout.adapt_qz_list_item, { index, v, it ->
            BitmapHelp.displayImage(it.thumbnail, v.containerView?.findViewById<RatioImageView>(R.id.img), R.drawable.bg_place_holder, false,Global.radius)
            // A missing name or position becomes an empty string, so a row with neither shows a
            // single space.
            v.containerView!!.findViewById<TextView>(R.id.subTitleTxv).text = (it.sysMasterUser?.realName ?: "") + " " + (it.sysMasterUser?.position ?: "")
            v.containerView!!.findViewById<TextView>(R.id.titleTxv).text = it.circleName
            // A null follower count shows as "0人已关注".
            v.containerView!!.findViewById<TextView>(R.id.sizeTxv).text = "${it.numberOfConcerns ?: "0"}人已关注"
            var summary : String? = null
            it.sysMasterUser?.let {
                it.userIntro?.let {
                    summary = it
                }
            }
            // Any exception from Html.fromHtml is swallowed, and the view's existing text is left
            // as it was.
            try {
                v.containerView!!.findViewById<TextView>(R.id.infoTxv).text = Html.fromHtml(summary)
            } catch (e: Exception) {

            }
            // The summary is hidden only when the owner or the intro is null; an empty intro still
            // leaves the view visible.
            v.containerView!!.findViewById<TextView>(R.id.infoTxv).visibility = if (summary == null) View.GONE else View.VISIBLE

        })

        setItemClick {
            if (!InfoBiz.isLogin()) {
                showToast("请先登录!")
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setItemClick
            }
            startActivity(Intent(activity, DSQInfoActivity::class.java).putExtra("ID", it.bizCode.toString()))
        }
    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            DSQBiz.getDSQList(page.toString())
        }.bind(this, {
            showList(it)
            dismissProgress()
        }, {
            showError()
            dismissProgress()
        })
    }
}
