/*
 * Wraps teacher-side server endpoints as plain calls. Each method builds a parameter map, usually
 * stamped with the current user's code from InfoBiz. It posts the map with
 * HttpDataHelp.postBaseContent to a path under Global.serverV1 and parses the reply with a fresh
 * Jackson ObjectMapper. Read methods accept a reply only when its returnCode text is "0" and then
 * map returnData, or a list nested in it, into beans, while write methods map the whole reply into
 * AnyResult unchecked. Parsing exceptions are printed and turned into null, and only cancelDeclare
 * moves itself onto Dispatchers.IO.
 */
package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.app.location.LocationBean
import com.zalrorix.yunnan.app.teacher.home.TeacherInfoRootBean
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.ClassCourseBean
import com.zalrorix.yunnan.beans.ClassGroupBean
import com.zalrorix.yunnan.beans.ClassStudentBean
import com.zalrorix.yunnan.beans.KVItem
import com.zalrorix.yunnan.beans.MessageContentBean
import com.zalrorix.yunnan.beans.OriganBean
import com.zalrorix.yunnan.beans.PageOriganBean
import com.zalrorix.yunnan.beans.PageWorkTypeBean
import com.zalrorix.yunnan.beans.TeacherAttendanceBean
import com.zalrorix.yunnan.beans.TeacherCityBean
import com.zalrorix.yunnan.beans.TeacherMessageBean
import com.zalrorix.yunnan.beans.WorkType2Bean
import com.zalrorix.yunnan.beans.ZlccBean
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no fields; each method creates its own parameter map and ObjectMapper, so no call depends
 * on another having run first.
 */
object TeacherBiz {

    /**
     * 查询助教考勤状态
     */
    fun checkTeacherAttendance(): TeacherAttendanceBean? {
        val url = Global.serverV1 + "teacher/checkTeacherAttendance"
        val params = HashMap<String, Any>()
        // The current user's code from InfoBiz is sent under the key userCode here and in most
        // methods below, while the job, work and area lists send it as userId.
        params["userCode"] = InfoBiz.getUserBizCode()

        // The POST sits outside the try block, so only the parsing and mapping below are guarded;
        // a non-zero or absent returnCode skips the mapping and falls through to the final null.
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            // With the ?. chain, an empty or missing returnCode compares as null rather than "0",
            // so it is treated as a failure.
            if (json?.get("returnCode")?.asText() == "0") {
                val returnData = json["returnData"]
                // Only the returnData node is mapped into the bean, not the outer envelope.
                return jsonMapper.treeToValue(returnData, TeacherAttendanceBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 完成助教考勤
     */
    fun completeTeacherAttendance(
        courseId: String?,
        location: LocationBean,
        realFaceUrl: String
    ): AnyResult? {
        val url = Global.serverV1 + "teacher/completeTeacherAttendance"
        // This map allows null values; courseId is replaced by an empty string when null, while
        // the location fields are passed on as given.
        val params = HashMap<String, Any?>()
        params["userCode"] = InfoBiz.getUserBizCode()
        params["courseId"] = courseId ?: ""
        params["realFaceUrl"] = realFaceUrl
        params["lng"] = location.longitude
        params["lat"] = location.latitude
        params["remarkJson"] = location.remarkJson
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            // The whole reply, envelope included, is mapped to AnyResult with no returnCode check,
            // so the caller must read the result to tell success from a server-reported error.
            return jsonMapper.treeToValue(json, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取线下课程列表
     * isFinish = true 已完成 / false 未完成
     */
    fun getOfflineCourse(
        page: Int,
        startDate: String,
        endDate: String,
        isFinish: Boolean
    ): List<ClassGroupBean>? {
        // isFinish only picks between two endpoints that take identical parameters; for example,
        // true posts to teacher/finishedOfflineCourse.
        val applyCode = if (isFinish)
            "teacher/finishedOfflineCourse"
        else
            "teacher/unFinishedOfflineCourse"
        val url = Global.serverV1 + applyCode
        val params = HashMap<String, Any>()
        params["userCode"] = InfoBiz.getUserBizCode()
        // pageNo is sent as a string while pageSize is the number 20; page 3 goes out as "3".
        params["pageNo"] = "$page"
        params["pageSize"] = 20
        params["startDate"] = startDate
        params["endDate"] = endDate
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText() == "0") {
                val returnData = json["returnData"]
                // The list sits under returnData.result; JsonNode is iterable over its children,
                // so map walks the array, and a missing result key makes the lookup null, throws
                // inside the try and yields null.
                val result = returnData["result"]
                return result.map {
                    jsonMapper.treeToValue(it, ClassGroupBean::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据课程码搜索课程信息
     */
    fun searchOfflineCourseByCode(courseCode: String): ClassCourseBean? {
        // Returns the single course bean for a course code, or null if the reply code is not "0"
        // or mapping fails.
        val url = Global.serverV1 + "teacher/searchOfflineCourseByCode"
        val params = HashMap<String, Any>()
        params["userCode"] = InfoBiz.getUserBizCode()
        params["courseCode"] = courseCode
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText() == "0") {
                val returnData = json["returnData"]
                return jsonMapper.treeToValue(returnData, ClassCourseBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据课程码获取学生信息
     */
    fun searchStudentByCourseCode(courseCode: String): List<ClassStudentBean>? {
        val url = Global.serverV1 + "teacher/searchStudentByCourseCode"
        val params = HashMap<String, Any>()
        params["userCode"] = InfoBiz.getUserBizCode()
        params["courseCode"] = courseCode
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText() == "0") {
                val returnData = json["returnData"]
                // Students are read from returnData.stuList rather than the result key used by the
                // paged lists.
                val stuList = returnData["stuList"]
                return stuList.map {
                    jsonMapper.treeToValue(it, ClassStudentBean::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 助教查询指令内容接口
     */
    fun instructionsList(page: String): List<ZlccBean>? {
        val url = Global.serverV1 + "teacher/instructionsList"
        val params = HashMap<String, Any>()
        // Paging here uses the key page with a string value and a fixed size of 100, larger than
        // the 20 used by the history and message lists.
        params["page"] = page
        params["pageSize"] = 100
        params["userCode"] = InfoBiz.getUserBizCode()
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText() == "0") {
                val returnData = json["returnData"]
                val result = returnData["result"]
                return result.map {
                    jsonMapper.treeToValue(it, ZlccBean::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 更新指令接口
     */
    fun updateInstructions(
        bizCode: String,
        videoUrl: String,
        fileSize: Long
    ): AnyResult? {
        val url = Global.serverV1 + "teacher/updateInstructions"
        val params = HashMap<String, Any>()
        // No userCode is sent; the instruction is identified by bizCode alone.
        params["bizCode"] = bizCode
        params["videoUrl"] = videoUrl
        // fileSize is sent as its decimal string, so 1048576L becomes "1048576".
        params["fileSize"] = fileSize.toString()
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            return jsonMapper.treeToValue(json, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 助教查询已上传的指令内容历史接口
     */
    fun instructionsHistoryList(page: String): List<ZlccBean>? {
        val url = Global.serverV1 + "teacher/instructionsHistoryList"
        val params = HashMap<String, Any>()
        params["page"] = page
        // Same request and parsing as instructionsList except for the endpoint and a page size of
        // 20.
        params["pageSize"] = 20
        params["userCode"] = InfoBiz.getUserBizCode()
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText() == "0") {
                val returnData = json["returnData"]
                val result = returnData["result"]
                return result.map {
                    jsonMapper.treeToValue(it, ZlccBean::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取消息列表
     */
    fun getTeacherMessageList(page: String): List<TeacherMessageBean>? {
        val url = Global.serverV1 + "teacher/getTeacherMessageList"
        val params = HashMap<String, Any>()
        // Messages are paged 20 at a time and read from returnData.result, as in the instruction
        // lists.
        params["page"] = page
        params["pageSize"] = 20
        params["userCode"] = InfoBiz.getUserBizCode()
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText() == "0") {
                val returnData = json["returnData"]
                val result = returnData["result"]
                return result.map {
                    jsonMapper.treeToValue(it, TeacherMessageBean::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * 获取消息详情
     */
    fun getMessageContent(messageCode: String): MessageContentBean? {
        // This path sits directly under serverV1 rather than under teacher/, and is spelled as the
        // server expects.
        val url = Global.serverV1 + "getMessageDeatil"
        val params = HashMap<String, Any>()
        params["userCode"] = InfoBiz.getUserBizCode()
        params["messageCode"] = messageCode
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText() == "0") {
                val returnData = json["returnData"]
                // The detail bean is mapped from returnData only after returnCode reads "0".
                return jsonMapper.treeToValue(returnData, MessageContentBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    ///////////////////
    // 助教详情报备
    ///////////////////

    /**
     * 提交助教详情
     */
    fun updateTeacherInfo(params:HashMap<String, Any?>): AnyResult? {
        val url = Global.serverV1 + "systeacher/qualificationDeclare"
        // The caller's map is changed in place: userCode is added to it, replacing any value
        // already under that key, before it is posted.
        params["userCode"] = InfoBiz.getUserBizCode()
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            // As with the other write calls, the whole reply becomes AnyResult without a
            // returnCode check.
            return jsonMapper.treeToValue(json, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 查询服务端字典信息
     */
    fun getDicMap(type: String): List<KVItem>? {
        val url = Global.serverV1 + "dict/listByType"
        val params = HashMap<String, Any>()
        params["dicType"] = type
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            // Here asText is given a default, but the reply still counts only if returnCode reads
            // exactly "0".
            if (json?.get("returnCode")?.asText("") == "0") {
                val items = mutableListOf<KVItem>()
                val returnData = json["returnData"]
                val dict = returnData["dictList"]
                dict.forEach {
                    // Each dictionary entry becomes a KVItem with the trimmed dicValue first and
                    // the trimmed dicId second; an entry missing either key throws inside the
                    // loop, so the whole list is dropped and null is returned.
                    val value = it["dicValue"].asText().trim()
                    val code = it["dicId"].asText().trim()
                    items.add(KVItem(value, code))
                }
                return items
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取职称信息
     */
    fun getJobList(): List<KVItem>? {
        val url = Global.serverV1 + "jobList"
        val params = HashMap<String, Any>()
        // The user code goes out under userId for this endpoint.
        params["userId"] = InfoBiz.getUserBizCode()
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText("") == "0") {
                val items = mutableListOf<KVItem>()
                val returnData = json["returnData"]
                val workList = returnData["data"]
                workList.forEach {
                    // Unlike getDicMap these values are not trimmed; typeName is passed first and
                    // bizCode second.
                    val name = it["typeName"].asText()
                    val code = it["bizCode"].asText()
                    items.add(KVItem(name, code))
                }
                return items
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取职务信息
     */
    fun getWorkList(): List<KVItem>? {
        val url = Global.serverV1 + "workList"
        val params = HashMap<String, Any>()
        params["userId"] = InfoBiz.getUserBizCode()
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText("") == "0") {
                val items = mutableListOf<KVItem>()
                val returnData = json["returnData"]
                val workList = returnData["data"]
                workList.forEach {
                    // Same shape as getJobList except that the first KVItem value comes from
                    // workName.
                    val name = it["workName"].asText()
                    val code = it["bizCode"].asText()
                    items.add(KVItem(name, code))
                }
                return items
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取城市信息
     */
    fun getAreaList(): List<TeacherCityBean>? {
        val url = Global.serverV1 + "area/areaList"
        val params = HashMap<String, Any>()
        params["userId"] = InfoBiz.getUserBizCode()
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText("") == "0") {
                val returnData = json["returnData"]
                // Each element of returnData.data is mapped to a city bean; an empty array yields
                // an empty list, not null.
                val list = returnData["data"]
                return list.map {
                    jsonMapper.treeToValue(it, TeacherCityBean::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取助教报备详情
     */
    fun teacherDetails(userType: String): TeacherInfoRootBean? {
        val url = Global.serverV1 + "systeacher/declareDetails"
        val params = HashMap<String, Any>()
        params["userCode"] = InfoBiz.getUserBizCode()
        params["userType"] = userType
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText("") == "0") {
                val returnData = json["returnData"]
                // Only the nested returnData.data object is mapped, after the returnCode check.
                return jsonMapper.treeToValue(returnData["data"], TeacherInfoRootBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 放弃报备
     */
    suspend fun cancelDeclare(userType: String) = withContext(Dispatchers.IO) {
        // The body runs inside withContext on Dispatchers.IO, so a coroutine on any dispatcher can
        // call it; the labelled returns make the block, and so the inferred function result,
        // AnyResult or null.
        val url = Global.serverV1 + "systeacher/cancelDeclare"
        val params = HashMap<String, Any>()
        params["userCode"] = InfoBiz.getUserBizCode()
        params["userType"] = userType
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            // The whole reply is mapped to AnyResult without checking returnCode, as in the other
            // write calls.
            return@withContext jsonMapper.treeToValue(json, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext null
    }

    /**
     * 搜索机构信息
     */
    fun searchOrg(page: Int, nickName: String): PageOriganBean? {
        val url = Global.serverV1 + "orgination/searchOrg"
        val params = HashMap<String, Any>()
        // page is sent as a number here, and mark is always the string "1".
        params["page"] = page
        params["nickName"] = nickName
        params["mark"] = "1"
        params["pageSize"] = 20
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText("") == "0") {
                // The page count is a ceiling division by the page size 20: a total of 45 gives 45
                // / 20 = 2, and the remainder 5 adds one for 3 pages; 40 gives exactly 2 and 0
                // gives 0. asInt(0) yields 0 for a non-numeric total.
                val total = json["returnData"]["total"].asInt(0)
                var maxPageNum = total / 20
                if (total % 20 != 0) {
                    maxPageNum++
                }
                val bean = PageOriganBean()
                val data = json["returnData"]["data"]
                // Each element under returnData.data becomes an OriganBean; a missing data key
                // throws inside the try and the method returns null.
                bean.list = data.map { jsonMapper.treeToValue(it, OriganBean::class.java) }
                bean.maxPage = maxPageNum
                // currentPageNum echoes the requested page, not a value from the reply.
                bean.currentPageNum = page
                // total is read again from the same node, so it matches the value used for
                // maxPage.
                bean.total = json["returnData"]["total"].asInt(0)
                return bean
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 搜索工作类型
     */
    fun workTypeList(page: Int, workName: String): PageWorkTypeBean? {
        val url = Global.serverV1 + "workTypeList"
        val params = HashMap<String, Any>()
        // This endpoint takes pageNo as a number together with workName as the search text.
        params["pageNo"] = page
        params["workName"] = workName
        params["pageSize"] = 20
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText("") == "0") {
                // Both total and the list sit one level deeper than in searchOrg, under
                // returnData.data; the page count uses the same ceiling division, so 21 items give
                // 2 pages.
                val total = json["returnData"]["data"]["total"].asInt(0)
                var maxPageNum = total / 20
                if (total % 20 != 0) {
                    maxPageNum++
                }
                val bean = PageWorkTypeBean()
                // Entries come from returnData.data.list and are mapped to WorkType2Bean.
                val data = json["returnData"]["data"]["list"]
                bean.list = data.map { jsonMapper.treeToValue(it, WorkType2Bean::class.java) }
                bean.maxPage = maxPageNum
                bean.currentPageNum = page
                bean.total = total
                return bean
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 查询码是否已关闭
     */
    fun codeIsClose(): Boolean? {
        val url = Global.serverV1 + "CodeIsClose"
        val params = HashMap<String, Any>()
        params["userCode"] = InfoBiz.getUserBizCode()
        val msg = HttpDataHelp.postBaseContent(url, params)
        try {
            val jsonMapper = ObjectMapper()
            val json = jsonMapper.readTree(msg)
            if (json?.get("returnCode")?.asText() == "0") {
                // asBoolean converts the flag node; a missing flag key makes the lookup null, so
                // the call throws inside the try and the method returns null, which callers must
                // keep apart from false.
                return json["returnData"]["flag"].asBoolean()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
