package com.mx.scan

import android.app.Activity
import android.hardware.Camera
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class MXScanActivityTest {

    @Test
    fun decodesAQrFrameAndReturnsItsText() {
        val activity = Robolectric.buildActivity(MXScanActivity::class.java).setup().get()
        val camera = Camera.open()
        val size = camera.parameters.previewSize
        // A YUV (NV21) frame whose luminance plane holds the code: black 0, white 255.
        val matrix = QRCodeWriter().encode("http://127.0.0.1/a", BarcodeFormat.QR_CODE, size.height, size.height)
        val frame = ByteArray(size.width * size.height * 3 / 2) { 255.toByte() }
        for (y in 0 until size.height) for (x in 0 until size.height) {
            if (matrix[x, y]) frame[y * size.width + x] = 0
        }
        activity.onPreviewFrame(frame, camera)
        for (i in 0 until 50) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("http://127.0.0.1/a", shadowOf(activity).resultIntent.getStringExtra("URL"))
    }
}
