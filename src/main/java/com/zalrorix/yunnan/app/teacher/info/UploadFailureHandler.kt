/*
 * After a failed image upload, it dismisses the progress indicator and shows a fixed failure
 * dialog without the exception's details.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.mx.peldetra.MXDialog

class UploadFailureHandler(private val activity: TeacherChangeInfoActivity) : ((Exception) -> Unit) {
    override fun invoke(error: Exception) {
        activity.dismissProgress()
        MXDialog.confirm(activity, "上传图片失败！")
    }


}
