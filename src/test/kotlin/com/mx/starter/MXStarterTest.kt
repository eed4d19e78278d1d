package com.mx.starter

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MXStarterTest {

    @Test
    fun callsBackWithTheResultAndOnCancel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = ArrayList<Pair<Int, String?>>()
        MXStarter.start(activity, Intent("pick")) { code, data -> results.add(code to data?.getStringExtra("URL")) }
        MXStarter.start(activity, Intent("pick")) { code, data -> results.add(code to data?.getStringExtra("URL")) }

        val shadow = shadowOf(activity)
        val first = shadow.nextStartedActivityForResult
        val second = shadow.nextStartedActivityForResult
        shadow.receiveResult(first.intent, Activity.RESULT_OK, Intent().putExtra("URL", "http://a"))
        shadow.receiveResult(second.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(Activity.RESULT_OK to "http://a", Activity.RESULT_CANCELED to null), results)
    }
}
