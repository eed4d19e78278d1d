/*
 * Runs a paged keyword search for the current user's code and wraps the outcome in a
 * PageSearchBean. When the request or parsing fails, it still returns a bean rather than null.
 * Pages hold 20 results. The page count is derived from returnData.count, and returnData.data is
 * mapped to SearchResultBean items.
 */
package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.beans.PageSearchBean
import com.zalrorix.yunnan.beans.SearchResultBean
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.ObjectMapper

object SearchBiz {


    fun indexSearch(page: String, keyWord: String, typeId: Int): PageSearchBean {
        val url = Global.serverV1 + "questNews/indexSearch"
        val postData = HashMap<String, Any?>()
        postData["pageNum"] = page
        // This page size of 20 must match the divisor used for maxPage below.
        postData["pageSize"] = 20
        postData["keyWord"] = keyWord
        postData["teacherCode"] = InfoBiz.getUserBizCode()
        postData["typeId"] = typeId

        var list: ArrayList<SearchResultBean>? = null
        var maxPage = 0
        val res = HttpDataHelp.postBaseContent(url, postData)
        try {
            val mapper = ObjectMapper()
            val rootNode = mapper.readTree(res)
            val data = rootNode.get("returnData")
            // Without a count, list stays null and maxPage stays 0.
            if (data != null && data.has("count")) {
                val total = data.get("count").asInt(-1)
                // Rounds up: a count of 45 gives 2 full pages plus a remainder of 5, so 3 pages,
                // while 40 gives 2. A missing or non-numeric count reads as -1, which gives 0
                // pages.
                maxPage = total / 20
                if (total % 20 > 0) {
                    maxPage += 1
                }

                list = ArrayList()
                val dataList = data.get("data")
                // The list is created before parsing starts, so if an item fails to parse, the
                // items already added are still returned.
                dataList?.iterator()?.forEach {
                    list.add(mapper.treeToValue(it, SearchResultBean::class.java))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val pageSearchBean = PageSearchBean()
        // The page string must be numeric; toInt runs outside the try, so a bad value throws to
        // the caller.
        pageSearchBean.currentPageNum = page.toInt()
        pageSearchBean.maxPage = maxPage
        pageSearchBean.list = list

        return pageSearchBean
    }

}
