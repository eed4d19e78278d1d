/*
 * Takes the first picked image path from a picker result and shows an upload progress indicator.
 * It then runs ImageUploadTask bound to the activity's scope. UploadSuccessHandler or
 * UploadFailureHandler dismisses the progress.
 */
package com.zalrorix.yunnan.app.teacher.info

import android.content.Intent
import com.zalrorix.yunnan.base.createObservable
import com.mx.quasatra.builder.MXPickerBuilder

class PickedImageHandler(private val activity: TeacherChangeInfoActivity) : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, data: Intent?) {

        // An empty pick ends here, before any progress is shown.
        val path = MXPickerBuilder.getPickerResult(data).firstOrNull() ?: return

        activity.showProgress("图片上传中...")
        createObservable(ImageUploadTask(path)).bind(activity.scope, UploadSuccessHandler(activity), UploadFailureHandler(activity))

    }
}
