/*
 * Posts the course code and the signed-in user's code from InfoBiz to two teacher course endpoints
 * on the IO dispatcher. Each call then maps the JSON reply with Jackson into TeacherLiveBase or
 * AnyResult.
 */
package com.zalrorix.yunnan.app.teacher.live_cc

import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LiveAttendanceBiz {
    /**
     * 直播课开始获取信息
     */
    suspend fun liveStartInfo(courseCode: String): TeacherLiveBase? = withContext(Dispatchers.IO) {
        val url = Global.serverV1 + "teacher/course/videoRecord"

        val params: MutableMap<String, String> = HashMap()
        params["courseCode"] = courseCode
        params["teacherCode"] = InfoBiz.getUserBizCode()
        // The request sits outside the try, so an exception it throws reaches the caller instead
        // of becoming null.
        val result = HttpDataHelp.postBaseContent(url, params)
        try {
            val objectMapper = ObjectMapper()
            val tree = objectMapper.readTree(result)
            objectMapper.treeToValue(tree, TeacherLiveBase::class.java)
        } catch (e: Exception) {
            // A reply that fails to parse or map yields null rather than an error result.
            e.printStackTrace()
            null
        }
    }

    /**
     * 开始考勤
     */
    suspend fun videoRecordStart(courseCode: String): AnyResult? = withContext(Dispatchers.IO) {
        val url = Global.serverV1 + "teacher/course/videoRecordStart"
        val params: MutableMap<String, String> = HashMap()
        params["courseCode"] = courseCode
        params["teacherCode"] = InfoBiz.getUserBizCode()
        val result = HttpDataHelp.postBaseContent(url, params)
        try {
            val objectMapper = ObjectMapper()
            val tree = objectMapper.readTree(result)
            // Unlike liveStartInfo, this reply maps straight to AnyResult.
            objectMapper.treeToValue(tree, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
