package com.zalrorix.yunnan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrorix.yunnan.app.LoadActivity
import com.zalrorix.yunnan.app.WelcomeActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_SY
import com.zalrorix.yunnan.databinding.FragmentHomeSyBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The program's start (README: `mvn test -Dtest=AppStartTest`): the launcher, whose tamper check
 * refuses here (the release signing certificate is not in the source), then the student home
 * behind it. Each screen's text is printed and its picture written to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppStartTest : AppTest() {

    @Test
    fun launcherRefusesThenStudentHomeOpensFilledFromTheServer() {
        val load = Robolectric.buildActivity(LoadActivity::class.java).setup().get()
        show(load, "1-load")
        Thread.sleep(2100)
        waitFor("the check's toast") { ShadowToast.getTextOfLatestToast() != null }
        println("launcher: ${ShadowToast.getTextOfLatestToast()}")
        assertTrue(load.isFinishing)
        assertNull(shadowOf(load).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog())

        val home = start<MainActivity>()
        val welcome = shadowOf(home).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, welcome.component?.className)
        show(Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup().get(), "2-welcome")

        val page = home.supportFragmentManager.fragments.single { it is HomeFragment_SY } as HomeFragment_SY
        val binding = page.binding as FragmentHomeSyBinding
        waitFor("the home page's classes and institutions") {
            binding.jnpxGroup.visibility == View.VISIBLE && binding.pxjgGroup.visibility == View.VISIBLE
        }
        show(home, "3-home")
        listOf(R.id.zxTab, R.id.qzTab, R.id.myTab).forEachIndexed { i, tab ->
            home.findViewById<View>(tab)!!.performClick()
            waitFor { true }
            show(home, "${4 + i}-tab")
        }
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val texts = ArrayList<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        println("[$name] ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
