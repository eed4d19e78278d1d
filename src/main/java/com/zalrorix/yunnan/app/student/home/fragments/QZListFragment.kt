/*
 * Shows a paged list of DSQBean circles, each row with a thumbnail, the master user's name and
 * position, the circle name, a follower count and an HTML intro. loadList asks DSQBiz for one page
 * and passes it to showList, with the progress indicator shown for the length of the request.
 * Tapping a row opens DSQInfoActivity with the row's bizCode when the user is logged in; otherwise
 * it shows a toast and opens LoginActivity.
 */
package com.zalrorix.yunnan.app.student.home.fragments

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.student.dsq.DSQInfoActivity
import com.zalrorix.yunnan.base.BaseListFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.DSQBean
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.AdaptQzListItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt

class QZListFragment : BaseListFragment<DSQBean>() {

    override fun init() {
        setAdapt(object : MXBaseSimpleAdapt<DSQBean>() {
            override fun bindView(position: Int, binding: ViewBinding, record: DSQBean) {
                binding as AdaptQzListItemBinding
                BitmapHelp.displayImage(record.thumbnail, binding.img, R.drawable.bg_place_holder)
                // Missing user fields become empty strings, so a row without sysMasterUser shows
                // just a single space.
                binding.subTitleTxv.text = "${record.sysMasterUser?.realName ?: ""} ${record.sysMasterUser?.position ?: ""}"
                binding.titleTxv.text = record.circleName
                // A null count is shown as 0.
                binding.sizeTxv.text = "${record.numberOfConcerns ?: "0"}人已关注"
                val intro = record.sysMasterUser?.userIntro
                try {
                    binding.infoTxv.text = Html.fromHtml(intro ?: "")
                } catch (_: Exception) {
                }
                // Visibility depends on null only, so the view is hidden just when intro is null.
                binding.infoTxv.visibility = if (intro == null) View.GONE else View.VISIBLE
            }

            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ) = AdaptQzListItemBinding.inflate(inflater, parent, false)
        })
        setItemClick {
            // The login check runs at tap time, so a user who logs in afterward can open the
            // details from the same list.
            if (InfoBiz.isLogin()) {
                startActivity(Intent(activity, DSQInfoActivity::class.java).putExtra("ID", it.bizCode.toString()))
            } else {
                showToast("请先登录!")
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
    }

    override fun loadList(page: Int) {
        showProgress()
        createObservable {
            DSQBiz.getDSQList("$page")
        }.bind(scope, {
            showList(it)
            dismissProgress()
        }, {
            showError()
            dismissProgress()
        })
    }
}
