/*
 * Settings screen with two actions. permissionLay opens the system app-details page for this
 * package, where permissions can be changed. ysxyBackLay asks for confirmation and, only if the
 * user confirms, logs out, clears the stored privacy agreement flag and starts MainActivity.
 */
package com.zalrorix.yunnan.app.student

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.ActivityPermissionSettingBinding
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.SPUtils
import com.mx.peldetra.MXDialog
import com.mx.starter.MXStarter

class PermissionSettingActivity : BaseActivity<ActivityPermissionSettingBinding>() {
    override val binding by lazy {
        ActivityPermissionSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)

        binding.permissionLay.setOnClickListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Adds the new-task flag to the system settings launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Builds a "package:" URI from this app's packageName, so the settings screen opens on
            // this app's own details page.
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }

        binding.ysxyBackLay.setOnClickListener {
            MXDialog.confirm(this,
                "如果您撤回隐私协议，将无法体验APP全部功能", confirmText = "确认撤回",
                callBack = {
                    if (it) {
                        // Logout runs before the agreement is cleared and before MainActivity is
                        // started.
                        InfoBiz.logout()
                        SPUtils.setProp("YSXY_AGREE", "")  // 撤回隐私协议
                        MXStarter.start(this@PermissionSettingActivity, MainActivity::class.java)     // 跳到首页
                    }
                })
        }
    }
}
