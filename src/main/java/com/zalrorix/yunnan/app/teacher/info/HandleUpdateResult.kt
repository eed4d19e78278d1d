/*
 * Handles the update response: on success it opens a confirm dialog that can't be dismissed by an
 * outside touch and whose callback finishes the activity; on failure it hides progress and shows
 * the server message.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.AnyResult
import com.mx.peldetra.MXDialog

class HandleUpdateResult(private val activity: TeacherChangeInfoActivity) :
    (AnyResult) -> Unit {
    override fun invoke(result: AnyResult) {
        if (result.success()) {
            MXDialog.confirm(
                activity,
                "提交审核成功，请等待审核。",
                confirmText = "确认",
                cancelableWhenTouchOutside = false,
                callBack = FinishOnConfirm(activity)
            )
        } else {
            // When returnMsg is null, the toast uses the fixed failure text instead.
            activity.dismissProgress()
            activity.showToast(result.returnMsg ?: "修改失败")
        }
    }
}
