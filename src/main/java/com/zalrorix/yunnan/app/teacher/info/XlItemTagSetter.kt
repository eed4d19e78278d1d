/*
 * Stores the value of the item at the chosen position as the xl row's tag. An out-of-range
 * position sets the tag to null.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.KVItem

private class XlItemTagSetter(private val activity: TeacherChangeInfoActivity, private val xlItems: List<KVItem>) : ((Int) -> Unit) {
    override fun invoke(position: Int) {
        activity.binding.xlLay.tag = xlItems.getOrNull(position)?.value
    }

}
