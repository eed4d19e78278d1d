/*
 * Holds one page of results from a paged JSON response, with the page number and the total count
 * and total pages.
 */
package com.zalrorix.yunnan.app.talent.login

import com.zalrorix.yunnan.beans.PageBase
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
open class TalentPageBase<T> {
    var data: List<T>? = null
    var pageNo = 0
    var totalCount = 0
    var totalPage = 0

    companion object {
        /**
         * Wraps a complete list in a PageBase, not this class, as page 1 of 1.
         */
        fun <T> singlePage(list: List<T>): PageBase<T> {
            val pageBase = PageBase<T>()
            pageBase.currentPageNum = 1
            pageBase.maxPage = 1
            pageBase.list = list
            return pageBase
        }
    }
}
