/*
 * Wraps TeacherBiz.getJobList as a no-argument function; the list may be null.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.KVItem
import com.zalrorix.yunnan.biz.TeacherBiz

object JobListProvider : (() -> List<KVItem>?) {
    override fun invoke() = TeacherBiz.getJobList()
}
