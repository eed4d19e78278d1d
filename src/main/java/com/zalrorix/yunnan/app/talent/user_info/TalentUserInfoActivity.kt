/*
 * Fetches a user's details through TalentBiz.getUserInfo in a coroutine launched on the activity's
 * scope, then fills seven text views and one image from the result. onCreate sets the status bar
 * colour and then starts the request.
 */
package com.zalrorix.yunnan.app.talent.user_info

import android.os.Bundle

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.talent.home.TalentBiz
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.databinding.ActivityTalentUserInfoBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog

import kotlinx.coroutines.launch

class TalentUserInfoActivity : BaseActivity<ActivityTalentUserInfoBinding>() {
    /**
     * Inflated on the first read through the binding getter, and every later read returns that
     * same instance.
     */
    private val viewBinding by lazy { ActivityTalentUserInfoBinding.inflate(layoutInflater) }

    override val binding: ActivityTalentUserInfoBinding get() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initIntent()
    }

    private fun initIntent() {
        // The request runs in scope, and the progress dialog is closed before the result is
        // checked, so it is dismissed on both success and failure.
        scope.launch {
            showProgress("正在获取用户详情...")
            val userInfo = TalentBiz.getUserInfo()
            dismissProgress()
            if (userInfo == null) {
                // With cancelable false, the user can only leave this dialog by confirming, and
                // confirming always closes the screen. return@launch then stops the coroutine
                // before any field of the null result is read.
                MXDialog.confirm(this@TalentUserInfoActivity, "获取详情失败！", cancelable = false) { finish() }
                return@launch
            }

            binding.info1Txv.text = userInfo.name
            binding.info2Txv.text = userInfo.sex
            binding.info3Txv.text = userInfo.cardType
            binding.info4Txv.text = userInfo.cardNo
            binding.info5Txv.text = userInfo.birth
            binding.info6Txv.text = userInfo.mobile
            binding.info7Txv.text = userInfo.unit
            // BitmapHelp receives bg_place_holder as the drawable for the image view alongside the
            // photo value.
            BitmapHelp.displayImage(userInfo.photo, binding.info8Img, R.drawable.bg_place_holder)
        }
    }
}
