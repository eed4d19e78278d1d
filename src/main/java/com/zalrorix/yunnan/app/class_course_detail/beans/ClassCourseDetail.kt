/*
 * Parses a class's course detail from JSON, ignoring unknown keys, and flattens its catalogue tree
 * of CourseItem nodes into one depth-first list, marking every visited node as expanded.
 */
package com.zalrorix.yunnan.app.class_course_detail.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ClassCourseDetail : Serializable {

    var data: ClassCourseInfo? = null
        private set
    var classInfo: CourseClassInfo? = null
        private set

    //目录
    var list: List<CourseItem>? = null
        private set

    //最大层级
    var maxLevel: Int = 0

    val videoAndExamList = ArrayList<CourseItem>()

    //视频考试列表 目录展开后
    fun getExaList(): List<CourseItem> {
        return getChildList(list)
    }

    /**
     * Pre-order walk where each item comes before its descendants, so [A(children B, C), D] yields
     * [A, B, C, D]; a null or empty list yields an empty list.
     */
    private fun getChildList(list: List<CourseItem>?): List<CourseItem> {
        val childs = mutableListOf<CourseItem>()
        if (list.isNullOrEmpty()) {
            return emptyList()
        }
        for (item in list) {
            childs.add(item)
            childs.addAll(getChildList(item.children))
            item.isShowChildren = true
        }
        return childs
    }
}
