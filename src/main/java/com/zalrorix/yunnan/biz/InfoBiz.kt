package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.base.toJson
import com.zalrorix.yunnan.beans.UserBean
import com.zalrorix.yunnan.utils.SPUtils
import com.mx.zalvitro.delegate.KVStringDelegate

object InfoBiz {

    //角色教师
    const val TYPE_TEACHER = "TYPE_TEACHER"

    //角色学生
    const val TYPE_STUDENT = "TYPE_STUDENT"

    const val TYPE_TALENT = "TYPE_TALENT"

    /**
     * Both values are persisted through SPUtils.kv, so they outlive the process until logout
     * clears them.
     */
    var userInfo: UserBean? by SPUtils.KVBeanDelegate(SPUtils.kv, UserBean::class.java, "local_user_info", null)
    var userToken: String by KVStringDelegate(SPUtils.kv, "local_user_token", "")

    //当前用户角色类型[学生/教师]
    var userType: String by KVStringDelegate(SPUtils.kv, "local_user_type", "")

    /**
     * Kept under its own key, separate from the three values logout resets.
     */
    private const val KEY_TALENT_TYPE = "key_talent_personnelType"

    /**
     * Both a non-blank token and a stored user are needed; either alone counts as logged out.
     */
    val isLogin: Boolean
        get() = userToken.isNotBlank() && userInfo != null

    val isStudentUser: Boolean
        get() = userType == TYPE_STUDENT

    val isTalentUser: Boolean
        get() = userType == TYPE_TALENT

    val isTeacherUser: Boolean
        get() = userType == TYPE_TEACHER

    fun setPersonnelType(token: String?) {
        SPUtils.setProp(KEY_TALENT_TYPE, token ?: "")
    }

    /**
     * Whitespace-only values trim to empty and are reported as null, the same as a missing key.
     */
    fun getPersonnelType(): String? {
        val res = SPUtils.getProp(KEY_TALENT_TYPE, null)?.trim()
        if (res.isNullOrEmpty().not()) {
            return res!!.toString()
        }
        return null
    }


    fun setToken(token: String?) {
        userToken = token ?: ""
    }

    fun saveUser(bean: UserBean?, type: String) {
        bean?.toJson()
        this.userInfo = bean
        this.userType = type
    }

    fun logout() {
        userInfo = null
        userToken = ""
        userType = ""
    }

    /**
     * Empty when no user is stored, and requests then send an empty id.
     */
    val userBizCode: String
        get() = userInfo?.bizCode ?: ""

    val userName: String
        get() {
            val info = userInfo ?: return ""
            return info.realName ?: info.nickName ?: ""
        }
}
