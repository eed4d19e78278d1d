/*
 * Acts as the result handler of a permission request. On grant it opens the course detail screen
 * with the trimmed class code as an extra. On denial it shows a tip dialog instead.
 */
package com.zalrorix.yunnan.app.class_course_detail

import android.content.Intent
import com.zalrorix.yunnan.base.BaseActivity
import com.mx.peldetra.MXDialog

/**
 * 请求权限回调
 */
class ClassCoursePermissionCallback(
    private val activity: BaseActivity<*>,
    private val classCode: String
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            activity.startActivity(
                Intent(activity, ClassCourseDetailActivity::class.java)
                    .putExtra("classCode", classCode.trim())
            )
        } else {
            MXDialog.tip(activity, "需要获取相应权限才能使用")
        }
    }
}
