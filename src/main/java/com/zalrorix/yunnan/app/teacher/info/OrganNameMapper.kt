package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.OriganBean

object OrganNameMapper : (OriganBean) -> CharSequence {
    /**
     * A null name becomes empty text so positions stay aligned with the codes.
     */
    override fun invoke(p1: OriganBean): CharSequence = p1.orgName.orEmpty()
}
