package com.zalrorix.yunnan.study

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.face_check.LiveCheckActivity
import com.zalrorix.yunnan.app.face_check.LiveFaceUploadActivity
import com.zalrorix.yunnan.app.face_check.TakeLiveImgActivity
import com.zalrorix.yunnan.app.location.GetLocationActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.teacher.home.TeacherAttendanceBiz
import com.zalrorix.yunnan.app.teacher.home.TeacherHomeActivity
import com.zalrorix.yunnan.app.teacher.home.TeacherLiveCheckActivity
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.dialog.HomeLiveKqDialog
import com.zalrorix.yunnan.server.similarity
import com.zalrorix.yunnan.utils.SPUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Face pictures, face checks, location and clock-in. */
class FaceJobsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()


    /** A picture file the liveness stand-in hands on: the seed picture [name] of the server. */
    private fun livenessPicture(name: String) = File.createTempFile("live", ".png").apply {
        writeBytes(server.file(name)!!.bytes)
        System.setProperty("face.liveness.image", absolutePath)
    }

    /** A seed picture the server's face compare scores well below a pass against [face]. */
    private fun otherThan(face: String) =
        (1..50).map { "seed-other$it.png" }.first { similarity(server.file(it)!!.bytes, server.file(face)!!.bytes) < 40 }

    private fun addUser(code: String, type: String, photo: String) {
        server.list("users").addObject().put("bizCode", code).put("userType", type).put("nickName", code).put("realName", code)
            .put(if (type == InfoBiz.TYPE_TEACHER) "photoUrl" else "ercunPhotosUrl", photo)
            .put("passFaceRate", 60).put("huaweiPassFaceRate", 60).put("passLivingBodyRate", 0.6).put("huaweiPassLivingBodyRate", 0.6)
        signIn(server.newToken(code), code, type)
    }

    /** The map screen: a device fix arrives, then 'use current location'. */
    private fun confirmLocation(host: Activity) = answer(host, GetLocationActivity::class.java) { a ->
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 25.04; longitude = 102.71; time = System.currentTimeMillis(); accuracy = 5f
        })
        val btn = a.findViewById<View>(R.id.confirmBtn)!!
        waitFor("a fix") { btn.visibility == View.VISIBLE }
        btn.performClick()
    }

    private fun liveCapture(host: Activity) = answer(host, TakeLiveImgActivity::class.java)

    private fun latestDialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.mx.peldetra.R.id.mxMsgTxv)?.text?.toString()

    @Test
    fun studentClockInFromHomeRunsDialogLocationFaceCheckAndSubmits() {
        grantAll()
        livenessPicture("seed-faceF1.png")
        addUser("stuF1", InfoBiz.TYPE_STUDENT, "${server.baseUrl}/files/seed-faceF1.png")
        server.list("clockCourses").addObject().put("bizCode", "kqF1").put("studentCode", "stuF1").put("startTime", "2026-01-01 08:00:00")
            .put("trainName", "电工班 第1课").put("checked", false)

        val home = start<MainActivity>()
        waitFor("the clock-in dialog") { ShadowDialog.getLatestDialog() is HomeLiveKqDialog }
        val kq = ShadowDialog.getLatestDialog()
        assertEquals("电工班 第1课", kq.findViewById<TextView>(R.id.tv_2)!!.text.toString())
        kq.findViewById<View>(R.id.enter)!!.performClick()

        confirmLocation(home)
        assertEquals(25.04, SPUtils.location!!.latitude, 1e-6)
        answer(home, LiveCheckActivity::class.java) { liveCapture(it) }
        waitFor("the submit") { latestDialogText() == "考勤信息提交成功！" }
        val row = server.find("clockCourses", "bizCode", "kqF1")!!
        assertTrue(row["checked"].asBoolean())
        assertTrue(row["realFaceUrl"].asText().startsWith(server.baseUrl + "/files/"))
        assertEquals("102.71", row["lng"].asText().take(6))
    }

    @Test
    fun faceCheckFailsOnAnotherFaceAndWithoutStoredPhotoOffersTheUpload() {
        grantAll()
        // another face than the stored one: the check tips the score and stays open
        livenessPicture(otherThan("seed-faceF2.png"))
        addUser("stuF2", InfoBiz.TYPE_STUDENT, "${server.baseUrl}/files/seed-faceF2.png")
        val check = Robolectric.buildActivity(LiveCheckActivity::class.java).setup().get()
        liveCapture(check)
        waitFor("the failed compare") { latestDialogText()?.contains("最低要求得分") == true }
        assertFalse(check.isFinishing)

        // no stored photo: the offer to collect one opens the upload screen
        addUser("stuF3", InfoBiz.TYPE_STUDENT, "")
        val none = Robolectric.buildActivity(LiveCheckActivity::class.java).setup().get()
        waitFor("the offer") { latestDialogText()?.contains("暂未录入人脸照片") == true }
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        assertEquals(LiveFaceUploadActivity::class.java.name, shadowOf(none).nextStartedActivity.component?.className)
        assertTrue(none.isFinishing)
    }

    @Test
    fun faceUploadTakesAPhotoPassesTheCompareTestAndStoresIt() {
        grantAll()
        addUser("stuF4", InfoBiz.TYPE_STUDENT, "")
        val up = Robolectric.buildActivity(LiveFaceUploadActivity::class.java).setup().get()
        // no submit is offered until a compare passes: not on opening, nor with a photo, nor after a failed compare
        val submit = up.findViewById<View>(R.id.submitBtn)!!
        assertNotEquals(View.VISIBLE, submit.visibility)
        up.findViewById<View>(R.id.imgLay)!!.performClick()
        val capture = shadowOf(up).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val uri = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(app.cacheDir, "mx_capture/" + uri.lastPathSegment).writeBytes(server.file("seed-faceF4.png")!!.bytes)
        shadowOf(up).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val test = up.findViewById<View>(R.id.testCheckBtn)!!
        waitFor("the photo") { test.visibility == View.VISIBLE }
        assertNotEquals(View.VISIBLE, submit.visibility)

        // a live picture of another face fails the compare test; the same face passes
        livenessPicture(otherThan("seed-faceF4.png"))
        test.performClick()
        liveCapture(up)
        waitFor("the failed test") { ShadowToast.getTextOfLatestToast()?.contains("最低要求得分") == true }
        assertNotEquals(View.VISIBLE, submit.visibility)
        livenessPicture("seed-faceF4.png")
        test.performClick()
        liveCapture(up)
        waitFor("the passed test") { submit.visibility == View.VISIBLE }
        submit.performClick()
        waitFor("the stored photo") { up.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(up).resultCode)
        assertTrue(server.user("stuF4")!!["ercunPhotosUrl"].asText().startsWith(server.baseUrl + "/files/"))
    }

    @Test
    fun teacherClockInFromHomeChecksTheFaceAndCompletes() {
        grantAll()
        livenessPicture("seed-faceT1.png")
        addUser("teaF1", InfoBiz.TYPE_TEACHER, "${server.baseUrl}/files/seed-faceT1.png")
        server.list("offlineCourses").addObject().put("bizCode", "ocF1").put("teacherCode", "teaF1").put("classCode", "cls1")

        val home = start<TeacherHomeActivity>()
        waitFor("the clock-in prompt") { latestDialogText() == "即将进行教师打卡考勤" }
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        confirmLocation(home)
        answer(home, TeacherLiveCheckActivity::class.java, TeacherAttendanceBiz::class.java) { liveCapture(it) }
        waitFor("the completion") { server.find("offlineCourses", "bizCode", "ocF1")!!.path("teacherChecked").asBoolean() }
        assertTrue(server.find("offlineCourses", "bizCode", "ocF1")!!["teacherFaceUrl"].asText().startsWith(server.baseUrl + "/files/"))
    }
}
