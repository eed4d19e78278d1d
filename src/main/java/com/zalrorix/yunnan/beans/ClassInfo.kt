/*
 * Summary of a training class read from JSON, with unknown keys skipped; being Serializable, it
 * can be put into an Intent or Bundle. Most fields are nullable strings, while joinStatus and
 * studyNum are ints that stay 0 when the JSON omits them.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ClassInfo : Serializable {

    var className: String? = null          // 班级名称
    var classCode: String? = null          // 班级编码
    var classStartDay: String? = null      // 开班日期
    var classAddress: String? = null       // 培训地点
    var actualNumber: String? = null       // 学习人数
    var orgName: String? = null            // 主办方
    var classPoster: String? = null        // 班级海报
    var joinStatus: Int = 0             // 标签需求吧
    var studyNum: Int = 0
    var sitArea: String? = null            // 讲师
    var classDesc: String? = null          // 班级介绍
    var classHour: String? = null
    var orgCode: String? = null
    var province: String? = null
}
