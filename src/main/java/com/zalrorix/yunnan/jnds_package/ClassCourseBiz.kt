/*
 * Wraps the server calls for a class's course detail, study hours, ratings and anti-idle checks.
 * Each public method builds a HashMap body, usually adding the user code from InfoBiz, and posts
 * it with HttpDataHelp.postBaseContent to a path under Global.serverJNDS. It then reads the reply
 * as a Jackson tree. Any exception while parsing is printed and turned into null, so null means
 * the call failed, not an empty answer. This includes a missing key hit by an unchecked [] lookup.
 * onlineCourse also walks the course tree with setItemType to mark levels and collect playable
 * items.
 */
package com.zalrorix.yunnan.jnds_package

import com.zalrorix.yunnan.base.Log
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.BaseResult
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * 课程详情相关接口
 */
object ClassCourseBiz {

    // 是否可激活
    fun whetherToActivate(classCode: String): BaseResult<Int>? {
        val url = Global.serverJNDS + "whetherToActivate"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        map["userId"] = InfoBiz.getUserBizCode()
        val json = HttpDataHelp.postBaseContent(url, map)

        return try {
            val mapper = ObjectMapper()
            val tree = mapper.readTree(json)

            // Code and message come from the whole reply through AnyResult, while the status is
            // read from returnData.data[0].activeStatus. A missing node on that path leaves
            // returnData null, and a non-numeric value gives -1.
            val result = mapper.treeToValue(tree, AnyResult::class.java)
            val activeStatus = tree?.get("returnData")?.get("data")?.get(0)?.get("activeStatus")?.asInt(-1)
            BaseResult<Int>().also {
                it.returnCode = result.returnCode
                it.returnMsg = result.returnMsg
                it.returnData = activeStatus
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 课程详情
    fun onlineCourse(classCode: String): ClassCourseDetail? {
        val url = Global.serverJNDS + "onlineCourse"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        map["userCode"] = InfoBiz.getUserBizCode()
        val json = HttpDataHelp.postBaseContent(url, map)

        return try {
            val mapper = ObjectMapper()
            val tree = mapper.readTree(json)
            // Only a returnCode of exactly "0" is parsed. Any other code returns null without
            // reading returnData.
            if (tree?.get("returnCode")?.asText() == "0") {
                val detail = mapper.treeToValue(tree["returnData"], ClassCourseDetail::class.java)
                detail.apply {
                    // setItemType returns the deepest level index, so the number of levels is that
                    // plus one. A chapter, section and resource tree gives index 2 and maxLevel 3,
                    // while a flat list of leaves gives 1.
                    maxLevel = setItemType(list, videoAndExamList, 0) + 1
                    // This runs after setItemType, so top-level items become type 0 with more than
                    // two levels and type 1 otherwise. That replaces the 2 that top-level leaves
                    // were given.
                    if (maxLevel > 2) {
                        list?.forEach { it.type = 0 }
                    } else {
                        list?.forEach { it.type = 1 }
                    }
                    Log(this, "maxLevel = $maxLevel")
                }
            } else {
                null
            }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 获取班级信息
    fun myOrgInfo(classCode: String): ClassCourseInfoDetail? {
        val url = Global.serverJNDS + "myOrgInfo"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        map["studentCode"] = InfoBiz.getUserBizCode()
        val json = HttpDataHelp.postBaseContent(url, map)

        return try {
            val mapper = ObjectMapper()
            val tree = mapper.readTree(json)
            // returnData is mapped without checking returnCode.
            mapper.treeToValue(tree["returnData"], ClassCourseInfoDetail::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 视频挂机
    fun guaJi(classCode: String): AnyResult? {
        val url = Global.serverJNDS + "liveGuaJi/guaJi"
        val map = HashMap<String, Any>()
        // signTime is the device clock in the pattern yyyy-MM-dd HH:mm:ss, not server time.
        map["signTime"] = System.currentTimeMillis().toTime("yyyy-MM-dd HH:mm:ss")
        map["classCode"] = classCode
        map["userId"] = InfoBiz.getUserBizCode()
        val json = HttpDataHelp.postBaseContent(url, map)

        return try {
            val mapper = ObjectMapper()
            val result = mapper.readTree(json)
            mapper.treeToValue(result, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 获取视频防止挂机类型
    fun attendenceType(classCode: String): Int? {
        val url = Global.serverJNDS + "limitHours/selIntervalTime"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        map["userCode"] = InfoBiz.getUserBizCode()
        val json = HttpDataHelp.postBaseContent(url, map)

        return try {
            val mapper = ObjectMapper()
            val result = mapper.readTree(json)
            // A missing returnData or antiHookSite throws and gives null. A present but
            // non-numeric antiHookSite gives -1, so the two cases can be told apart.
            result["returnData"]["antiHookSite"].asInt(-1)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 查询资源评分列表
    fun selAssessList(resCode: String): List<ClassCourseScoreItem>? {
        val url = Global.serverJNDS + "score/selAssessList"

        val postData = HashMap<String, Any>()
        postData["resCode"] = resCode
        // Asks for one page of up to 1000 entries. No further pages are requested.
        postData["pageNo"] = 1
        postData["pageSize"] = 1000
        postData["userCode"] = InfoBiz.getUserBizCode()
        val content = HttpDataHelp.postBaseContent(url, postData)

        return try {
            val mapper = ObjectMapper()
            val result = mapper.readTree(content)
            val data = result["returnData"]["data"]

            // JsonNode is iterable, so each element of returnData.data.list becomes a bean. An
            // empty array gives an empty list and a missing list gives null.
            data["list"].map {
                mapper.treeToValue(it, ClassCourseScoreItem::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 资源评分
    fun insertAssessInfo(classCode: String, resCode: String, resScore: String, assessContent: String): AnyResult? {
        val url = Global.serverJNDS + "score/insertAssessInfo"
        val map = HashMap<String, Any>()
        // The class code is sent under the key courseCode, and the score as a string.
        map["courseCode"] = classCode
        map["resCode"] = resCode
        map["resScore"] = resScore
        map["assessContent"] = assessContent
        map["userId"] = InfoBiz.getUserBizCode()
        val json = HttpDataHelp.postBaseContent(url, map)

        return try {
            val mapper = ObjectMapper()
            val result = mapper.readTree(json)
            mapper.treeToValue(result, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 是否超学时
    fun selLimitHours(classCode: String): Boolean? {
        val url = Global.serverJNDS + "limitHours/selLimitHours"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        map["userCode"] = InfoBiz.getUserBizCode()
        val json = HttpDataHelp.postBaseContent(url, map)

        return try {
            val mapper = ObjectMapper()
            val result = mapper.readTree(json)
            // asBoolean() yields false for a value that cannot be read as a boolean. A missing
            // node throws and returns null.
            result["returnData"]["isOutpacHours"].asBoolean()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 记录学时
    fun StudyHour(classCode: String, item: CourseItem,
                  playTime: Int, studyTimeDiff: Int): AnyResult? {
        val url = Global.serverJNDS + "StudyHour"
        val map = HashMap<String, Any>()
        map["packageCode"] = item.packageCode
        map["classCode"] = classCode
        map["courseCode"] = item.courseCode
        map["resCode"] = item.bizCode
        map["playTime"] = playTime
        map["studyTimeDiff"] = studyTimeDiff
        // playTime is sent as both playTime and progressTime, and this call always reports
        // isStudyFinish as "0". The resource and section codes come from the item's bizCode and
        // parentCode.
        map["progressTime"] = playTime
        map["sectionCode"] = item.parentCode
        map["userCode"] = InfoBiz.getUserBizCode()
        map["isStudyFinish"] = "0"
        val json = HttpDataHelp.postBaseContent(url, map)

        return try {
            val mapper = ObjectMapper()
            val result = mapper.readTree(json)
            mapper.treeToValue(result, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 课程挂机验证码
    fun submitVerCode(classCode: String, resCode: String, code: String, popUpsTime: Int): ThirdVerCodeBean? {
        val url = Global.serverJNDS + "liveTanChaung/TanChuang"
        val map = HashMap<String, Any>()
        map["studentCode"] = InfoBiz.getUserBizCode()
        map["classCode"] = classCode
        map["resCode"] = resCode
        map["verifyCode"] = code
        map["popUpsTime"] = popUpsTime
        val json = HttpDataHelp.postBaseContent(url, map)

        return try {
            val mapper = ObjectMapper()
            val result = mapper.readTree(json)
            val data = result["returnData"]
            // Only returnData is mapped. The top-level code and message are dropped.
            mapper.treeToValue(data, ThirdVerCodeBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 获取kttx视频地址
    fun getKttxVideoUrl(videoUrl: String): String? {
        val url = Global.serverJNDS + "third/kttx/getVideoInfo"
        val map = HashMap<String, Any>()
        map["videoUrl"] = videoUrl
        map["userCode"] = InfoBiz.getUserBizCode()
        val json = HttpDataHelp.postBaseContent(url, map)

        return try {
            val mapper = ObjectMapper()
            val result = mapper.readTree(json)
            // This endpoint answers with status and data instead of returnCode and returnData.
            // Only status "0" yields viewUrl_origin.
            if (result["status"].asText() == "0") {
                result["data"]["viewUrl_origin"].asText()
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 获取服务器时间
    fun getServerTime(): Long? {
        val url = Global.serverJNDS + "getSystemTime"
        val map = HashMap<String, Any>()
        // The body is empty, so no user code is sent.
        val json = HttpDataHelp.postBaseContent(url, map)

        return try {
            val mapper = ObjectMapper()
            val result = mapper.readTree(json)
            // asLong(0) turns a non-numeric currTime into 0. Null means the request or the path
            // failed.
            result["returnData"]["currTime"].asLong(0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 获取最深的层级并给Item设置type
    private fun setItemType(list: List<CourseItem>?, videoList: ArrayList<CourseItem>, level: Int): Int {
        // ll holds the deepest level seen so far, starting at this list's own level. A list made
        // only of leaves returns its level unchanged.
        var ll = level
        if (list == null) {
            return ll
        }
        list.forEachIndexed { index, item ->
            if (item.children.isNullOrEmpty()) {
                item.type = 2
                if (item.resType in arrayOf("TYPE_VIDEO", "TYPE_EXAM")) {
                    videoList.add(item)
                }
            } else {
                // Children sit one level deeper, and coerceAtLeast keeps the largest result among
                // siblings. A level-1 item whose children are leaves makes this call return 2.
                ll = setItemType(item.children, videoList, level + 1).coerceAtLeast(ll)
            }
            // childIndex is the item's position among its siblings and level is its depth. Both
            // are set for leaves and branches alike.
            item.childIndex = index
            item.level = level
        }

        return ll
    }
}
