/*
 * Shows one live room's details and its live, upcoming or finished state. The room ID is required;
 * without it the screen closes. Each start reloads the details if the user is logged in, otherwise
 * it opens login and closes. The loaded bean drives the title, poster, status views and attachment
 * list, and is passed on to the watch screen. For upcoming rooms a main-thread runnable counts
 * down to the start time and reloads the details when it reaches zero.
 */
package com.zalrorix.yunnan.app.live

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.student.dsq.DsqLiveActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.toDate
import com.zalrorix.yunnan.beans.LiveReviewGroupBean
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.ActivityLiveDetailBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.views.RoomAttachmentView

class LiveDetailActivity : BaseActivity<ActivityLiveDetailBinding>() {
    override val binding by lazy {
        ActivityLiveDetailBinding.inflate(layoutInflater)
    }
    private val liveID by lazy { intent.getStringExtra("ID") }
    private val roomID by lazy { intent.getStringExtra("ROOM_ID") }
    /**
     * Null until the first successful load; the watch button passes whatever is held at click
     * time.
     */
    private var liveDetailBean: LiveReviewGroupBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (roomID == null) {
            finish()
            return
        }
        initView()
    }

    override fun onStart() {
        super.onStart()
        if (InfoBiz.isLogin()) {
            initIntent()
        } else {
            showToast("请先登录！")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    private fun initView() {
        // Keeps the header at a 188:100 width-to-height ratio, e.g. a 1080 px screen gives
        // 1080*100/188 = 574 px.
        binding.topLay.layoutParams.height = MyApp.screenWidth * 100 / 188
        binding.watchTxv.setOnClickListener {
            startActivity(
                Intent(this, DsqLiveActivity::class.java)
                    .putExtra("ID", liveID)
                    .putExtra("LiveReviewGroupBean", liveDetailBean)
            )
        }
        binding.dashImage.setOnClickListener {
            // Tapping the poster reloads the room details.
            initIntent()
        }
    }

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Redraws the countdown every 500 ms from the current clock rather than decrementing, so
     * delays in the loop do not drift the display.
     */
    private val ticket: Runnable = object : Runnable {
        override fun run() {
            if (!isActive) return
            val data = liveDetailBean?.data ?: return
            val dt =
                (data.liveStartTime?.toDate("yyyy-MM-dd HH:mm:ss") ?: 0L);
            // A missing start time becomes 0, which gives a negative count and goes straight to
            // the playing branch.
            val s = (dt - System.currentTimeMillis()) / 1000;
            if (s > 0) {
                binding.djsLay.isVisible = true
                // Splits the seconds left, e.g. 90061 s gives 1 day, 1 h, 1 min, 1 s; the day part
                // is shown only when above zero.
                val sec = s % 60
                val min = s / 60 % 60
                val hor = s / 60 / 60 % 24
                val day = s / 60 / 60 / 24
                binding.djsTimeTxv.text =
                    Html.fromHtml("${if (day > 0) "$day 天 " else ""}$hor 时 $min 分 $sec 秒")
                mHandler.postDelayed(this, 500)
            } else {
                binding.djsLay.isGone = true
                binding.inPlayingLay.isVisible = true
                binding.watchTxv.isVisible = true
                // At zero the details are reloaded so the room's real status replaces the
                // countdown.
                initIntent()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initIntent() {
        // Drops any pending countdown tick, so a reload never leaves two countdown loops running.
        mHandler.removeCallbacksAndMessages(null)
        showProgress()
        createObservable {
            DSQBiz.getLiveDetail(roomID!!)
        }.bind(scope, {
            liveDetailBean = it
            val oName = it.data
            val mst = it.sysMasterUser
            val zl = oName?.documentInfoList
            val sStatus = StringBuilder(oName?.roomTitle ?: "")
            binding.titleTxv.text = sStatus
            binding.infoTxv.text = "${mst?.realName}  ${mst?.position}"
            BitmapHelp.displayImage(oName?.livePoster, binding.dashImage)
            // Every status view is hidden first so that exactly the views for the current status
            // are shown below.
            binding.watchTxv.isGone = true
            binding.djsLay.isGone = true
            binding.inPlayingLay.isGone = true
            binding.finishTxv.isGone = true
            binding.watchTxv.text = "立即观看"
            binding.descTxv.text = oName?.roomTitle
            // Status 1 means live: animated live icon and the watch button are shown.
            if (oName?.liveStatus == 1) {
                binding.inPlayingLay.isVisible = true
                Glide.with(this)
                    .asGif()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .load(R.drawable.icon_live_gif_white)
                    .into(binding.zbzIcon)
                binding.watchTxv.isVisible = true
            } else {
                // Upcoming rooms start the countdown only if the start time is still in the
                // future; otherwise nothing status-related is shown.
                if (oName?.isPrevue?.toBoolean() == true) {
                    val dt =
                        (oName?.liveStartTime?.toDate("yyyy-MM-dd HH:mm:ss") ?: 0L);
                    val s = (dt - System.currentTimeMillis()) / 1000;
                    if (s > 0) {
                        mHandler.post(ticket)
                    } else {
                        binding.djsLay.isGone = true
                        binding.inPlayingLay.isGone = true
                    }
                } else {
                    binding.finishTxv.isVisible = true
                    binding.inPlayingLay.isGone = true
                }
            }
            // The attachment rows are rebuilt from scratch on each load, so repeated starts do not
            // duplicate them; -1 and -2 are full width and wrapped height.
            binding.attachLay.removeAllViews()
            zl?.forEach { attachment ->
                RoomAttachmentView(this).also {
                    binding.attachLay.addView(it, -1, -2)
                    it.setAttachment(attachment)
                }
            }
            dismissProgress()
        }, {
            // A failed load shows a toast and closes the screen.
            showToast("详情访问失败！")
            finish();
        })
    }
}
