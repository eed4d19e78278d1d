package com.mx.quasatra

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.mx.quasatra.app.MXImgPickerActivity
import com.mx.quasatra.app.MXImgShowActivity
import com.mx.quasatra.builder.MXCaptureBuilder
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.compress.MXImageCompress
import com.mx.quasatra.models.MXPickerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MXQuasatraTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun compressScalesDownAndFitsTheSize() {
        val src = File(app.cacheDir, "big.jpg")
        val bitmap = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888)
        for (x in 0 until 2000 step 7) for (y in 0 until 1500 step 5) bitmap.setPixel(x, y, Color.rgb(x % 255, y % 255, (x * y) % 255))
        src.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

        val out = MXImageCompress.from(app).setTargetFileSize(50).setTargetPixel(500).compress(src)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(out.absolutePath, bounds)
        assertTrue(out != src && out.exists())
        assertEquals(500, maxOf(bounds.outWidth, bounds.outHeight))
        assertTrue(out.length() <= 50 * 1024)
    }

    @Test
    fun captureWritesIntoACacheFileThroughTheProvider() {
        val builder = MXCaptureBuilder().setType(MXPickerType.Video).setMaxVideoLength(30)
        val intent = builder.createIntent(app)
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, intent.action)
        assertEquals(30, intent.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0))
        @Suppress("DEPRECATION")
        val uri = intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.zalrorix.yunnan.mx.fileprovider", uri.authority)
        assertFalse(builder.captureFile.exists())
    }

    @Test
    fun pickerStartsEmptyAndReturnsNothingOnCancel() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val intent = MXPickerBuilder().setType(MXPickerType.Image).setMaxSize(3).createIntent(app)
        val activity = Robolectric.buildActivity(MXImgPickerActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("选择(0/3)", activity.findViewById<TextView>(R.id.selectBtn)!!.text.toString())
        activity.findViewById<TextView>(R.id.returnBtn)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(emptyList<String>(), MXPickerBuilder.getPickerResult(shadowOf(activity).resultIntent))
    }

    @Test
    fun showActivityPagesTheImages() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MXImgShowActivity.open(host, listOf("a.jpg", "b.jpg"), "证书图片")
        val started: Intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(MXImgShowActivity::class.java, started).setup().visible().get()
        ShadowLooper.idleMainLooper()
        assertEquals("证书图片", activity.findViewById<TextView>(R.id.titleTxv)!!.text.toString())
        assertEquals("1/2", activity.findViewById<TextView>(R.id.indexTxv)!!.text.toString())
    }
}
