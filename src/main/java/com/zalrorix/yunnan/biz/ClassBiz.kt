/*
 * Wraps server calls for class details, department details, the student profile, joining a class
 * and the region list. Each method builds a parameter map, usually adding the current user's code
 * from InfoBiz. It sends the map through HttpDataHelp and parses the reply with Jackson. Most
 * methods treat a reply as successful only when returnCode reads "0", and then map returnData (or
 * a part nested inside it) to a bean. Any other code, or any exception while parsing or mapping,
 * is printed and becomes null, and no method keeps state between calls.
 */
package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.beans.AddressBean
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.ClassInfo
import com.zalrorix.yunnan.beans.DepartInfo
import com.zalrorix.yunnan.beans.StudentInfoBean
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

object ClassBiz {

    /**
     * 获取班级信息
     */
    fun classInfo(classCode: String): ClassInfo? {
        val url = "${Global.serverV1}classInfo"
        val params = HashMap<String, Any?>()
        params["classCode"] = classCode
        params["userCode"] = InfoBiz.getUserBizCode()
        val data = HttpDataHelp.postBaseContent(url, params)
        try {
            val objMapper = ObjectMapper()
            val resultInfo = objMapper.readTree(data)
            // asText makes a numeric 0 and a string "0" both pass the check below. A missing
            // returnCode gives null, so the method falls through to return null.
            val result = resultInfo?.get("returnCode")?.asText()
            if (result == "0") {
                return objMapper.treeToValue(resultInfo.get("returnData"), ClassInfo::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取部门详情
     */
    fun departDetails(departId: String): DepartInfo? {
        val url = "${Global.serverV1}orgination/departDetails"
        val params = HashMap<String, Any?>()
        params["departId"] = departId
        params["userCode"] = InfoBiz.getUserBizCode()
        val data = HttpDataHelp.postBaseContent(url, params)
        try {
            val objMapper = ObjectMapper()
            val resultInfo = objMapper.readTree(data)
            val result = resultInfo?.get("returnCode")?.asText()
            if (result == "0") {
                // The bean sits one level deeper, under returnData.data. If returnData is missing,
                // the chained get throws and the catch returns null.
                return objMapper.treeToValue(resultInfo.get("returnData").get("data"), DepartInfo::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取学生信息
     */
    fun getStudentInfo(userId: String? = null): StudentInfoBean? {
        val url = "${Global.serverV1}getStudentInfo"
        val params = HashMap<String, Any?>()
        // When the caller passes no userId, the profile of the logged-in user is requested.
        params["bizCode"] = userId ?: InfoBiz.getUserBizCode()
        val data = HttpDataHelp.postBaseContent(url, params)
        try {
            val objMapper = ObjectMapper()
            val resultInfo = objMapper.readTree(data)
            val result = resultInfo?.get("returnCode")?.asText()
            if (result == "0") {
                return objMapper.treeToValue(resultInfo.get("returnData"), StudentInfoBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 修改学生信息
     */
    fun updateStudentInfo(
        nickName: String,
        idCard: String,
        userNation: String,
        sex: Int,
        politicalAppearance: String,
        locationRegistration: String,
        province: String,
        city: String,
        district: String,
        provinceName: String,
        cityName: String,
        districtName: String,
        userAddress: String,
        userPhone: String,
        ercunPhotosUrl: String,
        ercunPhotos: String,
        frontCardPosterUrl: String,
        frontCardPoster: String,
        backCardPosterUrl: String,
        backCardPoster: String
    ): Boolean? {
        val url = "${Global.serverV1}updateStudentInfo"
        val params = HashMap<String, Any?>()
        // The record updated always belongs to the current user; the caller supplies only the
        // profile fields.
        params["bizCode"] = InfoBiz.getUserBizCode()
        params["nickName"] = nickName
        params["idCard"] = idCard
        params["userNation"] = userNation
        params["sex"] = sex
        params["politicalAppearance"] = politicalAppearance
        params["locationRegistration"] = locationRegistration
        params["province"] = province
        params["city"] = city
        params["district"] = district
        params["provinceName"] = provinceName
        params["cityName"] = cityName
        params["districtName"] = districtName
        params["userAddress"] = userAddress
        params["userPhone"] = userPhone
        params["ercunPhotosUrl"] = ercunPhotosUrl
        params["ercunPhotos"] = ercunPhotos
        params["frontCardPosterUrl"] = frontCardPosterUrl
        params["frontCardPoster"] = frontCardPoster
        params["backCardPosterUrl"] = backCardPosterUrl
        params["backCardPoster"] = backCardPoster
        val data = HttpDataHelp.postBaseContent(url, params)
        try {
            val objMapper = ObjectMapper()
            val resultInfo = objMapper.readTree(data)
            val result = resultInfo?.get("returnCode")?.asText()
            // Only true or null come back. A non-zero returnCode and a failure both give null,
            // never false.
            if (result == "0") {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 加入班级
     */
    fun joinClass(classBizCode: String): AnyResult? {
        val url = "${Global.serverV1}joinClass"
        val params = HashMap<String, Any?>()
        params["userBizCode"] = InfoBiz.getUserBizCode()
        params["classBizCode"] = classBizCode
        val data = HttpDataHelp.postBaseContent(url, params)
        try {
            val objectMapper = ObjectMapper()
            // The whole reply, returnCode included, is mapped to AnyResult without checking the
            // code, so the caller must decide whether joining succeeded. Only a parse or mapping
            // failure gives null.
            return objectMapper.treeToValue(objectMapper.readTree(data), AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取省市区三级地址列表
     */
    fun getCityList(): List<AddressBean>? {
        val url = "${Global.h5Host}lib/gb2260/list.json"
        val params = HashMap<String, String>()
        params["bizCode"] = InfoBiz.getUserBizCode()
        val data = HttpDataHelp.getContent(url, params, true)
        try {
            val resultInfo = ObjectMapper().readTree(data)
            // An empty JSON object gives null rather than an empty list.
            if (resultInfo.isEmpty) {
                return null
            }
            val returnList = ArrayList<AddressBean>()
            // add1 and add2 hold the most recent level-1 and level-2 entries, so the tree is built
            // from the order in which fields appear in the reply.
            var add1: AddressBean? = null
            var add2: AddressBean? = null
            resultInfo.fields().forEach {
                val add = AddressBean()
                add.id = it.key
                add.name = it.value.asText()
                if (add.isLevel1()) {
                    returnList.add(add)
                    add1 = add
                } else if (add.isLevel2()) {
                    // A level-2 entry is attached to the last level-1 entry seen. If none came
                    // before it, or childList is null, the entry is dropped silently. For example,
                    // fields A (level 1), B (level 2) and C (level 3) give A → B → C, while a
                    // level-3 entry before any level-2 entry is lost.
                    add1?.childList?.add(add)
                    add2 = add
                } else if (add.isLevel3()) {
                    // Entries that match none of the three levels are skipped.
                    add2?.childList?.add(add)
                }
            }
            return returnList
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
