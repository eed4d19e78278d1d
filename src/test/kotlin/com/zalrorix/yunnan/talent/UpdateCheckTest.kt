package com.zalrorix.yunnan.talent

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.mx.peldetra.upgrade.MXUpgradeDialog
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.biz.InfoBiz
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** UpdateBiz: the version list read on a home's start, MXUpgradeDialog and the download through MXUpgradeImp. */
class UpdateCheckTest : AppTest() {

    private fun upgradeDialog(): MXUpgradeDialog? = ShadowDialog.getShownDialogs().filterIsInstance<MXUpgradeDialog>().lastOrNull()

    /** Serves the seeded entry of this package as [version] for [run]. */
    private fun <T> withVersion(version: String, must: Int, url: String, run: () -> T): T {
        val entry = server.list("appVersions")[0] as ObjectNode
        val seeded = entry.deepCopy()
        entry.put("version", version).put("isMustUpdate", must).put("updateContent", "新版本$version").put("packageApkUrl", url)
        try { return run() } finally { entry.setAll<ObjectNode>(seeded) }
    }

    @Test
    fun newerForcedVersionDownloadsAndInstalls() {
        InfoBiz.logout()
        val apk = ByteArray(100_000) { it.toByte() }
        withVersion("122", 1, server.store(apk, "apk")) {
            val home = start<MainActivity>()
            waitFor("the upgrade dialog") { upgradeDialog() != null }
            val dialog = upgradeDialog()!!
            assertEquals("新版本122", dialog.findViewById<TextView>(com.mx.peldetra.R.id.mxMsgTxv)!!.text.toString())
            assertFalse(shadowOf(dialog).isCancelable)
            dialog.findViewById<View>(com.mx.peldetra.R.id.actionBtn)!!.performClick()
            waitFor("the installer") { shadowOf(home).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
            val install = shadowOf(home).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", install.type)
            assertEquals(100, dialog.findViewById<ProgressBar>(com.mx.peldetra.R.id.mxProgressBar)!!.progress)
            assertTrue(apk.contentEquals(java.io.File(home.cacheDir, "upgrade.apk").readBytes()))
        }
    }

    @Test
    fun optionalVersionWhoseDownloadFailsAndNoDialogWhenUpToDate() {
        InfoBiz.logout()
        withVersion("130", 0, server.baseUrl + "/files/no-such.apk") {
            start<MainActivity>()
            waitFor("the upgrade dialog") { upgradeDialog() != null }
            val dialog = upgradeDialog()!!
            assertTrue(shadowOf(dialog).isCancelable)
            dialog.findViewById<View>(com.mx.peldetra.R.id.actionBtn)!!.performClick()
            waitFor("the failure") { ShadowToast.getTextOfLatestToast() == "下载失败！" }
        }
        ShadowDialog.reset()
        // the served version is this one (121): the home's list loads and no dialog comes
        val home = start<MainActivity>()
        waitFor("the home's check") { true }
        Thread.sleep(1500)
        waitFor { true }
        assertTrue(upgradeDialog() == null)
        assertFalse(home.isFinishing)
    }
}
