package com.zalrorix.yunnan.student

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.ClassDetailActivity
import com.zalrorix.yunnan.app.student.SearchActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_ZX
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.FragmentHomeZxBinding
import com.zalrorix.yunnan.dialog.SelectAreaDialog
import com.zalrorix.yunnan.utils.SPUtils
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The training-class catalogue (filters, paging) and the search with its history. */
class CatalogueTest : AppTest() {

    @Before
    fun seen() {
        InfoBiz.logout()
        SPUtils.setProp("WELCOME_PAGE", "1")
        SPUtils.setProp("SEARCH_HISTORY", "")
    }

    private fun idle() = repeat(4) { shadowOf(Looper.getMainLooper()).idle() }

    private fun pickInList(index: Int) {
        ShadowDialog.getLatestDialog().findViewById<ListView>(com.mx.peldetra.R.id.listView)!!.let { it.performItemClick(it, index, index.toLong()) }
    }

    private fun HomeFragment_ZX.names() = adapter!!.list.map { it.trainClassName }

    @Test
    fun catalogueFiltersByCityWorkAndGradeAndPages() {
        val home = start<MainActivity>()
        home.findViewById<View>(R.id.zxTab)!!.performClick()
        home.supportFragmentManager.executePendingTransactions()
        val zx = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment_ZX>().single()
        val head = zx.headBinding as FragmentHomeZxBinding
        waitFor("the classes") { zx.adapter!!.list.size == 3 }

        waitFor("the area list") { head.tvArea.performClick(); ShadowDialog.getLatestDialog() is SelectAreaDialog }
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okBtn)!!.performClick()
        assertEquals("五华区", head.tvArea.text.toString())
        waitFor("the city's classes") { zx.names() == listOf("电工四级培训班") }

        waitFor("the work types") { head.tvWork.performClick(); ShadowDialog.getLatestDialog() !is SelectAreaDialog }
        pickInList(2)
        assertEquals("焊工", head.tvWork.text.toString())
        waitFor("no welder class there") { zx.names().isEmpty() && zx.binding.emptyView.visibility == View.VISIBLE }

        head.tvSysDict.performClick()
        pickInList(1)
        head.tvWork.performClick()
        pickInList(0)
        assertEquals("四级/中级工", head.tvSysDict.text.toString())
        waitFor("the grade's classes there") { zx.names() == listOf("电工四级培训班") }
        // the city's first district stays picked; 育婴员 (盘龙区) is not in it

        // paging: 25 classes of the city, 20 a page, the second page comes on pulling up at the end
        val added = (1..22).map { i -> (server.find("classes", "bizCode", "cls1")!!.deepCopy() as ObjectNode).put("bizCode", "more$i").put("trainClassName", "加开班$i") }
        server.list("classes").addAll(added)
        try {
            zx.refreshList()
            waitFor("the first page") { zx.adapter!!.list.size == 20 }
            val list = zx.getRecycleView()
            list.scrollToPosition(19); idle()
            val t = SystemClock.uptimeMillis()
            zx.binding.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 600f, 0))
            zx.binding.smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 100f, 0))
            waitFor("the second page") { zx.adapter!!.list.size == 23 }
            assertEquals("加开班22", zx.adapter!!.list.last().trainClassName)
        } finally {
            added.forEach { a -> server.list("classes").let { l -> l.remove(l.indexOf(a)) } }
        }

        zx.refreshList()
        waitFor("the city's class again") { zx.names() == listOf("电工四级培训班") }
        zx.getRecycleView().scrollToPosition(0); idle()
        (zx.getRecycleView().findViewHolderForAdapterPosition(0)!!.itemView).performClick()
        shadowOf(home).nextStartedActivity.let { assertEquals(ClassDetailActivity::class.java.name, it.component?.className); assertEquals("cls1", it.getStringExtra("ID")) }
    }

    @Test
    fun searchKeepsItsHistoryAndOpensHits() {
        val s = start<SearchActivity>()
        val edit = s.findViewById<TextView>(R.id.editKeywords)!!
        val history = s.findViewById<android.view.ViewGroup>(R.id.historyLay)!!
        val list = s.findViewById<RecyclerView>(R.id.recycleView)!!
        fun search(word: String) { edit.text = word; edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        fun chips() = (0 until history.childCount).map { (history.getChildAt(it) as TextView).text.toString() }

        search("  ")
        assertEquals(emptyList<String>(), chips())
        search("焊工")
        waitFor("the hit") { (list.adapter as com.mx.solravel.MXBaseSimpleAdapt<*>).list.size == 1 }
        search("不存在的班")
        waitFor("no hits") { list.adapter!!.itemCount == 0 && s.findViewById<View>(R.id.emptyView)!!.visibility == View.VISIBLE }
        search("电工")
        waitFor("the electricians") { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("电工", "不存在的班", "焊工"), chips())
        history.getChildAt(2).performClick()
        assertEquals(listOf("焊工", "电工", "不存在的班"), chips())
        waitFor("the welders") { ((list.adapter as com.mx.solravel.MXBaseSimpleAdapt<*>).list.firstOrNull() as? com.zalrorix.yunnan.beans.SearchResultBean)?.bizCode == "cls2" }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(s).nextStartedActivity.let { assertEquals(ClassDetailActivity::class.java.name, it.component?.className); assertEquals("cls2", it.getStringExtra("ID")) }

        // the history outlives the screen, and clearing empties it
        val again = start<SearchActivity>()
        val h2 = again.findViewById<android.view.ViewGroup>(R.id.historyLay)!!
        assertEquals(3, h2.childCount)
        again.findViewById<View>(R.id.cleanHistoryTxv)!!.performClick()
        assertEquals(0, h2.childCount)
        assertEquals("", SPUtils.getProp("SEARCH_HISTORY", ""))
    }
}
