/*
 * Cast function returning the view as TeacherZgzsView, or null for other views.
 */
package com.zalrorix.yunnan.app.teacher.info

import android.view.View

object ZgzsViewCast : (View) -> TeacherZgzsView? {
    override fun invoke(it: View): TeacherZgzsView? = it as? TeacherZgzsView
}
