/*
 * Vertical, centred view with an icon over a label, whose image and text are set through the
 * inflated binding. clipChildren is false, so the children can draw outside this view's bounds.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zalrorix.yunnan.databinding.TabViewBinding

class TabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: TabViewBinding = TabViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
        clipChildren = false
    }

    fun setImage(@DrawableRes res: Int) {
        binding.img.setImageResource(res)
    }

    fun setText(text: String) {
        binding.txv.text = text
    }

    fun setText(@StringRes res: Int) {
        binding.txv.setText(res)
    }

    /**
     * Forwards the selected state only to the image and text; super is not called, so this view's
     * own isSelected stays unchanged.
     */
    override fun setSelected(selected: Boolean) {
        binding.img.isSelected = selected
        binding.txv.isSelected = selected
    }
}
