package com.zalrorix.yunnan.study

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fasterxml.jackson.databind.node.ObjectNode
import com.player.CoursePlayerView
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseAddScoreDialog
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseDetailActivity
import com.zalrorix.yunnan.app.class_course_detail.ClassQuestionAddScoreDialog
import com.zalrorix.yunnan.app.class_course_detail.ClassTopicDialog
import com.zalrorix.yunnan.app.class_course_detail.help.CameraRecord
import com.zalrorix.yunnan.app.class_course_detail.help.CheckAttendance
import com.zalrorix.yunnan.app.class_course_detail.views.CodeUtils
import com.zalrorix.yunnan.app.class_course_detail.views.VerCodeInputDialog
import com.zalrorix.yunnan.app.face_check.TakeLiveImgActivity
import com.zalrorix.yunnan.biz.InfoBiz
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Online course study. */
class StudyJobsTest : AppTest() {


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

    /** The player's second tick, as the playing video reports it. */
    private fun tick(a: ClassCourseDetailActivity, time: Int, saved: Boolean = true) {
        val f = CoursePlayerView::class.java.getDeclaredField("onTicketCall").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (f.get(a.playerView) as (Int, Int) -> Unit)(time, 600)
        // the player ticks every second: each 15 s save lands before the next one
        if (saved && time % 15 == 0) waitFor("the save at $time") { a.videoAndExamList.first { it.bizCode == "res1" }.playTime >= time }
    }

    /** A copy of cls1's course as class [code], its first video without checks, then changed by [video]. */
    private fun course(code: String, video: ObjectNode.() -> Unit = {}): ObjectNode {
        val c = server.find("onlineCourses", "classCode", "cls1")!!.deepCopy().put("classCode", code)
        (c["list"][0]["children"][0] as ObjectNode).put("needFaceValid", false).put("upsTime", "[]").put("topicTime", "[]").video()
        server.list("onlineCourses").add(c)
        return c
    }

    /** The study page of [classCode] playing its first video. */
    private fun play(classCode: String): ClassCourseDetailActivity {
        val a = open(classCode)
        waitFor("the course list") { a.adapt.list.isNotEmpty() }
        clickRow(a.findViewById(R.id.mlRecycleView)!!, 1)
        waitFor("the play") { a.adapt.currentPlay?.bizCode == "res1" }
        return a
    }

    /** Waits for the tip [text], closes it, and the page then closes. */
    private fun closesWith(a: Activity, text: String) {
        waitFor(text) { dialogText() == text }
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        waitFor("the page closed") { a.isFinishing }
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
        assertEquals(listOf("sec1", "res1", "res2", "res3"), a.adapt.list.map { it.bizCode })
        clickRow(a.findViewById(R.id.mlRecycleView)!!, 1)

        // the first play of an item needing a face: confirm, the liveness picture, compared with the stored photo
        waitFor("the face prompt") { dialogText()?.contains("人脸识别认证") == true }
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("the liveness screen") { started = shadowOf(a).nextStartedActivityForResult; started != null }
        val take = Robolectric.buildActivity(TakeLiveImgActivity::class.java, started!!.intent).setup().get()
        waitFor { take.isFinishing }
        waitForCaller(TakeLiveImgActivity::class.java)
        shadowOf(a).receiveResult(started!!.intent, shadowOf(take).resultCode, shadowOf(take).resultIntent)
        waitFor("the study record") { server.rows("faceRecords").any { it.text("userCode") == "stuS1" && it.text("kind") == "studyHour" } }
        val item = a.videoAndExamList.first { it.bizCode == "res1" }
        waitFor("the play") { a.adapt.currentPlay == item }

        tick(a, 15)
        waitFor("progress 15") { progress("stuS1", "res1")?.get("playTime")?.asInt() == 15 }

        // the anti-idle check at an upsTime: the code drawn in the dialog
        tick(a, 30); tick(a, 45); tick(a, 60)
        waitFor("the code dialog") { ShadowDialog.getLatestDialog() is VerCodeInputDialog }
        val code = ShadowDialog.getLatestDialog()
        code.findViewById<EditText>(R.id.cerCodeEdt)!!.setText("x")
        code.findViewById<View>(R.id.okBtn)!!.performClick()
        assertEquals("验证码错误，请重新输入！", ShadowToast.getTextOfLatestToast())
        waitForCaller(CheckAttendance::class.java)
        code.findViewById<EditText>(R.id.cerCodeEdt)!!.setText(CodeUtils.code)
        code.findViewById<View>(R.id.okBtn)!!.performClick()
        waitFor("the clock record") { server.rows("faceRecords").any { it.text("userCode") == "stuS1" && it.text("kind") == "clock" && it.text("verifyCode") == CodeUtils.code.lowercase() } }

        // the topic at its topicTime, answered right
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
                waitForCaller(CheckAttendance::class.java)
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

    @Test
    fun aRatingAndAQuestionOnThePlayingItemShowInTheirLists() {
        student("stuS2", "seed-faceS1.png")
        course("clsS2")
        var a = play("clsS2")
        // stars and text on the playing item
        a.findViewById<View>(R.id.discussCB)!!.performClick()
        a.findViewById<View>(R.id.addScoreBtn)!!.performClick()
        val rate = ShadowDialog.getLatestDialog() as ClassCourseAddScoreDialog
        rate.findViewById<com.mx.ratingstar.MXRatingStar>(R.id.ratingStar)!!.rating = 4f
        rate.findViewById<EditText>(R.id.infoEdt)!!.setText("讲得清楚")
        rate.findViewById<View>(R.id.okBtn)!!.performClick()
        waitFor("the rating sent") { !rate.isShowing }
        assertEquals("评价成功，正在审核中...", ShadowToast.getTextOfLatestToast())
        val held = server.rows("assess").single { it.text("userCode") == "stuS2" }
        assertEquals(listOf("res1", "8", "讲得清楚"), listOf(held.text("resCode"), held.text("score"), held.text("content")))
        // a question on it
        a.findViewById<View>(R.id.questionCB)!!.performClick()
        a.findViewById<View>(R.id.addQuestionBtn)!!.performClick()
        val ask = ShadowDialog.getLatestDialog() as ClassQuestionAddScoreDialog
        ask.findViewById<EditText>(R.id.infoEdt)!!.setText("接地电阻要多小？")
        ask.findViewById<View>(R.id.okBtn)!!.performClick()
        waitFor("the question sent") { !ask.isShowing }
        assertEquals("提交成功，正在审核中...", ShadowToast.getTextOfLatestToast())
        assertEquals("res1", server.rows("resQuestions").single { it.text("studentCode") == "stuS2" }.text("resCode"))
        // the lists load with the page and the item: both show on the next visit
        a.finish()
        a = play("clsS2")
        a.findViewById<View>(R.id.discussCB)!!.performClick()
        waitFor("the rating listed") { row(a.findViewById(R.id.plRecycleView)!!, 0)?.findViewById<TextView>(R.id.infoTxv)?.text == "讲得清楚" }
        assertEquals(4f, row(a.findViewById(R.id.plRecycleView)!!, 0)!!.findViewById<com.mx.ratingstar.MXRatingStar>(R.id.ratingStar)!!.rating)
        a.findViewById<View>(R.id.questionCB)!!.performClick()
        waitFor("the question listed") { row(a.findViewById(R.id.questionRecycleView)!!, 0)?.findViewById<TextView>(R.id.nameTxv)?.text == "接地电阻要多小？" }
    }

    @Test
    fun theLearnerIsRecordedAtTheSetMomentAndTheClipUploaded() {
        grantAll()
        student("stuS3", "seed-faceS1.png")
        (course("clsS3") { put("needFaceVideo", true).put("recordVideoState", "1").put("recordVideoTime", "3") }["classInfo"] as ObjectNode)
            .put("isVideoSilence", "1")
        val a = play("clsS3")
        tick(a, 1)
        waitFor("the record prompt") { dialogText()?.contains("当前视频须录制 3 秒") == true }
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        var cam: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("the camera") { cam = shadowOf(a).nextStartedActivityForResult; cam != null }
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, cam!!.intent.action)
        val clip = File(a.cacheDir, "mx_capture/" + cam!!.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment)
        clip.writeBytes(ByteArray(4096) { it.toByte() })
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(a, Uri.fromFile(clip)), MediaMetadataRetriever.METADATA_KEY_DURATION, "3200")
        waitForCaller(CameraRecord::class.java)
        shadowOf(a).receiveResult(cam!!.intent, Activity.RESULT_OK, null)
        waitFor("the done tip") { dialogText() == "人脸视频录制完成，请继续开始学习" }
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        val saved = server.rows("faceRecords").single { it.text("userCode") == "stuS3" && it.text("type") == "1" }
        assertEquals(listOf("clsS3", "res1", "1"), listOf(saved.text("classCode"), saved.text("resCode"), saved.text("popUpsTime")))
        assertArrayEquals(clip.readBytes(), server.bytesOf(saved.text("recordVideoUrl")))
        waitFor("the play goes on") { a.adapt.currentPlay!!.hasRecordFaceVideo }

        // after a clip through the pop-up, a class recording in the background takes the next one with no prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        System.setProperty("camera.record.video", clip.path)
        a.adapt.currentPlay!!.hasRecordFaceVideo = false
        tick(a, 1)
        waitFor("the background clip") {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            server.rows("faceRecords").count { it.text("userCode") == "stuS3" && it.text("type") == "1" } == 2 &&
                a.adapt.currentPlay!!.hasRecordFaceVideo
        }
        System.clearProperty("camera.record.video")
        assertEquals(null, dialogText())
    }

    @Test
    fun aTooShortClipIsShotAgainOnReshoot() {
        grantAll()
        student("stuS5", "seed-faceS1.png")
        course("clsS5") { put("needFaceVideo", true).put("recordVideoState", "1").put("recordVideoTime", "3") }
        val a = play("clsS5")
        tick(a, 1)
        waitFor("the record prompt") { dialogText()?.contains("当前视频须录制 3 秒") == true }
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        val shoot = { ms: String ->
            var cam: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            waitFor("the camera") { cam = shadowOf(a).nextStartedActivityForResult; cam != null }
            val clip = File(a.cacheDir, "mx_capture/" + cam!!.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment)
            clip.writeBytes(ByteArray(4096) { it.toByte() })
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(a, Uri.fromFile(clip)), MediaMetadataRetriever.METADATA_KEY_DURATION, ms)
            waitForCaller(CameraRecord::class.java)
            shadowOf(a).receiveResult(cam!!.intent, Activity.RESULT_OK, null)
        }
        shoot("2000")
        waitFor("the reshoot prompt") { dialogText() == "当前录制视频时长2秒，视频需要录制 3 秒,请重现尝试！" }
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        shoot("3200")
        waitFor("the done tip") { dialogText() == "人脸视频录制完成，请继续开始学习" }
        assertTrue(!a.isFinishing)
        assertEquals(1, server.rows("faceRecords").count { it.text("userCode") == "stuS5" && it.text("type") == "1" })
    }

    @Test
    fun leavingTheConfirmOnlyAntiIdleCheckClosesThePageWithNoFurtherDialog() {
        student("stuS6", "seed-faceS1.png")
        course("clsS6") { put("upsTime", "[15]").put("isThird", "1") }
        val a = play("clsS6")
        tick(a, 15, saved = false)
        waitFor("the anti-idle prompt") { dialogText()?.startsWith("防挂机弹窗已开启") == true }
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxCancelBtn)!!.performClick()
        waitFor("the page closed") { a.isFinishing }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(null, dialogText())
    }

    @Test
    fun backInFullScreenWhilePausedLeavesFullScreenFirst() {
        student("stuS7", "seed-faceS1.png")
        course("clsS7")
        val a = play("clsS7")
        a.playerView.switchToScreen(com.mx.oblenex.beans.MXScreen.FULL)
        a.playerView.pausePlay()
        a.onBackPressed()
        assertTrue(!a.isFinishing && !a.playerView.isFullScreen())
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun aJumpTheDailyLimitAndAnEndedClassCloseTheStudy() {
        student("stuS4", "seed-faceS1.png")
        val info = course("clsS4")["classInfo"] as ObjectNode
        var a = play("clsS4")
        tick(a, 15)
        // more than 15 s past the saved progress: not sent
        tick(a, 45, saved = false)
        closesWith(a, "学习记录出现错误，请重新学习！")
        assertEquals(15, progress("stuS4", "res1")!!["playTime"].asInt())
        // the day's heartbeats (30 s each) pass the class limit: the next save is refused, then the page won't open
        a = play("clsS4")
        info.put("studyLimitTime", "0.001")
        tick(a, 30, saved = false)
        closesWith(a, "当天学习时长已超过限制，今天不能再学习视频资源。")
        assertEquals(15, progress("stuS4", "res1")!!["playTime"].asInt())
        closesWith(open("clsS4"), "当天学习时长已超过限制，今天不能再学习视频资源。")
        info.put("studyLimitTime", "8").put("classEndDay", "2020-01-01 00:00:00")
        closesWith(open("clsS4"), "当前班级已结课，无法继续学习。")
    }
}
