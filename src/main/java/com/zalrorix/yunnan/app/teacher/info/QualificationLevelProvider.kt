/*
 * Fetches the TEACHER_QUALIFICATIONS_LEVEL dictionary entries through TeacherBiz.getDicMap; the
 * list may be null.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.KVItem
import com.zalrorix.yunnan.biz.TeacherBiz

object QualificationLevelProvider : (() -> List<KVItem>?) {
    override fun invoke() = TeacherBiz.getDicMap("TEACHER_QUALIFICATIONS_LEVEL")

}
