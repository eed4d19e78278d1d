package com.zalrorix.yunnan.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import com.zalrorix.yunnan.app.class_course_detail.ClassCourseDetailActivity
import com.zalrorix.yunnan.utils.PermissionUtils
import org.robolectric.RuntimeEnvironment
import android.view.ViewGroup
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.app.WebActivity
import com.zalrorix.yunnan.app.WelcomeActivity
import com.zalrorix.yunnan.app.login.LoginActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.server.fail
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.zalrorix.yunnan.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The welcome pager, web pages and the session rules of HttpDataHelp. */
class WebAndSessionTest : AppTest() {

    @Before
    fun loggedOut() = InfoBiz.logout()

    @Test
    fun welcomeShowsOnceAndClosesFromTheLastPage() {
        SPUtils.setProp("WELCOME_PAGE", "")
        assertEquals(WelcomeActivity::class.java.name, start<MainActivity>().nextStarted())
        val w = start<WelcomeActivity>()
        assertEquals("1", SPUtils.getProp("WELCOME_PAGE", ""))
        assertEquals(5, w.binding.pagerView.binding.recycleView.adapter!!.itemCount)
        assertEquals(View.GONE, w.binding.goHomeBtn.visibility)
        w.binding.pagerView.setCurrentItem(4, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, w.binding.goHomeBtn.visibility)
        w.binding.goHomeBtn.performClick()
        assertTrue(w.isFinishing)
        assertEquals(null, start<MainActivity>().nextStarted())
    }

    private fun systemWebView(v: View): android.webkit.WebView? = v as? android.webkit.WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { systemWebView(g.getChildAt(it)) } }

    private fun bridge(w: WebActivity, method: String, vararg args: String) {
        val js = shadowOf(systemWebView(w.binding.webContent)!!).getJavascriptInterface("android")!!
        js.javaClass.methods.first { it.name == method }.apply { isAccessible = true }.invoke(js, *args)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun web(url: String) = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("URL", url)).setup().get()

    @Test
    fun webPageGetsTokenCookiesAndItsBridgeWorks() {
        loginStudent("student1")
        val url = Global.h5Host + "about.html"
        val w = web(url)
        val wv = systemWebView(w.binding.webContent)!!
        assertEquals(url, shadowOf(wv).lastLoadedUrl)
        val cookies = android.webkit.CookieManager.getInstance().getCookie(url)
        assertTrue(cookies, cookies.contains("USER_TOKEN=" + InfoBiz.getUserToken()))
        assertTrue(cookies, cookies.contains("USER_CODE=stu1"))

        bridge(w, "webShare", """{"shareTitle":"T","shareLinkUrl":"http://x/y","shareImageUrl":"","shareDesc":"D"}""")
        val chooser = shadowOf(w).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("技得APP分享: D --> http://x/y", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        bridge(w, "webGoToAppHome")
        assertEquals(MainActivity::class.java.name, w.nextStarted())
        val w2 = web(url)
        bridge(w2, "webGoBack")
        assertTrue(w2.isFinishing)
    }

    @Test
    fun webShareWithoutTitleOrLinkStillShares() {
        val w = web(Global.h5Host + "about.html")
        bridge(w, "webShare", """{"shareDesc":"D"}""")
        val chooser = shadowOf(w).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("技得APP分享: D", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun studyFromAWebPageChecksTheClassIsActivated() {
        loginStudent("student1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*(PermissionUtils.STORAGE + PermissionUtils.CAMERA + PermissionUtils.LOCATION))
        val w = web(Global.h5Host + "studyClassUnderContent.html")
        bridge(w, "studyStudentClass", "cls2")
        waitFor("not activated") { dialogSaying("请联系培训机构到技能大师学习平台激活学员进行学习") != null }
        bridge(w, "studyStudentClass", "cls1")
        waitFor("course study") { shadowOf(w).peekNextStartedActivity()?.component?.className == ClassCourseDetailActivity::class.java.name }
    }

    private fun params(accept: String, capture: Boolean) = object : android.webkit.WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf(accept)
        override fun isCaptureEnabled() = capture
        override fun getTitle() = null
        override fun getFilenameHint() = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType(accept)
    }

    @Test
    fun fileChooserHandsThePickedFileToThePageAndNullOnCancel() {
        loginStudent("student1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*(PermissionUtils.STORAGE + PermissionUtils.CAMERA))
        val w = web(Global.h5Host + "user-material-setting.html")
        val wv = systemWebView(w.binding.webContent)!!
        val chrome = shadowOf(wv).webChromeClient!!
        val got = mutableListOf<Any?>()
        fun choose(accept: String, capture: Boolean = false): ShadowActivity.IntentForResult {
            assertTrue(chrome.onShowFileChooser(wv, { got += it?.single() }, params(accept, capture)))
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(w).nextStartedActivityForResult
        }
        // an image from the picker; the picker cancelled
        val pic = picture()
        choose("image/*").let { shadowOf(w).receiveResult(it.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("MX_PICKER_RESULT", arrayListOf(pic))) }
        choose("image/*").let { shadowOf(w).receiveResult(it.intent, Activity.RESULT_CANCELED, null) }
        // a photo from the camera
        val cam = choose("image/*", true)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.action)
        val photo = File(File(w.cacheDir, "mx_capture"), cam.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        photo.writeBytes(File(pic).readBytes())
        shadowOf(w).receiveResult(cam.intent, Activity.RESULT_OK, null)
        // another type goes to the system picker with the page's intent; the picked file is copied
        val doc = choose("application/pdf")
        assertEquals(Intent.ACTION_GET_CONTENT, doc.intent.action)
        shadowOf(w).receiveResult(doc.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(pic))))
        val copy = Uri.fromFile(File(w.cacheDir, File(pic).name))
        // the older chooser call (one Uri) opens the system picker
        chrome.openFileChooser({ got += it }, "", "")
        shadowOf(Looper.getMainLooper()).idle()
        val old = shadowOf(w).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, old.intent.action)
        shadowOf(w).receiveResult(old.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(pic))))
        // without the permissions (their tip declined) the page gets null
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*PermissionUtils.CAMERA)
        chrome.onShowFileChooser(wv, { got.add(it?.firstOrNull()) }, params("image/*", false))
        shadowOf(Looper.getMainLooper()).idle()
        dialogOk(ok = false)
        assertEquals("需要相应权限！", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(Uri.fromFile(File(pic)), null, Uri.fromFile(photo), copy, copy, null), got)
    }

    @Test
    fun webLoginPageOpensTheNativeLoginAndAnEmptyUrlCloses() {
        val w = web(Global.h5Host + "user-my-mews.html")
        val wv = systemWebView(w.binding.webContent)!!
        assertTrue(shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, Global.h5Host + "logon.html"))
        assertEquals(LoginActivity::class.java.name, w.nextStarted())
        assertTrue(w.isFinishing)

        val empty = Robolectric.buildActivity(WebActivity::class.java).setup().get()
        assertEquals("地址为空！", ShadowToast.getTextOfLatestToast())
        assertTrue(empty.isFinishing)
    }

    @Test
    fun anExpiredTokenLogsOutAndOffersTheLoginScreen() {
        loginStudent("student1")
        SPUtils.setProp("WELCOME_PAGE", "1")
        val main = start<MainActivity>()
        shadowOf(Looper.getMainLooper()).idle()
        server.tokens.remove(InfoBiz.getUserToken()) // the session expires on the server
        main.binding.myTab.performClick()
        waitFor("logged out") { !InfoBiz.isLogin() && dialogSaying("已退出登录：您的登录状态已失效，请重新登录") != null }
        dialogOk(d = dialogSaying("已退出登录：您的登录状态已失效，请重新登录")!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, main.nextStarted())
        assertTrue(main.isFinishing)
    }

    @Test
    fun versionTooLowLogsOutAndClosesTheApp() {
        SPUtils.setProp("WELCOME_PAGE", "1")
        /** Signs in, opens the home page, lets [path] answer [answer] and checks the logout with [toast]. */
        fun logsOut(path: String, answer: Any, toast: String) {
            server.route("v1", path) { answer }
            loginStudent("student1")
            val main = start<MainActivity>()
            Thread { HttpDataHelp.postBaseContent(Global.serverV1 + path) }.apply { start(); join() }
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(InfoBiz.isLogin())
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertTrue(main.isFinishing)
        }
        logsOut("test/versionTooLow", fail("当前应用版本过低", "10086"), "当前应用版本过低")
        // an answer without a message logs out as well, with the app's own words
        logsOut("test/versionTooLowBare", mapOf("returnCode" to "10086"), "当前应用版本过低，请前往应用市场下载最新的app")
    }
}
