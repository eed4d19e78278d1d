/*
 * Binds circle list rows with an image sized from screen width, the circle name, the master's name
 * and position, a follower count, and an intro rendered from HTML that is hidden when absent.
 */
package com.zalrorix.yunnan.adapts

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.beans.DSQBean
import com.zalrorix.yunnan.databinding.AdaptBuyListItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt

class QZListAdapt(list: ArrayList<DSQBean>) : MXBaseSimpleAdapt<DSQBean>(list) {
    /**
     * These are computed once. With screenWidth 1128, the image is 1128 * 40 / 188 = 240 wide and
     * 1128 * 55 / 188 = 330 tall.
     */
    private val imgWidth by lazy { (MyApp.screenWidth * 40 / 188).toInt() } //图片宽度
    private val imgHeight by lazy { (MyApp.screenWidth * 55 / 188).toInt() } //图片高度

    override fun createItem(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return AdaptBuyListItemBinding.inflate(inflater, parent, false)
    }

    override fun bindView(position: Int, binding: ViewBinding, record: DSQBean) {
        val adaptBinding = binding as AdaptBuyListItemBinding
        (adaptBinding.img.layoutParams as FrameLayout.LayoutParams).also {
            it.width = imgWidth
            it.height = imgHeight
        }

        BitmapHelp.displayImage(record.thumbnail, adaptBinding.img, R.drawable.bg_place_holder)
        // Missing parts become empty strings around the space, so a null realName with a position
        // gives text that starts with a space.
        adaptBinding.subTitleTxv.text = "${record.sysMasterUser?.realName ?: ""} ${record.sysMasterUser?.position ?: ""}"
        adaptBinding.titleTxv.text = record.circleName
        adaptBinding.sizeTxv.text = "${record.numberOfConcerns ?: "0"}人已关注"
        val intro = record.sysMasterUser?.userIntro
        // A parse failure is swallowed and leaves the view's previous text in place. Visibility
        // below still depends only on whether intro is null.
        try {
            (binding as AdaptBuyListItemBinding).infoTxv.text = Html.fromHtml(intro?:"")
        }catch (e:Exception){}
        adaptBinding.infoTxv.isVisible = intro != null
    }
}
