package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
open class PageBase<T> {
    var list: List<T>? = null

    var currentPageNum = 0 //分页页码

    //总数
    var total = 0 //总数

    var maxPage = 0 //最大页面

    constructor() {}
    /**
     * Copies the paging counters only: list stays null, and a null source leaves all counters at
     * 0.
     */
    constructor(any: PageBase<*>?) {
        if (any != null) {
            currentPageNum = any.currentPageNum
            total = any.total
            maxPage = any.maxPage
        }
    }

    companion object {

        /**
         * Wraps a complete list as page 1 of 1; total stays 0.
         */
        fun <T> singlePage(list: List<T>): PageBase<T> {
            val result = PageBase<T>()
            result.currentPageNum = 1
            result.maxPage = 1
            result.list = list
            return result
        }

        /**
         * Wraps one page of a list sent without a total: paging stops at the first empty page.
         */
        fun <T> untilEmpty(list: List<T>, page: Int): PageBase<T> = PageBase<T>().apply {
            currentPageNum = page
            maxPage = if (list.isEmpty()) page else page + 1
            this.list = list
        }
    }
}
