/*
 * The descriptive details of a course class, such as organization, address, schedule and class
 * hours, read from JSON by Jackson with unknown keys ignored. The private setters keep other code
 * from changing the values once they are read.
 */
package com.zalrorix.yunnan.jnds_package

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ClassCourseInfoDetail : Serializable {

    var orgName: String? = null
        private set
    var startTime: String? = null
        private set
    var areaName: String? = null
        private set
    var platformName: String? = null
        private set
    var userCode: String? = null
        private set
    /**
     * Unlike ClassCourseInfo, class hours come as a String here, so null means absent rather than
     * 0.
     */
    var classHour: String? = null
        private set
    /**
     * Defaults to false when the key is missing.
     */
    var haveClassQuestion: Boolean = false
        private set
    var stuCount: String? = null
        private set
    var logoUrl: String? = null
        private set
    var trainType: String? = null
        private set
    var className: String? = null
        private set
    var orgAddress: String? = null
        private set
    var classDescribe: String? = null
        private set
    var trainAddress: String? = null
        private set
    var classCode: String? = null
        private set
    var orgCode: String? = null
        private set
    var classStudyFlag: String? = null
        private set
    var workName: String? = null
        private set
    var trainGrade: String? = null
        private set
}
