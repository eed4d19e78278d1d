/*
 * Models one node of a course catalogue tree parsed from JSON: a course, exam, video or image
 * resource, with its face-check, anti-cheat and playback progress state. The tree fields children,
 * level and isShowChildren are mutable, and ClassCourseDetail's flattening walk sets
 * isShowChildren. The progress helpers compare playTime with videoTimeLength, and the time-point
 * helpers parse bracketed integer lists. Equality and hashing use bizCode alone.
 */
package com.zalrorix.yunnan.app.class_course_detail.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class CourseItem : Serializable {

    companion object {
        const val RES_TYPE_COURSE = "TYPE_COURSE"
        const val RES_TYPE_EXAM = "TYPE_EXAM"
        const val RES_TYPE_VIDEO = "TYPE_VIDEO"
        const val RES_TYPE_IMG = "TYPE_IMG"

        const val TYPE_TOP = 0
        const val TYPE_CENTER = 1
        const val TYPE_DETAIL = 2
    }

    var title: String? = null
    var name: String? = null
    var id: String? = null
    var bizCode: String? = null
    var parentCode: String? = null
    var parentTitle: String? = null
    var children: List<CourseItem>? = null
    @JsonProperty("disorderedViewingAllowed")
    var disorderedViewingAllowed: String? = null
    /**
     * The explicit names keep the "is" prefix in the JSON key, which Jackson would drop if it
     * inferred the name from Kotlin's setX setter.
     */
    @JsonProperty("isClockTime")
    var isClockTime: String? = null// 是否打卡
        private set
    @JsonProperty("isThird")
    var isThird: String? = null // 是否是第三方视频

    var resType: String? = null
    var videoUrl: String? = null
    var imgUrl: String? = null
    var coursePoster: String? = null
    var videoTimeLength: Int = 0
    var coursewareUrl: String? = null

    var videoReenterFace: Boolean? = null
    var needFaceValid: Boolean? = null // 是否需要人脸，开始学习的时候
    var needFaceVideo: Boolean? = null // 是否需要人脸，学习当中定时弹框
    // 1-停止录制 2-开始录制 3-未录制
    var recordVideoState: String? = null
    var recordVideoTime: String? = null
    var remainPreventHootCount: Int = 0 // 防刷需要的人脸个数
    var hasRecordFaceVideo: Boolean = false
    var hasRecordFaceValid: Boolean = false

    var courseCode: String? = null

    //防刷时间间隔
    var intervaltime: Int = 0

    //*) 是否盲学
    @JsonProperty("isBlinder")
    var isBlinder: String? = null

    //*) 是否完成学习
    @JsonProperty("isStudyFinish")
    var isStudyFinish: Boolean? = null

    // 考试
    var examGrade: String? = null
    var examStatus: String? = null// 考试状态 1 .开始考试 2. 已完成
    var examId: String? = null

    var playTime: Int = 0
    var packageCode: String? = null

    // 是否展开孩子节点
    var isShowChildren: Boolean = false
    var childIndex: Int = 0
    var type: Int = TYPE_CENTER
    var level: Int = 0

    var upsTime: String? = null

    //*) 踩点提问的时间topicTime=[1,65,4,7,39,46,94]
    var topicTime: String? = null

    //*) 上次提交时间
    var lastSubmitTime: Int = 0

    /**
     * The difference must be strictly under 5: a length of 100 counts as finished for playTime 96
     * through 104, but not for 95 or 105.
     */
    val isStudyFinish_2: Boolean
        get() {
            return if(isVideoType()){
                // Counts as finished within 5 on either side of the length. Non-video items always
                // count as finished.
                Math.abs(playTime - videoTimeLength) < 5
            }else{
                true
            }
        }

    //获取视频播放进度
    fun getPlayPercent(): Int {
        val videoTimeLength = videoTimeLength
        val playTime = playTime

        // Non-positive values give 0 and reaching the length gives 100; anything else is truncated
        // and clamped to 1..99, so 5 of 600 gives 1, 300 of 600 gives 50 and 599 of 600 gives 99.
        return if (playTime <= 0 || videoTimeLength <= 0) {
            0
        } else {
            if (playTime >= videoTimeLength) {
                100
            } else {
                // Multiplying by 100F does the maths in Float, so a large playTime cannot overflow
                // Int before the division.
                var percent = (playTime * 100F / videoTimeLength).toInt()
                if (percent > 99) {
                    percent = 99
                }
                if (percent < 1) {
                    1
                } else {
                    percent
                }
            }
        }
    }

    /**
     * Unlike isStudyFinish_2, this has no tolerance, so playTime must reach the full length; a
     * video whose length is 0 already counts as finished.
     */
    fun isPlayFinished(): Boolean {
        return if (resType == RES_TYPE_VIDEO) {
            val videoTimeLength = videoTimeLength
            playTime >= videoTimeLength
        } else {
            true
        }
    }

    fun isVideoType(): Boolean {
        return resType == RES_TYPE_VIDEO
    }

    fun isExamType(): Boolean {
        return resType == RES_TYPE_EXAM
    }

    /** Get the list of upsTime values as list of integers.
     * upsTime format is "[1,2,3]"; entries that are not integers are skipped.
     * @return List<Int> of upsTime values.
     */
    fun getUpsTimes(): List<Int> {
        // Brackets are removed and the rest is split on commas, so "[1, x,3]" gives [1, 3], and a
        // null upsTime gives an empty list.
        return upsTime?.replace("[", "")?.replace("]", "")?.split(",")
            ?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()
    }

    /** Get the list of topicTime values as list of integers.
     * topicTime format is "[1,65,4,7,39,46,94]"
     * @return List<Int> of topicTime values.
     */
    fun getTopicTimes(): List<Int> {
        // Parses the same way as getUpsTimes and keeps order and duplicates as written, so the
        // sample stays unsorted.
        return topicTime?.replace("[", "")?.replace("]", "")?.split(",")
            ?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()
    }


    /**
     * Only bizCode is compared, and two null codes count as equal, so all items without a bizCode
     * match each other; the javaClass check rejects subclasses.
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
