/*
 * ViewModel holding the shared state of one live class session: ids, role flags, the student
 * roster, the chat feed and lists of online and voice users. The lateinit ids and tEduBuild must
 * be set before use; messageSender captures userId and tEduBuild once, on first access, so later
 * changes to them are not seen.
 */
package com.zalrorix.yunnan.beans

import androidx.lifecycle.ViewModel
import com.tencent.tic.TEduBuild

class CLiveData: ViewModel() {
    lateinit var liveInfo: LiveDetailBean
        set

    lateinit var teacherId: String

    lateinit var classId: String

    lateinit var roomId: String
        set

    lateinit var tEduBuild: TEduBuild
        set

    lateinit var userId: String

    var isFullScreen = false

    var isTeacher: Boolean = false

    var isCurrentJY = false

    val studentList = ArrayList<LiveStudentBean>()

    val chartList = ArrayList<LiveChartBean>()

    val onLineList = ArrayList<String>() // imUser

    val onVoiceList = ArrayList<String>() // imUser

    val teacherJyList = ArrayList<String>() // imUser

    /**
     * The newest message goes first; once the list passes 200 entries it is cut back to the newest
     * 100, so 201 entries keep indexes 0 to 99.
     */
    fun pushMessage(bean: LiveChartBean) {
        chartList.add(0, bean)
        if (chartList.size > 200) {
            synchronized(chartList) {
                chartList.subList(100, chartList.size).clear()
            }
        }
    }

    fun onStudentJoin(bean: LiveChartBean) {
        // Removing any entry with the same code first means a rejoin replaces the student instead
        // of listing them twice.
        synchronized(studentList) {
            studentList.removeAll { it.code == bean.fromUserId }
            studentList.add(LiveStudentBean().apply {
                code = bean.fromUserId
                headImg = bean.headImg
                userName = bean.fromUserName
                nickName = bean.fromUserName
            })
        }
    }

    val messageSender by lazy {
        LiveMessageSender(
            userId,
            tEduBuild
        )
    }

    private var currentStatus = STATUS_IDLE

    fun setStatus(status: Int) {
        currentStatus = status
    }

    fun isLiving(): Boolean {
        return currentStatus == STATUS_LIVING
    }

    companion object {
        const val STATUS_IDLE = 1 // 空闲
        const val STATUS_LIVING = 2 // 直播中
        const val STATUS_CANCEL = 3 // 已取消
    }
}
