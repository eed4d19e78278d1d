/*
 * Holds a class's course data, with the course outline as a tree in list, and turns that tree into
 * one ordered list on request.
 */
package com.zalrorix.yunnan.jnds_package

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ClassCourseDetail : Serializable {
    var list: List<CourseItem>? = null
        private set

    var classInfo: CourseClassInfo? = null
        private set

    val videoAndExamList: ArrayList<CourseItem> = ArrayList()

    var data: ClassCourseInfo? = null
        private set

    var maxLevel: Int = 0

    /**
     * Each call walks the tree again in pre-order. For example, A with children B and C gives [A,
     * B, C].
     */
    fun getExaList(): List<CourseItem> {
        return getChildList(list)
    }

    // Flattens the course tree depth-first and marks every visited item as expanded
    private fun getChildList(list: List<CourseItem>?): List<CourseItem> {
        // A null or empty list, such as a leaf's children, ends the recursion.
        if (list == null || list.isEmpty()) return emptyList()
        val childDatas = ArrayList<CourseItem>()
        for (data in list) {
            childDatas.add(data)
            childDatas.addAll(getChildList(data.children))
            data.isShowChildren = true
        }
        return childDatas
    }
}
