/*
 * Fetches paged lists of classes, live rooms and live plans, plus a live room's details and a
 * class's student list. The three paged methods share one pattern: they post the page with a fixed
 * pageSize of 20, read returnData, work out the page count from total and map each item of data
 * into a bean. The result is wrapped in a page object, which is returned even when the request or
 * the parsing fails. For these methods, success depends on returnData having total, not on
 * returnCode. The detail and student methods instead require returnCode "0" and return null
 * otherwise.
 */
package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.beans.LiveDetailBean
import com.zalrorix.yunnan.beans.LivePlanGroupBean
import com.zalrorix.yunnan.beans.LiveStudentBean
import com.zalrorix.yunnan.beans.MyClassBean
import com.zalrorix.yunnan.beans.MyLiveBean
import com.zalrorix.yunnan.beans.PageLivePlanBean
import com.zalrorix.yunnan.beans.PageMyClassBean
import com.zalrorix.yunnan.beans.PageMyLiveBean
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.ObjectMapper

object ClassInfoBiz {

    /**
     * 获取班级列表数据
     */
    fun getClassList(page:String):PageMyClassBean?{
        val url = "${Global.serverV1}live-broadcast/class-list"
        val params = HashMap<String,Any?>()
        params["page"] = page
        params["pageSize"] = 20
        // Teachers are filtered by teacherCode and everyone else by studentCode; both are set to
        // the current user's code.
        if(InfoBiz.isTeacherUser()){
            params["teacherCode"] = InfoBiz.getUserBizCode()
        }else{
            params["studentCode"] = InfoBiz.getUserBizCode()
        }
        params["className"] = ""
        val data = HttpDataHelp.postBaseContent(url,params)
        var returnList:ArrayList<MyClassBean>? = null
        var maxPage = 0
        try{
            val resultInfo = ObjectMapper().readTree(data)?.get("returnData")
            if(resultInfo != null && resultInfo.has("total")){
                // A total that cannot be read as an integer becomes -1.
                val total = resultInfo.get("total").asInt(-1)
                // This is ceiling division by the page size. A total of 41 gives 41/20 = 2, plus 1
                // for the remainder, so 3 pages. A total of 40 gives 2 pages. A total of -1 gives
                // 0 pages, because -1 % 20 is -1.
                maxPage = total / 20
                if(total % 20 > 0)maxPage ++
                returnList = ArrayList<MyClassBean>()
                val dataList = resultInfo.get("data")
                if(dataList != null){
                    val objMapper = ObjectMapper()
                    dataList.forEach {
                        // If one item fails to map, the catch keeps the items already added and
                        // the page count already set, so a partial list is returned.
                        returnList.add(objMapper.treeToValue(it,MyClassBean::class.java))
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        val returnInfo = PageMyClassBean()
        // This runs outside the try, so a page string that is not a number throws
        // NumberFormatException to the caller.
        returnInfo.currentPageNum = page.toInt()
        returnInfo.maxPage = maxPage
        returnInfo.list = returnList
        return returnInfo
    }

    /**
     * 获取直播间列表数据
     */
    fun getLiveList(page:String,classCode:String,status:String = ""):PageMyLiveBean?{
        val url = "${Global.serverV1}live-broadcast/live-broadcast-list"
        val params = HashMap<String,Any?>()
        params["page"] = page
        params["pageSize"] = 20
        params["majorUserCode"] = InfoBiz.getUserBizCode()
        params["classCode"] = classCode
        // studentCode and teacherCode are sent empty, and the user is identified by majorUserCode
        // instead.
        params["studentCode"] = ""
        params["teacherCode"] = ""
        // status defaults to an empty string when the caller gives none.
        params["status"] = status
        val data = HttpDataHelp.postBaseContent(url,params)
        var returnList:ArrayList<MyLiveBean>? = null
        var maxPage = 0
        try{
            val resultInfo = ObjectMapper().readTree(data)?.get("returnData")
            if(resultInfo != null && resultInfo.has("total")){
                val total = resultInfo.get("total").asInt(-1)
                maxPage = total / 20
                if(total % 20 > 0)maxPage ++
                returnList = ArrayList<MyLiveBean>()
                val dataList = resultInfo.get("data")
                if(dataList != null){
                    val objMapper = ObjectMapper()
                    dataList.forEach {
                        returnList.add(objMapper.treeToValue(it,MyLiveBean::class.java))
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        val returnInfo = PageMyLiveBean()
        returnInfo.currentPageNum = page.toInt()
        returnInfo.maxPage = maxPage
        returnInfo.list = returnList
        return returnInfo
    }

    /**
     * 获取直播间计划列表数据
     */
    fun getLivePlanList(page:String,status:String = ""):PageLivePlanBean?{
        val url = "${Global.serverV1}live-broadcast/live-broadcast-plan"
        val params = HashMap<String,Any?>()
        params["page"] = page
        params["pageSize"] = 20
        params["classCode"] = ""
        // Plans are always requested with the current user as teacher and classCode left empty.
        params["teacherCode"] = InfoBiz.getUserBizCode()
        params["status"] = status
        val data = HttpDataHelp.postBaseContent(url,params)
        var returnList:ArrayList<LivePlanGroupBean>? = null
        var maxPage = 0
        try{
            val resultInfo = ObjectMapper().readTree(data)?.get("returnData")
            if(resultInfo != null && resultInfo.has("total")){
                val total = resultInfo.get("total").asInt(-1)
                maxPage = total / 20
                // Same ceiling division by 20 as in getClassList.
                if(total % 20 > 0)maxPage ++
                returnList = ArrayList<LivePlanGroupBean>()
                val dataList = resultInfo.get("data")
                if(dataList != null){
                    val objMapper = ObjectMapper()
                    dataList.forEach {
                        returnList.add(objMapper.treeToValue(it,LivePlanGroupBean::class.java))
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        val returnInfo = PageLivePlanBean()
        returnInfo.currentPageNum = page.toInt()
        returnInfo.maxPage = maxPage
        returnInfo.list = returnList
        return returnInfo
    }

    /**
     * 获取直播间详情信息
     */
    fun getLiveInfo(code:String):LiveDetailBean?{
        val url = "${Global.serverV1}live-broadcast/live-broadcast"
        val params = HashMap<String,Any?>()
        params["code"] = code
        val data = HttpDataHelp.postBaseContent(url,params)
        try{
            val objMapper = ObjectMapper()
            val resultInfo = objMapper.readTree(data)
            val result = resultInfo?.get("returnCode")?.asText()
            // Only returnCode "0" maps returnData to a LiveDetailBean; any other code or any
            // failure gives null.
            if(result == "0"){
                return objMapper.treeToValue(resultInfo.get("returnData"),LiveDetailBean::class.java)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取我的学生列表
     */
    fun getStudentList(classCode: String): List<LiveStudentBean>? {
        val url = "${Global.serverV1}live-broadcast/student-list"
        val params = HashMap<String, Any?>()
        params["classCode"] = classCode
        val data = HttpDataHelp.postBaseContent(url, params)
        try {
            val objMapper = ObjectMapper()
            val resultInfo = objMapper.readTree(data)
            val result = resultInfo?.get("returnCode")?.asText()
            if (result == "0") {
                // The students sit under returnData.data. If either level is missing, the chained
                // get or the map below throws and the catch returns null.
                val resultList = resultInfo.get("returnData").get("data")
                // Each array element is mapped in order, so an empty array gives an empty list,
                // not null.
                val returnData = resultList.map { objMapper.treeToValue(it, LiveStudentBean::class.java) }
                return returnData
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
