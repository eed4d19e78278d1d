/*
 * Account settings screen in which each of four rows opens another screen. Two rows open web pages
 * in WebActivity, built from Global.h5Host plus a fixed page name; one opens face photo upload,
 * and one opens permission settings. No result is read back from any of them.
 */
package com.zalrorix.yunnan.app.student.home

import android.content.Intent
import android.os.Bundle
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.app.face_check.LiveFaceUploadActivity
import com.zalrorix.yunnan.app.student.PermissionSettingActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.databinding.ActivityAccountSettingBinding
import com.zalrorix.yunnan.utils.Global

class AccountSettingActivity : BaseActivity<ActivityAccountSettingBinding>() {

    override val binding: ActivityAccountSettingBinding by lazy {
        ActivityAccountSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)

        // The page name is appended to h5Host with no separator added, so the host value itself
        // decides whether the path resolves.
        binding.zlszLay.setOnClickListener {
            startActivity(
                    Intent(this, WebActivity::class.java)
                            .putExtra("URL", Global.h5Host + "user-material-setting.html")
            )
        }
        binding.zhszLay.setOnClickListener {
            startActivity(
                    Intent(this, WebActivity::class.java)
                            .putExtra("URL", Global.h5Host + "user-account-setting.html")
            )
        }
        binding.headLay.setOnClickListener {
            startActivity(
                    Intent(this, LiveFaceUploadActivity::class.java)
            )
        }
        binding.unAgreeLay.setOnClickListener {
            startActivity(
                    Intent(this, PermissionSettingActivity::class.java)
            )
        }
    }

}
