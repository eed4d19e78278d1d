/*
 * Records a front-camera clip of a fixed length into the app cache directory and hands the file
 * back on the main thread. init must supply a lifecycle owner before startRecorder runs.
 * startCamera then gets the camera provider, binds a 16:9 capture use case capped at 1280x720, and
 * caches it for later runs. startRecorder begins writing and schedules stopRecording. The save or
 * error callback posts the file to resultCall. isRecording blocks overlapping starts, and release
 * stops recording, shuts down the provider and drops pending timers.
 */
package com.zalrorix.yunnan.app.class_course_detail.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Size
import android.widget.FrameLayout
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.zalrorix.yunnan.base.Log
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var videoCapture: VideoCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var lifecycle: LifecycleOwner? = null

    fun init(lifecycle: LifecycleOwner) {
        this.lifecycle = lifecycle
    }

    /**
     * Runs call with a bound capture use case. It reuses the cached one when present; otherwise it
     * binds a new one asynchronously on the main executor. Without a lifecycle owner it clears
     * isRecording and never runs call.
     */
    private fun startCamera(call: (VideoCapture) -> Unit) {
        val lifecycle = this.lifecycle ?: run {
            isRecording = false
            return
        }
        val video = videoCapture
        if (video != null) {
            call(video)
            return
        }

        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            cameraProvider = cameraProviderFuture.get()

            val capture = VideoCapture.Builder()
                .setMaxResolution(Size(1280, 720))
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build()

            // Record with the front camera
            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

            try {
                // Unbind use cases before rebinding
                cameraProvider?.unbindAll()

                // Bind use cases to camera
                cameraProvider?.bindToLifecycle(
                    lifecycle, cameraSelector,
                    capture
                )
                // The use case is cached only after bindToLifecycle and call both succeed. A throw
                // leaves videoCapture null, so the next start binds again.
                call(capture)
                videoCapture = capture
            } catch (exc: Exception) {
                Log(this, "Use case binding failed" + exc)
                isRecording = false
            }

        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Single thread on which the recording callbacks below run, which is why they post to mHandler
     * before invoking resultCall.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    var isRecording = false
    var resultCall: ((File) -> Unit)? = null
    val mHandler = Handler(Looper.getMainLooper())
    fun startRecorder(time: Int, result: ((File) -> Unit)? = null) {
        if (isRecording) return
        com.zalrorix.yunnan.base.Log(this, "VIDEO - startRecorder $time")
        // Clears any stop timer still pending from an earlier recording, so it cannot stop this
        // one early.
        mHandler.removeCallbacksAndMessages(null)
        this.resultCall = result
        isRecording = true
        startCamera { videoCapture ->
            val videoFile = File(context.cacheDir, "${System.currentTimeMillis()}.mp4")
            val outputFileResults = VideoCapture.OutputFileOptions.Builder(videoFile).build()
            videoCapture.startRecording(outputFileResults, cameraExecutor,
                object : VideoCapture.OnVideoSavedCallback {
                    override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                        isRecording = false
                        // Once the view is detached the result is dropped, but isRecording has
                        // already been cleared.
                        if (!isAttachedToWindow) {
                            return
                        }
                        com.zalrorix.yunnan.base.Log(this, "VIDEO - onVideoSaved")
                        mHandler.post {
                            resultCall?.invoke(videoFile)
                        }
                        isRecording = false
                    }

                    override fun onError(
                        videoCaptureError: Int,
                        message: String,
                        cause: Throwable?
                    ) {
                        isRecording = false
                        if (!isAttachedToWindow) {
                            return
                        }
                        com.zalrorix.yunnan.base.Log(this, "VIDEO - onError $message")
                        mHandler.post {
                            resultCall?.invoke(videoFile)
                        }
                        isRecording = false
                    }
                })
            // time is in seconds: time = 10 gives a 10000 ms delay before stopRecording ends the
            // clip and triggers onVideoSaved or onError.
            mHandler.postDelayed({
                if (!isAttachedToWindow) {
                    return@postDelayed
                }
                com.zalrorix.yunnan.base.Log(this, "VIDEO - stopRecording")
                videoCapture.stopRecording()
            }, time * 1000L)
        }
    }

    fun release() {
        com.zalrorix.yunnan.base.Log(this, "VIDEO - release")
        videoCapture?.stopRecording()
        // The provider is cleared as well, so the next startRecorder fetches and binds a fresh
        // instance.
        cameraProvider?.shutdown()
        mHandler.removeCallbacksAndMessages(null)
        videoCapture = null
        cameraProvider = null
        resultCall = null
    }
}
