/*
 * Feeds image URLs to a banner and loads each one into its image view through BitmapHelp. A banner
 * with more than one image is made to scroll as if it had no end.
 */
package com.zalrorix.yunnan.adapts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.databinding.AdaptImgBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.pager.MXBannerAdapt

class ImageAdapter(list: ArrayList<String>):MXBannerAdapt<String>(list) {

    override fun getItemCount(): Int {
        // With two or more images the count is Integer.MAX_VALUE, so scrolling never reaches an
        // end. One or zero images are counted as they are.
        return if (list.size > 1) {
            Integer.MAX_VALUE
        } else list.size
    }

    override fun getItem(position: Int): String? {
        // The large position is wrapped back into the list: with 3 images, position 7 gives 7 % 3
        // = 1.
        return list.getOrNull(position%list.size)
    }

    override fun createItem(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return AdaptImgBinding.inflate(inflater,parent,false)
    }

    override fun bindView(position: Int, binding: ViewBinding, record: String) {
        (binding as AdaptImgBinding).img.also {
            BitmapHelp.displayImage(record, it, R.drawable.bg_place_holder)
        }
    }

}
