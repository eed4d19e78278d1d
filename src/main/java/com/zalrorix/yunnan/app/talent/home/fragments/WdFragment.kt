/*
 * Shows the talent user's account tab, whose buttons confirm and perform logout, open the about
 * page in WebActivity, and start the user-info and change-password screens. refreshUserInfo is
 * called once when the view is created and again each time the fragment is shown after being
 * hidden.
 */
package com.zalrorix.yunnan.app.talent.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.talent.modify_password.TalentModifyPasswordActivity
import com.zalrorix.yunnan.app.talent.user_info.TalentUserInfoActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.FragmentTalentHomeUserBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog

class WdFragment : BaseFragment<FragmentTalentHomeUserBinding>() {

    override fun generalViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentTalentHomeUserBinding {
        return FragmentTalentHomeUserBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.logoutBtn.setOnClickListener {
            // The callback's flag is true only for the confirm button; cancelling leaves the
            // session as it was.
            MXDialog.confirm(requireContext(), "确认退出登录？", confirmText = "退出登录") { confirmBtn ->
                if (confirmBtn) {
                    // InfoBiz.logout runs before MainActivity is started; this fragment's own
                    // activity is not finished here.
                    InfoBiz.logout()
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                }
            }
        }
        binding.tvYsxy.setOnClickListener {
            // The URL is built by plain concatenation, with no slash added between Global.h5Host
            // and the file name.
            WebActivity.open(requireContext(), Global.h5Host + "about.html")
        }
        binding.tvUserInfo.setOnClickListener {
            startActivity(Intent(requireContext(), TalentUserInfoActivity::class.java))
        }
        binding.tvXgmm.setOnClickListener {
            startActivity(Intent(requireContext(), TalentModifyPasswordActivity::class.java))
        }
        refreshUserInfo()
    }

    private fun refreshUserInfo() {

    }

    /**
     * onHiddenChanged fires only on show and hide changes, not when the view is first created,
     * which is why onViewCreated also calls refreshUserInfo.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshUserInfo()
        }
    }
}
