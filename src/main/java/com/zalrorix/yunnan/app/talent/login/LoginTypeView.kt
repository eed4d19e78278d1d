/*
 * Compound view that shows one login option as an icon and a label stacked vertically, both read
 * from the LoginTypeView styled attributes img and type. A checked flag is kept only in this view,
 * and setChecked uses it to change the tint, text colour and background together.
 */
package com.zalrorix.yunnan.app.talent.login

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.databinding.LayoutTalentLoginTypeBinding

class LoginTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: LayoutTalentLoginTypeBinding

    private var isChecked = false

    init {
        binding = LayoutTalentLoginTypeBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        val ta = context.obtainStyledAttributes(attrs, R.styleable.LoginTypeView)
        try {
            val img = ta.getResourceId(R.styleable.LoginTypeView_img, 0)
            val type = ta.getString(R.styleable.LoginTypeView_type)
            binding.typeImg.setImageResource(img)
            binding.typeName.text = type
        } catch (ex: Exception) { }
        ta.recycle()
    }

    fun isChecked() = isChecked

    /**
     * Nothing applies these colours at construction, so the view keeps its layout defaults until
     * the first call. Both branches set all three properties, so unchecking fully restores the
     * unchecked look.
     */
    fun setChecked(isChecked: Boolean) {
        this.isChecked = isChecked
        if (isChecked) {
            val color = Color.parseColor("#0077EB")
            binding.typeImg.imageTintList = ColorStateList.valueOf(color)
            binding.typeName.setTextColor(color)
            setBackgroundResource(R.drawable.bg_talent_login_type_checked)
        } else {
            val color = Color.parseColor("#616161")
            binding.typeImg.imageTintList = ColorStateList.valueOf(color)
            binding.typeName.setTextColor(color)
            setBackgroundResource(R.drawable.bg_talent_login_type)
        }
    }

}
