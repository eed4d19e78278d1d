/*
 * Account settings screen with three rows: two open WebActivity with an H5 page address in the
 * "URL" extra, and the third opens LiveFaceUploadActivity. Global.mainColor is handed to
 * BaseActivity.
 */
package com.zalrorix.yunnan.app

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.utils.Global

/**
 * @desp 设置
 */
class AccountSettingActivity : BaseActivity(Global.mainColor) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, which look up the three rows
        // in it.
        setContentView(R.layout.activity_account_setting)

        findViewById<LinearLayout>(R.id.zlszLay).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    WebActivity::class.java
                ).putExtra("URL", Global.h5Host + "user-material-setting.html")
            )
        }
        findViewById<LinearLayout>(R.id.zhszLay).setOnClickListener {

            startActivity(
                Intent(
                    this,
                    WebActivity::class.java
                ).putExtra("URL", Global.h5Host + "user-account-setting.html")
            )
        }

        findViewById<LinearLayout>(R.id.headLay).setOnClickListener {

            startActivity(
                Intent(
                    this,
                    LiveFaceUploadActivity::class.java
                )
            )
        }
    }
}
