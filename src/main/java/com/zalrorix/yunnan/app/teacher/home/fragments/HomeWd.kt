/*
 * Shows the teacher's personal page: login state, avatar and name, plus entries that open the
 * about page, face upload, the szkh screen, a feedback web page, an info dialog, and logout.
 * onViewCreated wires each click handler, and every path that changes login state or profile data
 * ends in refreshInfos. refreshInfos works in two steps: it draws the cached InfoBiz user at once,
 * then launches a coroutine in scope that overwrites the name, avatar and szkh status with fetched
 * data. It runs on view creation, on resume, when the fragment is shown again, and on clickPage
 * while active.
 */
package com.zalrorix.yunnan.app.teacher.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.app.face_check.LiveFaceUploadActivity
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.teacher.info.InfoTypeDialog
import com.zalrorix.yunnan.app.teacher.szkh.TeacherSzkhBiz
import com.zalrorix.yunnan.app.teacher.szkh.TeacherSzshActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.databinding.FragmentTeacherHomeWdBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.peldetra.MXDialog
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.models.MXCompressType
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter
import java.io.File
import kotlinx.coroutines.launch

class HomeWd : BaseFragment<FragmentTeacherHomeWdBinding>() {

    /**
     * Cleared to null at the start of each avatar-change flow.
     */
    private var picPath: File? = null

    /**
     * The root is inflated with attachToParent false, leaving attachment to the fragment
     * framework.
     */
    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTeacherHomeWdBinding = FragmentTeacherHomeWdBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.llAbout.setOnClickListener {
            // plus joins the strings directly, so h5Host must supply any separator before the page
            // name.
            startActivity(Intent(activity, WebActivity::class.java).putExtra("URL",
                Global.h5Host.plus("about.html")))
        }
        binding.tvChangeFace.setOnClickListener {
            //跳转云南点改人脸识别
            MXStarter.start(this,LiveFaceUploadActivity::class.java)
        }
        binding.llSzkh.setOnClickListener {
            MXStarter.start(this, TeacherSzshActivity::class.java)
        }
        binding.llInfoBack.setOnClickListener {
            // 带上当前用户信息打开反馈页
            val openid = InfoBiz.getUserBizCode()
            val userInfo = InfoBiz.getUserInfo()
            // The nickname falls back to the mobile number and then to an empty string, so no map
            // value is null.
            val nickname = userInfo?.nickName ?: userInfo?.userMobile ?: ""
            val avatar = userInfo?.userPicUrl ?: ""
            // An empty avatar is replaced by a fixed default logo URL.
            val logoUrl  = if (avatar.isEmpty()) "https://txc.qq.com/static/desktop/img/products/def-product-logo.png" else avatar
            val operatingSystem  = "Android"

            val urlParams = HashMap<String, String>();
            urlParams["openid"] = openid
            urlParams["nickname"] = nickname
            urlParams["avatar"]   = logoUrl
            urlParams["os"]       = operatingSystem

            val url = "https://support.qq.com/products/PRODUCT_ID"
            // HttpDataHelp.decodeToUrl combines the base URL with the four parameters into the URL
            // that WebActivity.open loads.
            val encodeUrl = HttpDataHelp.decodeToUrl(url, urlParams)
            WebActivity.open(requireContext(), encodeUrl)
        }
        binding.tvChangeInfo.setOnClickListener {
            // Logged-in users get the info-type dialog; everyone else is sent to login.
            if (InfoBiz.isLogin()) {
                InfoTypeDialog(requireContext()).show()
            } else {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
        binding.llLoginOut.setOnClickListener {
            MXDialog.confirm(requireContext(), "确认退出登录吗？", null, "退出",
                null) {
                // The confirm callback passes whether the user confirmed; only true logs out.
                if (it) {
                    // Tasks are cancelled and InfoBiz is logged out before refreshInfos, so it
                    // takes the logged-out branch: it hides this row and resets the avatar before
                    // LoginActivity opens.
                    cancelAllTask()
                    InfoBiz.logout()
                    refreshInfos()
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
            }
        }
        binding.infoLay.setOnClickListener {
            if (!InfoBiz.isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
        }
        binding.iconHead.setOnClickListener {
            if (!InfoBiz.isLogin()) {
                showToast("请先登录！")
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            picPath = null
            // Storage and camera are requested together; a false result shows a toast and ends the
            // flow.
            PermissionUtils.request(requireActivity(),
                PermissionUtils.STORAGE + PermissionUtils.CAMERA) {
                if (!it) {
                    showToast("获取权限失败")
                    return@request
                }
                // The picker allows the camera, images only, compression on, and at most one
                // selection.
                val intent = MXPickerBuilder().setCameraEnable(true)
                    .setType(MXPickerType.Image).setCompressType(MXCompressType.ON)
                    .setMaxSize(1).createIntent(requireContext())
                MXStarter.start(this, intent) { _, result ->
                    val path = MXPickerBuilder.getPickerResult(result).firstOrNull()
                        ?: return@start
                    showProgress("图片上传中...")
                    // The value returned by the upload is passed to UserBiz.updateStudentInfo with
                    // the cached bizCode and mobile; a null upload result skips that call.
                    createObservable {
                        FileUploadBiz.upload(File(path))?.let {
                            val info = InfoBiz.getUserInfo()
                            UserBiz.updateStudentInfo(info?.bizCode, info?.userMobile, it)
                        }
                    }.bind(scope, {
                        if (it.success()) {
                            showToast("上传成功！")
                        } else {
                            showToast("上传失败！")
                        }
                        refreshInfos()
                        dismissProgress()
                    }, {
                        showToast("上传失败！")
                        dismissProgress()
                    })
                }
            }
        }
        refreshInfos()
    }

    override fun onResume() {
        super.onResume()
        refreshInfos()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            refreshInfos()
        }
    }

    override fun clickPage() {
        // Page clicks refresh only while isActive holds.
        if (isActive) {
            refreshInfos()
        }
    }

    fun refreshInfos() {
        // When logged out, the early return skips the network fetch entirely.
        if (!InfoBiz.isLogin()) {
            binding.llLoginOut.setGone()
            binding.iconHead.setImageResource(R.drawable.default_head_img)
            binding.tvLogin.text = "登录/注册"
            return
        } else {
            binding.llLoginOut.setVisible()
            // Cached data fills the header immediately; a null nickname shows the mobile number
            // instead.
            InfoBiz.getUserInfo()?.let {
                binding.tvLogin.text = it.nickName ?: it.userMobile.toString()
                BitmapHelp.displayImage(it.userPicUrl, binding.iconHead, R.drawable.default_head_img)
            }
        }

        scope.launch {
            UserBiz.getTeacherInfo()?.let {
                // Fetched teacher data replaces the cached values; the name prefers
                // sysUser.nickName, then realName.
                binding.tvLogin.text = it.sysUser?.nickName ?: (it.realName ?: it.sysUser?.nickName)
                BitmapHelp.displayImage(it.sysUser?.userPicUrl, binding.iconHead, R.drawable.default_head_img)
            }
            // A non-null status is shown in szkhStatusTxv; null hides the view.
            TeacherSzkhBiz.reportStatus()?.let {
                binding.szkhStatusTxv.text = it
                binding.szkhStatusTxv.isVisible = true
            } ?: kotlin.run {
                binding.szkhStatusTxv.isVisible = false
            }
        }
    }
}
