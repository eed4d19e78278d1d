/*
 * Binds circle cards whose size scales with screen width. Every bind sets the card width and a
 * square image size from lazily computed fractions of MyApp.screenWidth, then fills in the
 * thumbnail, the circle name and the master user's position.
 */
package com.zalrorix.yunnan.adapts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.beans.DSQBean
import com.zalrorix.yunnan.databinding.AdaptDsqEmptyItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt

class QZEmptyAdapt(list: ArrayList<DSQBean>):MXBaseSimpleAdapt<DSQBean>(list) {
    /**
     * This is computed once, on first use. With screenWidth 1056, the card is 1056 * 91 / 264 =
     * 364 wide and the image is 1056 * 50 / 264 = 200.
     */
    private val containerWidth by lazy { (MyApp.screenWidth * 91 / 264).toInt() } //容器宽度
    private val imgWidth by lazy { (MyApp.screenWidth * 50 / 264).toInt() } //图片宽高

    override fun bindView(position: Int, binding: ViewBinding, record: DSQBean) {
        val adaptBinding = binding as AdaptDsqEmptyItemBinding
        (adaptBinding.root.layoutParams as RecyclerView.LayoutParams?)?.also {
            it.width = containerWidth
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        (adaptBinding.img.layoutParams as FrameLayout.LayoutParams?)?.also {
            it.width = imgWidth
            it.height = imgWidth
        }

        BitmapHelp.displayImage(record.thumbnail, adaptBinding.img, R.drawable.default_head_img)
        adaptBinding.titleTxv.text = record.circleName
        // A missing sysMasterUser sets null, which clears any text left on a reused view.
        adaptBinding.subTitleTxv.text = record.sysMasterUser?.position
    }

    override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): AdaptDsqEmptyItemBinding {
        return AdaptDsqEmptyItemBinding.inflate(inflater,parent,false)
    }
}
