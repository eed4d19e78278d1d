/*
 * Marks the given video as finished by submitting its full length as the play time. It then
 * refreshes the item's row and opens the next item in the activity's list. A progress dialog
 * covers the save; if saving fails, a blocking tip is shown and the activity closes.
 */
package com.zalrorix.yunnan.app.class_course_detail

import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.CoroutineScope

/**
 * 保存进度后开始下一课
 */
class SaveProgressAndOpenNext(
    private val activity: ClassCourseDetailActivity,
    private val record: CourseItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showProgress("正在保存播放进度...")
        val result = activity.detailVM.submitVideoProgress(
            playerView = activity.playerView,
            record = record,
            playTime = record.videoTimeLength,
            isStudyFinish = true
        )
        activity.dismissProgress()
        if (result) {
            activity.adapt.notifyItemChanged(activity.adapt.list.indexOf(record))
            //尝试跳转到下一个视频
            val nextIndex = activity.videoAndExamList.indexOf(record)
            if (nextIndex < 0) return
            // The last item has no successor, so nothing further opens.
            val next = activity.videoAndExamList.getOrNull(nextIndex + 1) ?: return
            activity.showToast("即将开始播放 ${next.title ?: ""}")
            activity.onCourseOpen(next)
        } else {
            MXDialog.tipSync(activity, "保存播放进度失败！")
            activity.finish()
        }
    }
}
