/*
 * Fetches the courseware list under the item's parent code and returns the URL of the first entry
 * whose res_name equals the item's title, or null.
 */
package com.zalrorix.yunnan.app.class_course_detail

import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import kotlinx.coroutines.CoroutineScope

/**
 * 查询 在线课件相关的URL地址
 *
 * @param record 对应的课程项
 */
class FindCourseUrl(
    private val record: CourseItem
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        // Throws if parentCode is null; a null courseware list gives null.
        val result = ClassCourseBiz.onlineCourseWare(record.parentCode!!) ?: return null
        //筛选出对应的URL地址
        val item = result.firstOrNull { it.res_name == record.title } ?: return null
        return item.url
    }
}
