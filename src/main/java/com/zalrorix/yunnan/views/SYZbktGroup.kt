/*
 * Shows up to four live-room beans in the fixed slots item1 to item4 and makes each slot open a
 * detail page. setData does all the work. For a null or empty list it calls setGone on the group.
 * Otherwise it resets the slots, fills one slot per bean in list order, and gives each slot a
 * click listener that captures its bean and picks the target from roomCode and liveStatus.
 */
package com.zalrorix.yunnan.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.app.live.LiveDetailActivity
import com.zalrorix.yunnan.app.live.LiveReviewDetailActivity
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.base.toDate
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.beans.SYLiveRoomBean
import com.zalrorix.yunnan.databinding.LayoutSyZbktBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global

@SuppressLint("ViewConstructor")
class SYZbktGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr)  {

    val binding = LayoutSyZbktBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setGone()
    }

    fun setData(list: List<SYLiveRoomBean>?) {
        if (list.isNullOrEmpty()) {
            setGone(); return
        }
        setVisible()
        val array = arrayOf(binding.item1, binding.item2, binding.item3, binding.item4)
        // All four slots are reset first, so a list of two that follows a list of four leaves
        // item3 and item4 in the setGone state.
        array.forEach { it.setGone() }
        list.forEachIndexed { index, bean ->
            val item = array.getOrNull(index) ?: return
            item.setVisible()
            // A null liveStartTime leaves date null, so both the date and time texts are set to
            // null.
            val date = bean.liveStartTime?.toDate()
            item.binding.tvDate.text = date?.toTime("MM-dd")
            item.binding.tvTime.text = date?.toTime("HH:mm")
            item.binding.tvTitle.text = bean.liveTitle
            item.binding.tvSchool.text = bean.sysMasterUser?.realName
            BitmapHelp.displayImage(bean.livePoster, item.binding.ivHead, R.drawable.bg_place_holder)
            item.setOnClickListener {
                val liveStatus = bean.liveStatus
                // A null or empty roomCode opens a web page through WebActivity, and any other
                // roomCode opens a native activity.
                if (TextUtils.isEmpty(bean.roomCode)) {
                    // 直播h5
                    if (liveStatus == 0) {
                        // liveStatus 0 loads the master-vod-new-detail page and any other value
                        // loads live-new-detail, each with bizCode appended to Global.h5Host.
                        context.startActivity(
                            Intent(
                                context,
                                WebActivity::class.java
                            )
                                .putExtra(
                                    "URL",
                                    Global.h5Host + "master-vod-new-detail.html?bizCode=" + bean.bizCode
                                )
                        )
                    } else {
                        context.startActivity(
                            Intent(
                                context,
                                WebActivity::class.java
                            )
                                .putExtra(
                                    "URL",
                                    Global.h5Host + "live-new-detail.html?bizCode=" + bean.bizCode
                                )
                        )
                    }
                } else {
                    // liveStatus 0 opens LiveReviewDetailActivity with bizCode under ID, 1 opens
                    // LiveDetailActivity with bizCode under ROOM_ID, and any other value does
                    // nothing.
                    if (liveStatus == 0) {
                        context.startActivity(
                            Intent(
                                context,
                                LiveReviewDetailActivity::class.java
                            )
                                .putExtra("ID", bean.bizCode)
                        )
                    } else if (liveStatus == 1) {
                        context.startActivity(
                            Intent(
                                context,
                                LiveDetailActivity::class.java
                            )
                                .putExtra("ROOM_ID", bean.bizCode)
                        )
                    }
                }
            }
        }
    }
}
