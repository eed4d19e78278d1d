package com.zalrorix.yunnan.teacher

import android.content.Intent
import com.zalrorix.yunnan.databinding.ActivityLoginBinding
import com.zalrorix.yunnan.databinding.FragmentLoginTeacherBinding
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.login.LoginTeacherFragment
import com.zalrorix.yunnan.app.teacher.home.TeacherHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalrorix.yunnan.app.class_live.ClassLiveActivity
import com.zalrorix.yunnan.app.teacher.MessageDetailActivity
import com.zalrorix.yunnan.app.teacher.class_detail.MyClassDetailActivity
import com.zalrorix.yunnan.app.teacher.class_detail.MyClass_Detail
import com.zalrorix.yunnan.app.teacher.class_detail.MyClass_LiveList
import com.zalrorix.yunnan.app.teacher.home.fragments.*
import com.zalrorix.yunnan.app.teacher.szkh.TeacherSzshActivity
import com.zalrorix.yunnan.beans.LivePlanBean
import com.zalrorix.yunnan.beans.LivePlanGroupBean
import com.zalrorix.yunnan.biz.TeacherBiz
import com.zalrorix.yunnan.databinding.ActivityMessageDetailBinding
import com.zalrorix.yunnan.databinding.ActivityTeacherMainBinding
import com.zalrorix.yunnan.databinding.ActivityTeacherMyClassDetailBinding
import com.zalrorix.yunnan.databinding.FragmentTeacherWdbjBinding
import com.zalrorix.yunnan.databinding.FragmentTeacherKcapBinding
import com.zalrorix.yunnan.databinding.ActivityTeacherClassScheduleDetailBinding
import com.zalrorix.yunnan.app.teacher.ClassScheduleDetailActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class TeacherClassesTest : AppTest() {

    /** Logs the seeded teacher in through the login screen and opens the home screen it starts. */
    private fun loginTeacher(index: Int = 0): TeacherHomeActivity {
        val login = start<LoginActivity>()
        val lb = login.binding as ActivityLoginBinding
        lb.loginByTeacher.performClick()
        login.supportFragmentManager.executePendingTransactions()
        val f = (login.supportFragmentManager.fragments.first { it is LoginTeacherFragment } as LoginTeacherFragment).binding as FragmentLoginTeacherBinding
        lb.tvAboutCb.isChecked = true
        f.nameEdt.setText("13900000001")
        f.pwdEdt.setText("123456")
        f.loginBtn.performClick()
        waitFor("login") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())
        val next = shadowOf(login).nextStartedActivity
        assertEquals(TeacherHomeActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(TeacherHomeActivity::class.java, next.putExtra("INDEX", index)).setup().get()
    }

    private fun shownMessages() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { it.findViewById<TextView>(com.mx.peldetra.R.id.mxMsgTxv)?.text?.toString() }

    private inline fun <reified F : Fragment> FragmentManager.visible(): F =
        fragments.first { it is F && it.isVisible } as F

    /** The home after the login screen: first tab, the open-inspection prompt to the hub, and every tab. */
    @Test
    fun homeOpensItsTabsAndPromptsForTheInspection() {
        val home = loginTeacher()
        home.supportFragmentManager.executePendingTransactions()
        home.supportFragmentManager.visible<HomeWdbj>()
        waitFor("the inspection prompt") { "您好！目前我省的教师年检工作已启动，请及时申报" in shownMessages() }
        val prompt = ShadowDialog.getShownDialogs().first { it.isShowing && it.findViewById<TextView>(com.mx.peldetra.R.id.mxMsgTxv)?.text?.toString() == "您好！目前我省的教师年检工作已启动，请及时申报" }
        prompt.findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        waitFor("the hub") { shadowOf(home).peekNextStartedActivityForResult()?.intent?.component?.className == TeacherSzshActivity::class.java.name }
        // no filing prompt: the seeded filing is approved
        assertTrue(shownMessages().none { it.startsWith("您还未完成师资备案") })

        val b = home.binding as ActivityTeacherMainBinding
        b.kcapTab.performClick(); home.supportFragmentManager.executePendingTransactions()
        home.supportFragmentManager.visible<HomeKcap>()
        b.zlccTab.performClick(); home.supportFragmentManager.executePendingTransactions()
        home.supportFragmentManager.visible<HomeZlcc>()
        b.xxTab.performClick(); home.supportFragmentManager.executePendingTransactions()
        home.supportFragmentManager.visible<HomeMessage>()
        b.grzxTab.performClick(); home.supportFragmentManager.executePendingTransactions()
        home.supportFragmentManager.visible<HomeWd>()

        // INDEX picks the tab; one outside 0..4 falls back to the first
        val ctl = Robolectric.buildActivity(TeacherHomeActivity::class.java, Intent().putExtra("INDEX", 9)).setup()
        ctl.get().supportFragmentManager.executePendingTransactions()
        ctl.get().supportFragmentManager.visible<HomeWdbj>()
        ctl.newIntent(Intent().putExtra("INDEX", 3))
        ctl.get().supportFragmentManager.executePendingTransactions()
        ctl.get().supportFragmentManager.visible<HomeMessage>()
    }

    /** A recreated home and class detail keep one page per tab; switching tabs still shows one page. */
    @Test
    fun recreatedHomeAndClassDetailKeepOnePagePerTab() {
        signIn(server.newToken("tea1"), "tea1", com.zalrorix.yunnan.biz.InfoBiz.TYPE_TEACHER)
        val ctl = Robolectric.buildActivity(TeacherHomeActivity::class.java).setup()
        (ctl.get().binding as ActivityTeacherMainBinding).kcapTab.performClick()
        ctl.get().supportFragmentManager.executePendingTransactions()
        ctl.recreate()
        val fm = ctl.get().supportFragmentManager
        fm.executePendingTransactions()
        val wdbj = fm.fragments.single { it is HomeWdbj } as HomeWdbj
        wdbj.childFragmentManager.executePendingTransactions()
        assertEquals(1, wdbj.childFragmentManager.fragments.count { it is HomeWdbj_Class })
        (ctl.get().binding as ActivityTeacherMainBinding).kcapTab.performClick(); fm.executePendingTransactions()
        assertEquals(listOf(HomeKcap::class.java), fm.fragments.filter { it.isVisible && it is com.zalrorix.yunnan.base.BaseFragment<*> }.map { it.javaClass })

        val detail = Robolectric.buildActivity(MyClassDetailActivity::class.java, Intent().putExtra("ID", "cls1")).setup()
        waitFor("the class facts") { detail.get().supportFragmentManager.fragments.any { it is MyClass_Detail } }
        detail.recreate()
        waitFor("the reloaded facts") { (detail.get().binding as ActivityTeacherMyClassDetailBinding).bjRB.isChecked }
        detail.get().supportFragmentManager.executePendingTransactions()
        assertEquals(1, detail.get().supportFragmentManager.fragments.count { it is MyClass_Detail })
    }

    /** My classes → the class detail (facts, then its lives → the live class). */
    @Test
    fun classListOpensTheClassDetailAndItsLives() {
        val home = loginTeacher()
        home.supportFragmentManager.executePendingTransactions()
        val wdbj = home.supportFragmentManager.visible<HomeWdbj>()
        wdbj.childFragmentManager.executePendingTransactions()
        val list = wdbj.childFragmentManager.visible<HomeWdbj_Class>()
        waitFor("my classes") { (list.adapter?.list?.size ?: 0) > 0 }
        assertEquals("电工四级培训班", list.adapter!!.list[0].className)
        clickRow(list.getRecycleView(), 0)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MyClassDetailActivity::class.java.name, next.component?.className)
        assertEquals("cls1", next.getStringExtra("ID"))

        val detail = Robolectric.buildActivity(MyClassDetailActivity::class.java, next).setup().get()
        waitFor("the class facts") { detail.supportFragmentManager.fragments.any { it is MyClass_Detail && it.isVisible } }
        detail.supportFragmentManager.executePendingTransactions()
        assertTrue(texts(detail.window.decorView).any { it.startsWith("培训名称：电工四级培训班") })
        (detail.binding as ActivityTeacherMyClassDetailBinding).zbRB.performClick()
        detail.supportFragmentManager.executePendingTransactions()
        val lives = detail.supportFragmentManager.visible<MyClass_LiveList>()
        waitFor("the class lives") { (lives.adapter?.list?.size ?: 0) > 0 }
        assertEquals(listOf("电工基础直播课", "电工安全回放"), lives.adapter!!.list.map { it.title })
        clickRow(lives.getRecycleView(), 0, R.id.startBtn)
        val live = shadowOf(detail).nextStartedActivity
        assertEquals(ClassLiveActivity::class.java.name, live.component?.className)
        assertEquals("lp1", live.getStringExtra("ROOM_ID"))
        assertEquals("cls1", live.getStringExtra("CLASS_ID"))

        // the live-plan tab groups the plans by date and opens the live class
        (wdbj.binding as FragmentTeacherWdbjBinding).zbRB.performClick()
        wdbj.childFragmentManager.executePendingTransactions()
        val plans = wdbj.childFragmentManager.visible<HomeWdbj_Live>()
        waitFor("the live plans") { (plans.adapter?.list?.size ?: 0) > 0 }
        assertTrue(plans.adapter!!.list[0] is LivePlanGroupBean)
        val at = plans.adapter!!.list.indexOfFirst { it is LivePlanBean && it.roomCode == "lp1" }
        clickRow(plans.getRecycleView(), at)
        assertEquals("lp1", shadowOf(home).nextStartedActivity.getStringExtra("ROOM_ID"))
    }

    /** The message list and a message; an unknown message is refused by the server. */
    @Test
    fun messageListOpensTheMessage() {
        val home = loginTeacher(3)
        home.supportFragmentManager.executePendingTransactions()
        val msgs = home.supportFragmentManager.visible<HomeMessage>()
        waitFor("the messages") { (msgs.adapter?.list?.size ?: 0) > 0 }
        clickRow(msgs.getRecycleView(), 0)
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, next.component?.className)
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, next).setup().get()
        val b = detail.binding as ActivityMessageDetailBinding
        waitFor("the message") { b.newsTitle.text.isNotEmpty() }
        assertEquals("年检通知", b.newsTitle.text.toString())
        assertEquals("云南省人社厅", b.newsName.text.toString())
        assertTrue(server.db["messages"][0]["read"].asBoolean())
        assertNull(TeacherBiz.getMessageContent("nope"))
    }

    /** An instruction is recorded with the camera, uploaded and reported; it then shows under history. */
    @Test
    fun spotCheckVideoIsRecordedUploadedAndListedAsHistory() {
        val saved = (server.db["instructions"] as com.fasterxml.jackson.databind.node.ArrayNode).deepCopy()
        try {
            val home = loginTeacher(2)
            home.supportFragmentManager.executePendingTransactions()
            val zlcc = home.supportFragmentManager.visible<HomeZlcc>()
            waitFor("the instructions") { (zlcc.adapter?.list?.size ?: 0) > 0 }
            assertEquals("请录制课堂巡查视频", zlcc.adapter!!.list[0].title)
            clickRow(zlcc.getRecycleView(), 0, R.id.tv_record)
            val req = shadowOf(home).nextStartedActivityForResult
            assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, req.intent.action)
            val uri = req.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
            java.io.File(java.io.File(home.cacheDir, "mx_capture"), uri.lastPathSegment!!).writeBytes(ByteArray(2048) { it.toByte() })
            shadowOf(home).receiveResult(req.intent, android.app.Activity.RESULT_OK, null)
            waitFor("the upload") { ShadowToast.getTextOfLatestToast() == "上传成功" }
            val ins = server.db["instructions"][0]
            assertTrue(ins["videoUrl"].asText().startsWith(server.baseUrl))
            assertEquals("2048", ins["fileSize"].asText())
            // nothing left to record: the empty view
            waitFor("the emptied list") { zlcc.adapter!!.list.isEmpty() && (zlcc.binding as com.zalrorix.yunnan.databinding.FragmentBaseListBinding).emptyView.visibility == View.VISIBLE }

            (zlcc.headBinding as com.zalrorix.yunnan.databinding.FragmentTeacherZlccBinding).historyTxv.performClick()
            waitFor("the history") { (zlcc.adapter?.list?.size ?: 0) > 0 }
            assertEquals("ins1", zlcc.adapter!!.list[0].bizCode)
        } finally {
            server.db.set<com.fasterxml.jackson.databind.node.ArrayNode>("instructions", saved)
        }
    }

    /** The course schedule (to come, then finished) → a course with its students, all or not clocked in. */
    @Test
    fun scheduleOpensTheCourseAndItsStudents() {
        val home = loginTeacher(1)
        home.supportFragmentManager.executePendingTransactions()
        val kcap = home.supportFragmentManager.visible<HomeKcap>()
        waitFor("the courses to come") { (kcap.adapter?.list?.size ?: 0) > 0 }
        assertEquals(listOf("oc1"), kcap.adapter!!.list.map { it.bizCode })
        // the row's course view carries the click
        (row(kcap.getRecycleView(), 0)!!.findViewById<ViewGroup>(R.id.item_ll)!!).getChildAt(0).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(ClassScheduleDetailActivity::class.java.name, next.component?.className)
        assertEquals("oc1", next.getStringExtra("ID"))

        val detail = Robolectric.buildActivity(ClassScheduleDetailActivity::class.java, next).setup().get()
        val db = detail.binding as ActivityTeacherClassScheduleDetailBinding
        waitFor("the course") { db.courseNameTxv.text.isNotEmpty() }
        assertEquals("本节课  电工实操 第1课", db.courseNameTxv.text.toString())
        waitFor("the students") { (db.recycleView.adapter?.itemCount ?: 0) > 0 }
        db.wkaCB.performClick()
        assertEquals(1, db.recycleView.adapter!!.itemCount)

        (kcap.headBinding as FragmentTeacherKcapBinding).historyCurriculum.performClick()
        waitFor("the finished courses") { kcap.adapter!!.list.map { it.bizCode } == listOf("oc0") }
    }

    /** The teacher runs a live class through the TIC stand-in; the server hears it start and end. */
    @Test
    fun liveClassJoinsAndReportsItsStatus() {
        val saved = server.db["livePlans"].deepCopy<com.fasterxml.jackson.databind.JsonNode>()
        try {
            loginTeacher()
            val ctl = Robolectric.buildActivity(ClassLiveActivity::class.java,
                Intent(org.robolectric.RuntimeEnvironment.getApplication(), ClassLiveActivity::class.java).putExtra("ROOM_ID", "lp1").putExtra("CLASS_ID", "cls1")).setup()
            waitFor("the join") { ShadowToast.getTextOfLatestToast() == "加入直播成功！" }
            val plan = { (server.db["livePlans"] as com.fasterxml.jackson.databind.node.ArrayNode).first { it["roomCode"].asText() == "lp1" } }
            waitFor("the start report") { plan()["liveStatus"]?.asText() == "1" }
            ctl.pause().stop().destroy()
            waitFor("the end report") { plan()["liveStatus"]?.asText() == "2" }
        } finally {
            server.db.set<com.fasterxml.jackson.databind.JsonNode>("livePlans", saved)
        }
    }

    /** The schedule's date range from DateBetweenDialog: a range without today hides the course to come, clearing it brings it back. */
    @Test
    fun scheduleFiltersByTheDateRangePicked() {
        signIn(server.newToken("tea1"), "tea1", com.zalrorix.yunnan.biz.InfoBiz.TYPE_TEACHER)
        val home = Robolectric.buildActivity(TeacherHomeActivity::class.java, Intent().putExtra("INDEX", 1)).setup().get()
        home.supportFragmentManager.executePendingTransactions()
        val kcap = home.supportFragmentManager.visible<HomeKcap>()
        waitFor("the courses to come") { kcap.adapter?.list?.map { it.bizCode } == listOf("oc1") }
        val head = kcap.headBinding as FragmentTeacherKcapBinding
        head.filterLay.performClick()
        val dialog = ShadowDialog.getLatestDialog() as com.zalrorix.yunnan.dialog.DateBetweenDialog
        val cal = dialog.binding.calendarView
        // taps a day some days back, turning to its month first
        fun tap(daysBack: Int) {
            val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -daysBack) }
            val title = "%d-%02d".format(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1)
            val header = cal.getChildAt(0) as ViewGroup
            val shown = (header.getChildAt(1) as TextView).text.toString()
            if (title != shown) header.getChildAt(if (title < shown) 0 else 2).performClick()
            val grid = cal.getChildAt(1) as ViewGroup
            (0 until grid.childCount).map { grid.getChildAt(it) as ViewGroup }.flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) as TextView } }
                .first { it.text.toString() == day.get(java.util.Calendar.DAY_OF_MONTH).toString() }.performClick()
        }
        tap(2); tap(1)
        dialog.binding.okBtn.performClick()
        val fmt = java.text.SimpleDateFormat("yyyy-MM-dd")
        fun back(n: Int) = fmt.format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -n) }.time)
        assertEquals("${back(2)} - ${back(1)}", head.filterTxv.text.toString())
        waitFor("the emptied schedule") { kcap.adapter!!.list.isEmpty() }
        head.closeCondition.performClick()
        assertEquals("", head.filterTxv.text.toString())
        waitFor("the course again") { kcap.adapter!!.list.map { it.bizCode } == listOf("oc1") }
    }
}
