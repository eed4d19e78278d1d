/*
 * Keeps the signed-in session (user bean, token and role) in persistent key-value storage through
 * property delegates, and answers login and role questions from it. A talent personnel type is
 * stored under its own key through SPUtils.setProp. saveUser and setToken write the session.
 * logout clears the user, token and role but leaves the personnel type in place.
 */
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
     * Both values are persisted through SPUtils.KV, so they outlive the process until logout
     * clears them.
     */
    private var storedUser: UserBean? by SPUtils.KVBeanDelegate(SPUtils.KV, UserBean::class.java, "local_user_info", null)
    private var storedToken: String by KVStringDelegate(SPUtils.KV, "local_user_token", "")

    //当前用户角色类型[学生/教师]
    var userType: String by KVStringDelegate(SPUtils.KV, "local_user_type", "")

    private const val KEY_TALENT_TYPE = "key_talent_personnelType"

    /**
     * Both a non-blank token and a stored user are needed, so saving only one of them does not
     * count as logged in.
     */
    fun isLogin(): Boolean = storedToken.isNotBlank() && storedUser != null

    /**
     * Each role check compares userType with one constant; an empty userType after logout matches
     * none of them.
     */
    fun isStudentUser(): Boolean = userType == TYPE_STUDENT

    fun isTalentUser(): Boolean = userType == TYPE_TALENT

    fun isTeacherUser(): Boolean = userType == TYPE_TEACHER

    fun getUserToken(): String = storedToken

    fun getUserInfo(): UserBean? = storedUser

    /**
     * A null value is stored as an empty string, which getPersonnelType reads back as null.
     */
    fun setPersonnelType(token: String?) {
        SPUtils.setProp(KEY_TALENT_TYPE, token ?: "")
    }

    fun getPersonnelType(): String? {
        // The value is trimmed, so a blank or missing entry gives null and any other value comes
        // back without surrounding spaces.
        val res = SPUtils.getProp(KEY_TALENT_TYPE, null)?.trim()
        if (res.isNullOrEmpty().not()) {
            return res!!.toString()
        }
        return null
    }


    fun setToken(token: String?) {
        storedToken = token ?: ""
    }

    /**
     * The role is saved together with the user, so it should match the kind of account the bean
     * describes.
     */
    fun saveUser(bean: UserBean?, type: String) {
        bean?.toJson()
        this.storedUser = bean
        this.userType = type
    }

    fun logout() {
        storedUser = null
        storedToken = ""
        userType = ""
    }

    /**
     * Returns an empty string when nobody is stored; the Biz objects send this value as the
     * student, user or teacher id.
     */
    fun getUserBizCode(): String = storedUser?.bizCode ?: ""

    fun getUserName(): String {
        val info = storedUser ?: return ""
        // Uses realName if set, then nickName, then an empty string.
        return info.realName ?: info.nickName ?: ""
    }
}
