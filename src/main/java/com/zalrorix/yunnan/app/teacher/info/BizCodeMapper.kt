package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.OriganBean

object BizCodeMapper : ((OriganBean) -> CharSequence) {
    /**
     * A null code becomes empty text so positions stay aligned with the names.
     */
    override fun invoke(p1: OriganBean): CharSequence = p1.bizCode.orEmpty()
}
