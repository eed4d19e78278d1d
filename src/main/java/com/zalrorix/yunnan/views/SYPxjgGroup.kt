/*
 * Shows up to four training-institution cards, each with the institution's logo and nickname.
 * Tapping a card opens WebActivity on the institution-detail page under Global.h5Host, keyed by
 * the bean's biz_code. A null or empty list hides the group. More than two entries show lay2;
 * otherwise lay1 is shown and lay2 hidden.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.SYOrginationBean
import com.zalrorix.yunnan.databinding.LayoutSyPxjgBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global

/**
 * 培训机构
 */

class SYPxjgGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    LinearLayout(context, attrs, defStyle) {

    val binding = LayoutSyPxjgBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setGone()
    }

    fun setData(list: List<SYOrginationBean>?) {
        if (list.isNullOrEmpty()) {
            setGone()
            return
        }
        setVisible()
        if (list.size > 2) {
            binding.lay2.setVisible()
        } else {
            binding.lay1.setVisible()
            binding.lay2.setGone()
        }

        val itemViews = arrayOf(binding.item1, binding.item2, binding.item3, binding.item4)
        list.forEachIndexed { index, bean ->
            val it = itemViews.getOrNull(index) ?: return
            BitmapHelp.displayImage(bean.org_logo_img_url, it.binding.img, R.drawable.bg_place_holder)
            it.binding.titleTxv.text = bean.nick_name
            it.setOnClickListener {
                // h5Host is joined to the page name with no separator, and biz_code goes straight
                // into the query, e.g. biz_code 7 gives "institution-detail.html?id=7" after the
                // host.
                context.startActivity(
                    Intent(context, WebActivity::class.java)
                        .putExtra("URL", "${Global.h5Host}institution-detail.html?id=${bean.biz_code}")
                )
            }

        }
    }

}
