/*
 * Carries a customised course's class summary as read from JSON, with unknown keys ignored; every
 * field is a nullable string that stays null when absent and can be read but not assigned from
 * outside the class.
 */
package com.zalrorix.yunnan.app.class_course_detail.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 *  定制课程详情
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ClassCourseInfoDetail : Serializable {

    var classCode: String? = null
        private set
    var classHour: String? = null
        private set
    var className: String? = null
        private set
    var classStudyFlag: String? = null
        private set
    var platformName: String? = null
        private set
    var startTime: String? = null
        private set
    var stuCount: String? = null
        private set
    var trainGrade: String? = null
        private set
    var userCode: String? = null
        private set
}
