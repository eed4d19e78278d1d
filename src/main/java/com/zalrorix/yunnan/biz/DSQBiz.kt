/*
 * Wraps the circle, question, course, live-room, praise, shield and report endpoints as blocking
 * calls that each build a parameter map, post it and map the JSON reply onto bean classes with
 * Jackson. Requests to Global.serverV1 go through HttpDataHelp.postBaseContent with an Any? map,
 * while requests to Global.getDSServerUrl() go through HttpDataHelp.postContent with a String-only
 * map. Each request carries the current user's code from InfoBiz.getUserBizCode() under studentId,
 * userCode or userId. The object keeps no state: every call makes its own ObjectMapper, and parse
 * failures are printed and turned into null, false or a page with a null list.
 */
package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.beans.DSQBean
import com.zalrorix.yunnan.beans.DSQDetailBean
import com.zalrorix.yunnan.beans.DSQ_KCBean
import com.zalrorix.yunnan.beans.DSQ_TWBean
import com.zalrorix.yunnan.beans.LivePageBean
import com.zalrorix.yunnan.beans.LiveReviewGroupBean
import com.zalrorix.yunnan.beans.PageDsq
import com.zalrorix.yunnan.beans.PageDsqTw
import com.zalrorix.yunnan.beans.TripsBean
import com.zalrorix.yunnan.beans.UploadResult
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Stateless singleton, so methods can be called in any order; none of them caches a reply.
 */
object DSQBiz {


    /**
     * Fetches one page of circles, 20 per page with sort "0" and an empty workCode; page must be a
     * decimal integer string, because page.toInt() runs after the try and a non-numeric value
     * throws to the caller.
     */
    fun getDSQList(page :String):PageDsq{
        val url = Global.serverV1 + "circle/apiCircleInfoList"
        val map = HashMap<String, Any?>()
        map["sort"] = "0"
        map["workCode"] = ""
        map["page"] = page
        map["pageSize"] = 20
        map["studentId"] = InfoBiz.getUserBizCode()
        val content = HttpDataHelp.postBaseContent(url, map)
        var dsqList:  ArrayList<DSQBean>? = null
        var pageNum = 0
        try {
            val mapper = ObjectMapper()
            val node = mapper.readTree(content)
            val returnData: JsonNode? = node.get("returnData")
            // Only the presence of count is checked, not returnCode; without it the list stays
            // null and maxPage stays 0.
            if (returnData?.has("count") == true) {
                val count = returnData.get("count").asInt(-1)
                // 20 items per page, rounded up
                pageNum = count / 20
                // Worked numbers: count 45 gives 2 and then 3 pages, 40 stays at 2, and a missing
                // or non-numeric count reads as -1, which gives 0 with remainder -1 and so leaves
                // 0 pages.
                if (count % 20 > 0)
                    pageNum ++
                dsqList = ArrayList()
                val data: JsonNode? = returnData.get("data")
                // A reply with count but no data array still yields an empty list, not null, so
                // callers can tell "no items" from "request failed".
                data?.forEach {
                    val bean = mapper.treeToValue(it, DSQBean::class.java)
                    dsqList.add(bean)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val result = PageDsq()
        // currentPageNum echoes the request, not the server, so it is set even when parsing
        // failed.
        result.currentPageNum = page.toInt()
        result.maxPage = pageNum
        result.list = dsqList
        return result
    }

    /**
     * Lists the circles returned by mineFollowList for the current user; null means the reply
     * failed to parse or had no data key, while an empty array gives an empty list.
     */
    fun getQZList():List<DSQBean>?{
        val url = Global.serverV1 + "circle/mineFollowList"
        val map = HashMap<String, Any?>()
        map["userCode"] = InfoBiz.getUserBizCode()
        val content = HttpDataHelp.postBaseContent(url, map)
        var result: List<DSQBean>? = null
        try {
            val mapper = ObjectMapper()
            val node = mapper.readTree(content)
            val returnData: JsonNode? = node.get("returnData")
            // returnCode is not checked here; any reply whose returnData holds data is mapped.
            if (returnData?.has("data") == true) {
                val data: JsonNode? = returnData.get("data")
                if(data != null)
                    result = data.map {
                        mapper.treeToValue(it, DSQBean::class.java)
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Asks for up to 10 circles, with the count sent as the string "10"; the result rules match
     * getQZList.
     */
    fun getHotDSQList():List<DSQBean>?{
        val url = Global.serverV1 + "circle/hotCircleList"
        val map = HashMap<String, Any?>()
        map["userCode"] = InfoBiz.getUserBizCode()
        map["count"] = "10"
        map["sort"] = "0"
        val content = HttpDataHelp.postBaseContent(url, map)
        var result: List<DSQBean>? = null
        try {
            val mapper = ObjectMapper()
            val node = mapper.readTree(content)
            val returnData: JsonNode? = node.get("returnData")
            if (returnData?.has("data") == true) {
                val data: JsonNode? = returnData.get("data")
                if(data != null)
                    result = data.map {
                        mapper.treeToValue(it, DSQBean::class.java)
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Sends masterCode as a one-element list and passes operate through verbatim as flag; the user
     * token is added only on this request.
     */
    fun dsqGZ(userId :String, operate :String):Boolean {
        var result = false
        val url = Global.serverV1 + "circle/circleFollow"
        val map = HashMap<String, Any?>()
        map["masterCode"] = listOf(userId)
        map["flag"] =  operate
        map["userCode"] = InfoBiz.getUserBizCode()
        map["user_token"] = InfoBiz.getUserToken()
        val content = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val node: JsonNode? = mapper.readTree(content)
            val c: String? = node?.get("returnCode")?.asText("")
            // asText turns both a numeric 0 and a string "0" into "0", so either form counts as
            // success.
            if (c == "0") {
                result = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns the detail bean for one circle code, or null when returnCode is not "0" or parsing
     * fails.
     */
    fun getDSQDetail(id :String): DSQDetailBean? {
        val url = Global.serverV1 + "circle/circleDetails"
        val map = HashMap<String, Any?>()
        map["circleCode"] = id
        map["userCode"] = InfoBiz.getUserBizCode()
        val content = HttpDataHelp.postBaseContent(url, map)
        var result: DSQDetailBean? = null
        try {
            val mapper = ObjectMapper()
            val node = mapper.readTree(content)
            val c: String? = node?.get("returnCode")?.asText("")
            if (c == "0") {
                // returnData is not null-checked, so a reply without it throws inside the try and
                // the method returns null.
                val returnData = node.get("returnData")
               val data = returnData.get("data")
                result = mapper.treeToValue(data, DSQDetailBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Pages the questions of one circle; a null circleId is sent as an empty string and sortIndex
     * is forwarded unchanged.
     */
    fun getDSQ_TWList(circleId :String?, sortIndex :String, page :String):PageDsqTw{
        val url = Global.serverV1 + "apiCircleQuestionList"
        val map = HashMap<String, Any?>()
        map["sort"] = sortIndex
        map["circleCode"] = circleId ?: ""
        map["page"] = page
        map["pageSize"] = 20
        map["userCode"] = InfoBiz.getUserBizCode()
        val content = HttpDataHelp.postBaseContent(url, map)
        var dsqList :  ArrayList<DSQ_TWBean>? = null
        // Starts at -1, not 0 as in getDSQList, so a failed or non-"0" reply reports maxPage -1
        // while a zero count reports 0.
        var pageNum = -1
        try {
            val mapper = ObjectMapper()
            val node = mapper.readTree(content)
            val c: String? = node?.get("returnCode")?.asText("")
            if (c == "0") {
                // Unlike getDSQList, count is read without a has() check; a missing returnData
                // throws into the catch, leaving the list null.
                val count = node.get("returnData").get("count").asInt(-1)
                // 20 items per page, rounded up
                pageNum = count / 20
                if (count % 20 > 0)
                    pageNum ++
                dsqList = ArrayList()
                val data: JsonNode? = node.get("returnData").get("data")
                data?.forEach {
                    val bean = mapper.treeToValue(it, DSQ_TWBean::class.java)
                    dsqList?.add(bean)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        val result = PageDsqTw()
        // As in getDSQList, a non-numeric page throws here, outside the try.
        result.currentPageNum = page.toInt()
        result.maxPage = pageNum
        result.list = dsqList
        return result
    }
    /**
     * Returns the course list of one circle, null on a non-"0" returnCode or a parse failure, and
     * an empty list for an empty array.
     */
    fun getDSQ_KCList(circleId :String): List<DSQ_KCBean>?{
        val url = Global.serverV1 + "circleCourse/circleCourseList"
        val map = HashMap<String, Any?>()
        map["circleCode"] = circleId
        map["studentId"] = InfoBiz.getUserBizCode()
        val content = HttpDataHelp.postBaseContent(url, map)
        var result: List<DSQ_KCBean>? = null
        try {
            val mapper = ObjectMapper()
            val node = mapper.readTree(content)
            val c: String? = node?.get("returnCode")?.asText("")
            if (c == "0") {
                val data: JsonNode? = node.get("returnData").get("data")
                if(data != null)
                    result = data.map {
                        mapper.treeToValue(it, DSQ_KCBean::class.java)
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Requests the first page of up to 200 live entries in one call and maps the whole returnData,
     * paging fields included, onto LivePageBean.
     */
    fun getLivePageBean(masterCode :String): LivePageBean?{
        val url = Global.serverV1 + "circleLiveList"
        val map = HashMap<String, Any?>()
        map["masterCode"] = masterCode
        map["pageNo"] = "1"
        map["pageSize"] = "200"
        map["userCode"] = InfoBiz.getUserBizCode()
        val content = HttpDataHelp.postBaseContent(url, map)
        var result: LivePageBean? = null
        try {
            val mapper = ObjectMapper()
            val node = mapper.readTree(content)
            val c: String? = node?.get("returnCode")?.asText("")
            if (c == "0") {
                val data: JsonNode? = node.get("returnData")
                result = mapper.treeToValue(data, LivePageBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


    /**
     * Talks to the second server: the map holds only strings and success is read from code rather
     * than returnCode.
     */
    fun ShieldItem(resType :String, resId :String):Boolean {
        val url = Global.getDSServerUrl() + "userShield"
        val map = HashMap<String, String>()
        map["resType"] = resType
        map["resId"] = resId
        map["userId"] =  InfoBiz.getUserBizCode()
        val content = HttpDataHelp.postContent(url, map)
        try {
            val mapper = ObjectMapper()
            val node: JsonNode? = mapper.readTree(content)
            val c: String? = node?.get("code")?.asText("")
            if (c == "0") {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Fetches report options from the second server; any other code than "0" or no data field
     * gives null.
     */
    fun tripsList():List<TripsBean>?{
        val url = Global.getDSServerUrl() + "tripsList"
        val map = HashMap<String, String>()
        map["userId"] = InfoBiz.getUserBizCode()
        val content = HttpDataHelp.postContent(url, map)
        var result: List<TripsBean>? = null
        try {
            val mapper = ObjectMapper()
            val node = mapper.readTree(content)
            val c: String? = node?.get("code")?.asText("")
            if (c == "0") {
                val data: JsonNode? = node.get("data")
                if (data != null) {
                    val list = ArrayList<TripsBean>()
                    data.forEach {
                        val bean = mapper.treeToValue(it, TripsBean::class.java)
                        // treeToValue can return null for a JSON null element, and such entries
                        // are dropped rather than added to the list.
                        bean?.let {
                            list.add(it)
                        }
                    }
                    result = list
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * The string templates turn a null resType, resId or tripsType into the literal text "null"
     * instead of omitting the field.
     */
    fun userTrips(resType :String?, resId :String?, tripsType :Int?, reason :String):Boolean {
        val url = Global.getDSServerUrl() + "userTrips"
        val map = HashMap<String, String>()
        map["resType"] = "${resType}"
        map["resId"] = "${resId}"
        map["tripsType"] = "${tripsType}"
        map["reason"] = reason
        map["userId"] = InfoBiz.getUserBizCode()
        val content = HttpDataHelp.postContent(url, map)
        try {
            val mapper = ObjectMapper()
            val node: JsonNode? = mapper.readTree(content)
            val c: String? = node?.get("code")?.asText("")
            if (c == "0") {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Posts to serverV1 but, unlike the other serverV1 calls, judges success by code; nickName is
     * null when InfoBiz.getUserInfo() returns null.
     */
    fun praiseOperate(resCode :String, resType :String, operate :String):Boolean {
        val url = Global.serverV1 + "praiseOperate"
        val map = HashMap<String, Any?>()
        map["resCode"] = resCode
        map["resType"] = resType
        map["operate"] = operate
        map["userCode"] = InfoBiz.getUserBizCode()
        map["nickName"] = InfoBiz.getUserInfo()?.nickName
        val content = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val node: JsonNode? = mapper.readTree(content)
            val c: String? = node?.get("code")?.asText("")
            if (c == "0") {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Sends the upload results as a list value under paths, with no conversion, so their encoding
     * is left to postBaseContent.
     */
    fun questionCommit(type :String, paths : List<UploadResult>?, content :String, circleId :String?):Boolean {
        val url = Global.serverV1 + "specialQuestionCommit"
        val map = HashMap<String, Any?>()
        map["circleCode"] = circleId?:""
        map["content"] =  content
        map["paths"] =  paths
        map["type"] = type
        map["userCode"] = InfoBiz.getUserBizCode()
        // The reply is held in c and the code in c1 because content is already the question text
        // parameter.
        val c = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val node: JsonNode? = mapper.readTree(c)
            val c1: String? = node?.get("returnCode")?.asText("")
            if (c1 == "0") {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns the live-room detail for roomCode, mapping all of returnData; null on a non-"0"
     * returnCode or a parse failure.
     */
    fun getLiveDetail(roomCode :String): LiveReviewGroupBean?{
        val url = Global.serverV1 + "circleLiveDetails"
        val map = HashMap<String, Any?>()
        map["roomCode"] = roomCode
        map["studentId"] = InfoBiz.getUserBizCode()
        val content = HttpDataHelp.postBaseContent(url, map)
        var result: LiveReviewGroupBean? = null
        try {
            val mapper = ObjectMapper()
            val node = mapper.readTree(content)
            val c = node?.get("returnCode")?.asText("")
            if (c == "0") {
                val data: JsonNode? = node.get("returnData")
                result = mapper.treeToValue(data, LiveReviewGroupBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
