/*
 * Function object returning whatever map a TeacherZgzsView's getMap() yields.
 */
package com.zalrorix.yunnan.app.teacher.info

object CertificateMapExtractor : (TeacherZgzsView) -> HashMap<String, String?> {
    override fun invoke(it: TeacherZgzsView): HashMap<String, String?> = it.getMap()
}
