package com.zalrorix.yunnan.teacher

import android.Manifest.permission.*
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.fasterxml.jackson.databind.JsonNode
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.VideoPlayerActivity
import com.zalrorix.yunnan.app.class_live.ClassLiveActivity
import com.zalrorix.yunnan.app.class_live.fragments.*
import com.zalrorix.yunnan.app.face_check.*
import com.zalrorix.yunnan.app.location.GetLocationActivity
import com.zalrorix.yunnan.app.teacher.ClassScheduleDetailActivity
import com.zalrorix.yunnan.app.teacher.live_cc.TeacherLiveAttendanceActivity
import com.zalrorix.yunnan.beans.UserBean
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.*
import com.zalrorix.yunnan.server.text
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast.showedToast

/** Live classes through the TIC stand-in, clocking a student in and recording a course. */
class TeacherLiveTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs in the seeded teacher tea1 or student stu1. */
    private fun user(teacher: Boolean) {
        val code = if (teacher) "tea1" else "stu1"
        InfoBiz.setToken(server.newToken(code))
        InfoBiz.saveUser(UserBean().apply { bizCode = code; nickName = if (teacher) "王老师" else "张三" }, if (teacher) InfoBiz.TYPE_TEACHER else InfoBiz.TYPE_STUDENT)
    }

    /** Restores the server lists [names] after [body]. */
    private fun keeping(vararg names: String, body: () -> Unit) {
        val saved = names.associateWith { server.list(it).deepCopy() }
        try { body() } finally { saved.forEach { (k, v) -> server.db.set<JsonNode>(k, v) } }
    }

    /** Opens live room lp1 of class cls1 as the teacher or the student. */
    private fun enter(teacher: Boolean): ActivityController<ClassLiveActivity> {
        user(teacher)
        val ctl = Robolectric.buildActivity(ClassLiveActivity::class.java,
            Intent(app, ClassLiveActivity::class.java).putExtra("ROOM_ID", "lp1").putExtra("CLASS_ID", "cls1")).setup()
        waitFor("in the room") { ctl.get().cLiveData.isLiving() }
        return ctl
    }

    private val plan get() = server.find("livePlans", "roomCode", "lp1")!!

    private fun reviewLog(type: String) = { server.rows("reviewLog").any { it.text("userCode") == "stu1" && it.text("reviewCode") == "lp1" && it.text("operateType") == type } }

    /** Leaves the room and waits until the server hears it: the teacher's end, the student's leave log. */
    private fun leave(ctl: ActivityController<ClassLiveActivity>, teacher: Boolean) {
        user(teacher)
        ctl.pause().stop().destroy()
        if (teacher) waitFor("the end report") { plan.text("liveStatus") == "2" } else waitFor("the leave log", done = reviewLog("1"))
    }

    private fun ClassLiveActivity.discuss() = (supportFragmentManager.fragments.first { it is DiscussFragment } as DiscussFragment).binding as FragmentLiveDiscussBinding

    private fun ClassLiveActivity.tab(button: (ActivityClassLiveBinding) -> View): androidx.fragment.app.Fragment {
        button(binding as ActivityClassLiveBinding).performClick()
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.fragments.first { it.isVisible }
    }

    private fun shown(text: String) = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<TextView>(com.mx.peldetra.R.id.mxMsgTxv)?.text?.toString() == text }

    /** The chat between teacher and student, the teacher's flagged; the server hears the start, the entry, the leave and the end. */
    @Test
    fun chatReachesTheRoomAndStatusReachesTheServer() = keeping("livePlans", "reviewLog") {
        val teacher = enter(true)
        waitFor("the start report") { plan.text("liveStatus") == "1" }
        val student = enter(false)
        waitFor("the entry log", done = reviewLog("0"))
        waitFor("the student online") { "student_stu1" in teacher.get().cLiveData.onLineList }

        val sd = student.get().discuss()
        sd.messageEdt.setText("老师好")
        sd.messageEdt.onEditorAction(4)
        assertEquals("", sd.messageEdt.text.toString())
        val td = teacher.get().discuss()
        waitFor("the message at the teacher") { texts(row(td.recycleView, 0)!!).take(2) == listOf("张三", "老师好") }
        td.messageEdt.setText("同学好")
        td.messageEdt.onEditorAction(4)
        val chat = student.get().cLiveData.chartList
        waitFor("the reply at the student") { chat.size == 2 }
        assertEquals(listOf("同学好" to true, "老师好" to false), chat.map { it.message to it.isTeacher })

        sd.exitBtn.performClick()
        waitFor("the student gone") { student.get().isFinishing }
        leave(student, false)
        waitFor("the student offline") { "student_stu1" !in teacher.get().cLiveData.onLineList }
        leave(teacher, true)
    }

    /** The teacher mutes a student and lets them talk, grants the student's mic request and ends the mic; leaving closes the room. */
    @Test
    fun teacherMutesAStudentAndAnswersMicRequests() = keeping("livePlans", "reviewLog") {
        val teacher = enter(true)
        val student = enter(false)
        val t = teacher.get()
        val list = t.tab { it.xyglRB } as StudentManagerFragment
        waitFor("the students") { (list.adapter?.list?.size ?: 0) > 0 }
        val item = { row(list.getRecycleView(), 0)!! }
        assertEquals("张三", item().findViewById<TextView>(R.id.nameTxv)!!.text.toString())

        item().findViewById<View>(R.id.jyImg)!!.performClick()
        waitFor("the mute") { showedToast("被老师禁言了！") }
        assertFalse(student.get().discuss().messageEdt.isEnabled)
        assertEquals(listOf("student_stu1"), t.cLiveData.teacherJyList)
        item().findViewById<View>(R.id.jyImg)!!.performClick()
        waitFor("the unmute") { showedToast("可以讨论了！") }
        assertTrue(student.get().discuss().messageEdt.isEnabled)

        (student.get().binding as ActivityClassLiveBinding).livePopView.binding.voiceImg.performClick()
        waitFor("the request") { shown("来自张三的连麦申请！") != null }
        shown("来自张三的连麦申请！")!!.findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        waitFor("the mic on") { "student_stu1" in t.cLiveData.onVoiceList }
        assertTrue(student.get().cLiveData.tEduBuild.isAudioOpen)
        item().findViewById<View>(R.id.lmImg)!!.performClick()
        waitFor("the mic ended") { "student_stu1" !in t.cLiveData.onVoiceList }
        assertTrue(showedToast("老师已取消连麦！"))
        assertFalse(student.get().cLiveData.tEduBuild.isAudioOpen)

        leave(teacher, true)
        waitFor("the room closed") { student.get().isFinishing }
        assertTrue(showedToast("房间关闭！"))
        leave(student, false)
    }

    /** The class info tab, and the replays tab whose row plays the recording. */
    @Test
    fun replaysTabPlaysTheRecording() = keeping("livePlans") {
        val teacher = enter(true)
        val t = teacher.get()
        assertTrue(texts(t.tab { it.kcjjRB }.requireView()).any { "直播名称：电工基础直播课" in it && "直播简介：电工基础知识直播" in it })
        val replays = t.tab { it.zblbRB } as ReviewListFragment
        waitFor("the replays") { (replays.adapter?.list?.size ?: 0) > 0 }
        assertEquals(listOf("电工安全回放"), replays.adapter!!.list.map { it.title })
        row(replays.getRecycleView(), 0)!!.performClick()
        val play = shadowOf(t).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, play.component?.className)
        assertEquals("${server.baseUrl}/files/lp2.mp4", play.getStringExtra("URL"))
        leave(teacher, true)
    }

    /** Opens course oc1 as its teacher, its clock-in window open now. */
    private fun course(): ActivityTeacherClassScheduleDetailBinding {
        shadowOf(app).grantPermissions(CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
            READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO, READ_MEDIA_VISUAL_USER_SELECTED)
        user(true)
        server.find("offlineCourses", "bizCode", "oc1")!!.put("punchStartTime", "2026-01-01 00:00:00").put("punchEndTime", "2099-12-31 00:00:00")
        val b = Robolectric.buildActivity(ClassScheduleDetailActivity::class.java, Intent(app, ClassScheduleDetailActivity::class.java).putExtra("ID", "oc1"))
            .setup().get().binding as ActivityTeacherClassScheduleDetailBinding
        waitFor("the course") { b.courseNameTxv.text.isNotEmpty() && (b.recycleView.adapter?.itemCount ?: 0) > 0 }
        return b
    }

    /** The teacher clocks a student in: the location, the student's own face, then the server marks the student. */
    @Test
    fun teacherClocksAStudentInWithLocationAndFace() = keeping("offlineCourses") {
        System.setProperty("face.liveness.image", kotlin.io.path.createTempFile().toFile().apply { writeBytes(server.file("seed-face1.png")!!.bytes) }.path)
        val b = course()
        val detail = b.root.context as Activity
        val status = { row(b.recycleView, 0)!!.findViewById<TextView>(R.id.statusTxv)!! }
        assertEquals("开始考勤", status().text.toString())
        status().performClick()
        answer(detail, GetLocationActivity::class.java) { a ->
            val lm = shadowOf(app.getSystemService(LocationManager::class.java))
            lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            lm.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 25.04; longitude = 102.71; time = System.currentTimeMillis(); accuracy = 5f })
            val btn = a.findViewById<View>(R.id.confirmBtn)!!
            waitFor("a fix") { btn.visibility == View.VISIBLE }
            btn.performClick()
        }
        answer(detail, LiveCheckActivity::class.java) { answer(it, TakeLiveImgActivity::class.java) }
        waitFor("the submit") { showedToast("考勤信息提交成功！") }
        val stu = server.find("offlineCourses", "bizCode", "oc1")!!.withArray("students")[0]
        assertEquals(0, stu["isAttendance"].asInt())
        assertTrue(stu.text("realFaceUrl").startsWith(server.baseUrl + "/files/"))
        assertEquals("102.71", stu.text("lng").take(6))
        waitFor("the row clocked in") { status().text.toString() == "已考勤" }
    }

    /** Start recording: the CC login, the push screen, its start reported to the server; another teacher's course is refused. */
    @Test
    fun recordingStartsThePushAndReportsIt() = keeping("offlineCourses") {
        val b = course()
        b.startLiveBtn.performClick()
        var next: Intent? = null
        waitFor("the push screen") { next = shadowOf(b.root.context as Activity).nextStartedActivity; next != null }
        assertEquals(TeacherLiveAttendanceActivity::class.java.name, next!!.component?.className)
        fun push(): Pair<ActivityController<TeacherLiveAttendanceActivity>, ActivityTeacherLiveAttendanceBinding> {
            val ctl = Robolectric.buildActivity(TeacherLiveAttendanceActivity::class.java, next).setup()
            val pb = ctl.get().binding as ActivityTeacherLiveAttendanceBinding
            waitFor("the start button") { pb.startPushBtn.visibility == View.VISIBLE }
            pb.startPushBtn.performClick()
            return ctl to pb
        }
        val (ctl, pb) = push()
        waitFor("the push") { pb.statusTxv.text.toString() == "录制中" }
        assertTrue(server.find("offlineCourses", "bizCode", "oc1")!!.text("recordStart").isNotEmpty())
        assertTrue(pb.countDownTxv.text.startsWith("结束倒计时："))
        ctl.pause().stop().destroy()

        // the server refuses a course of another teacher: nothing is pushed
        server.find("offlineCourses", "bizCode", "oc1")!!.put("teacherCode", "tea9")
        val (other, ob) = push()
        waitFor("the refusal") { shown("课程不存在") != null }
        assertNotEquals("录制中", ob.statusTxv.text.toString())
        other.pause().stop().destroy()
    }
}
