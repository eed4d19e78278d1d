/*
 * Reads the selected OriganBean list from a result Intent and fills the dw row from it. Names go
 * into the shown text and biz codes into the tag, each joined by commas. For example, organs named
 * A and B with codes 1 and 2 give "A,B" and a tag of "1,2".
 */
package com.zalrorix.yunnan.app.teacher.info

import android.content.Intent
import com.zalrorix.yunnan.beans.OriganBean

class OriganSelectHandler(private val activity: TeacherChangeInfoActivity) : ((Int, Intent?) -> Unit) {
    override fun invoke(resultCode: Int, data: Intent?) {
        // A missing Intent or extra returns with the row untouched.
        val list = data?.getSerializableExtra("OriganBean") as ArrayList<OriganBean>? ?: return

        activity.binding.dwLay.setInfo(list.joinToString(separator = ",", transform = OrganNameMapper))
        activity.binding.dwLay.setTag(list.joinToString(separator = ",", transform = BizCodeMapper))
    }
}
