package com.zalrorix.yunnan.masters

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.ImagePageActivity
import com.zalrorix.yunnan.app.VideoPlayerActivity
import com.zalrorix.yunnan.app.live.LiveDetailActivity
import com.zalrorix.yunnan.app.live.LiveReviewDetailActivity
import com.zalrorix.yunnan.app.student.dsq.AddDSQTWActivity
import com.zalrorix.yunnan.app.student.dsq.DSQDetailActivity
import com.zalrorix.yunnan.app.student.dsq.DsqLiveActivity
import com.zalrorix.yunnan.app.student.dsq.fragments.DSQ_ZBFragment
import com.zalrorix.yunnan.app.student.dsq.fragments.KC_JSFragment
import com.zalrorix.yunnan.app.student.dsq.fragments.KC_MLFragment
import com.zalrorix.yunnan.app.student.dsq.DSQInfoActivity
import com.zalrorix.yunnan.app.student.dsq.JBActivity
import com.zalrorix.yunnan.app.student.dsq.KCDetailActivity
import com.zalrorix.yunnan.app.student.dsq.fragments.DSQ_KCFragment
import com.zalrorix.yunnan.app.student.dsq.fragments.DSQ_TWFragment
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_DS
import com.zalrorix.yunnan.app.student.home.fragments.QZHasFavFragment
import com.zalrorix.yunnan.app.student.home.fragments.QZListFragment
import com.zalrorix.yunnan.biz.DSQBiz
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The skill masters' circles, questions, reports, courses, lives and replays. */
class MastersTest : AppTest() {

    @Before
    fun out() {
        InfoBiz.logout()
        SPUtils.setProp("WELCOME_PAGE", "1")
    }

    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

    private inline fun <reified T : Activity> open(vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(T::class.java, Intent().apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    private fun MainActivity.ds(): HomeFragment_DS {
        findViewById<View>(R.id.qzTab)!!.performClick()
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.fragments.filterIsInstance<HomeFragment_DS>().single()
    }

    @Test
    fun followFromTheCircleListRefreshesTheFollowedTab() {
        signIn(server.newToken("stu2"), "stu2")
        val home = start<MainActivity>()
        val ds = home.ds()
        ds.childFragmentManager.executePendingTransactions()
        val all = ds.childFragmentManager.fragments.filterIsInstance<QZListFragment>().single()
        waitFor("the circles") { (all.adapter?.itemCount ?: 0) > 0 }
        val row = row(all.getRecycleView(), 0)!!
        assertEquals("李师傅电工圈", row.findViewById<TextView>(R.id.titleTxv)!!.text.toString())
        assertEquals("1人已关注", row.findViewById<TextView>(R.id.sizeTxv)!!.text.toString())
        row.performClick()
        val toInfo = home.next()
        assertEquals(DSQInfoActivity::class.java.name, toInfo.component?.className)

        // followed tab: none yet, so the hot list shows; add-more goes back to all
        ds.binding.ygRB.performClick()
        ds.childFragmentManager.executePendingTransactions()
        val fav = ds.childFragmentManager.fragments.filterIsInstance<QZHasFavFragment>().single()
        waitFor("the hot list") { (fav.binding.moreRecycleView.adapter?.itemCount ?: 0) == 1 }
        assertEquals(View.VISIBLE, fav.binding.emptyView.visibility)

        val info = Robolectric.buildActivity(DSQInfoActivity::class.java, toInfo).setup().get()
        val gz = info.findViewById<TextView>(R.id.gzBtn)!!
        waitFor("the detail") { gz.text.toString() == "添加关注" && info.findViewById<TextView>(R.id.infoTxv)!!.text.isNotEmpty() }
        assertFalse(info.findViewById<View>(R.id.gotoDetail)!!.isEnabled)
        gz.performClick()
        waitFor("follow") { gz.text.toString() == "取消关注" }
        assertTrue(info.findViewById<View>(R.id.gotoDetail)!!.isEnabled)
        assertEquals("cir1", DSQBiz.getQZList()!!.single().bizCode)
        waitFor("the followed list refreshed") { (fav.binding.recyclerView.adapter?.itemCount ?: 0) == 1 }
        info.findViewById<View>(R.id.gotoDetail)!!.performClick()
        info.next().let { assertEquals(DSQDetailActivity::class.java.name, it.component?.className); assertEquals("cir1", it.getStringExtra("ID")) }

        gz.performClick()
        waitFor("unfollow") { gz.text.toString() == "添加关注" }
        assertFalse(info.findViewById<View>(R.id.gotoDetail)!!.isEnabled)
        assertTrue(DSQBiz.getQZList()!!.isEmpty())
    }

    @Test
    fun guestsAreSentToLoginAndAnUnknownCircleCloses() {
        val home = start<MainActivity>()
        val all = home.ds().childFragmentManager.let { it.executePendingTransactions(); it.fragments.filterIsInstance<QZListFragment>().single() }
        waitFor("the circles") { (all.adapter?.itemCount ?: 0) > 0 }
        row(all.getRecycleView(), 0)!!.performClick()
        assertEquals(LoginActivity::class.java.name, home.next().component?.className)

        val detail = open<DSQDetailActivity>("ID" to "cir1")
        assertEquals(LoginActivity::class.java.name, detail.next().component?.className)
        assertTrue(detail.isFinishing)

        val info = open<DSQInfoActivity>("ID" to "nope")
        waitFor("closing") { info.isFinishing }
        assertEquals("详情访问失败！", ShadowToast.getTextOfLatestToast())
    }

    private fun menu() = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.ListView>(com.mx.peldetra.R.id.listView)!!

    private fun detail(): DSQDetailActivity {
        signIn(server.newToken("stu1"), "stu1")
        return open<DSQDetailActivity>("ID" to "cir1")
    }

    @Test
    fun questionsAreLikedAndReported() {
        val d = detail()
        val tw = d.supportFragmentManager.let { waitFor("tabs") { it.fragments.any { f -> f is DSQ_TWFragment } }; it.fragments.filterIsInstance<DSQ_TWFragment>().single() }
        waitFor("the questions") { (tw.adapter?.itemCount ?: 0) > 0 }
        val row = row(tw.getRecycleView(), 0)!!
        assertEquals("接地线怎么选？", row.findViewById<TextView>(R.id.contentTxv)!!.text.toString())
        assertEquals("0", row.findViewById<TextView>(R.id.dzTxv)!!.text.toString())
        row.findViewById<View>(R.id.dzLay)!!.performClick()
        waitFor("the like") { ShadowToast.getTextOfLatestToast() == "点赞成功！" }
        assertEquals("true", DSQBiz.getDSQ_TWList("cir1", "0", "1").list!!.first().praiseStatus)
        row(tw.getRecycleView(), 0)!!.findViewById<View>(R.id.dzLay)!!.performClick()
        waitFor("the unlike") { ShadowToast.getTextOfLatestToast() == "取消点赞成功！" }

        // report: the reason list with 其他 last and its text field
        val jb = open<JBActivity>("TYPE" to "4", "ID" to "1")
        val reasons = jb.findViewById<android.widget.RadioGroup>(R.id.reasonLay)!!
        waitFor("the reasons") { reasons.childCount == 3 }
        jb.findViewById<View>(R.id.okBtn)!!.performClick()
        assertFalse(jb.isFinishing)
        (reasons.getChildAt(2) as RadioButton).apply { assertEquals("其他", text.toString()) }.performClick()
        assertEquals(View.VISIBLE, jb.findViewById<View>(R.id.otherEdt)!!.visibility)
        jb.findViewById<TextView>(R.id.otherEdt)!!.text = "不实"
        jb.findViewById<View>(R.id.okBtn)!!.performClick()
        waitFor("the report") { jb.isFinishing }
        assertEquals("举报成功！", ShadowToast.getTextOfLatestToast())

        assertTrue(open<JBActivity>("TYPE" to "4").isFinishing)

        // the row's menu: 举报 opens the report screen, 屏蔽 hides the question for this user
        row(tw.getRecycleView(), 0)!!.findViewById<View>(R.id.moreBtn)!!.performClick()
        menu().performItemClick(null, 1, 1)
        d.next().let { assertEquals(JBActivity::class.java.name, it.component?.className); assertEquals("1", it.getStringExtra("ID")) }
        row(tw.getRecycleView(), 0)!!.findViewById<View>(R.id.moreBtn)!!.performClick()
        menu().performItemClick(null, 0, 0)
        waitFor("the shield") { ShadowToast.getTextOfLatestToast() == "屏蔽成功！" }
        assertEquals(0, tw.adapter!!.itemCount)
        assertTrue(DSQBiz.getDSQ_TWList("cir1", "0", "1").list!!.none { it.id == "1" })
    }

    @Test
    fun courseColumnsOpenTheCourse() {
        val d = detail()
        d.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!.let { vp -> waitFor("tabs") { vp.adapter != null }; vp.currentItem = 2 }
        assertEquals(View.GONE, d.findViewById<View>(R.id.twLay)!!.visibility)
        val kc = d.supportFragmentManager.let { waitFor("kc") { it.fragments.any { f -> f is DSQ_KCFragment } }; it.fragments.filterIsInstance<DSQ_KCFragment>().single() }
        waitFor("the courses") { (kc.adapter?.itemCount ?: 0) > 0 }
        row(kc.getRecycleView(), 0)!!.performClick()
        d.next().let { assertEquals(KCDetailActivity::class.java.name, it.component?.className); assertEquals("cc1", it.getStringExtra("ID")) }
    }

    @Test
    fun livesAndReplaysOpenTheirScreens() {
        val d = detail()
        val vp = d.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!
        waitFor("tabs") { vp.adapter != null }
        vp.currentItem = 1
        val zb = d.supportFragmentManager.let { waitFor("zb") { it.fragments.any { f -> f is DSQ_ZBFragment } }; it.fragments.filterIsInstance<DSQ_ZBFragment>().single() }
        waitFor("the lives") { (zb.adapter?.itemCount ?: 0) == 4 }
        assertEquals("直播中", row(zb.getRecycleView(), 0)!!.findViewById<TextView>(R.id.titleTxv)!!.text.toString())
        row(zb.getRecycleView(), 1)!!.performClick()
        val toRoom = d.next()
        assertEquals("room1", toRoom.getStringExtra("ROOM_ID"))
        row(zb.getRecycleView(), 3)!!.performClick()
        val toReview = d.next()
        assertEquals(LiveReviewDetailActivity::class.java.name, toReview.component?.className)

        val room = Robolectric.buildActivity(LiveDetailActivity::class.java, toRoom).setup().get()
        waitFor("the room") { room.findViewById<TextView>(R.id.descTxv)!!.text.toString() == "李师傅直播间" }
        assertEquals("李师傅  高级技师", room.findViewById<TextView>(R.id.infoTxv)!!.text.toString())
        assertEquals(1, room.findViewById<android.view.ViewGroup>(R.id.attachLay)!!.childCount)

        val review = Robolectric.buildActivity(LiveReviewDetailActivity::class.java, toReview).setup().get()
        waitFor("the replay") { review.findViewById<TextView>(R.id.titleTxv)!!.text.toString() == "接线技巧回放" }
        assertEquals("1播放", review.findViewById<TextView>(R.id.msgTxv)!!.text.toString())

        val gone = open<LiveReviewDetailActivity>("ID" to "nope")
        waitFor("closing") { gone.isFinishing }
    }

    @Test
    fun watchingTheMastersLiveJoinsChatsAndAsksForTheMic() {
        signIn(server.newToken("stu1"), "stu1")
        val bean = DSQBiz.getLiveDetail("room1")!!
        val live = Robolectric.buildActivity(DsqLiveActivity::class.java, Intent().putExtra("LiveReviewGroupBean", bean)).setup().get()
        waitFor("joining") { ShadowToast.getTextOfLatestToast() == "加入直播成功！" }
        assertEquals("李师傅", live.findViewById<TextView>(R.id.userNameTxv)!!.text.toString())
        live.findViewById<View>(R.id.msgBtn)!!.performClick()
        live.findViewById<TextView>(R.id.questionEdt)!!.text = "老师好"
        live.findViewById<View>(R.id.commitBtn)!!.performClick()
        waitFor("the message") { live.findViewById<TextView>(R.id.questionEdt)!!.text.isEmpty() }
        live.findViewById<View>(R.id.joinToLiveBtn)!!.performClick()
        waitFor("the mic request") { ShadowToast.getTextOfLatestToast()?.startsWith("发送申请") == true }

        assertTrue(open<DsqLiveActivity>().isFinishing)
    }

    @Test
    fun courseShowsItsIntroductionAndCataloguePlays() {
        signIn(server.newToken("stu1"), "stu1")
        val kc = open<KCDetailActivity>("ID" to "cc1")
        val vp = kc.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!
        waitFor("tabs") { vp.adapter != null }
        val js = kc.supportFragmentManager.let { waitFor("js") { it.fragments.any { f -> f is KC_JSFragment } }; it.fragments.filterIsInstance<KC_JSFragment>().single() }
        waitFor("intro") { js.view?.findViewById<TextView>(R.id.titleTxv)?.text?.toString() == "配电箱安装" }
        assertEquals("李师傅的圈子", js.view!!.findViewById<TextView>(R.id.circleNameTxv)!!.text.toString())
        js.view!!.findViewById<View>(R.id.qzInfoLay)!!.performClick()
        kc.next().let { assertEquals(DSQInfoActivity::class.java.name, it.component?.className); assertEquals("cir1", it.getStringExtra("ID")) }

        vp.currentItem = 1
        val ml = kc.supportFragmentManager.let { waitFor("ml") { it.fragments.any { f -> f is KC_MLFragment } }; it.fragments.filterIsInstance<KC_MLFragment>().single() }
        waitFor("catalogue") { (ml.adapter?.itemCount ?: 0) == 2 }
        row(ml.getRecycleView(), 1)!!.performClick()
        kc.next().let { assertEquals(VideoPlayerActivity::class.java.name, it.component?.className); assertTrue(it.getStringExtra("URL")!!.endsWith("cc1-1.mp4")) }
        row(ml.getRecycleView(), 0)!!.performClick()
        assertEquals(1, ml.adapter!!.itemCount)
    }

    @Test
    fun askingAQuestionUploadsItsPictureAndListsIt() {
        signIn(server.newToken("stu2"), "stu2")
        val add = open<AddDSQTWActivity>("ID" to "cir1")
        val pic = java.io.File.createTempFile("qqq", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        add.onFileSuccess(pic.path)
        waitFor("upload") { add.picList.size == 1 }
        add.onFileSuccess("/nonexistent/none.png")
        waitFor("failed upload") { ShadowToast.getTextOfLatestToast() == "上传失败！" }
        assertEquals(1, add.picList.size)
        add.findViewById<TextView>(R.id.contentTxv)!!.text = "漏电开关跳闸？"
        add.findViewById<View>(R.id.okBtn)!!.performClick()
        waitFor("commit") { add.isFinishing }
        val mine = DSQBiz.getDSQ_TWList("cir1", "0", "1").list!!.first { it.questionsContent == "漏电开关跳闸？" }
        assertTrue(mine.resStoreFiles!!.single().fileStorePath!!.contains("/files/"))
        // the asker sees it (pending) in the circle, its picture opens the viewer
        val d = open<DSQDetailActivity>("ID" to "cir1")
        val tw = d.supportFragmentManager.let { waitFor("tabs") { it.fragments.any { f -> f is DSQ_TWFragment } }; it.fragments.filterIsInstance<DSQ_TWFragment>().single() }
        waitFor("the questions") { (tw.adapter?.itemCount ?: 0) > 0 }
        val row = row(tw.getRecycleView(), 0)!!
        assertEquals("漏电开关跳闸？", row.findViewById<TextView>(R.id.contentTxv)!!.text.toString())
        row.findViewById<View>(R.id.img01)!!.performClick()
        d.next().let { assertEquals(ImagePageActivity::class.java.name, it.component?.className); assertEquals(1, it.getStringArrayListExtra("LIST")!!.size) }
        signIn(server.newToken("stu1"), "stu1")
        assertTrue(DSQBiz.getDSQ_TWList("cir1", "0", "1").list!!.none { it.questionsContent == "漏电开关跳闸？" })
    }

    @Test
    fun videoIsOfferedOnlyWhileNothingIsAttached() {
        signIn(server.newToken("stu2"), "stu2")
        grantAll()
        val add = open<AddDSQTWActivity>("ID" to "cir1")
        add.findViewById<View>(R.id.addBtn)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, menu().adapter.count)
        val pic = java.io.File.createTempFile("qqq", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        add.onFileSuccess(pic.path)
        waitFor("upload") { add.picList.size == 1 }
        add.findViewById<View>(R.id.addBtn)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, menu().adapter.count)
    }

    @Test
    fun liveRoomCountsDownAndDownloadsThenOpensItsAttachment() {
        signIn(server.newToken("stu1"), "stu1")
        val start = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(java.util.Date(System.currentTimeMillis() + 2 * 86400_000L))
        server.list("rooms").addObject().put("bizCode", "room9").put("userCode", "mas1").put("roomTitle", "预告直播间")
            .put("isPrevue", "true").put("roomNo", "20009").put("liveStartTime", start)
            .withArray("documentInfoList").addObject().put("bizCode", "doc9").put("documentName", "讲义.png").put("documentPath", server.baseUrl + "/files/seed-doc1.png")
        val room = open<LiveDetailActivity>("MASTER_ID" to "mas1", "ROOM_ID" to "room9")
        val time = room.findViewById<TextView>(R.id.djsTimeTxv)!!
        waitFor("the countdown") { time.text.startsWith("2 天") || time.text.startsWith("1 天") }
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.djsLay)!!.visibility)
        assertEquals(View.GONE, room.findViewById<View>(R.id.watchTxv)!!.visibility)

        val att = room.findViewById<android.view.ViewGroup>(R.id.attachLay)!!.getChildAt(0)
        att.performClick()
        waitFor("the download") { att.findViewById<TextView>(R.id.progressTxv)!!.text.toString() == "100%" }
        att.performClick()
        room.next().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("image/png", it.type) }
        server.list("rooms").let { rooms -> rooms.remove(rooms.size() - 1) }
    }
}
