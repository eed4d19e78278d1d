/*
 * Teacher profile tab that switches its header between a logged-out and a logged-in state and
 * sends taps to the about page, face upload, info editing, login and logout. refreshInfos is the
 * one place that redraws the header. It runs when the view is created, on resume, when the
 * fragment is shown again and on clickPage, so the header follows session changes made on other
 * screens. Tapping the avatar runs a chain of steps: permission request, single-image picker,
 * compression, upload, then a profile update with the returned path, with a progress dialog
 * covering the work.
 */
package com.zalrorix.yunnan.fragments.teacher

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.LiveFaceUploadActivity
import com.zalrorix.yunnan.app.LoginActivity
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.app.teacher.TeacherChangeInfoActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.PermissionUtils
import com.zalrorix.yunnan.views.RatioImageView
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter
import top.zibin.luban.Luban
import java.io.File

class HomeWd : BaseFragment() {

    private var picPath: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_teacher_home_wd, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The about page opens in WebActivity at Global.h5Host with a fixed page name appended.
        requireView().findViewById<LinearLayout>(R.id.ll_about).setOnClickListener {
            startActivity(Intent(activity, WebActivity::class.java).putExtra("URL", Global.h5Host + "about.html"))
        }
        requireView().findViewById<LinearLayout>(R.id.tv_change_face).setOnClickListener {
            MXStarter.start(this, LiveFaceUploadActivity::class.java)
        }
        requireView().findViewById<LinearLayout>(R.id.tv_change_info).setOnClickListener {
            // Editing info needs a session. Without one the user is sent to login, and the edit
            // screen is not opened.
            if (!InfoBiz.isLogin) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(activity, TeacherChangeInfoActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.ll_login_out).setOnClickListener {
            // This fragment's pending tasks are cancelled before the session is cleared.
            // refreshInfos then redraws the header in its logged-out state.
            cancelAllTask()
            InfoBiz.logout()
            refreshInfos()
        }
        // Tapping the header has an effect only when logged out. While logged in, the tap does
        // nothing.
        requireView().findViewById<LinearLayout>(R.id.infoLay).setOnClickListener {
            if (!InfoBiz.isLogin) {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
        requireView().findViewById<RatioImageView>(R.id.icon_head).setOnClickListener {
            if (!InfoBiz.isLogin) {
                showToast("请先登录！")
                startActivity(Intent(activity, LoginActivity::class.java))
            } else {
                picPath = null
                // Storage and camera permissions are requested together because the picker has the
                // camera enabled. A denial ends the flow with a toast.
                PermissionUtils.request(requireActivity(), PermissionUtils.STORAGE + PermissionUtils.CAMERA, "拍照需要相应权限才能运行") {
                    if (!it) {
                        showToast("获取权限失败")
                    } else {
                        val builder = MXPickerBuilder().setCameraEnable(true).setType(MXPickerType.Image).setMaxSize(1)
                        // setMaxSize(1) limits the picker to one image, so only the first result
                        // is used. An empty result returns before any progress dialog appears.
                        MXStarter.start(this, builder.createIntent(requireContext())) { _, data ->
                            val list = MXPickerBuilder.getPickerResult(data)
                            val path = list.firstOrNull() ?: return@start
                            showProgress("图片上传中...")
                            // The block compresses the image with Luban and uploads it.
                            // updateStudentInfo is called with the stored user's bizCode and
                            // userMobile only when the upload returns a filePath. Otherwise the
                            // block yields null.
                            createObservable {
                                val file = Luban.with(requireContext()).get(path)
                                Log(this, "文件大小:" + file.length() / 1024f + " Kb")
                                val result = FileUploadBiz.upload(file) { Log(this, "进度：$it %") }
                                val filePath = result?.filePath
                                if (filePath != null) {
                                    val user = InfoBiz.getUser()
                                    return@createObservable UserBiz.updateStudentInfo(
                                            user?.bizCode,
                                            user?.userMobile,
                                            filePath)
                                }
                                return@createObservable null
                            }.bind(this, {
                                // refreshInfos runs whether or not it.success() holds, so the
                                // header is reloaded after every server answer. The progress
                                // dialog is dismissed on both the success and the error path.
                                if (it.success()) showToast("上传成功！") else showToast("上传失败！")
                                refreshInfos()
                                dismissProgress()
                            }, {
                                showToast("上传失败！")
                                dismissProgress()
                            })
                        }
                    }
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
        if (!hidden) refreshInfos()
    }

    override fun clickPage() {
        refreshInfos()
    }

    /**
     * Every lookup here uses requireView(), so this must only run while the view exists. When
     * logged in, the cached user is drawn at once, using nickName or else userMobile.
     * getTeacherInfo then overwrites the name and picture with server data, preferring
     * sysUser.nickName and then realName.
     */
    fun refreshInfos() {
        if (!InfoBiz.isLogin) {
            requireView().findViewById<LinearLayout>(R.id.ll_login_out).setGone()
            requireView().findViewById<RatioImageView>(R.id.icon_head).setImageResource(R.drawable.icon_wd_user_head)
            requireView().findViewById<TextView>(R.id.tv_login).text = "登录/注册"
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_login_out).setVisible()
            InfoBiz.getUser()?.let {
                requireView().findViewById<TextView>(R.id.tv_login).text = (it.nickName ?: it.userMobile).toString()
                BitmapHelp.displayImage(it.userPicUrl, requireView().findViewById(R.id.icon_head), R.drawable.icon_wd_user_head, true)
            }
            createObservable { UserBiz.getTeacherInfo() }.bind(this, {
                requireView().findViewById<TextView>(R.id.tv_login).text = it.sysUser?.nickName ?: it.realName ?: it.sysUser?.nickName
                BitmapHelp.displayImage(it.sysUser?.userPicUrl, requireView().findViewById(R.id.icon_head), R.drawable.icon_wd_user_head, true)
            })
        }
    }
}
