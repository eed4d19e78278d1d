/*
 * Wraps the server calls around live broadcasts: getting a live signature for an account with
 * retries, updating a broadcast's status and virtualNum, loading review details, and logging a
 * user's operation on a review. Each call posts a form map to a path under Global.serverV1 and
 * parses the reply with Jackson. The signature and detail calls return null unless returnCode is
 * "0". The update and log calls return the whole reply as AnyResult whatever its code, and null
 * only when parsing throws.
 */
package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.LiveReviewBean
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

object LiveRoomBiz {

    /**
     * Because 0..retryTime is inclusive, it tries retryTime + 1 times: the default 3 gives four
     * attempts. It waits 2 seconds after every failed attempt, including the last, so a complete
     * failure blocks for about 8 seconds plus request time. A negative retryTime makes no attempt
     * and returns null.
     */
    fun getLiveSigRetry(userId: String, retryTime: Int = 3): String? {
        for (i in 0..retryTime) {
            val res = getLiveSig(userId)
            if (res != null) {
                return res
            }
            // Sleeps on the calling thread, so this belongs off any thread that must stay
            // responsive.
            Thread.sleep(2000)
        }
        return null
    }

    private fun getLiveSig(userId: String): String? {
        val url = Global.serverV1 + "circleLiveSig"
        val postData = HashMap<String, Any?>()
        postData["account"] = userId
        val res = HttpDataHelp.postBaseContent(url, postData)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode = mapper.readTree(res)
            if (rootNode.get("returnCode")?.asText("") == "0") {
                // A JSON null at returnData.data yields null here, which makes the retry loop try
                // again.
                return rootNode.get("returnData").get("data").asText(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun updateLiveStatus(code: String, status: String, virtualNum: String): AnyResult? {
        val url = Global.serverV1 + "live-broadcast/update-live-broadcast"
        val postData = HashMap<String, Any?>()
        postData["code"] = code
        postData["status"] = status
        postData["virtualNum"] = virtualNum

        val res = HttpDataHelp.postBaseContent(url, postData)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode = mapper.readTree(res)
            return mapper.treeToValue(rootNode, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getLiveReviewDetail(id: String): LiveReviewBean? {
        val url = Global.serverV1 + "liveReviewDetails"
        val postData = HashMap<String, Any?>()
        postData["reviewCode"] = id
        // The student id is empty when no user is stored.
        postData["studentId"] = InfoBiz.getUserBizCode()

        val res = HttpDataHelp.postBaseContent(url, postData)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode = mapper.readTree(res)
            if (rootNode.get("returnCode")?.asText("") == "0") {
                val item = rootNode.get("returnData").get("data")
                return mapper.treeToValue(item, LiveReviewBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun classUserReviewlog(reviewCode: String?, operateType: Int?): AnyResult? {
        val url = Global.serverV1 + "live-broadcast/classUserReviewlog"
        val postData = HashMap<String, Any?>()
        postData["reviewCode"] = reviewCode
        postData["userCode"] = InfoBiz.getUserBizCode()
        // A null operateType is sent as the text "null", because toString is called on the
        // nullable value.
        postData["operateType"] = operateType.toString()

        val res = HttpDataHelp.postBaseContent(url, postData)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode = mapper.readTree(res)
            return mapper.treeToValue(rootNode, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
