/*
 * Runs the "mine" tab: each menu row either sends a logged-out user to login or opens an H5 page
 * through WebActivity or a native screen, and the header shows name, avatar and verification badge
 * for the current login state. refreshInfos redraws the header on view creation, resume, unhide
 * and tab re-click, and reads the cached studentInfo through getStudentInfo, which fetches on the
 * IO dispatcher only when the cache is empty. Handlers whose next step depends on changed profile
 * data clear studentInfo so the following read refetches. Network steps run in scope coroutines,
 * each wrapped in showProgress/dismissProgress.
 */
package com.zalrorix.yunnan.app.student.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.app.face_check.LiveCheckActivity
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.login.LoginTypeDialog
import com.zalrorix.yunnan.app.student.VerifiedActivity
import com.zalrorix.yunnan.app.student.home.AccountSettingActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.student.my_class.MyClassActivity
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseBiz
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseDetailActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.StudentInfoBean
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.databinding.FragmentHomeWdBinding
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

/**
 * 我的页面
 */
class HomeFragment_WD : BaseFragment<FragmentHomeWdBinding>() {

    /**
     * Cached student profile. Filled by getStudentInfo and cleared on logout, after a
     * successful avatar upload and before real-name verification, so the next read fetches fresh data.
     */
    private var studentInfo: StudentInfoBean? = null

    /**
     * Inflates with attachToRoot false, because the fragment framework attaches the returned root
     * view itself.
     */
    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentHomeWdBinding = FragmentHomeWdBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //电子培训券
        binding.llDzpxq.setOnClickListener {
            // Most rows share this guard: a logged-out tap opens LoginActivity and the rest of the
            // handler is skipped.
            if (!InfoBiz.isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            // Steps run in a fixed order: load profile, require an ID card code, pass face
            // liveness, then fetch the voucher URL; a failure at any step shows a toast and stops
            // there.
            scope.launch {
                val bean = getStudentInfo() ?: return@launch
                // A null or empty cardCode means real-name verification is missing; the cache is
                // cleared so the refresh in onResume, after returning from VerifiedActivity,
                // fetches the updated profile.
                if (bean.cardCode == null || bean.cardCode.isNullOrEmpty()) {
                    showToast("请先进行实名认证！")
                    studentInfo = null
                    startActivity(Intent(activity, VerifiedActivity::class.java))
                    return@launch
                }
                showToast("请先进行人脸认证！")
                //调起人脸识别
                val faceResult = LiveCheckActivity.openAsync(requireActivity())
                if (faceResult == null) {
                    showToast("人脸认证失败！")
                    return@launch
                }
                showProgress()
                // The coupon request runs on the IO dispatcher, and the result is handled back on
                // the coroutine's original dispatcher.
                val url = withContext(Dispatchers.IO) {
                    UserBiz.getCouponUrl()
                }
                dismissProgress()
                if (url == null) {
                    showToast("获取电子培训券信息失败！")
                    return@launch
                }
                WebActivity.open(requireContext(), url)
            }
        }
        //关于我们
        binding.llAbout.setOnClickListener {
            // About is the only H5 row that needs no login.
            WebActivity.open(requireContext(), Global.h5Host + "about.html")
        }
        //补贴申请状态
        binding.llApplicationStatus.setOnClickListener {
            if (!InfoBiz.isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            WebActivity.open(requireContext(), Global.h5Host + "user-subsidy-archive.html")
        }
        //考试记录
        binding.ksjl.setOnClickListener {
            if (!InfoBiz.isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            WebActivity.open(requireContext(), Global.h5Host + "examination-record.html")
        }
        //开班申请状态
        binding.llClassApplication.setOnClickListener {
            if (!InfoBiz.isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            WebActivity.open(requireContext(), Global.h5Host + "user-class-archive.html")
        }
        //意见建议
        binding.llOpinion.setOnClickListener {
            if (!InfoBiz.isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            WebActivity.open(requireContext(), Global.h5Host + "user-my-mews.html")
        }
        //设置
        binding.llSetting.setOnClickListener {
            if (!InfoBiz.isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(activity, AccountSettingActivity::class.java))
        }
        //我的班级
        binding.myClassLay.setOnClickListener {
            if (!InfoBiz.isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(activity, MyClassActivity::class.java))
        }
        //腾讯客诉
        binding.llInfoBack.setOnClickListener {
            // Builds the query map for the feedback page; nickname falls back to the mobile number
            // and then to an empty string, and an empty avatar URL is replaced by a fixed default
            // logo image.
            val openId = InfoBiz.getUserBizCode()
            var nickName = InfoBiz.getUserInfo()?.nickName
            if (nickName == null) {
                nickName = InfoBiz.getUserInfo()?.userMobile ?: ""
            }
            var url = InfoBiz.getUserInfo()?.userPicUrl ?: ""
            if (url.isEmpty()) {
                url =
                    "https://txc.qq.com/static/desktop/img/products/def-product-logo.png"
            }
            val config = HashMap<String, String>()
            config["openid"] = openId
            config["nickname"] = nickName
            config["avatar"] = url
            config["os"] = "Android"
            // The base address and the config map are passed to HttpDataHelp.decodeToUrl to
            // produce the final page URL.
            val tancentUrl =
                HttpDataHelp.decodeToUrl("https://support.qq.com/products/YOUR_PRODUCT_ID", config)
            WebActivity.open(requireContext(), tancentUrl)
        }
        //退出登录
        binding.llLoginOut.setOnClickListener {
            // The callback receives true only when the confirm button is pressed. Pending tasks
            // are cancelled before the session is cleared, then refreshInfos redraws the
            // logged-out header.
            MXDialog.confirm(requireContext(), "确认退出登录？", null, "退出") {
                if (!it) return@confirm
                cancelAllTask()
                InfoBiz.logout()
                refreshInfos()
            }
        }

        //登录/注册
        binding.infoLay.setOnClickListener {
            // A tap on the header only does something when logged out; when logged in it is
            // ignored.
            if (!InfoBiz.isLogin()) {
                LoginTypeDialog(requireContext()).show()
            }
        }
        //我去学习
        binding.llMyStudy.setOnClickListener {
            if (!InfoBiz.isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            // Looks up the user's class, then chooses a study platform from the returned flag.
            scope.launch {
                showProgress("正在获取机构信息...")
                val orgInfo = withContext(Dispatchers.IO) {
                    UserBiz.myOrgInfo("")
                }
                dismissProgress()
                // Covers both a failed request (orgInfo null) and a user with no class; confirming
                // switches MainActivity to tab index 1.
                if (orgInfo?.classCode == null) {
                    MXDialog.confirm(
                        requireContext(),
                        "暂未加入班级,点击前往培训班列表",
                        null,
                        "前往培训班"
                    ) {
                        if (it) {
                            (activity as MainActivity).gotoTab(1)
                        }
                    }
                    return@launch
                }
                // "0" opens the platform-choice page, "1" the in-app course, "2" names the
                // external platform; any other value does nothing.
                when (orgInfo.classStudyFlag) {
                    //用户跳入选择使用哪一个平台界面
                    "0" -> {
                        WebActivity.open(
                            requireContext(),
                            Global.h5Host + "study_persone.html?id=" + orgInfo.classCode
                        )
                    }
                    //个人学习平台
                    "1" -> {
                        showProgress("正在获取激活状态...")
                        val res =
                            ClassCourseBiz.whetherToActivate(orgInfo.classCode ?: "")
                        dismissProgress()
                        // Only returnData equal to Int 1 counts as activated. Example: returnData
                        // 0 shows the contact-institution tip, 2 shows the removed-from-class tip,
                        // and null or a non-Int value shows "class not started".
                        if (res?.returnData as? Int != 1) {
                            val tip = when (res?.returnData as? Int) {
                                0 -> "请联系培训机构到技能大师学习平台激活学员进行学习"
                                2 -> "已被培训机构移除班级,如有疑问请联系机构"
                                else -> "班级未开始！"
                            }
                            MXDialog.tip(requireContext(), tip, null, "我知道了")
                            return@launch
                        }
                        // The class code is passed on, or an empty string if it is null; the host
                        // activity is cast to BaseActivity.
                        ClassCourseDetailActivity.start(requireActivity() as BaseActivity<*>,orgInfo.classCode?:"")
                    }
                    //机构学习平台
                    "2" -> {
                        showToast("请前往${orgInfo.platformName}进行学习！")
                    }
                }
            }
        }
        //修改头像
        binding.iconHead.setOnClickListener {
            // The avatar uses the login dialog rather than LoginActivity.
            if (!InfoBiz.isLogin()) {
                LoginTypeDialog(requireContext()).show()
                return@setOnClickListener
            }
            // Storage and camera permissions are requested together; if they are refused, the
            // picker never opens.
            PermissionUtils.request(
                requireActivity(),
                PermissionUtils.STORAGE + PermissionUtils.CAMERA
            ) {
                if (!it) {
                    showToast("拍照需要相应权限才能运行！")
                    return@request
                }
                // Picker set to one image, with camera capture allowed and compression on.
                val builder = MXPickerBuilder()
                    .setType(MXPickerType.Image)
                    .setMaxSize(1)
                    .setCameraEnable(true)
                    .setCompressType(MXCompressType.ON)
                MXStarter.start(this, builder.createIntent(requireContext())) { resultCode, data ->
                    val path = MXPickerBuilder.getPickerResult(data).firstOrNull() ?: return@start
                    showProgress("图片上传中...")
                    // updateStudentInfo runs only when upload returns a non-null value; that value
                    // is passed as the new avatar together with the user's bizCode and mobile.
                    createObservable {
                        FileUploadBiz.upload(File(path))?.let {
                            val user = InfoBiz.getUserInfo()
                            UserBiz.updateStudentInfo(
                                user?.bizCode,
                                user?.userMobile,
                                it
                            )
                        }
                    }.bind(scope, {
                        // A successful update clears the cache so refreshInfos fetches the profile
                        // with the new avatar; the header is refreshed after a success or a
                        // reported failure.
                        if (it.success()) {
                            studentInfo = null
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
        //我的关注
        binding.llMyTeacher.setOnClickListener {
            if (!InfoBiz.isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            (activity as MainActivity?)?.gotoWDGZ()
        }
        //实名认证
        binding.llVerified.setOnClickListener {
            if (!InfoBiz.isLogin()) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            scope.launch {
                // On a cache miss the profile is fetched first; when it is already verified the
                // tap only shows a toast.
                val bean = getStudentInfo() ?: return@launch
                if (bean.cardCode == null || bean.cardCode.isNullOrEmpty()) {
                    studentInfo = null
                    startActivity(Intent(activity, VerifiedActivity::class.java))
                    return@launch
                }
                showToast("当前已认证！")
            }
        }
        refreshInfos()
    }


    /**
     * Refreshes after returning from login, verification or settings screens.
     */
    override fun onResume() {
        super.onResume()
        refreshInfos()
    }

    /**
     * Under show/hide tab switching onResume does not run, so the header is refreshed each time
     * the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshInfos()
        }
    }

    /**
     * A re-click of this tab refreshes only while the fragment is active.
     */
    override fun clickPage() {
        if (isActive) {
            refreshInfos()
        }
    }

    /**
     * Logged out: hide logout, reset avatar and label, and drop the cache. Logged in: draw from
     * local user info at once, then overwrite with the student profile when it arrives.
     */
    private fun refreshInfos() {
        if (!InfoBiz.isLogin()) {
            binding.llLoginOut.setGone()
            binding.iconHead.setImageResource(R.drawable.default_head_img)
            binding.tvLogin.text = "登录/注册"
            studentInfo = null
            return
        }
        binding.llLoginOut.setVisible()
        InfoBiz.getUserInfo()?.let { user ->
            binding.tvLogin.text = (user.nickName ?: user.userMobile).toString()
            BitmapHelp.displayImage(
                user.userPicUrl,
                binding.iconHead,
                R.drawable.default_head_img
            )
        }
        scope.launch {
            val bean = getStudentInfo() ?: return@launch
            // An abnormal account status forces logout and sends the user to login, finishing the
            // host activity.
            if (!bean.isUserNormal) {
                InfoBiz.logout()
                showToast("用户状态异常，请重新登录...")
                startActivity(Intent(activity, LoginActivity::class.java))
                activity?.finish()
                return@launch
            }
            // Falls back to the mobile number when nickname is null; toString turns a null mobile
            // into the text "null".
            binding.tvLogin.text = (bean.nickName ?: bean.userMobile).toString()
            BitmapHelp.displayImage(
                bean.userIconUrl,
                binding.iconHead,
                R.drawable.default_head_img
            )
            // The verified badge shows only for a non-empty cardCode.
            if (bean.cardCode != null && bean.cardCode.isNotEmpty()) {
                binding.mineRz.setVisible()
            } else {
                binding.mineRz.setGone()
            }
        }
    }


    /**
     * Returns the cached profile when present; otherwise fetches it. A failed fetch is not cached,
     * so every later call retries, and callers stop on the null result.
     */
    private suspend fun getStudentInfo(): StudentInfoBean? {
        studentInfo?.let {
            return it
        }
        showProgress()
        val user = withContext(Dispatchers.IO) {
            UserBiz.getStudentInfo()
        }
        dismissProgress()
        if (user == null) {
            showToast("获取用户详细信息失败！")
            dismissProgress()
        } else {
            studentInfo = user
        }
        return user
    }
}
