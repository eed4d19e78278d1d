/*
 * Carries one course record parsed from JSON by Jackson and has no behavior of its own. Each field
 * keeps its default when the payload leaves it out: 0 for Int and null for String. Because it is
 * Serializable, an instance can be passed whole through Java serialization.
 */
package com.zalrorix.yunnan.app.class_course_detail.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

/**
 * Keys with no matching property are skipped instead of failing the whole parse, so extra server
 * fields don't stop the record from being read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ClassCourseInfo : Serializable {

    var id: Int = 0
    var bizCode: String? = null
    var courseCode: String? = null
    var courseName: String? = null
    var coursePoster: String? = null
    var courseType: String? = null
    var introduce: String? = null
    var readCount: String? = null
    var studyCount: Int = 0
    /**
     * Int fields such as this read 0 both when the key is absent and when it is sent as 0, so the
     * two cases can't be told apart.
     */
    var totalPrice: Int = 0
    var vipPrice: String? = null
    var isPrivate: Int = 0
    var isDelete: Int = 0
    var updateTime: String? = null
    var createTime: String? = null
    var createBy: String? = null
    var categoryName: String? = null
    var resStatusName: String? = null
    var resTypeName: String? = null
    var userCode: String? = null
    var trainGrade: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var videoUrl: String? = null
    var editCode: String? = null
    var reEdit: String? = null
    var fileSize: Int = 0
    var classHour: Int = 0
    var auditStatus: String? = null
    var audiResult: String? = null
    var audiContent: String? = null
    var isPay: String? = null
    var useObject: String? = null
    var teacher: String? = null
    var domainId: String? = null
    var workCode: String? = null
    var inCircleFree: String? = null
    var hasJoinCourse: String? = null
    var courseSections: String? = null
    var isClassic: Int = 0
    var roles: String? = null
    var isAdmin: String? = null
    var isFinished: String? = null

    var coursePosterResCode: String? = null
    var fileFormat: String? = null
    var circleCode: String? = null
    var courseStatus: String? = null
    var lastUpdateBy: String? = null
}
