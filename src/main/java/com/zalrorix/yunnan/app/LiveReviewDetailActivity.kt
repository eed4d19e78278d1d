/*
 * Shows one live-stream review: it reads a review ID from the intent, fetches the detail through
 * LiveRoomBiz and fills the header, title, play count, video player and follow button from the
 * result. The progress indicator stays up until the success callback runs. On failure it shows a
 * toast and closes. Players are released when the screen is destroyed.
 */
package com.zalrorix.yunnan.app

import android.os.Bundle
import android.view.WindowManager
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.LiveReviewBean
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.LiveRoomBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.oblenex.MXVideo
import kotlinx.android.synthetic.main.activity_review_detail.*

class LiveReviewDetailActivity: BaseActivity() {
    // Read lazily on first use in initIntent; the !! there throws if the intent carries no "ID"
    // extra.
    private val ID by lazy { intent.getStringExtra("ID") }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is added before super.onCreate so the screen stays on during playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_review_detail)
        initIntent()
    }

    // Set only in the success callback, so it stays null until the fetch succeeds.
    private var detailBean: LiveReviewBean? = null
    private fun initIntent() {
        showProgress()
        createObservable {
            LiveRoomBiz.getLiveReviewDetail(ID!!)
        }.bind(this, {
            detailBean = it
            BitmapHelp.displayImage(it.expertInfo?.expertPic, headImg, R.drawable.icon_wd_user_head)
            circleNameTxv.text = "${it.sysMasterUser?.realName}的圈子"
            titleTxv.text = it.liveTitle
            // A missing video or play count shows as "0播放".
            msgTxv.text = "${it.bizLiveReviewVideo?.playCount ?: "0"}播放"
            // The player is set up and auto-started only when the review has a video URL;
            // otherwise it is left idle.
            it.bizLiveReviewVideo?.videoUrl?.let { videoUrl ->
                jzvdStd.setPlayUrl(videoUrl, it.liveTitle, false)
                jzvdStd.startPlay()
            }
            // Copies playSpace's height at the moment the data arrives.
            playLay.layoutParams.height = playSpace.height
            gzBtn.setInfo(it.sysMasterUser?.bizCode, InfoBiz.getUserBizCode(), true)
            dismissProgress()
        }, {
            showToast("获取数据失败！")
            finish()
        })

    }

    override fun onDestroy() {
        // Releases all video players before the activity is torn down.
        MXVideo.releaseAll()
        super.onDestroy()
    }
}
