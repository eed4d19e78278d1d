/*
 * Shows one activity zone. The group stays hidden until setData gets a bean; it then loads the
 * zone's logo and poster, shows its name, and makes the poster open WebActivity with the zone's
 * jump URL.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.ActivityZoneBean
import com.zalrorix.yunnan.databinding.LayoutSyActiveBinding
import com.zalrorix.yunnan.utils.BitmapHelp

class SYActiveGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this group
     * itself, and callers reach them through binding.
     */
    val binding = LayoutSyActiveBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Starts hidden, so the empty layout never shows before setData runs.
        setGone()
    }

    fun setData(bean: ActivityZoneBean?) {
        if (bean == null) {
            setGone()
            return
        }
        setVisible()
        BitmapHelp.displayImage(bean.zoneLogoUrl, binding.tagImg)
        BitmapHelp.displayImage(bean.zonePosterUrl, binding.img)
        binding.nameTxv.text = bean.zoneName
        binding.img.setOnClickListener {
            // The Intent is built at click time. If zoneJumpUrl is null, the labelled return
            // leaves the listener and no activity starts.
            context.startActivity(
                Intent(
                    context,
                    WebActivity::class.java
                ).putExtra("URL", bean.zoneJumpUrl ?: return@setOnClickListener)
            )
        }
    }
}
