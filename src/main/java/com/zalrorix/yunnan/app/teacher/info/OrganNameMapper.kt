/*
 * Maps an OriganBean to its orgName, or to an empty string when that is null.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.beans.OriganBean

object OrganNameMapper : (OriganBean) -> CharSequence {
    override fun invoke(organ: OriganBean): CharSequence = organ.orgName.orEmpty()
}
