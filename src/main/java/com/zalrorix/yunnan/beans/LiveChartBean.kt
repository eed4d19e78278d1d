/*
 * Models one live-room chat or control message as JSON: msgType picks one of the numeric codes
 * below, and the other fields say who sent it and what it says. from() turns incoming text into a
 * bean. isMessageTimeOut() compares the sender's createTime with the local clock.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper

@JsonIgnoreProperties(ignoreUnknown = true)
class LiveChartBean {
    /**
     * Codes travel only as the number in msgType, so each value must stay unique and match what
     * other clients send; an incoming message without msgType maps to 0.
     */
    companion object {
        //学员进入
        const val TYPE_STUDENT_JOIN = 0

        //群消息
        const val TYPE_GROUP_MSG = 1

        //老师邀请进入
        const val TYPE_TEACHER_INVITE_STUDENT_VOICE = 2

        //学生被邀请与接受
        const val TYPE_STUDENT_JOIN_VOICE = 3

        //学生被邀请拒绝
        const val TYPE_STUDENT_REJECT_VOICE = 4

        //学生申请进入
        const val TYPE_STUDENT_WANT_VOICE = 5

        //老师同意学生申请
        const val TYPE_TEACHER_ACCEPT_VOICE = 6

        //老师拒绝学生申请
        const val TYPE_TEACHER_REJECT_VOICE = 7

        //老师取消邀请学生
        const val TYPE_TEACHER_CANCEL_VOICE = 8

        const val TYPE_STUDENT_JOIN_SUCCESS_VOICE = 9

        const val TYPE_STUDENT_CANCEL = 10

        //老师广播
        const val TYPE_TEACHER_BROADCAST = 21

        const val TYPE_STUDENT_JY = 11

        const val TYPE_STUDENT_JY_CANCEL = 12

        //学生退出
        const val TYPE_STUDENT_EXIT = 13

        //老师退出
        const val TYPE_TEACHER_EXIT = 14

        /**
         * Returns null instead of throwing on any parse failure, including malformed JSON; unknown
         * keys are skipped by the class annotation. A new ObjectMapper is built on every call.
         */
        fun from(json: String): LiveChartBean? {
            try {
                val mapper = ObjectMapper()
                val node = mapper.readTree(json)
                return mapper.treeToValue(node, LiveChartBean::class.java)
            } catch (e: Exception) {
                return null
            }
        }
    }

    @JsonProperty("msgType")
    var type: Int = 0

    @JsonProperty("headImg")
    var headImg: String? = null

    /**
     * 消息内容
     */
    @JsonProperty("msg")
    var message: String? = null

    /**
     * 发送者的名字
     */
    @JsonProperty("fromName")
    var fromUserName: String? = null

    /**
     * 发送者的ID
     */
    @JsonProperty("fromID")
    var fromUserId: String? = null

    /**
     * 是否老师
     */
    @JsonProperty("isTeacher")
    var isTeacher: Boolean = false

    /**
     * 是否是自己发送
     */
    @get:JsonIgnore
    var isMySelf: Boolean = false

    /**
     * 在线人数
     */
    @JsonProperty("user_count")
    var user_count: String? = null

    /**
     * 创建时间
     */
    @JsonProperty("createTime")
    var createTime: Long? = null

    /**
     * 老师行为 判断是否超时
     */
    fun isMessageTimeOut(): Boolean {
        // Missing or non-positive timestamps never time out. The !! is needed because a mutable
        // property cannot be smart-cast.
        return if (createTime == null || createTime!! <= 0) {
            false
        } else {
            // The difference is absolute, so clock skew in either direction counts: a message
            // stamped 61 s earlier or later gives 61000 > 60000 and times out.
            Math.abs(System.currentTimeMillis() - createTime!!) > 1000 * 60
        }
    }


}
