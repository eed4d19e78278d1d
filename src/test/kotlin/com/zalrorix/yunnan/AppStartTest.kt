package com.zalrorix.yunnan

import com.zalrorix.yunnan.app.LoadActivity
import com.zalrorix.yunnan.app.WelcomeActivity
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.student.home.fragments.HomeFragment_SY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The program's start: the launcher's tamper check refuses here (the release signing certificate
 * is not in the source), so the role home screens are started directly behind it.
 */
class AppStartTest : AppTest() {

    @Test
    fun launcherRefusesOnThisHostAndOpensNothing() {
        val activity = Robolectric.buildActivity(LoadActivity::class.java).setup().get()
        Thread.sleep(2100)
        waitFor("the check's toast") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun studentHomeOpensWithItsFirstRunWelcome() {
        val home = start<MainActivity>()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        home.supportFragmentManager.executePendingTransactions()
        assertTrue(home.supportFragmentManager.fragments.any { it is HomeFragment_SY && it.isVisible })
    }
}
