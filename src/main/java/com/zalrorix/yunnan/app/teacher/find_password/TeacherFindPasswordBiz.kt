/*
 * Drives teacher password recovery over HTTP in three calls: requesting a verification code for a
 * phone and card number, checking the code the user entered, and posting a new password. Each
 * suspend function moves to the IO dispatcher, posts a string form map to a path under
 * Global.serverV1 and binds the reply with a new Jackson ObjectMapper. A reply that cannot be
 * bound is printed and returned as null, so callers must treat null as failure. Nothing here
 * records which step has run, so the order of steps is left to callers.
 */
package com.zalrorix.yunnan.app.teacher.find_password

import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.UserLoginResult
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TeacherFindPasswordBiz {

    suspend fun getVerificationCode(phone: String, cardNo: String): AnyResult? = withContext(Dispatchers.IO){
        val url: String = Global.serverV1 + "teacher/updatePassWord/getVerificationCode"
        val param: MutableMap<String, String> = HashMap()
        param["phone"] = phone
        param["cardNo"] = cardNo
        // The request runs outside the try, so an exception thrown by postBaseContent reaches the
        // caller instead of becoming null.
        val log = HttpDataHelp.postBaseContent(url, param)
        try {
            val mapper = ObjectMapper()
            return@withContext mapper.treeToValue(mapper.readTree(log), AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }

    }

    /**
     * Sends the code under the key verificationCode, along with the same phone and cardNo used to
     * request it.
     */
    suspend fun verificationCode(phone: String, cardNo: String, code: String ): AnyResult? =  withContext(Dispatchers.IO){
        val url: String = Global.serverV1 + "teacher/updatePassWord/verificationCode"
        val param: MutableMap<String, String> = HashMap()
        param["phone"] = phone
        param["cardNo"] = cardNo
        param["verificationCode"] = code
        val log = HttpDataHelp.postBaseContent(url, param)
        try {
            val mapper = ObjectMapper()
            return@withContext mapper.treeToValue(mapper.readTree(log), AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }

    }

    /**
     * Binds the reply to UserLoginResult rather than AnyResult, and sends the new password in the
     * newPassword field.
     */
    suspend fun updatePassWord(phone: String, cardNo: String, password: String): UserLoginResult? = withContext(Dispatchers.IO){
        val url: String = Global.serverV1 + "teacher/updatePassWord"
        val param: MutableMap<String, String> = HashMap()
        param["phone"] = phone
        param["cardNo"] = cardNo
        param["newPassword"] = password
        val log = HttpDataHelp.postBaseContent(url, param)
        try {
            val mapper = ObjectMapper()
            return@withContext mapper.treeToValue(mapper.readTree(log), UserLoginResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext null
        }
    }

}
