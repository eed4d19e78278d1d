/*
 * Suspending lookup that returns the real video URL for a course item, resolved from its bizCode
 * through ClassCourseBiz.
 */
package com.zalrorix.yunnan.app.class_course_detail

import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import kotlinx.coroutines.CoroutineScope

/**
 * 获取播放URL地址接口
 *
 * @param record 对应的课程项
 */
class FetchPlayUrl(
    private val record: CourseItem
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return ClassCourseBiz.getRealVideoUrl(record.bizCode)
    }
}
