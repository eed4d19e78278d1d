/*
 * Wraps the app's account and profile endpoints. Each method builds a string form, posts it with
 * HttpDataHelp.postBaseContent to a path under Global.serverV1, and decodes the reply with a new
 * Jackson ObjectMapper. Only the parsing sits inside try, so a parse failure is printed and turned
 * into null, while an exception thrown by the post itself reaches the caller. Passwords are sent
 * as their md5 digest, logins attach the JPushBiz registration id, and later calls identify the
 * user through InfoBiz.getUserBizCode. All methods except getTeacherInfo block the calling thread.
 */
package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.app.class_course_detail.beans.ClassCourseInfoDetail
import com.zalrorix.yunnan.base.isPhone
import com.zalrorix.yunnan.base.md5
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.StudentInfoBean
import com.zalrorix.yunnan.beans.TeacherInfo
import com.zalrorix.yunnan.beans.UserLoginResult
import com.zalrorix.yunnan.utils.FileUtil
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.zalrorix.yunnan.utils.JPushBiz
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserBiz {
    /**
     * Maps the whole reply onto AnyResult without checking any return code, so the caller must
     * read success or failure from it.
     */
    fun checkPhoneCanUse(phone: String): AnyResult? {
        val url = Global.serverV1 + "common/registerCheckPhone"
        val map = HashMap<String, String>()
        map["phone"] = phone
        val resultJ = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val jsonNode = mapper.readTree(resultJ)
            return mapper.treeToValue(jsonNode, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Sends code under the key verificationCode, and the reply is decoded the same way as in
     * checkPhoneCanUse.
     */
    fun vercodeSend(phone: String, code: String): AnyResult? {
        val url = Global.serverV1 + "web/vercodeSend"
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["verificationCode"] = code
        val resultJ = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val jsonNode = mapper.readTree(resultJ)
            return mapper.treeToValue(jsonNode, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * code is sent as verificationCode and verCode as verCode. deviceType and userType are fixed,
     * so this always registers an Android student account.
     */
    fun userMsgRegister(phone: String, code: String, verCode: String, password: String): AnyResult? {
        val url = Global.serverV1 + "userMsgRegister"
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["verCode"] = verCode
        map["verificationCode"] = code
        map["password"] = password.md5()
        map["deviceType"] = "TYPE_ANDROID"
        map["userType"] = "TYPE_STUDENT"
        val resultJ = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val jsonNode = mapper.readTree(resultJ)
            return mapper.treeToValue(jsonNode, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    fun forgetPassword(phone: String, code: String, verCode: String, password: String): AnyResult? {
        // verCode goes out under the key code and code as verificationCode, so callers must keep
        // this argument order. oldPassword is sent empty, and only the md5 digest of the new
        // password is included.
        val url = Global.serverV1 + "forgetPassword"
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["code"] = verCode
        map["verificationCode"] = code
        map["oldPassword"] = ""
        map["newPassword"] = password.md5()
        val resultJ = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val jsonNode = mapper.readTree(resultJ)
            return mapper.treeToValue(jsonNode, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 密码登录
     */
    fun loginStudent(userName: String, password: String): UserLoginResult? {
        // Password logins post to the same login endpoint as the SMS login, and the form fields
        // decide the mode.
        val url = Global.serverV1 + "login"
        val map = HashMap<String, String>()
        // The identifier's key depends on its shape. Exactly 18 characters goes to userCardNo
        // before the phone test runs. Otherwise, a value accepted by isPhone goes to userMobile,
        // and anything else, such as "abc", goes to userName.
        if (userName.length == 18) {
            map["userCardNo"] = userName
        } else {
            if (userName.isPhone()) {
                map["userMobile"] = userName
            } else {
                map["userName"] = userName
            }
        }
        map["password"] = password.md5()
        // loginFlag "0" with an empty validate selects password login, while loginStudentBySms
        // sends "1".
        map["loginFlag"] = "0"
        map["validate"] = ""
        map["userType"] = "TYPE_STUDENT"
        map["deviceNumber"] = JPushBiz.getRegId()
        val resultJ = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val jsonNode = mapper.readTree(resultJ)
            return mapper.treeToValue(jsonNode, UserLoginResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Identical to loginStudent except that userType is TYPE_TEACHER, so any change to the
     * identifier or field rules must be made in both.
     */
    fun loginTeacher(userName: String, password: String): UserLoginResult? {
        val url = Global.serverV1 + "login"
        val map = HashMap<String, String>()
        if (userName.length == 18) {
            map["userCardNo"] = userName
        } else {
            if (userName.isPhone()) {
                map["userMobile"] = userName
            } else {
                map["userName"] = userName
            }
        }
        map["password"] = password.md5()
        map["loginFlag"] = "0"
        map["validate"] = ""
        map["userType"] = "TYPE_TEACHER"
        map["deviceNumber"] = JPushBiz.getRegId()
        val resultJ = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val jsonNode = mapper.readTree(resultJ)
            return mapper.treeToValue(jsonNode, UserLoginResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 验证码登录
     */
    fun loginStudentBySms(
        phone: String,
        phoneVer: String,
        code: String,
    ): UserLoginResult? {
        val url = Global.serverV1 + "login"
        val map = HashMap<String, String>()
        // SMS login sends an empty password. phoneVer travels as verificationCode and code as
        // validate, with loginFlag "1".
        map["password"] = ""
        map["userMobile"] = phone
        map["verificationCode"] = phoneVer
        map["loginFlag"] = "1"
        map["validate"] = code
        map["userType"] = "TYPE_STUDENT"
        map["deviceNumber"] = JPushBiz.getRegId()
        val resultJ = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val jsonNode = mapper.readTree(resultJ)
            return mapper.treeToValue(jsonNode, UserLoginResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取学生信息
     */
    fun getStudentInfo(): StudentInfoBean? {
        val url = Global.serverV1 + "getStudentInfo"
        val map = HashMap<String, String>()
        map["bizCode"] = InfoBiz.getUserBizCode()
        map["userType"] = "TYPE_STUDENT"
        val result = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            // A null tree returns null before any field lookup.
            val resultData = mapper.readTree(result) ?: return null
            // Only returnCode "0" leads to decoding returnData. A missing returnCode yields null
            // through the safe call, so like any other code it returns null.
            if (resultData["returnCode"]?.asText() == "0") {
                val data = resultData["returnData"]
                return mapper.treeToValue(data, StudentInfoBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取学生拥有的班级
     */
    fun myOrgInfo(classCode: String): ClassCourseInfoDetail? {
        // Unlike getStudentInfo, this decodes returnData with no returnCode check, and it sends
        // the current user's code as studentCode.
        val url = Global.serverV1 + "myOrgInfo"
        val map = HashMap<String, String>()
        map["classCode"] = classCode
        map["studentCode"] = InfoBiz.getUserBizCode()
        val result = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultData = mapper.readTree(result)
            val data = resultData["returnData"]
            return mapper.treeToValue(data, ClassCourseInfoDetail::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Runs the request and parsing on Dispatchers.IO, so the caller's coroutine suspends instead
     * of blocking. Every exit goes through return@withContext.
     */
    suspend fun getTeacherInfo(): TeacherInfo? = withContext(Dispatchers.IO) {
        val url = Global.serverV1 + "systeacher/teacherDetails"
        val map = HashMap<String, String>()
        map["userId"] = InfoBiz.getUserBizCode()
        val result =
            HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultData = mapper.readTree(result) ?: return@withContext null
            // asText("") turns a null returnCode node into an empty string, which fails the "0"
            // test.
            if (resultData["returnCode"]?.asText("") == "0") {
                // The teacher record sits one level deeper than the student record, under
                // returnData.data.
                val data = resultData["returnData"]?.get("data")
                return@withContext mapper.treeToValue(data, TeacherInfo::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext null
    }

    /**
     * 更新学生信息
     */
    fun updateStudentInfo(
        bizCode: String?,
        userMobile: String?,
        path: String,
    ): AnyResult? {
        val url = Global.serverV1 + "updateStudentInfo"
        // The map accepts null values so that bizCode and userMobile can be passed as null, and
        // the user token is added from InfoBiz.
        val map = HashMap<String, String?>()
        map["bizCode"] = bizCode
        map["userPhone"] = userMobile
        map["userIconUrl"] = path
        map["user_token"] = InfoBiz.getUserToken()
        val result = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultData = mapper.readTree(result)
            return mapper.treeToValue(resultData, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun updateStudentSfz(
        frontCardPosterUrl: String?,
        backCardPosterUrl: String?,
        idCard: String,
        name: String,
    ): AnyResult? {
        // Posts to the same updateStudentInfo endpoint as updateStudentInfo, but sends identity
        // card fields and takes bizCode from InfoBiz instead of a parameter.
        val url = Global.serverV1 + "updateStudentInfo"
        val map = HashMap<String, String?>()
        map["bizCode"] = InfoBiz.getUserBizCode()
        map["frontCardPosterUrl"] = frontCardPosterUrl
        map["backCardPosterUrl"] = backCardPosterUrl
        map["idCard"] = idCard
        map["name"] = name
        val result = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultData = mapper.readTree(result)
            return mapper.treeToValue(resultData, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun changeHeadIcon(path: String, file: File): AnyResult? {
        val url = Global.serverV1 + "replaceImg"
        val map = HashMap<String, String>()
        map["studentId"] = InfoBiz.getUserBizCode()
        map["imgUrl"] = path
        // If the file cannot be turned into Base64, the method returns null without sending
        // anything.
        map["imgBase"] = FileUtil.fileToBase64(file) ?: return null
        // The user code always goes under studentId, while userType follows InfoBiz.isTeacherUser.
        map["userType"] = if (InfoBiz.isTeacherUser()) "TYPE_TEACHER" else "TYPE_STUDENT"
        val result = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultData = mapper.readTree(result)
            return mapper.treeToValue(resultData, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getCouponUrl(): String? {
        val url = Global.serverV1 + "common/getCouponUrl"
        val map = HashMap<String, String>()
        map["studentId"] = InfoBiz.getUserBizCode()
        val result = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultData = mapper.readTree(result)
            // The safe calls return null when returnData or couponUrl is absent. No returnCode is
            // checked, and asText gives the node's text form.
            return resultData["returnData"]?.get("couponUrl")?.asText()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
