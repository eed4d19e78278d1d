/*
 * Describes one node of a course tree read from JSON: a course, video, exam or image resource,
 * with its face-check and anti-idle settings. Items nest through children. The fields type,
 * isShowChildren, spread and childIndex are plain mutable state with defaults. upsTimes turns text
 * such as "[10, 25, 50]" into the list 10, 25, 50, dropping pieces that are not integers, and
 * gives an empty list when upsTime is null. Identity rests on bizCode alone.
 */
package com.zalrorix.yunnan.jnds_package

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CourseItem : Serializable {
    /**
     * The only field that equals and hashCode compare, so changing it on an item already held in a
     * set or map makes that item unfindable.
     */
    var bizCode: String? = null
    var childrenCodeList: String? = null
    /**
     * 课程组代码
     */
    var courseCode: String? = null
    /**
     * 课程海报图
     */
    var coursePoster: String? = null
    /**
     * 课件类型
     */
    var coursewareType: String? = null
    /**
     * 课件资源路径
     */
    var coursewareUrl: String? = null
    /**
     * 考试成绩
     */
    var examGrade: String? = null
    /**
     * 考试代号
     */
    var examId: String? = null
    /**
     * 考试状态
     */
    var examStatus: String? = null
    var faceTimeLimit: Int = 0
    var haveChild: String? = null

    /**
     * 是否录制过
     */
    var hasRecordFaceValid: Boolean = false

    /**
     * 是否录制过
     */
    var hasRecordFaceVideo: Boolean = false
    var highRateUrl: String? = null
    var id: String? = null
    var imgUrl: String? = null
    var isThird: String? = null
    var joinClass: Boolean = false
    var level: Int = 0
    var lowRateUrl: String? = null
    var name: String? = null

    /**
     * 是否需要人脸认证
     */
    var needFaceValid: Boolean? = null

    /**
     * 是否需要人脸认证
     */
    var needFaceVideo: Boolean? = null
    var pId: String? = null
    var packageCode: String? = null
    var parentCode: String? = null
    var parentTitle: String? = null

    /**
     * 测验总数
     */
    var questionNum: Int = 0

    /**
     * 播放进度
     */
    var playTime: Int = 0

    /**
     * 视频认证状态：
     * 1、待认证
     * 0、已认证
     */
    var recordVideoState: String? = null //视频认证状态：1、待认证;0、已认证
    /**
     * 录入时间：
     * 这次录入的视频的时间
     */
    var recordVideoTime: String? = null   //录入时间
    var remainPreventHootCount: Int = 0

    /**
     * 资源类型：
     * TYPE_COURSE
     * TYPE_VIDEO
     * TYPE_EXAM
     */
    var resType: String? = null
    var sort: Int = 0
    var title: String? = null

    /**
     * 防止挂机检测时间 String:"[10, 25, 50]",
     */
    var upsTime: String? = null

    /**
     * 视频 id
     */
    var videoFileId: String? = null

    /**
     * 是否再次插入人脸
     */
    var videoReenterFace: Boolean? = null

    /**
     * 时间"41分29秒"
     */
    var videoShowTimeLength: String? = null

    /**
     * 视频时间长度,秒
     */
    var videoTimeLength: Int = 0

    /**
     * 视频路径
     */
    var videoUrl: String? = null

    /**
     * Defaults to TYPE_CENTER from the companion's TYPE_ constants and is independent of resType.
     */
    var type = TYPE_CENTER

    @JsonProperty(value = "isBlinder")
    var isBlinder: Int = 0
    var intervaltime: Int = 0

    var children: List<CourseItem>? = null
    var isShowChildren = false
    var spread = false
    var childIndex = 0

    var isStudyFinish: Boolean? = null //true表示完成学习

    /**
     * 防止挂机检测时间
     */
    val upsTimes: List<Int>
        get() = upsTime?.replace("[", "")?.replace("]", "")
            ?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()

    /**
     * For video items, finished means the play position is within 5 seconds of the length in
     * either direction. For example, playTime 2485 against videoTimeLength 2489 differs by 4 and
     * counts, while a difference of exactly 5 does not. Every other resType counts as finished.
     */
    val isStudyFinish_2: Boolean
        get() {
            return if(isVideoType()){
                Math.abs(playTime - videoTimeLength) < 5
            }else{
                true
            }
        }

    fun isVideoType(): Boolean {
        return RES_TYPE_VIDEO == resType
    }

    fun isExamType(): Boolean {
        return RES_TYPE_EXAM == resType
    }

    companion object {
        /*课程类型*/
        const val RES_TYPE_EXAM = "TYPE_EXAM"
        const val RES_TYPE_VIDEO = "TYPE_VIDEO"
        const val RES_TYPE_COURSE = "TYPE_COURSE"
        const val RES_TYPE_IMG = "TYPE_IMG"

        const val TYPE_TOP = 0
        const val TYPE_CENTER = 1
        const val TYPE_DETAIL = 2
    }

    /**
     * Two items with the same bizCode are equal even if every other field differs, and two items
     * that both have a null bizCode are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CourseItem

        if (bizCode != other.bizCode) return false

        return true
    }

    override fun hashCode(): Int {
        return bizCode?.hashCode() ?: 0
    }
}
