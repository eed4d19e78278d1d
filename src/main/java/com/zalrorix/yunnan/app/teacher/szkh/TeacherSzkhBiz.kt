/*
 * Wraps the teacher inspection endpoints as suspend calls that each switch to the IO dispatcher,
 * post the current user's biz code (plus any extra fields) to a path under Global.serverV1, and
 * parse the reply with Jackson. Most reads pick a node out of returnData and either read a scalar
 * or bind it to a bean, while getOrgEvaluate and submitData bind the whole reply. A parse failure,
 * including a missing node, is printed and turned into null. The calls share no state and can run
 * in any order.
 */
package com.zalrorix.yunnan.app.teacher.szkh

import com.zalrorix.yunnan.base.fromJson
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TeacherSzkhBiz {
    // 提示 弹窗
    suspend fun teacherInspectTip():Boolean?=withContext(Dispatchers.IO){
        val postUrl = Global.serverV1 + "teacherInspect/tip"
        val params = HashMap<String, Any>()
        params["userCode"] = InfoBiz.getUserBizCode()
        val postData = HttpDataHelp.postBaseContent(postUrl, params)
        try {
            val mapper = ObjectMapper()
            // asBoolean(false) reads a boolean or boolean-like value; a missing returnData or top
            // makes get return null, and the resulting exception lands in the catch, so the caller
            // gets null rather than false.
            mapper.readTree(postData).get("returnData").get("top").asBoolean(false)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 检测当前年份是否已申报
    suspend fun reportStatus():String?=withContext(Dispatchers.IO){
        val postUrl = Global.serverV1 + "teacherInspect/reportStatus"
        val params = HashMap<String, Any>()
        params["userCode"] = InfoBiz.getUserBizCode()
        val postData = HttpDataHelp.postBaseContent(postUrl, params)
        try {
            val mapper = ObjectMapper()
            // A numeric or boolean status comes back as its text form; a missing node path ends in
            // the catch and yields null.
            mapper.readTree(postData).get("returnData").get("status").asText(null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 获取当前年份年考勤状况数据
    suspend fun teacherInspectGetYearStatus(): TeacherNdskqkInfo? = withContext(Dispatchers.IO) {
        val postUrl = Global.serverV1 + "teacherInspect/getYearStatus"
        val params = HashMap<String, Any>()
        params["userCode"] = InfoBiz.getUserBizCode()
        val postData = HttpDataHelp.postBaseContent(postUrl, params)
        try {
            val mapper = ObjectMapper()
            val yearStatusNode = mapper.readTree(postData).get("returnData").get("yearStatus")
            // Only the yearStatus object is bound, so TeacherNdskqkInfo describes that inner
            // object, not the envelope.
            mapper.treeToValue(yearStatusNode, TeacherNdskqkInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike the other reads, this binds the full response root, so TeacherScoreRootInfo must
     * model the whole envelope; dataCode is sent alongside userCode.
     */
    suspend fun getOrgEvaluate(dataCode: String):TeacherScoreRootInfo?=withContext(Dispatchers.IO){
        val postUrl = Global.serverV1 + "teacherInspect/getOrgEvaluate"
        val params = HashMap<String, Any>()
        params["dataCode"] = dataCode
        params["userCode"] = InfoBiz.getUserBizCode()
        val postData = HttpDataHelp.postBaseContent(postUrl, params)
        try {
            val mapper = ObjectMapper()
            val root = mapper.readTree(postData)
            mapper.treeToValue(root, TeacherScoreRootInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getData(): TeacherSzkhInfo? = withContext(Dispatchers.IO) {
        val postUrl = Global.serverV1 + "teacherInspect/getData"
        val params = HashMap<String, Any>()
        params["userCode"] = InfoBiz.getUserBizCode()
        val postData = HttpDataHelp.postBaseContent(postUrl, params)
        try {
            val mapper = ObjectMapper()
            val dataNode = mapper.readTree(postData).get("returnData").get("data")
            // The bean is bound from returnData.data only.
            mapper.treeToValue(dataNode, TeacherSzkhInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    // 提交数据
    suspend fun submitData(dataMap: HashMap<String,Any?>): AnyResult? = withContext(Dispatchers.IO) {
        val postUrl = Global.serverV1 + "teacherInspect/submitData"
        val params = HashMap<String, Any?>()
        params["teacherCode"] = InfoBiz.getUserBizCode()
        // putAll runs after teacherCode is set, so a teacherCode key in dataMap replaces the
        // user's code; null values in dataMap are sent as they are.
        params.putAll(dataMap)
        val postData = HttpDataHelp.postBaseContent(postUrl, params)
        try {
            val mapper = ObjectMapper()
            // throws on a response that is not valid JSON
            mapper.readTree(postData)
            // The same text is parsed a second time, this time into AnyResult.
            fromJson(postData, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
