/*
 * Confirm-dialog callback that, when confirmed, shows progress and binds an update call carrying
 * params to the activity's scope, routing results to HandleUpdateResult and failures to
 * HandleUpdateError.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.base.createObservable

class SubmitTeacherInfo(
    private val activity: TeacherChangeInfoActivity,
    private val params: HashMap<String, Any?>
) : (Boolean) -> Unit {
    override fun invoke(confirm: Boolean) {
        if (confirm.not()) return
        activity.showProgress()
        createObservable(UpdateTeacherInfoCall(params)).bind(
            activity.scope,
            HandleUpdateResult(activity),
            HandleUpdateError(activity)
        )
    }
}
