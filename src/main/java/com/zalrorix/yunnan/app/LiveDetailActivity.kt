/*
 * Shows one live room's details. The room, master and live IDs come from the launching intent, and
 * a login check runs on every start. The room detail is fetched in the background, then fills the
 * header, the status area and the attachment list. The status area shows one of three states:
 * playing, finished, or upcoming, where a Handler countdown runs until the start time and then
 * reloads. The fetched bean is kept in a field shared by the watch button and the countdown
 * runnable, and each reload first cancels any pending countdown ticks.
 */
package com.zalrorix.yunnan.app

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.toDate
import com.zalrorix.yunnan.beans.LiveReviewGroupBean
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.views.RoomAttachmentView
import java.io.Serializable

class LiveDetailActivity : BaseActivity() {
    private val roomID: String? by lazy { intent.getStringExtra("ROOM_ID") }
    private val masterID: String? by lazy { intent.getStringExtra("MASTER_ID") }
    private val liveID: String? by lazy { intent.getStringExtra("ID") }
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * activity. Both initIntent and ticket use it.
     */
    private val mHandler = Handler()

    /**
     * Stays null until the first successful fetch. While it is null, ticket returns without
     * reposting.
     */
    private var liveDetailBean: LiveReviewGroupBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_detail)
        // initIntent dereferences roomID with !!, so a missing ROOM_ID closes the screen before
        // any load.
        if (roomID == null) {
            finish()
            return
        }
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Because onStart runs each time the activity returns to the foreground, the details
        // reload every time.
        if (InfoBiz.isLogin()) {
            initIntent()
        } else {
            showToast("请先登录！")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    private fun initView() {
        // Keeps the header at a 188:100 ratio of the screen width, e.g. 1080 px wide gives
        // 1080*100/188 = 574 px high.
        findViewById<RelativeLayout>(R.id.topLay).layoutParams.height = MyApp.screenWidth * 100 / 188
        findViewById<TextView>(R.id.watchTxv).setOnClickListener {
            startActivity(Intent(this, DsqLiveActivity::class.java).putExtra("ID", liveID).putExtra("LiveReviewGroupBean", liveDetailBean as Serializable?))
        }
        findViewById<ImageView>(R.id.dashImage).setOnClickListener {
            // Tapping the poster repeats the whole fetch, which also serves as a manual retry.
            initIntent()
        }
    }

    private fun initIntent() {
        // Drops queued ticks so a reload never leaves two countdown chains running.
        mHandler.removeCallbacksAndMessages(null)
        showProgress()
        createObservable { (DSQBiz.getLiveDetail(roomID!!)) }
                .bind(this, {
                    this.liveDetailBean = it
                    var liveReviewGroupBean = it.data
                    var master = it.sysMasterUser
                    var liveAttacs = liveReviewGroupBean?.documentInfoList
                    findViewById<TextView>(R.id.titleTxv).text = liveReviewGroupBean?.roomTitle ?: ""
                    findViewById<TextView>(R.id.infoTxv).text = "${master?.realName}  ${master?.position}"
                    BitmapHelp.displayImage(liveReviewGroupBean?.livePoster, findViewById<ImageView>(R.id.dashImage))
                    // Every status view is hidden first because reloads reuse the same views, and
                    // then exactly one branch below re-shows what applies.
                    findViewById<TextView>(R.id.watchTxv).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.djsLay).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.inPlayingLay).visibility = View.GONE
                    findViewById<TextView>(R.id.finishTxv).visibility = View.GONE
                    findViewById<TextView>(R.id.watchTxv).text = "立即观看"
                    findViewById<TextView>(R.id.descTxv).text = liveReviewGroupBean?.roomTitle
                    if (liveReviewGroupBean?.liveStatus == 1) {
                        findViewById<LinearLayout>(R.id.inPlayingLay).visibility = View.VISIBLE
                        Glide.with(this).asGif().format(DecodeFormat.PREFER_ARGB_8888).load(R.drawable.icon_live_gif_white).into(findViewById<ImageView>(R.id.zbzIcon))
                        findViewById<TextView>(R.id.watchTxv).visibility = View.VISIBLE
                    } else if (!(liveReviewGroupBean?.isPrevue()?.toBoolean() ?: false)) {
                        findViewById<TextView>(R.id.finishTxv).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.inPlayingLay).visibility = View.GONE
                    } else {
                        // A missing or unparsable start time becomes 0, which makes j negative and
                        // leaves the countdown hidden.
                        val t = (liveReviewGroupBean?.liveStartTime)?.toDate("yyyy-MM-dd HH:mm:ss")
                                ?: 0L
                        val j = (t - System.currentTimeMillis()) / 1000
                        if (j > 0) {
                            // post runs the first tick on the next loop pass, and the tick itself
                            // then shows the countdown.
                            mHandler?.post(ticket)
                        } else {
                            findViewById<LinearLayout>(R.id.djsLay).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.inPlayingLay).visibility = View.GONE
                        }
                    }
                    // Clearing old attachment views first stops a reload from duplicating them.
                    findViewById<LinearLayout>(R.id.attachLay).removeAllViews()
                    liveAttacs?.forEach {
                        var attachView = RoomAttachmentView(this)
                        findViewById<LinearLayout>(R.id.attachLay).addView(attachView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        attachView.setAttachment(it)
                    }
                    dismissProgress()
                }, {
                    // Any failure of the fetch closes the screen.
                    showToast("详情访问失败！")
                    finish()
                })
    }

    // Updates the countdown to the live start time; reloads the details once it has been reached
    private val ticket: Runnable = object : Runnable {
        override fun run() {
            // When isRunning() is false, nothing is reposted, so the chain ends.
            if (isRunning()) {
                val liveReviewGroupBean = liveDetailBean?.data ?: return
                val t = (liveReviewGroupBean?.liveStartTime)?.toDate("yyyy-MM-dd HH:mm:ss")
                        ?: 0L
                val j = (t - System.currentTimeMillis()) / 1000
                if (j > 0) {
                    findViewById<LinearLayout>(R.id.djsLay).visibility = View.VISIBLE
                    // Splits the remaining seconds into units, e.g. j = 93784 gives 4 s, then 1563
                    // → 3 min, then 26 → 2 h and 1 day, shown as "1 天 2 时 3 分 4 秒".
                    var sum = j
                    val second = sum % 60
                    sum /= 60
                    val minute = sum % 60
                    sum /= 60
                    val hour = sum % 24
                    val day = sum / 24
                    findViewById<TextView>(R.id.djsTimeTxv).text = Html.fromHtml("${if (day > 0) ("$day 天 ") else ""}$hour 时 $minute 分 $second 秒")
                    // Reposting every 500 ms refreshes the display twice per second, so the
                    // seconds value does not visibly skip.
                    mHandler?.postDelayed(this, 500)
                } else {
                    findViewById<LinearLayout>(R.id.djsLay).visibility = View.GONE
                    // These views are shown at once, but initIntent resets them and then rebuilds
                    // the status from the fresh server data.
                    findViewById<LinearLayout>(R.id.inPlayingLay).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.watchTxv).visibility = View.VISIBLE
                    initIntent()
                }
            }
        }
    }
}
