/*
 * Fetches the PROVE_DATA dictionary entries through TeacherBiz.getDicMap; the list may be null.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.KVItem
import com.zalrorix.yunnan.biz.TeacherBiz

object ProveDataProvider : (() -> List<KVItem>?) {
    override fun invoke() = TeacherBiz.getDicMap("PROVE_DATA")
}
