/*
 * Shows the detail screen for a live replay, keeping the screen on while it is open. On create it
 * requests the replay by the "ID" intent extra with a progress indicator showing. On success it
 * fills the header image, circle name, title, play count and follow button, and starts the video
 * if the replay has a URL. On failure it shows a toast and closes the screen. Back first leaves
 * full-screen playback, and destroying the screen releases all players.
 */
package com.zalrorix.yunnan.app.live

import android.os.Bundle
import android.view.WindowManager
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.LiveReviewBean
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.LiveRoomBiz
import com.zalrorix.yunnan.databinding.ActivityReviewDetailBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.oblenex.MXVideo

class LiveReviewDetailActivity : BaseActivity<ActivityReviewDetailBinding>() {

    private var detailBean: LiveReviewBean? = null

    override val binding by lazy { ActivityReviewDetailBinding.inflate(layoutInflater) }

    /**
     * Read once from the launching intent's "ID" extra; the request below asserts it is non-null.
     */
    private val ID by lazy {
        intent.getStringExtra("ID")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //设置该activity常亮不暗屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        initIntent()
    }

    /**
     * 获取回放详情数据的方法
     */
    private fun initIntent() {
        showProgress()
        // The first lambda passed to bind handles the loaded bean and the second handles failure;
        // the request is tied to scope.
        createObservable {
            LiveRoomBiz.getLiveReviewDetail(ID!!)
        }.bind(scope, {
            this.detailBean = it
            BitmapHelp.displayImage(
                it.expertInfo?.expertPic,
                binding.headImg,
                R.drawable.default_head_img
            )
            binding.circleNameTxv.text = "${it.sysMasterUser?.realName}的圈子"
            binding.titleTxv.text = it.liveTitle
            // Falls back to "0" when either the video or its count is null, so the text reads
            // "0播放".
            binding.msgTxv.text = "${it.bizLiveReviewVideo?.playCount ?: "0"}播放"
            // Runs only when a video URL exists; inside, this is the URL and it is still the bean,
            // so a replay without a URL shows details but never starts playing.
            it.bizLiveReviewVideo?.videoUrl?.apply {
                binding.jzvdStd.setPlayUrl(this, it.liveTitle, false)
                binding.jzvdStd.startPlay()
            }
            //重置播放容器的高度
            binding.playLay.layoutParams.height = binding.playSpace.height
            binding.gzBtn.setInfo(
                it.sysMasterUser?.bizCode,
                InfoBiz.getUserBizCode(),
                true
            )
            // The progress indicator is dismissed only here; on failure the screen finishes
            // instead.
            dismissProgress()
        }, {
            showToast("获取数据失败！")
            this.finish()
        })
    }

    override fun onBackPressed() {
        // Back first leaves full screen, as on the course study screen.
        if (binding.jzvdStd.isFullScreen()) return binding.jzvdStd.gotoNormalScreen()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Releases every player before the activity is torn down, so playback does not outlive the
        // screen.
        MXVideo.releaseAll()
        super.onDestroy()
    }
}
