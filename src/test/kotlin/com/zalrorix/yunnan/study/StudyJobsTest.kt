package com.zalrorix.yunnan.study

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.node.ObjectNode
import com.player.CoursePlayerView
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseDetailActivity
import com.zalrorix.yunnan.app.class_course_detail.ClassTopicDialog
import com.zalrorix.yunnan.app.class_course_detail.views.CodeUtils
import com.zalrorix.yunnan.app.class_course_detail.views.VerCodeInputDialog
import com.zalrorix.yunnan.app.face_check.TakeLiveImgActivity
import com.zalrorix.yunnan.biz.InfoBiz
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Online course study (issue 10: jobs 48-52). */
class StudyJobsTest : AppTest() {

    private fun grantAll() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
    )

    /** Signs in a new student whose stored photo is the server's seed picture [face], which is also what the camera sees. */
    private fun student(code: String, face: String) {
        server.list("users").addObject().put("bizCode", code).put("userType", "TYPE_STUDENT").put("nickName", code)
            .put("ercunPhotosUrl", "${server.baseUrl}/files/$face").put("passFaceRate", 60).put("passLivingBodyRate", 0.6)
        signIn(server.newToken(code), code, InfoBiz.TYPE_STUDENT)
        val pic = File.createTempFile("live", ".png").apply { writeBytes(server.file(face)!!.bytes) }
        System.setProperty("face.liveness.image", pic.absolutePath)
    }

    private fun open(classCode: String): ClassCourseDetailActivity = Robolectric.buildActivity(
        ClassCourseDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ClassCourseDetailActivity::class.java).putExtra("classCode", classCode),
    ).setup().get()

    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(com.mx.peldetra.R.id.mxMsgTxv)?.text?.toString()

    private fun clickRow(rv: RecyclerView, position: Int) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The player's second tick, as the playing video reports it. */
    private fun tick(a: ClassCourseDetailActivity, time: Int) {
        val f = CoursePlayerView::class.java.getDeclaredField("onTicketCall").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (f.get(a.playerView) as (Int, Int) -> Unit)(time, 600)
        // the player ticks every second: each 15 s save lands before the next one
        if (time % 15 == 0) waitFor("the save at $time") { a.videoAndExamList.first { it.bizCode == "res1" }.playTime >= time }
    }

    private fun progress(user: String, res: String) = server.rows("progress").firstOrNull { it.text("userCode") == user && it.text("resCode") == res }

    private fun com.fasterxml.jackson.databind.JsonNode.text(k: String) = this[k]?.asText() ?: ""

    @Test
    fun studyPlaysWithFaceCheckSavesProgressAsksCodeAndTopicThenOpensTheNextItem() {
        grantAll()
        student("stuS1", "seed-faceS1.png")
        // the seed course of cls1 with a second video after the first
        val course = server.find("onlineCourses", "classCode", "cls1")!!.deepCopy().put("classCode", "clsS1")
        val items = course["list"][0]["children"] as com.fasterxml.jackson.databind.node.ArrayNode
        items.add((items[0] as ObjectNode).deepCopy().put("bizCode", "res3").put("title", "1.3 接地").put("needFaceValid", false).put("upsTime", "[]").put("topicTime", "[]"))
        server.list("onlineCourses").add(course)
        server.list("topics").add(server.find("topics", "classCode", "cls1")!!.deepCopy().put("classCode", "clsS1"))
        val a = open("clsS1")
        waitFor("the course list") { a.adapt.list.isNotEmpty() }
        val rv = a.findViewById<RecyclerView>(R.id.mlRecycleView)!!
        assertEquals(listOf("sec1", "res1", "res2", "res3"), a.adapt.list.map { it.bizCode })
        clickRow(rv, 1)

        // the first play of an item needing a face: confirm, the liveness picture, compared with the stored photo
        waitFor("the face prompt") { dialogText()?.contains("人脸识别认证") == true }
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("the liveness screen") { started = shadowOf(a).nextStartedActivityForResult; started != null }
        val take = Robolectric.buildActivity(TakeLiveImgActivity::class.java, started!!.intent).setup().get()
        waitFor { take.isFinishing }
        shadowOf(a).receiveResult(started!!.intent, shadowOf(take).resultCode, shadowOf(take).resultIntent)
        waitFor("the study record") { server.rows("faceRecords").any { it.text("userCode") == "stuS1" && it.text("kind") == "studyHour" } }
        val item = a.videoAndExamList.first { it.bizCode == "res1" }
        waitFor("the play") { a.adapt.currentPlay == item }

        tick(a, 15)
        waitFor("progress 15") { progress("stuS1", "res1")?.get("playTime")?.asInt() == 15 }

        // 49: the anti-idle check at an upsTime: the code drawn in the dialog
        tick(a, 30); tick(a, 45); tick(a, 60)
        waitFor("the code dialog") { ShadowDialog.getLatestDialog() is VerCodeInputDialog }
        val code = ShadowDialog.getLatestDialog()
        code.findViewById<EditText>(R.id.cerCodeEdt)!!.setText("x")
        code.findViewById<View>(R.id.okBtn)!!.performClick()
        assertEquals("验证码错误，请重新输入！", ShadowToast.getTextOfLatestToast())
        code.findViewById<EditText>(R.id.cerCodeEdt)!!.setText(CodeUtils.code)
        code.findViewById<View>(R.id.okBtn)!!.performClick()
        waitFor("the clock record") { server.rows("faceRecords").any { it.text("userCode") == "stuS1" && it.text("kind") == "clock" && it.text("verifyCode") == CodeUtils.code.lowercase() } }

        // 50: the topic at its topicTime, answered right
        tick(a, 75); tick(a, 90); tick(a, 105); tick(a, 120)
        val topic = { ShadowDialog.getShownDialogs().filterIsInstance<ClassTopicDialog>().lastOrNull { it.isShowing } }
        waitFor("the topic") { topic()?.findViewById<android.view.ViewGroup>(R.id.itemGroup)!!.childCount > 0 }
        val std = server.rows("topics").first { it.text("classCode") == "cls1" }.text("standardAnswer")
        val group = topic()!!.findViewById<android.view.ViewGroup>(R.id.itemGroup)!!
        (0 until group.childCount).map { group.getChildAt(it) }.first { v -> v.findViewById<TextView>(R.id.optionNameTxv)!!.text.startsWith("$std.") }.performClick()
        topic()!!.findViewById<View>(R.id.okBtn)!!.performClick()
        waitFor("the answer") { server.rows("topicAnswers").any { it.text("userId") == "stuS1" && it["right"].asBoolean() } }

        // progress to the end (answering the second anti-idle check), then completion opens the next item
        for (t in 135..585 step 15) {
            tick(a, t)
            ShadowDialog.getShownDialogs().filterIsInstance<VerCodeInputDialog>().lastOrNull { it.isShowing }?.let { d ->
                d.findViewById<EditText>(R.id.cerCodeEdt)!!.setText(CodeUtils.code)
                d.findViewById<View>(R.id.okBtn)!!.performClick()
                waitFor { true }
            }
        }
        waitFor("progress 585") { progress("stuS1", "res1")?.get("playTime")?.asInt() == 585 }
        // the video ends: progress saved as finished, then the next video opens
        val done = com.mx.oblenex.MXVideo::class.java.getDeclaredField("onCompleteListener").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (done.get(a.playerView) as () -> Unit)()
        waitFor("the next video") {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS) // the 2 s wait before the final save
            a.adapt.currentPlay?.bizCode == "res3"
        }
        assertEquals("即将开始播放 1.3 接地", ShadowToast.getTextOfLatestToast())
        assertTrue(progress("stuS1", "res1")!!["isStudyFinish"].asBoolean())
    }
}
