/*
 * Builds outgoing live-room messages and hands their JSON to TEduBuild. Every send starts from
 * createBase(), which stamps the sender's identity, role, avatar and the current time, then sets
 * only the message type, so no state is shared between messages.
 */
package com.zalrorix.yunnan.beans

import com.zalrorix.yunnan.base.toJson
import com.zalrorix.yunnan.biz.InfoBiz
import com.tencent.tic.TEduBuild

class LiveMessageSender(private val fromId: String, private val tEduBuild: TEduBuild) {

    fun createBase(): LiveChartBean {
        val liveChartBean = LiveChartBean()
        liveChartBean.isTeacher = InfoBiz.isTeacherUser()
        liveChartBean.isMySelf = true
        liveChartBean.fromUserId = fromId
        liveChartBean.fromUserName = InfoBiz.getUserName()
        // Milliseconds since the epoch, the unit that isMessageTimeOut() compares against.
        liveChartBean.createTime = System.currentTimeMillis()

        // 头像
        val userInfo = InfoBiz.getUserInfo()
        // Left null when no user info is available.
        liveChartBean.headImg = userInfo?.userPicUrl
        return liveChartBean
    }

    /**
     * 学员自己进入
     */
    fun sendStudentJoin(): LiveChartBean {
        val liveChartBean = createBase()
        liveChartBean.type = LiveChartBean.TYPE_STUDENT_JOIN
        // The bean is also returned so the caller can show the join locally; isMySelf is already
        // true.
        tEduBuild.sendGroupMessage(liveChartBean.toJson())
        return liveChartBean
    }

    fun sendMessageToOne(targetId: String, msgType: Int, resultCall: ((Boolean) -> Unit)? = null) {
        val liveChartBean = createBase()
        liveChartBean.type = msgType
        tEduBuild.sendToOneMessage(targetId, liveChartBean.toJson(), resultCall)
    }

    fun sendMessageToGroup(msgType: Int, resultCall: ((Boolean) -> Unit)? = null) {
        val liveChartBean = createBase()
        liveChartBean.type = msgType
        tEduBuild.sendGroupMessage(liveChartBean.toJson(), resultCall)
    }
}
