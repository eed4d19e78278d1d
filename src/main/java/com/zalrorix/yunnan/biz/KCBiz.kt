/*
 * Loads the section details of one course for the current user. It posts the course code and the
 * user's biz code, and maps returnData.data to KC_DetailBean when returnCode is "0". Any other
 * code or a parse exception gives null.
 */
package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.beans.KC_DetailBean
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

object KCBiz {


    fun getKCDetail(courseId: String): KC_DetailBean? {
        val url = Global.serverV1 + "circleCourse/courseSectionDetails"
        val postData = HashMap<String, Any?>()
        postData["courseCode"] = courseId
        // This is empty when no user is stored.
        postData["userCode"] = InfoBiz.getUserBizCode()

        val res = HttpDataHelp.postBaseContent(url, postData)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode = mapper.readTree(res)
            if (rootNode.get("returnCode")?.asText("") == "0") {
                val item = rootNode.get("returnData").get("data")
                return mapper.treeToValue(item, KC_DetailBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
