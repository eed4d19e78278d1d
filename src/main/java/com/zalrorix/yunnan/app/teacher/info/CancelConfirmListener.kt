/*
 * Handles the answer to a cancel prompt. A negative answer does nothing. On confirmation it shows
 * progress and calls TeacherBiz.cancelDeclare for the activity's userType inside the activity's
 * scope. Success brings up a non-cancelable dialog that finishes the activity; otherwise it toasts
 * the server message or a fallback.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.biz.TeacherBiz
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.launch

class CancelConfirmListener(private val activity: TeacherChangeInfoActivity) : ((Boolean) -> Unit) {
    override fun invoke(confirmed: Boolean) {

        if (!confirmed) return

        activity.scope.launch {
            activity.showProgress("正在撤销...")
            val result = TeacherBiz.cancelDeclare(activity.userType)
            // Progress is dismissed before branching, so neither outcome leaves it showing.
            activity.dismissProgress()
            if (result != null && result.success()) {
                MXDialog.confirm(activity, "已撤销审核！", cancelable = false) {
                    activity.finish()

                }
            } else {
                activity.showToast(result?.returnMsg ?: "操作失败！")
            }
        }
    }
}
