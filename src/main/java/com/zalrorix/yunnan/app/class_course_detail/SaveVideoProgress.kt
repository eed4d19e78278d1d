/*
 * Submits the current play time for the playing item and refreshes that item's row only when the
 * submission succeeds. A failure changes nothing.
 */
package com.zalrorix.yunnan.app.class_course_detail

import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import kotlinx.coroutines.CoroutineScope

/**
 * 保存视频的进度
 */
class SaveVideoProgress(
    private val activity: ClassCourseDetailActivity,
    private val currentPlay: CourseItem,
    private val currentTime: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = activity.detailVM.submitVideoProgress(
            playerView = activity.playerView,
            record = currentPlay,
            playTime = currentTime
        )
        if (result) {
            // The row is found by looking the item up in the adapter's own list.
            activity.adapt.notifyItemChanged(activity.adapt.list.indexOf(currentPlay))
        }
    }
}
