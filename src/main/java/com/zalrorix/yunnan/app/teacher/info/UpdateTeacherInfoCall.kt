/*
 * Deferred call that passes params to TeacherBiz.updateTeacherInfo and returns its result, which
 * may be null.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.biz.TeacherBiz

class UpdateTeacherInfoCall(private val params: HashMap<String, Any?>) :
    () -> AnyResult? {
    override fun invoke(): AnyResult? = TeacherBiz.updateTeacherInfo(params)
}
