package com.zalrorix.yunnan.student

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mx.oblenex.MXVideo
import com.mx.oblenex.beans.MXState
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.ImagePageActivity
import com.zalrorix.yunnan.app.VideoPlayerActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_WD
import com.zalrorix.yunnan.app.student.my_class.MyClassActivity
import com.zalrorix.yunnan.app.student.my_class.fragments.MyClassFragment_Class
import com.zalrorix.yunnan.app.student.my_class.fragments.MyClassFragment_Live
import com.zalrorix.yunnan.beans.LivePlanBean
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** My classes and class lives, VideoPlayerActivity and ImagePageActivity. */
class MyClassTest : AppTest() {

    @Before
    fun seen() { SPUtils.setProp("WELCOME_PAGE", "1") }

    @Test
    fun myClassesAndTheirRecordedLivesPlay() {
        signIn(server.newToken("stu1"), "stu1")
        val home = start<MainActivity>()
        home.findViewById<View>(R.id.myTab)!!.performClick()
        home.supportFragmentManager.executePendingTransactions()
        val wd = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment_WD>().single()
        wd.requireView().findViewById<View>(R.id.myClassLay)!!.performClick()
        val go = shadowOf(home).nextStartedActivity
        assertEquals(MyClassActivity::class.java.name, go.component?.className)

        val my = Robolectric.buildActivity(MyClassActivity::class.java, go).setup().get()
        my.supportFragmentManager.executePendingTransactions()
        val classes = my.supportFragmentManager.fragments.filterIsInstance<MyClassFragment_Class>().single()
        waitFor("my classes") { classes.adapter!!.list.isNotEmpty() }
        assertEquals(listOf("电工四级培训班"), classes.adapter!!.list.map { it.className })
        val row = classes.getRecycleView().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("云南技师学院", row.findViewById<TextView>(R.id.item_tv2)!!.text.toString())

        my.findViewById<View>(R.id.zbRB)!!.performClick()
        my.supportFragmentManager.executePendingTransactions()
        val lives = my.supportFragmentManager.fragments.filterIsInstance<MyClassFragment_Live>().single()
        assertTrue(classes.isHidden)
        waitFor("the recorded lives") { lives.adapter!!.list.size == 2 }
        val plan = lives.adapter!!.list[1] as LivePlanBean
        assertEquals("电工安全回放", plan.title)
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        lives.getRecycleView().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        lives.getRecycleView().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val play = shadowOf(my).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, play.component?.className)
        assertEquals(server.baseUrl + "/files/lp2.mp4", play.getStringExtra("URL"))

        // the device knows the recording's media, as Robolectric's player needs told
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl + "/files/lp2.mp4"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, play).setup().get()
        val video = player.findViewById<MXVideo>(R.id.jzvdStd)!!
        waitFor("the recording plays") { video.state == MXState.PLAYING }
    }

    @Test
    fun anEmptyClassListAndBadPlayerOrPagerInput() {
        signIn(server.newToken("stu2"), "stu2")
        val my = start<MyClassActivity>()
        my.supportFragmentManager.executePendingTransactions()
        val classes = my.supportFragmentManager.fragments.filterIsInstance<MyClassFragment_Class>().single()
        waitFor("the empty list") { classes.binding.emptyView.visibility == View.VISIBLE }

        val noUrl = Robolectric.buildActivity(VideoPlayerActivity::class.java, Intent().putExtra("URL", "")).setup().get()
        assertEquals("播放地址错误！", ShadowToast.getTextOfLatestToast())
        assertTrue(noUrl.isFinishing)

        val none = Robolectric.buildActivity(ImagePageActivity::class.java, Intent()).setup().get()
        assertEquals("数据错误！", ShadowToast.getTextOfLatestToast())
        assertTrue(none.isFinishing)
    }

    @Test
    fun picturesPageFromTheGivenIndex() {
        val pics = arrayListOf("a", "b", "c").map { server.baseUrl + "/files/seed-$it.png" }
        val pager = Robolectric.buildActivity(ImagePageActivity::class.java,
            Intent().putStringArrayListExtra("LIST", ArrayList(pics)).putExtra("INDEX", 2)).setup().get()
        val list = pager.findViewById<RecyclerView>(R.id.recycleView)!!
        waitFor("the third picture") { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); list.findViewHolderForAdapterPosition(2)?.itemView?.let { it.left >= 0 && it.right <= list.width } == true }
        assertEquals(3, list.adapter!!.itemCount)
        val photo = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<com.github.chrisbanes.photoview.PhotoView>(R.id.photoView)!!
        val t = android.os.SystemClock.uptimeMillis()
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertTrue(pager.isFinishing)
    }
}
