/*
 * Maps an OriganBean to its bizCode, or to an empty string when that is null.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.OriganBean

object BizCodeMapper : ((OriganBean) -> CharSequence) {
    override fun invoke(organ: OriganBean): CharSequence = organ.bizCode.orEmpty()
}
