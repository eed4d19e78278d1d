/*
 * Fills up to four SYHyzjItemView slots from a recommendation list, showing each master's real
 * name, position and poster. Tapping a slot opens DSQInfoActivity for that item's circle. Each
 * setData call first hides all four slots and then shows one per bean, so a list shorter than an
 * earlier one leaves the unused slots hidden. A null or empty list hides the whole group.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.student.dsq.DSQInfoActivity
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.SYRecommendBean
import com.zalrorix.yunnan.databinding.LayoutSyHyzjBinding
import com.zalrorix.yunnan.utils.BitmapHelp

/**
 * 行业展讲
 */

class SYHyzjGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    LinearLayout(context, attrs, defStyle) {

    val binding = LayoutSyHyzjBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setGone()
    }

    fun setData(list: List<SYRecommendBean>?) {
        if (list.isNullOrEmpty()) {
            setGone()
            return
        }
        setVisible()
        val itemViews = arrayOf(binding.item1, binding.item2, binding.item3, binding.item4)
        itemViews.forEach {
            it.setGone()
        }

        list.forEachIndexed { index, bean ->
            val it = itemViews.getOrNull(index) ?: return
            it.setVisible()
            it.binding.itemTv1.text = bean.commendMap?.master?.realName
            it.binding.itemTv2.text = bean.commendMap?.master?.position
            // The placeholder drawable shows while the poster loads or if it has no URL.
            BitmapHelp.displayImage(bean.posterAppImgUrl, it.binding.itemPic, R.drawable.bg_place_holder)
            it.setOnClickListener {
                // ID is read from commendMap when the slot is tapped and may be null; IN is always
                // "all".
                context.startActivity(
                    Intent(context, DSQInfoActivity::class.java)
                        .putExtra("ID", bean.commendMap?.circleId)
                        .putExtra("IN", "all")
                )
            }
        }
    }

}
