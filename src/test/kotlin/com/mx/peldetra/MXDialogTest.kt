package com.mx.peldetra

import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MXDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun shown(): Dialog = ShadowDialog.getLatestDialog()

    private fun click(id: Int) {
        shown().findViewById<TextView>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun confirmGivesTrueOnActionAndFalseOnCancel() {
        val answers = ArrayList<Boolean>()
        MXDialog.confirm(activity, "删除吗？", confirmText = "删除") { answers.add(it) }
        assertEquals("删除吗？", shown().findViewById<TextView>(R.id.mxMsgTxv)!!.text.toString())
        click(R.id.mxOkBtn)
        assertFalse(shown().isShowing)

        MXDialog.confirm(activity, "删除吗？") { answers.add(it) }
        click(R.id.mxCancelBtn)
        assertEquals(listOf(true, false), answers)
    }

    @Test
    fun tipSyncResumesOnlyOnceDismissed() {
        var resumed = false
        GlobalScope.launch(Dispatchers.Main, CoroutineStart.UNDISPATCHED) {
            MXDialog.tipSync(activity, "已提交")
            resumed = true
        }
        ShadowLooper.idleMainLooper()
        assertFalse(resumed)
        click(R.id.mxOkBtn)
        assertTrue(resumed)
    }
}
