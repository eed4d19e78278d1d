/*
 * When invoked, ends the face check on the activity's player view.
 */
package com.zalrorix.yunnan.app.class_course_detail

/**
 * 结束人脸验证的动作
 */
class EndFaceCheckAction(
    private val activity: ClassCourseDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.playerView.endFaceCheck()
    }
}
