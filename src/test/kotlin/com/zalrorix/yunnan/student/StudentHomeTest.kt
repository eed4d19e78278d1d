package com.zalrorix.yunnan.student

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.ClassDetailActivity
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.student.SearchActivity
import com.zalrorix.yunnan.app.student.dsq.DSQInfoActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_SY
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_ZX
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.dialog.HomeLiveKqDialog
import com.zalrorix.yunnan.dialog.SelectAreaDialog
import com.zalrorix.yunnan.utils.SPUtils
import com.mx.scan.MXScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The student home (MainActivity tabs, onStart checks) and its first page's sections. */
class StudentHomeTest : AppTest() {

    @Before
    fun seen() {
        InfoBiz.logout()
        SPUtils.setProp("WELCOME_PAGE", "1")
    }

    private fun login() = signIn(server.newToken("stu1"), "stu1")

    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

    private fun MainActivity.sy(): HomeFragment_SY = supportFragmentManager.fragments.filterIsInstance<HomeFragment_SY>().single()

    @Test
    fun tabsKeepTheirPagesAndStartAsksForTheClockIn() {
        login()
        val home = start<MainActivity>()
        waitFor("the clock-in prompt") { ShadowDialog.getShownDialogs().any { it is HomeLiveKqDialog && it.isShowing } }
        val sy = home.sy()
        home.findViewById<View>(R.id.zxTab)!!.performClick()
        home.supportFragmentManager.executePendingTransactions()
        val zx = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment_ZX>().single()
        assertTrue(zx.isVisible); assertTrue(sy.isHidden)
        home.findViewById<View>(R.id.shouyeTab)!!.performClick()
        home.supportFragmentManager.executePendingTransactions()
        assertSame(sy, home.sy()); assertTrue(sy.isVisible); assertTrue(zx.isHidden && zx.isAdded)
    }

    @Test
    fun skillClassWithoutWorkNameShowsOnlyItsGrade() {
        val info = server.find("recommends", "bizCode", "rec3")!!["commendMap"]["classinfo"] as com.fasterxml.jackson.databind.node.ObjectNode
        val work = info.remove("workName").asText()
        try {
            val b = start<MainActivity>().sy().binding
            waitFor("the skill classes") { b.jnpxGroup.visibility == View.VISIBLE }
            assertEquals("四级/中级工", b.jnpxGroup.binding.item1.binding.itemTv2.text.toString())
        } finally {
            info.put("workName", work)
        }
    }

    @Test
    fun homeSectionsOpenTheirTargets() {
        val home = start<MainActivity>()
        val b = home.sy().binding
        waitFor("the sections") { b.jnpxGroup.visibility == View.VISIBLE && b.pxjgGroup.visibility == View.VISIBLE && b.hyzjGroup.visibility == View.VISIBLE }
        assertEquals("电工四级培训班", b.jnpxGroup.binding.item1.binding.itemTv1.text.toString())
        b.jnpxGroup.binding.item1.performClick()
        home.next().let { assertEquals(ClassDetailActivity::class.java.name, it.component?.className); assertEquals("cls1", it.getStringExtra("ID")) }
        b.pxjgGroup.binding.item1.performClick()
        assertTrue(home.next().getStringExtra("URL")!!.endsWith("institution-detail.html?id=org1"))
        b.hyzjGroup.binding.item1.performClick()
        home.next().let { assertEquals(DSQInfoActivity::class.java.name, it.component?.className); assertEquals("cir1", it.getStringExtra("ID")) }

        // the banner's first picture is the class resource: its H5 page
        val pages = (b.pagerView.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        waitFor("the banner") { pages.childCount > 0 }
        pages.getChildAt(0).performClick()
        assertTrue(home.next().getStringExtra("URL")!!.endsWith("class-detail.html?id=cls1"))

        // live classes need a login
        b.zbktImg.performClick()
        assertEquals(LoginActivity::class.java.name, home.next().component?.className)
        login()
        b.zbktImg.performClick()
        assertTrue(home.next().getStringExtra("URL")!!.endsWith("livebroadcast-class.html"))
        b.jnpxImg.performClick()
        home.supportFragmentManager.executePendingTransactions()
        assertTrue(home.supportFragmentManager.fragments.filterIsInstance<HomeFragment_ZX>().single().isVisible)
    }

    @Test
    fun areaPickerSearchAndScan() {
        val home = start<MainActivity>()
        val b = home.sy().binding
        waitFor("the area list") { b.locationLay.performClick(); ShadowDialog.getLatestDialog() is SelectAreaDialog }
        val dialog = ShadowDialog.getLatestDialog() as SelectAreaDialog
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        dialog.findViewById<View>(R.id.okBtn)!!.performClick()
        assertEquals("五华区", b.tvLocation.text.toString())

        b.ivSearch.performClick()
        assertEquals(SearchActivity::class.java.name, home.next().component?.className)

        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        b.scanBtn.performClick()
        waitFor("the scanner") { shadowOf(home).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(home).nextStartedActivityForResult
        assertEquals(MXScanActivity::class.java.name, scan.intent.component?.className)
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("URL", "https://example.org/x"))
        waitFor("the scanned page") { shadowOf(home).peekNextStartedActivity() != null }
        home.next().let { assertEquals(WebActivity::class.java.name, it.component?.className); assertEquals("https://example.org/x", it.getStringExtra("URL")) }
    }
}
