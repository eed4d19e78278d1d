/*
 * Tracks paging state for list loading: first() resets before a fresh load, current() copies page
 * and max page from a PageBase or TalentPageBase response, and hasNext() decides whether another
 * page may be requested.
 */
package com.zalrorix.yunnan.beans

import com.zalrorix.yunnan.app.talent.login.TalentPageBase
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PageHelp {
    var maxPage: Int = firstPage
    var currentPage = firstPage
    fun first() {
        currentPage = firstPage
        maxPage = firstPage
    }

    fun current(page: PageBase<*>) {
        currentPage = page.currentPageNum
        maxPage = page.maxPage
    }

    /**
     * The talent responses name their fields pageNo and totalPage; they map to the same two
     * counters.
     */
    fun current(page: TalentPageBase<*>) {
        currentPage = page.pageNo
        maxPage = page.totalPage
    }

    /**
     * Example: currentPageNum 2 with maxPage 3 gives true; an empty page 4 from untilEmpty sets
     * maxPage 4, giving false. Right after first(), both are 1, so it is false.
     */
    fun hasNext(): Boolean {
        return currentPage < maxPage
    }

    companion object {
        const val firstPage = 1
        const val PAGE_SIZE = 20
    }
}
