/*
 * After an image upload, it stores the returned URL as the head row's tag and shows it in the head
 * image with a placeholder. Then it dismisses the progress.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.utils.BitmapHelp

class UploadSuccessHandler(private val activity: TeacherChangeInfoActivity) : ((String) -> Unit) {
    override fun invoke(url: String) {

        activity.binding.headLay.tag = url
        BitmapHelp.displayImage(url, activity.binding.headImg, R.drawable.bg_place_holder)
        activity.dismissProgress()
    }

}
