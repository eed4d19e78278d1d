/*
 * Shows a pager of five welcome images and reveals a button on the last page that closes the
 * screen. The WELCOME_PAGE flag is written as "1" when the screen opens and again when the button
 * is tapped.
 */
package com.zalrorix.yunnan.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.databinding.ActivityWelcomeBinding
import com.zalrorix.yunnan.databinding.AdaptImagePageItemBinding
import com.zalrorix.yunnan.utils.SPUtils
import com.mx.solravel.MXBaseSimpleAdapt

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    private val lazyBinding = lazy { ActivityWelcomeBinding.inflate(layoutInflater) }
    override val binding get() = lazyBinding.value
    /**
     * imgList feeds both the adapter and the last-page check.
     */
    private val imgList = ArrayList<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = arrayOf(
            R.drawable.welcome_1,
            R.drawable.welcome_2,
            R.drawable.welcome_3,
            R.drawable.welcome_4,
            R.drawable.welcome_5
        )
        // Set on entry, so the pages count as shown even if the user leaves with back.
        SPUtils.setProp("WELCOME_PAGE", "1")
        imgList.addAll(list)
        binding.pagerView.setAdapter(object : MXBaseSimpleAdapt<Int>(imgList) {
            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding {
                return AdaptImagePageItemBinding.inflate(inflater, parent, false)
            }

            override fun bindView(position: Int, binding: ViewBinding, record: Int) {
                // The cast holds because createItem only creates AdaptImagePageItemBinding.
                binding as AdaptImagePageItemBinding
                // FIT_XY stretches each image to fill the page, ignoring aspect ratio.
                binding.photoView.scaleType = ImageView.ScaleType.FIT_XY
                binding.photoView.setImageResource(record)
            }
        }, false)
        binding.pagerView.addOnPageChangeListener {
            // With five images the button shows only at index 4 and hides again on earlier pages.
            binding.goHomeBtn.visibility = if (it == imgList.size - 1) View.VISIBLE else View.GONE
        }
        binding.goHomeBtn.setOnClickListener {
            SPUtils.setProp("WELCOME_PAGE", "1")
            finish()
        }
        binding.pagerView.setCurrentItem(0, false)
    }
}
