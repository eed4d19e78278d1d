/*
 * Compound row view that inflates its generated layout binding into itself when it is built, and
 * exposes that binding so callers fill the row's views directly.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zalrorix.yunnan.databinding.LayoutCourseArrangementItemBinding

class CourseArrangementItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    val binding = LayoutCourseArrangementItemBinding.inflate(LayoutInflater.from(context),this, true)

}
