/*
 * Orders SysTeacherDepositoryCertificateList items by ascending id. compareValues sorts a null id,
 * if any, first.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.app.teacher.home.SysTeacherDepositoryCertificateList

private class SortByIdComparator<T> : Comparator<SysTeacherDepositoryCertificateList> {
    override fun compare(o1: SysTeacherDepositoryCertificateList, o2: SysTeacherDepositoryCertificateList): Int {
        return compareValues(o1.id, o2.id)
    }
}
