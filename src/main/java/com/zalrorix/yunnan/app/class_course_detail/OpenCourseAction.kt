/*
 * Opens a course item after an order check. When out-of-order study is not allowed, every earlier
 * item in the activity's list must be finished, or a toast stops the open. Courseware and image
 * items go to the resource opener, and videos start playing under a progress dialog.
 */
package com.zalrorix.yunnan.app.class_course_detail

import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import kotlinx.coroutines.CoroutineScope

/**
 * 打开指定项目的动作
 *
 * @param record 要打开的课程项
 */
class OpenCourseAction(
    private val record: CourseItem,
    private val activity: ClassCourseDetailActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //检查此项是否允许乱序学习
        if (record.disorderedViewingAllowed == "0") {
            val indexOf = activity.videoAndExamList.indexOf(record)
            // An item that is not in the list is never opened.
            if (indexOf < 0) return
            val beforeList = activity.videoAndExamList.subList(0, indexOf)
            for (beforeItem in beforeList) {
                if (!beforeItem.isStudyFinish_2) {
                    activity.showToast("当前课程需要按顺序学习！")
                    return
                }
            }
        }
        // A null resType, or any type not listed below, opens nothing.
        when (record.resType ?: return) {
            "TYPE_COURSE", "TYPE_IMG" -> {
                //打开课件或图片资料
                activity.startOpenResource(record)
            }

            "TYPE_VIDEO" -> {
                //播放此视频
                activity.showProgress("正在准备播放...")
                activity.startPlayVideoItem(record)
                activity.adapt.notifyDataSetChanged()
                activity.dismissProgress()
            }

            else -> {
            }
        }
    }
}
