/*
 * Loads reference lists (areas, work types, training-grade dictionary entries) and paged class
 * lists from the server by posting a parameter map through HttpDataHelp and parsing the JSON reply
 * with Jackson. Every method takes the same path: build the URL from Global.serverV1, post, read
 * the tree, accept it only when returnCode reads "0", then map each item of the data array into a
 * bean. A non-zero code, unparsable text or a missing node all end in a null return, so callers
 * must treat null as failure. The methods share no state and can be called in any order.
 */
package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.beans.ClassItemBean
import com.zalrorix.yunnan.beans.DicBean
import com.zalrorix.yunnan.beans.PageClass
import com.zalrorix.yunnan.beans.TeacherCityBean
import com.zalrorix.yunnan.beans.WorkTypeBean
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

object ZpBiz {

    fun areaList(): List<TeacherCityBean>? {
        val urlPath = Global.serverV1 + "area/areaList"
        val curMap = mutableMapOf<String, Any>()
        // Both paging values go as strings, asking for one large page of up to 1000 rows instead
        // of paging through results.
        curMap["pageNo"] = "01"
        curMap["pageSize"] = "1000"
        val tmpData = HttpDataHelp.postBaseContent(urlPath, curMap)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode? = mapper.readTree(tmpData)
            val returnCode = rootNode?.get("returnCode")?.asText()
            if (returnCode == "0") {
                // Here the items sit directly in returnData.data, while the other lists read
                // returnData.data.list. A missing node yields null from get, and indexing it
                // throws, which the catch below turns into a null result.
                return rootNode!!["returnData"]["data"].map { item ->
                    mapper.treeToValue(item, TeacherCityBean::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getWorkTypeList(): List<WorkTypeBean>? {
        val urlPath = Global.serverV1 + "workTypeList"
        val curMap = mutableMapOf<String, Any>()
        curMap["pageNo"] = "01"
        curMap["pageSize"] = "1000"
        val tmpData = HttpDataHelp.postBaseContent(urlPath, curMap)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode? = mapper.readTree(tmpData)
            val returnCode = rootNode?.get("returnCode")?.asText()
            if (returnCode == "0") {
                return rootNode!!["returnData"]["data"]["list"].map { item ->
                    mapper.treeToValue(item, WorkTypeBean::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getSysDictList(): List<DicBean>? {
        val urlPath = Global.serverV1 + "sysDictList"
        val curMap = mutableMapOf<String, Any>()
        // dicType chooses which dictionary the server returns; only TRAIN_GRADE entries are
        // requested here.
        curMap["dicType"] = "TRAIN_GRADE"
        curMap["pageNo"] = "01"
        curMap["pageSize"] = "1000"
        val tmpData = HttpDataHelp.postBaseContent(urlPath, curMap)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode? = mapper.readTree(tmpData)
            val returnCode = rootNode?.get("returnCode")?.asText()
            if (returnCode == "0") {
                return rootNode!!["returnData"]["data"]["list"].map { item ->
                    mapper.treeToValue(item, DicBean::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getClassList(page: Int, cityId: String, workCode: String, trainGradeCode: String): PageClass? {
        val urlPath = Global.serverV1 + "classList"
        val curMap = mutableMapOf<String, Any>()
        curMap["dicType"] = "TRAIN_GRADE"
        // Unlike the reference lists, pageSize goes as the number 20 while pageNo stays a string.
        // The empty-string filters are always sent as present keys.
        curMap["pageNo"] = page.toString()
        curMap["pageSize"] = 20
        curMap["cityId"] = cityId
        curMap["districtId"] = ""
        curMap["workCode"] = workCode
        curMap["studentCode"] = ""
        curMap["trainGradeCode"] = trainGradeCode
        curMap["auditStatus"] = ""
        val tmpData = HttpDataHelp.postBaseContent(urlPath, curMap)
        try {
            val mapper = ObjectMapper()
            val rootNode: JsonNode? = mapper.readTree(tmpData)
            val returnCode = rootNode?.get("returnCode")?.asText()
            if (returnCode == "0") {
                val pc = PageClass()
                // The page number is copied from the argument, not from the reply, so it always
                // matches what was requested.
                pc.currentPageNum = page
                pc.list = rootNode!!["returnData"]["data"]["list"].map { item ->
                    mapper.treeToValue(item, ClassItemBean::class.java)
                }
                // maxPage and total come from the server's pages and total fields; asInt gives 0
                // when a field exists but is not numeric.
                pc.maxPage = rootNode["returnData"]["data"]["pages"].asInt()
                pc.total = rootNode["returnData"]["data"]["total"].asInt()
                return pc
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
