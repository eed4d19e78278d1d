/*
 * Shows a scrollable list of images whose URLs come from the "LIST" extra, closing with a toast
 * when that list is null or empty. Each item loads its URL into a photo view with a placeholder,
 * and tapping any image closes the viewer. After the adapter is set, the list scrolls to the
 * position given by the "INDEX" extra.
 */
package com.zalrorix.yunnan.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.databinding.ActivityImagePageBinding
import com.zalrorix.yunnan.databinding.AdaptImagePageItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.solravel.MXBaseSimpleAdapt

class ImagePageActivity : BaseActivity<ActivityImagePageBinding>() {

    override val binding: ActivityImagePageBinding by lazy {
        ActivityImagePageBinding.inflate(layoutInflater)
    }
    /**
     * This list is filled once from the intent and then passed to the adapter as its data.
     */
    private val imgList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = intent.getStringArrayListExtra("LIST")
        if (list.isNullOrEmpty()) {
            finish()
            showToast("数据错误！")
            return
        }
        imgList.addAll(list)
        binding.recycleView.adapter = object : MXBaseSimpleAdapt<String>(imgList) {
            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding {
                return AdaptImagePageItemBinding.inflate(inflater, parent, false)
            }

            override fun bindView(position: Int, binding: ViewBinding, record: String) {
                // createItem always inflates AdaptImagePageItemBinding, so this cast matches every
                // item.
                binding as AdaptImagePageItemBinding
                BitmapHelp.displayImage(record, binding.photoView, R.drawable.bg_place_holder)
                binding.photoView.setOnViewTapListener { _, _, _ ->
                    finish()
                }
            }
        }
        // A missing INDEX gives 0, the first image; INDEX 2 scrolls to the third.
        binding.recycleView.smoothScrollToPosition(intent?.getIntExtra("INDEX", 0) ?: 0)
    }
}
