package com.zalrorix.yunnan

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import com.zalrorix.yunnan.beans.UserBean
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.server.ReplacementServer
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper

/**
 * Base of the app's tests: one replacement server for the whole run, with every server base of the
 * app pointed at it (the yunnan.server setting) before the app's Global is first read.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {

    companion object {
        val server: ReplacementServer by lazy {
            ReplacementServer.start().also { System.setProperty("yunnan.server", it.baseUrl) }
        }
    }

    init {
        server
    }

    /**
     * FileProvider caches each authority's roots statically, and Robolectric gives every test a
     * new data directory: drop the cache so capture files of this test resolve.
     */
    @Before
    fun forgetFileProviderRoots() {
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** Runs the main looper until [done] holds, while the app's background calls complete. */
    fun waitFor(what: String = "condition", seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** How many of the app's threads wait on a lock of [owner] for a screen's or a dialog's answer. */
    fun waiters(owner: Class<*>) =
        Thread.getAllStackTraces().count { (t, st) -> t.state == Thread.State.WAITING && st.any { it.className.startsWith(owner.name) } }

    /**
     * Waits until more than [before] of the app's threads wait on a lock of [owner], as one does
     * long before a user answers the screen or dialog it started; an answer given earlier would
     * find no waiter.
     */
    fun waitForCaller(owner: Class<*>, before: Int = 0) = waitFor("the caller of ${owner.simpleName} to wait") { waiters(owner) > before }

    /**
     * Runs the screen of [cls] that [host] started for a result, [drive] on it, and hands its result
     * back once [waiter] (the class whose lock waits for it, none for a plain callback) waits.
     */
    fun <T : Activity> answer(host: Activity, cls: Class<T>, waiter: Class<*>? = cls, drive: (T) -> Unit = {}): T {
        var started: ShadowActivity.IntentForResult? = null
        waitFor("${cls.simpleName} started", 20) {
            started = generateSequence { shadowOf(host).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == cls.name }
            started != null
        }
        val a = Robolectric.buildActivity(cls, started!!.intent).setup().get()
        drive(a)
        waitFor("${cls.simpleName} finished", 20) { a.isFinishing }
        waiter?.let(::waitForCaller)
        shadowOf(host).receiveResult(started!!.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        return a
    }

    /** Lays out [rv] and gives the row at [pos], or null while it is not there. */
    fun row(rv: RecyclerView, pos: Int): View? {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(pos)?.itemView
    }

    /** Clicks the row at [pos] of [rv] (or the view with [id] inside it). */
    fun clickRow(rv: RecyclerView, pos: Int, id: Int = 0) {
        val item = row(rv, pos)!!
        (if (id == 0) item else item.findViewById<View>(id)!!).performClick()
    }

    /** The texts under [v], in order. */
    fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Grants what the face, location and recording jobs ask for. */
    fun grantAll() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
    )

    inline fun <reified T : Activity> start(): T = Robolectric.buildActivity(T::class.java).setup().get()

    /** Stores a signed-in user of the seed, as the login screens do after a successful login. */
    fun signIn(token: String, bizCode: String, type: String = InfoBiz.TYPE_STUDENT) {
        InfoBiz.setToken(token)
        InfoBiz.saveUser(UserBean().apply { this.bizCode = bizCode }, type)
    }
}
