/*
 * Holds one expert card; binding is public so SYHyzjGroup can set its two texts and its picture
 * directly.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalrorix.yunnan.databinding.LayoutHyzjItemBinding

class SYHyzjItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    LinearLayout(context, attrs, defStyle) {

    val binding = LayoutHyzjItemBinding.inflate(LayoutInflater.from(context), this, true)

}
