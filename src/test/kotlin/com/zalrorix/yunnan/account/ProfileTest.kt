package com.zalrorix.yunnan.account

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseDetailActivity
import com.zalrorix.yunnan.app.face_check.LiveCheckActivity
import com.zalrorix.yunnan.app.face_check.LiveFaceUploadActivity
import com.zalrorix.yunnan.app.face_check.TakeLiveImgActivity
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.student.PermissionSettingActivity
import com.zalrorix.yunnan.app.student.VerifiedActivity
import com.zalrorix.yunnan.app.student.home.AccountSettingActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_WD
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_ZX
import com.zalrorix.yunnan.app.student.my_class.MyClassActivity
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.FragmentHomeWdBinding
import com.zalrorix.yunnan.utils.PermissionUtils
import com.zalrorix.yunnan.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The "my" page, real-name, account and permission settings. */
class ProfileTest : AppTest() {

    @Before
    fun setUp() {
        InfoBiz.logout()
        SPUtils.setProp("WELCOME_PAGE", "1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
    }

    private fun myPage(): Pair<MainActivity, FragmentHomeWdBinding> {
        val main = start<MainActivity>()
        main.binding.myTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment_WD>().single().binding
    }

    @Test
    fun myPageShowsProfileOpensItsEntriesAndLogsOut() {
        loginStudent("student1")
        val (main, wd) = myPage()
        waitFor("profile") { wd.tvLogin.text.toString() == "张三" && wd.mineRz.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, wd.llLoginOut.visibility)

        wd.llVerified.performClick()
        waitFor("verified") { ShadowToast.getTextOfLatestToast() == "当前已认证！" }
        wd.llSetting.performClick()
        assertEquals(AccountSettingActivity::class.java.name, main.nextStarted())
        wd.myClassLay.performClick()
        assertEquals(MyClassActivity::class.java.name, main.nextStarted())
        wd.ksjl.performClick()
        assertEquals(server.baseUrl + "/h5/examination-record.html", shadowOf(main).nextStartedActivity.getStringExtra("URL"))

        wd.llAbout.performClick()
        assertEquals(server.baseUrl + "/h5/about.html", shadowOf(main).nextStartedActivity.getStringExtra("URL"))
        wd.llInfoBack.performClick()
        val feedback = shadowOf(main).nextStartedActivity.getStringExtra("URL")!!
        assertTrue(feedback, feedback.startsWith("https://support.qq.com/products/") && feedback.contains("openid=stu1"))

        wd.llLoginOut.performClick()
        dialogOk(ok = false)
        assertTrue(InfoBiz.isLogin())
        assertEquals("张三", wd.tvLogin.text.toString())
        wd.llLoginOut.performClick()
        dialogOk()
        assertFalse(InfoBiz.isLogin())
        assertEquals("登录/注册", wd.tvLogin.text.toString())
        assertEquals(View.GONE, wd.llLoginOut.visibility)
        wd.llSetting.performClick()
        assertEquals(LoginActivity::class.java.name, main.nextStarted())
    }

    @Test
    fun voucherNeedsRealNameAndAFaceCheckAndMyStudyGoesToTheClass() {
        loginStudent(newStudent(), "Abc123!@")
        var (main, wd) = myPage()
        wd.llDzpxq.performClick()
        waitFor("real-name first") { ShadowToast.getTextOfLatestToast() == "请先进行实名认证！" }
        assertEquals(VerifiedActivity::class.java.name, main.nextStarted())
        // no class yet: the offer leads to the class list tab
        wd.llMyStudy.performClick()
        waitFor("no class") { dialogSaying("暂未加入班级,点击前往培训班列表") != null }
        dialogOk(d = dialogSaying("暂未加入班级,点击前往培训班列表")!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<HomeFragment_ZX>().single().isVisible)
        // a class studied on the person's choice of platform opens its h5 page
        val cls2 = server.find("classes", "bizCode", "cls2")!!.withArray("students").add(InfoBiz.getUserBizCode())
        try {
            wd.llMyStudy.performClick()
            waitFor("study page") { shadowOf(main).peekNextStartedActivity() != null }
            assertEquals(server.baseUrl + "/h5/study_persone.html?id=cls2", shadowOf(main).nextStartedActivity.getStringExtra("URL"))
        } finally {
            cls2.remove(cls2.size() - 1)
        }

        InfoBiz.logout()
        loginStudent("student1")
        System.setProperty("face.liveness.image", File.createTempFile("live", ".png").apply { writeBytes(server.file("seed-face1.png")!!.bytes) }.absolutePath)
        myPage().let { main = it.first; wd = it.second }
        wd.llDzpxq.performClick()
        answer(main, LiveCheckActivity::class.java) { answer(it, TakeLiveImgActivity::class.java) }
        waitFor("coupon page") { shadowOf(main).peekNextStartedActivity()?.component?.className == WebActivity::class.java.name }
        assertEquals(server.baseUrl + "/h5/coupon.html?id=stu1", shadowOf(main).nextStartedActivity.getStringExtra("URL"))

        // an activated class opens the course study
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionUtils.LOCATION)
        wd.llMyStudy.performClick()
        waitFor("course study") { shadowOf(main).peekNextStartedActivity()?.component?.className == ClassCourseDetailActivity::class.java.name }
        assertEquals("cls1", shadowOf(main).nextStartedActivity.getStringExtra("classCode"))
    }

    @Test
    fun avatarUploadStoresTheNewPictureAndAFailedUploadSaysSo() {
        loginStudent(newStudent(), "Abc123!@")
        val (main, wd) = myPage()
        waitFor("profile") { wd.tvLogin.text.toString() == InfoBiz.getUserInfo()!!.nickName }
        // an unverified student is sent to real-name
        wd.llVerified.performClick()
        waitFor("real-name") { shadowOf(main).peekNextStartedActivity()?.component?.className == VerifiedActivity::class.java.name }
        shadowOf(main).nextStartedActivity

        wd.iconHead.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.pick("/no/such/picture.png")
        waitFor("failed upload") { ShadowToast.getTextOfLatestToast() == "上传失败！" }
        assertEquals("", me()["userIconUrl"]?.asText() ?: "")

        wd.iconHead.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.pick(picture())
        waitFor("upload") { ShadowToast.getTextOfLatestToast() == "上传成功！" }
        val url = me()["userIconUrl"].asText()
        assertTrue(url, url.startsWith(server.baseUrl + "/files/"))
        assertNotEquals(null, server.bytesOf(url))
    }

    @Test
    fun realNameNeedsBothSidesAValidNumberAndName() {
        loginStudent(newStudent(), "Abc123!@")
        val a = start<VerifiedActivity>()
        val b = a.binding
        b.tvNextFace.performClick()
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast())
        b.userCardImage1.performClick(); shadowOf(Looper.getMainLooper()).idle(); a.pick(picture())
        waitFor("front") { b.tvNextFace.performClick(); ShadowToast.getTextOfLatestToast() == "请上传身份证反面" }
        b.userCardImage2.performClick(); shadowOf(Looper.getMainLooper()).idle(); a.pick(picture())
        b.userEditCardId.setText("530102199003071234")
        waitFor("back") { b.tvNextFace.performClick(); ShadowToast.getTextOfLatestToast() == "请输入正确的身份证号" }
        b.userEditCardId.setText("530102199003071238")
        b.tvNextFace.performClick()
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast())
        b.userEditRealName.setText("赵六")
        b.tvNextFace.performClick()
        waitFor("verified") { a.isFinishing }
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast())
        assertEquals("530102199003071238", me()["cardCode"].asText())
        assertEquals("赵六", me()["realName"].asText())
        assertTrue(me()["frontCardPosterUrl"].asText().startsWith(server.baseUrl + "/files/"))
        assertTrue(me()["backCardPosterUrl"].asText().startsWith(server.baseUrl + "/files/"))
    }

    @Test
    fun settingsOpenTheirPagesAndWithdrawingConsentLogsOut() {
        loginStudent("student1")
        val s = start<AccountSettingActivity>()
        s.binding.zlszLay.performClick()
        assertEquals(server.baseUrl + "/h5/user-material-setting.html", shadowOf(s).nextStartedActivity.getStringExtra("URL"))
        s.binding.zhszLay.performClick()
        val web = shadowOf(s).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals(server.baseUrl + "/h5/user-account-setting.html", web.getStringExtra("URL"))
        s.binding.headLay.performClick()
        assertEquals(LiveFaceUploadActivity::class.java.name, s.nextStarted())
        s.binding.unAgreeLay.performClick()
        assertEquals(PermissionSettingActivity::class.java.name, s.nextStarted())

        SPUtils.setProp("YSXY_AGREE", "1")
        val p = start<PermissionSettingActivity>()
        p.binding.permissionLay.performClick()
        val sys = shadowOf(p).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, sys.action)
        assertEquals("package:" + p.packageName, sys.data.toString())
        p.binding.ysxyBackLay.performClick()
        dialogOk(ok = false)
        assertTrue(InfoBiz.isLogin())
        p.binding.ysxyBackLay.performClick()
        dialogOk()
        assertFalse(InfoBiz.isLogin())
        assertEquals("", SPUtils.getProp("YSXY_AGREE", "x"))
        assertEquals(MainActivity::class.java.name, shadowOf(p).nextStartedActivityForResult.intent.component?.className)
    }
}
