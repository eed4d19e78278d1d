/*
 * Shows up to four training-class cards from a recommendation list. Each card gets a poster, class
 * name, a work/grade subtitle, a nickname and an enrollment count, and opens ClassDetailActivity
 * with the bean's baseResId. The list size picks which row layouts are shown. A null or empty list
 * hides the whole group.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.ClassDetailActivity
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.SYRecommendBean
import com.zalrorix.yunnan.databinding.LayoutSyJnpxBinding
import com.zalrorix.yunnan.utils.BitmapHelp

/**
 * 技能培训
 */

class SYJnpxGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    LinearLayout(context, attrs, defStyle) {

    val binding = LayoutSyJnpxBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setGone()
    }

    fun setData(list: List<SYRecommendBean>?) {
        if (list.isNullOrEmpty()) {
            setGone()
            return
        }
        setVisible()
        // For example, three beans make lay2 visible, while two beans show lay1 and hide lay2. In
        // the first branch, lay1's visibility is left as it was.
        if (list.size > 2) {
            binding.lay2.setVisible()
        } else {
            binding.lay1.setVisible()
            binding.lay2.setGone()
        }

        val itemViews = arrayOf(binding.item1, binding.item2, binding.item3, binding.item4)
        list.forEachIndexed { index, bean ->
            val it = itemViews.getOrNull(index) ?: return
            BitmapHelp.displayImage(bean.posterImgUrl, it.binding.img, R.drawable.bg_place_holder)
            val workName = bean.commendMap?.classinfo?.workName
            val trainGradeName = bean.commendMap?.classinfo?.trainGradeName
            it.binding.itemTv1.text = bean.commendMap?.classinfo?.trainClassName
            // With both fields empty, the subtitle is the fixed 创业培训班 label. With both present,
            // they are joined as "work|grade". Otherwise it shows the one that is present, e.g.
            // workName "Chef" with no grade shows "Chef".
            if (TextUtils.isEmpty(workName) && TextUtils.isEmpty(trainGradeName)) {
                it.binding.itemTv2.text = "创业培训班"
            } else if (!TextUtils.isEmpty(workName) && !TextUtils.isEmpty(trainGradeName)) {
                it.binding.itemTv2.text = "$workName|$trainGradeName"
            } else if (!TextUtils.isEmpty(workName) && TextUtils.isEmpty(trainGradeName)) {
                it.binding.itemTv2.text = workName
            } else {
                it.binding.itemTv2.text = trainGradeName
            }
            it.binding.itemTv3.text = bean.commendMap?.classinfo?.nickName
            // A missing classinfo or a null actualNumber counts as 0, giving "0人报名".
            it.binding.tagTxv.text = "${bean.commendMap?.classinfo?.actualNumber ?: 0}人报名"
            it.setOnClickListener {
                context.startActivity(
                    Intent(context, ClassDetailActivity::class.java)
                        .putExtra("ID", bean.baseResId.toString())
                )
            }

        }
    }

}
