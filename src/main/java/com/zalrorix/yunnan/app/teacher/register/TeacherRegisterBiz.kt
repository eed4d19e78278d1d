/*
 * Wraps the teacher registration and teacher status requests as suspend functions. Each one
 * switches to Dispatchers.IO, posts a string map built from its arguments to a path under
 * Global.serverV1 through HttpDataHelp.postBaseContent, and parses the reply with Jackson. A parse
 * or lookup failure inside the try block prints the stack trace and returns null instead of
 * throwing.
 */
package com.zalrorix.yunnan.app.teacher.register

import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.RegisterResult
import com.zalrorix.yunnan.beans.TeacherInfoBean
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state, and each call creates its own ObjectMapper, so calls do not depend on each
 * other.
 */
object TeacherRegisterBiz {

    suspend fun getVerificationCode(phone: String): AnyResult? {
        return withContext(Dispatchers.IO) {
            val mapper = ObjectMapper()
            val url = Global.serverV1 + "teacher/register/getVerificationCode"
            val map = HashMap<String, String>()
            map["phone"] = phone
            // This call sits outside the try block, so an exception it throws goes to the caller
            // rather than becoming null.
            val result = HttpDataHelp.postBaseContent(url, map)
            try {
                val root: JsonNode = mapper.readTree(result)
                // The whole reply body is bound to AnyResult, so its fields must match what the
                // server sends.
                return@withContext mapper.treeToValue(root, AnyResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }

    suspend fun verificationCode(phone: String, code: String): AnyResult? {
        return withContext(Dispatchers.IO) {
            val mapper = ObjectMapper()
            val url = Global.serverV1 + "teacher/register/verificationCode"
            val map = HashMap<String, String>()
            map["phone"] = phone
            // The code the user typed goes under the key verificationCode, next to the same phone
            // value sent to getVerificationCode.
            map["verificationCode"] = code
            val result = HttpDataHelp.postBaseContent(url, map)
            try {
                val root: JsonNode = mapper.readTree(result)
                return@withContext mapper.treeToValue(root, AnyResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }

    suspend fun register(name: String, phone: String, cardNo: String,
                         password: String): RegisterResult? {
        return withContext(Dispatchers.IO) {
            val mapper = ObjectMapper()
            val url = Global.serverV1 + "teacher/register"
            val map = HashMap<String, String>()
            map["name"] = name
            map["phone"] = phone
            map["cardNo"] = cardNo
            map["password"] = password
            val result = HttpDataHelp.postBaseContent(url, map)
            try {
                val root: JsonNode = mapper.readTree(result)
                return@withContext mapper.treeToValue(root, RegisterResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }

    suspend fun alreadyDeclare(): Boolean? {
        return withContext(Dispatchers.IO) {
            val url = Global.serverV1 + "systeacher/alreadyDeclare"
            val map = HashMap<String, String>()
            // The map is empty, so the request carries no form parameters.
            val result = HttpDataHelp.postBaseContent(url, map)
            try {
                val rt: JsonNode = ObjectMapper().readTree(result)
                // If returnData or data is absent, get returns null and the chained access throws,
                // which the catch turns into null. A value that is present but not boolean goes
                // through Jackson's asBoolean conversion instead.
                return@withContext rt["returnData"]["data"].asBoolean()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }


    suspend fun getStatusList(): Pair<String, List<TeacherInfoBean>>? {
        return withContext(Dispatchers.IO) {
            val url = Global.serverV1 + "systeacher/getStatusList"
            val map = HashMap<String, String>()
            // The user code is fetched before the try block, so a failure here is not caught.
            map["userCode"] = InfoBiz.getUserBizCode()
            val result = HttpDataHelp.postBaseContent(url, map)
            try {
                val mapper = ObjectMapper()
                val rt: JsonNode = mapper.readTree(result)
                val node = rt["returnData"]["data"]
                val list: MutableList<TeacherInfoBean> = ArrayList()
                // If data is absent, the loop throws and the function returns null. A JSON null
                // node yields an empty list.
                for (n in node) {
                    val info = mapper.treeToValue(n, TeacherInfoBean::class.java)
                    list.add(info)
                }
                // The pair holds videoUrl text first and the parsed list second. A missing
                // videoUrl throws, so the list is lost and the function returns null.
                return@withContext rt["returnData"]["videoUrl"].asText() to list as List<TeacherInfoBean>
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }
    }
}
