@file:Suppress("DEPRECATION")

package com.mx.scan

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.mx.starter.MXPermission
import java.util.concurrent.Executors

/**
 * Full-screen camera preview that decodes QR codes from the frames; returns RESULT_OK with the text
 * in the "URL" extra.
 */
class MXScanActivity : FragmentActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {
    private val surfaceView by lazy { SurfaceView(this) }
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
    }
    private val decoder = Executors.newSingleThreadExecutor()
    private var camera: Camera? = null
    private var granted = false
    private var surfaceReady = false
    // A frame is being decoded; later frames are skipped until it is done.
    private var decoding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(surfaceView)
        surfaceView.holder.addCallback(this)
        MXPermission.requestPermission(this, arrayOf(Manifest.permission.CAMERA)) { ok, _ ->
            if (!ok) return@requestPermission finish()
            granted = true
            openCamera()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        openCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    private fun openCamera() {
        if (!granted || !surfaceReady || camera != null) return
        val c = Camera.open() ?: return finish()
        c.parameters = c.parameters.apply {
            if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE in supportedFocusModes) {
                focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            }
        }
        // The activity is portrait; QR decoding does not care about the frame's rotation.
        c.setDisplayOrientation(90)
        c.setPreviewDisplay(surfaceView.holder)
        c.setPreviewCallback(this)
        c.startPreview()
        camera = c
    }

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (decoding) return
        decoding = true
        val size = camera.parameters.previewSize
        decoder.execute {
            val text = try {
                val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: ReaderException) {
                null
            } finally {
                reader.reset()
            }
            runOnUiThread {
                if (text == null) {
                    decoding = false
                } else if (!isFinishing) {
                    setResult(RESULT_OK, Intent().putExtra("URL", text))
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        decoder.shutdown()
    }
}
