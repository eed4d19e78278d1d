/*
 * Teacher login screen: links open password recovery and registration, and the login button checks
 * the host activity's agreement checkbox and both fields before calling UserBiz.loginTeacher
 * through createObservable, bound to the fragment's scope. The progress indicator is shown just
 * before that call and dismissed in both the result and error callbacks. A successful result
 * stores the token and the user, tagged "TYPE_TEACHER", in InfoBiz, calls MyApp.exitAllActivity
 * and then starts TeacherHomeActivity.
 */
package com.zalrorix.yunnan.app.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalrorix.yunnan.app.teacher.find_password.TeacherFindPasswordActivity
import com.zalrorix.yunnan.app.teacher.register.TeacherRegisterActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.UserLoginResult
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.app.teacher.home.TeacherHomeActivity
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.databinding.FragmentLoginTeacherBinding

class LoginTeacherFragment : BaseFragment<FragmentLoginTeacherBinding>() {

    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLoginTeacherBinding = FragmentLoginTeacherBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.forgetPwd.setOnClickListener {
            startActivity(Intent(requireContext(), TeacherFindPasswordActivity::class.java))
        }

        binding.register.setOnClickListener {
            startActivity(Intent(requireContext(), TeacherRegisterActivity::class.java))
        }

        binding.loginBtn.setOnClickListener {
            // The cast is nullable, so a detached fragment (null activity) makes the check null
            // rather than true and falls through to the agreement toast instead of logging in.
            if ((activity as LoginActivity?)?.hasAgreeCB() == true) {
                // Trimming makes whitespace-only input count as empty for the checks below, and
                // the trimmed values are what get sent.
                val name = binding.nameEdt.text.toString().trim()
                val password = binding.pwdEdt.text.toString().trim()
                if (name.isEmpty()) {
                    showToast("请输入正确的用户名")
                    return@setOnClickListener
                }
                if (password.isEmpty()) {
                    showToast("请输入正确的密码")
                    return@setOnClickListener
                }
                // Shown only after both checks pass, so the early returns never leave a progress
                // indicator open.
                showProgress()
                createObservable { UserBiz.loginTeacher(name, password) }
                    .bind(
                        scope,
                        { userLoginBean: UserLoginResult ->
                            if (userLoginBean.success()) {
                                // Token and user both come from returnData, which may be null;
                                // they are passed on unchanged even then.
                                InfoBiz.setToken(userLoginBean.returnData?.userToken)
                                InfoBiz.saveUser(
                                    userLoginBean.returnData?.user, "TYPE_TEACHER"
                                )
                                showToast("登录成功！")
                                // Called before the home activity is started, so that activity is
                                // launched only after the others are told to close.
                                MyApp.exitAllActivity()
                                startActivity(
                                    Intent(
                                        activity, TeacherHomeActivity::class.java
                                    )
                                )
                            } else {
                                // The server's message is preferred; the generic failure text is
                                // used only when returnMsg is null.
                                showToast(userLoginBean.returnMsg ?: "登录失败！")
                            }
                            // Reached on both success and failure, and the error callback also
                            // dismisses, so every finished request hides the progress indicator.
                            dismissProgress()
                        },
                        { _: Exception ->
                            showToast("登录失败!")
                            dismissProgress()
                        }
                    )
            } else {
                showToast("请同意“《用户注册协议与隐私政策 》”后再试！")
            }
        }
    }
}
