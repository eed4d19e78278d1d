package com.zalrorix.yunnan.student

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.ClassDetailActivity
import com.zalrorix.yunnan.app.JoinClassActivity
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.dialog.SelectAddressDialog
import com.zalrorix.yunnan.utils.SPUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A training class's detail, applying through JoinClassActivity and its address dialog. */
class ClassJoinTest : AppTest() {

    /** The rows these tests change, put back after each so other tests see the seed. */
    private val saved = listOf("users" to "stu2", "classes" to "cls2", "classes" to "cls3").map { (t, c) -> Triple(t, c, server.find(t, "bizCode", c)!!.deepCopy()) }

    @Before
    fun student2() {
        SPUtils.setProp("WELCOME_PAGE", "1")
        signIn(server.newToken("stu2"), "stu2")
    }

    @After
    fun restore() = saved.forEach { (t, c, row) -> server.list(t).let { l -> l.set(l.indexOfFirst { it["bizCode"].asText() == c }, row.deepCopy()) } }

    private fun detail(id: String?): ClassDetailActivity =
        Robolectric.buildActivity(ClassDetailActivity::class.java, Intent().apply { id?.let { putExtra("ID", it) } }).setup().get()

    private fun join(id: String): JoinClassActivity =
        Robolectric.buildActivity(JoinClassActivity::class.java, Intent().putExtra("ID", id)).setup().get()

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /** Picks [path] as the one picture in the picker the tapped view opens. */
    private fun JoinClassActivity.pick(id: Int, path: String) {
        v<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val req = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(req.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("MX_PICKER_RESULT", arrayListOf(path)))
    }

    @Test
    fun applyingFillsTheFormAndJoinsTheClass() {
        val d = detail("cls2")
        waitFor("the detail") { d.v<TextView>(R.id.jgNameTxv).text.contains("昆明职业培训学校") }
        assertTrue(d.v<TextView>(R.id.bjNameTxv).text.contains("焊工三级培训班"))
        d.v<View>(R.id.kcBtn).performClick()
        shadowOf(d).nextStartedActivity.let { assertEquals(WebActivity::class.java.name, it.component?.className); assertTrue(it.getStringExtra("URL")!!.endsWith("study_persone.html?id=cls2")) }
        d.v<View>(R.id.sqjrBtn).performClick()
        val go = shadowOf(d).nextStartedActivity
        assertEquals(JoinClassActivity::class.java.name, go.component?.className)

        val j = Robolectric.buildActivity(JoinClassActivity::class.java, go).setup().get()
        waitFor("the form") { j.v<TextView>(R.id.xmEdt).text.toString() == "李四" }
        val photo = File(j.cacheDir, "face.png").apply { writeBytes(server.bytesOf(server.baseUrl + "/files/seed-face1.png")!!) }
        for (id in listOf(R.id.mgzpImg, R.id.sfzzmImg, R.id.sfzbmImg)) {
            val n = server.files.size
            j.pick(id, photo.path)
            waitFor("the upload") { server.files.size > n }
        }
        Thread.sleep(200)
        val me = server.user("stu2")!!
        j.v<View>(R.id.xbLay).performClick()
        (ShadowDialog.getLatestDialog().findViewById<ListView>(com.mx.peldetra.R.id.listView)!!).let { it.performItemClick(it, 1, 1) }
        assertEquals("女", j.v<TextView>(R.id.xbTxv).text.toString())
        waitFor("the address list") { j.v<View>(R.id.xjdzLay).performClick(); ShadowDialog.getLatestDialog() is SelectAddressDialog }
        repeat(4) { shadowOf(Looper.getMainLooper()).idle() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okBtn)!!.performClick()
        assertEquals("云南省,昆明市,五华区", j.v<TextView>(R.id.xjdzEdt).text.toString())
        j.v<View>(R.id.okBtn).performClick()
        waitFor("the join") { ShadowToast.getTextOfLatestToast() == "加入成功！" }
        assertTrue(j.isFinishing)
        assertTrue(server.find("classes", "bizCode", "cls2")!!.withArray("students").any { it.asText() == "stu2" })
        assertEquals("1", me.text("userSex"))
        assertEquals("530102", me.text("district"))
        assertTrue(me.text("ercunPhotosUrl").startsWith(server.baseUrl + "/files/"))
        assertTrue(me.text("backCardPosterUrl").startsWith(server.baseUrl + "/files/"))
    }

    private fun com.fasterxml.jackson.databind.JsonNode.text(k: String) = get(k)?.asText() ?: ""

    @Test
    fun closedUnknownAndMissingClasses() {
        val closed = detail("cls3")
        waitFor("the closed class") { closed.v<TextView>(R.id.sqjrBtn).text.toString() == "截止报名" }
        assertFalse(closed.v<View>(R.id.sqjrBtn).isEnabled)

        val unknown = detail("nope")
        waitFor("the failure tip") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.mx.peldetra.R.id.mxMsgTxv)?.text?.toString() == "获取详情失败！" }
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        waitFor("closing") { unknown.isFinishing }

        val none = detail(null)
        assertEquals("参数错误！", ShadowToast.getTextOfLatestToast())
        assertTrue(none.isFinishing)
    }

    @Test
    fun failedUploadKeepsThePhotoAndAClosedClassRefusesTheJoin() {
        val j = join("cls3")
        waitFor("the form") { j.v<TextView>(R.id.lxdhEdt).text.isNotEmpty() || j.v<TextView>(R.id.xmEdt).text.toString() == "李四" }
        j.pick(R.id.mgzpImg, File(j.cacheDir, "missing.png").path)
        waitFor("the failed upload") { ShadowToast.getTextOfLatestToast() == "上传失败" }
        assertEquals("", server.user("stu2")!!.get("ercunPhotosUrl").asText())
        j.v<View>(R.id.okBtn).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "该班级已截止报名" }
        assertFalse(j.isFinishing)
        assertFalse(server.find("classes", "bizCode", "cls3")!!.withArray("students").any { it.asText() == "stu2" })
    }
}
