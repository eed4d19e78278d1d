/*
 * Dialog callback that finishes the activity whether or not confirmed is true.
 */
package com.zalrorix.yunnan.app.teacher.info

class FinishOnConfirm(private val activity: TeacherChangeInfoActivity) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        activity.finish()
    }
}
