/*
 * Inflates LayoutZbktItemBinding into itself with attachToRoot true and exposes the binding, so a
 * parent can set the child views directly.
 */
package com.zalrorix.yunnan.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zalrorix.yunnan.databinding.LayoutZbktItemBinding

@SuppressLint("ViewConstructor")
class SYZbktItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    val binding = LayoutZbktItemBinding.inflate(LayoutInflater.from(context), this, true)
}
