/*
 * Loads one message by the "ID" intent extra and shows its title, creation time, author nickname
 * and HTML body. The fetch goes through createObservable and is bound to the activity's scope with
 * a success callback and a failure callback.
 */
package com.zalrorix.yunnan.app.teacher

import android.os.Bundle

import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.MessageContentBean
import com.zalrorix.yunnan.biz.TeacherBiz
import com.zalrorix.yunnan.databinding.ActivityMessageDetailBinding
import com.zalrorix.yunnan.utils.Global

class MessageDetailActivity : BaseActivity<ActivityMessageDetailBinding>() {
    private val viewBinding by lazy { ActivityMessageDetailBinding.inflate(layoutInflater) }
    /**
     * Read on first use, so a missing extra only surfaces when the !! in initIntent throws.
     */
    private val messageId by lazy { intent.getStringExtra("ID") }

    override val binding: ActivityMessageDetailBinding get() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initIntent()
    }

    private fun initIntent() {
        showProgress()
        createObservable {
            TeacherBiz.getMessageContent(messageId!!)
        }.bind(scope, { result: MessageContentBean ->
            binding.newsTitle.text = result.messageName
            binding.newsTime.text = result.createTime
            binding.newsName.text = result.nickName
            // A null body becomes an empty string, so the web view loads a blank page.
            binding.webView.loadDataWithBaseURL(null, result.content ?: "", "text/html", "UTF-8", null)
            dismissProgress()
        }, {
            showToast("加载失败！")
            finish()
        })
    }
}
