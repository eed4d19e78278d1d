/*
 * Fetches home-page data from the server. Each function builds a form map and posts it through
 * HttpDataHelp.postBaseContent to a path under Global.serverV1. It reads the reply straight away,
 * so it waits on the network. It then parses the reply with a new Jackson ObjectMapper into beans.
 * The three list calls and isClocking return null for a non-success reply and for any parse
 * exception, so a caller cannot tell a failed request from a malformed reply.
 */
package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.app.location.LocationBean
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.SYLiveKQBean
import com.zalrorix.yunnan.beans.SYLiveRoomBean
import com.zalrorix.yunnan.beans.SYOrginationBean
import com.zalrorix.yunnan.beans.SYRecommendBean
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

object HomeBiz {

    /**
     * Requests the recommendations for the column named by type. Only a returnCode of "0" yields a
     * list, read from returnData.data.list. If returnData or a nested node is missing, the chained
     * get calls throw, and the catch turns that into null.
     */
    fun resRecommendList(type: String, pageSize: String): List<SYRecommendBean>? {
        val url = Global.serverV1 + "resRecommendList"
        val postData = HashMap<String, Any?>()
        postData["recommendColumn"] = type
        // The page number is fixed, so only the first page is ever requested; pageSize is passed
        // through as given.
        postData["pageNo"] = "1"
        postData["pageSize"] = pageSize
        val res = HttpDataHelp.postBaseContent(url, postData)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode = mapper.readTree(res)
            if (rootNode.get("returnCode")?.asText() == "0") {
                val dataList = rootNode.get("returnData").get("data").get("list")
                return dataList.map { mapper.treeToValue(it, SYRecommendBean::class.java) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Has the same shape as resRecommendList: a first-page request whose items sit under
     * returnData.data.list.
     */
    fun orginationRank(pageSize: String): List<SYOrginationBean>? {
        val url = Global.serverV1 + "orginationRank"
        val postData = HashMap<String, Any?>()
        postData["pageNo"] = "01"
        postData["pageSize"] = pageSize
        val res = HttpDataHelp.postBaseContent(url, postData)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode = mapper.readTree(res)
            if (rootNode.get("returnCode")?.asText() == "0") {
                val dataList = rootNode.get("returnData").get("data").get("list")
                return dataList.map { mapper.treeToValue(it, SYOrginationBean::class.java) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Posts to liveRecordList and turns each element of the reply into a SYLiveRoomBean.
     */
    fun liveRoomList(pageSize: String): List<SYLiveRoomBean>? {
        val url = Global.serverV1 + "liveRecordList"
        val postData = HashMap<String, Any?>()
        postData["pageNo"] = "1"
        postData["pageSize"] = pageSize
        val res = HttpDataHelp.postBaseContent(url, postData)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode = mapper.readTree(res)
            if (rootNode.get("returnCode")?.asText() == "0") {
                // Unlike the other two lists, the items sit directly under returnData.data, with
                // no list node.
                val dataList = rootNode.get("returnData").get("data")
                return dataList.map { mapper.treeToValue(it, SYLiveRoomBean::class.java) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Ignores returnCode and returns the info object only when returnData.isChecked reads "1". A
     * null result therefore covers not checked in, a missing returnData and a failed parse alike.
     */
    fun isClocking(): SYLiveKQBean? {
        val url = Global.serverV1 + "isClocking"
        val postData = HashMap<String, Any?>()
        // This is an empty string when no user is stored (see InfoBiz.getUserBizCode).
        postData["studentId"] = InfoBiz.getUserBizCode()
        val res = HttpDataHelp.postBaseContent(url, postData)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode = mapper.readTree(res)
            // The safe calls make a missing returnData give a null flag rather than an exception.
            val flag = rootNode.get("returnData")?.get("isChecked")?.asText()
            if (flag == "1") {
                return mapper.treeToValue(rootNode.get("returnData").get("info"), SYLiveKQBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Maps the whole reply to AnyResult whatever its returnCode, so the caller must check success
     * itself. Null comes back only when parsing throws.
     */
    fun attendanceRecordSubmit(
        courseId: String,
        location: LocationBean,
        faceUrl: String,
        userId: String?
    ): AnyResult? {
        val url = Global.serverV1 + "attendanceRecordSubmit"
        val postData = HashMap<String, Any?>()
        // A null userId is sent as an empty string rather than left out.
        postData["userId"] = userId ?: ""
        postData["courseId"] = courseId
        postData["realFaceUrl"] = faceUrl
        // The check time comes from the device clock, formatted with the given pattern, not from
        // the server.
        postData["checkDate"] = System.currentTimeMillis().toTime("yyyy-MM-dd HH:mm:ss")
        postData["lng"] = location.longitude
        postData["lat"] = location.latitude
        postData["remarkJson"] = location.remarkJson

        val res = HttpDataHelp.postBaseContent(url, postData)
        return try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode = mapper.readTree(res)
            mapper.treeToValue(rootNode, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
