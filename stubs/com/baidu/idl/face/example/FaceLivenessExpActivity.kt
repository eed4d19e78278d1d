// Stand-in for the Baidu face SDK's liveness screen FaceLivenessExpActivity (the SDK is not served): shows the front camera's preview and hands one picture, base64 JPEG, to onFaceResult; with no camera the picture is the image file named by the system property face.liveness.image. No liveness check is made.
package com.baidu.idl.face.example

import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import android.util.Base64
import android.view.TextureView
import java.io.File

open class FaceLivenessExpActivity : Activity() {

    private var camera: Camera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preview = TextureView(this)
        setContentView(preview)
        val info = Camera.CameraInfo()
        val front = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        }
        if (front == null) {
            val image = System.getProperty("face.liveness.image")?.let(::File)?.takeIf { it.isFile }
            preview.post { onFaceResult(image?.readBytes()?.let { Base64.encodeToString(it, Base64.NO_WRAP) }) }
            return
        }
        preview.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                camera = Camera.open(front).apply {
                    setPreviewTexture(surface)
                    startPreview()
                }
                // The picture is taken once the preview has run a moment.
                preview.postDelayed({
                    camera?.takePicture(null, null) { data, _ ->
                        onFaceResult(Base64.encodeToString(data, Base64.NO_WRAP))
                    }
                }, 1500)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                camera?.release()
                camera = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    /**
     * Receives the picture taken; null when there is none.
     */
    open fun onFaceResult(bitmapBase64: String?) {
    }
}
