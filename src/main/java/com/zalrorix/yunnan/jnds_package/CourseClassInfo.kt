/*
 * Holds the details of one training class as read from JSON, with unknown keys ignored. The
 * setters are private, so outside code can only read the values. Most flags are stored as Int
 * rather than Boolean, and the start and end days are kept as text. endTime turns the end day into
 * a number each time it is read.
 */
package com.zalrorix.yunnan.jnds_package

import com.zalrorix.yunnan.base.toDate
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CourseClassInfo : Serializable {
    /**
     * 埋点站点代码
     */
    var antiHookSite: Int = 0
        private set
    var auditStatus: String? = null
        private set
    var bizCode: String? = null
        private set
    var city: String? = null
        private set
    var classCoding: String? = null
        private set

    /**
     * 课程简介
     */
    var classDescribe: String? = null
        private set

    /**
     * 班级结束时间
     */
    var classEndDay: String? = null
        private set

    /**
     * 是否旧班级
     */
    var classNature: String? = null
        private set

    /**
     * 班级开始时间
     */
    var classStartDay: String? = null
        private set
    var county: String? = null
        private set
    var createBy: String? = null
        private set

    /**
     * 是否允许乱序
     */
    var disorderedViewingAllowed: Int = 0
        private set
    /**
     * Unlike classStartDay and classEndDay, the create, update and publish times arrive as numbers
     * rather than text.
     */
    var createTime: Long = 0
        private set

    /**
     * 是否有课程测验
     */
    var haveClassQuestion: Int = 0
        private set

    /**
     * 是否有课程
     */
    var haveOnlineCourse: Int = 0
        private set

    /**
     * 老的class数据是否在旧服务器获取
     * 1、是
     * 0、否（新增的数据）
     */
    var historyClass: Int = 0
        private set
    var id: Int = 0
        private set
    var intervalVideo: Int = 0
        private set

    /**
     * 是否为专属班级
     */
    var isBlinder: Int = 0
        /**
         * Stored here as a plain Int, while CourseItem maps the same key explicitly with
         * JsonProperty.
         */
        private set
    var isDelete: Int = 0
        private set
    var isThird: Int = 0
        private set
    var jobName: String? = null
        private set
    var lastUpdateBy: String? = null
        private set
    var lastUpdateTime: Long = 0
        private set

    /**
     * 收费类型
     */
    var moneyType: String? = null
        private set
    var needFaceValid: Int = 0
        private set
    var needFaceVideo: Int = 0
        private set

    /**
     * 是否要求需要满足学习时间需求
     * 1是限制
     * 0是没有限制
     */
    var needLimitHours: Int = 0
        private set
    var province: String? = null
        private set
    var publicTime: Long = 0
        private set
    var rptAuditStatus: String? = null
        private set

    /**
     * 是否允许视频快进
     */
    var spreadingWings: Int = 0
        private set

    /**
     * 补贴代码
     */
    var subsidyCode: String? = null
        private set

    /**
     * 班级名称
     */
    var trainClassName: String? = null
        private set

    /**
     * 培训年度
     */
    var trainClassYear: String? = null
        private set

    /**
     * 培训类型
     */
    var trainTypeCode: String? = null
        private set

    /**
     * 培训类型
     */
    var trainTypeName: String? = null
        private set

    /**
     * 培训对象
     */
    var trainingTarget: String? = null
        private set
    var userCode: String? = null
        private set
    var workCode: String? = null
        private set

    /**
     * 班级结束时间
     */
    val endTime: Long
        get() {
            // Parses classEndDay only in the full pattern with hours, minutes and seconds, using
            // the shared toDate extension; nothing is cached, so each read parses again.
            val time = classEndDay?.toDate("yyyy-MM-dd HH:mm:ss")
            // A null classEndDay, or a null result from toDate, gives -1, so callers must treat -1
            // as no known end time rather than as a real instant.
            return time ?: -1
        }
}
