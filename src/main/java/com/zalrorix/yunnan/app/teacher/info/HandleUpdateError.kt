/*
 * Error handler for the update call: shows a failure toast, then hides the progress indicator.
 */
package com.zalrorix.yunnan.app.teacher.info

class HandleUpdateError(private val activity: TeacherChangeInfoActivity) :
    (Exception) -> Unit {
    override fun invoke(it: Exception) {
        activity.showToast("修改失败")
        activity.dismissProgress()
    }
}
