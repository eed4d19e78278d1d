// Stand-in for CameraX's Recorder, PendingRecording and Recording (androidx.camera is not served): records the bound camera (and the microphone) into the output file with android.media.MediaRecorder; closing stops it and sends Finalize, with an error when no file was written; with no camera the clip is the video file named by the system property camera.record.video.
package androidx.camera.video

import android.content.Context
import android.hardware.Camera
import android.media.MediaRecorder
import androidx.core.util.Consumer
import java.io.File
import java.util.concurrent.Executor

class Recorder private constructor(internal val quality: Quality) {

    /** Set while bound to a camera (android.hardware.Camera facing). */
    internal var facing: Int? = null

    fun prepareRecording(context: Context, options: FileOutputOptions) = PendingRecording(this, options.file)

    class Builder {
        private var quality = Quality.HD

        fun setQualitySelector(selector: QualitySelector) = apply { quality = selector.quality }

        fun build() = Recorder(quality)
    }
}

class PendingRecording internal constructor(private val recorder: Recorder, private val file: File) {

    private var audio = false

    fun withAudioEnabled() = apply { audio = true }

    fun start(executor: Executor, listener: Consumer<VideoRecordEvent>) = Recording(recorder, file, audio, executor, listener)
}

class Recording internal constructor(
    recorder: Recorder,
    private val file: File,
    audio: Boolean,
    private val executor: Executor,
    private val listener: Consumer<VideoRecordEvent>
) : AutoCloseable {

    private var camera: Camera? = null
    private var mediaRecorder: MediaRecorder? = null
    private var failed = false

    init {
        try {
            val info = Camera.CameraInfo()
            val id = (0 until Camera.getNumberOfCameras()).first {
                Camera.getCameraInfo(it, info)
                info.facing == recorder.facing
            }
            camera = Camera.open(id).apply { unlock() }
            mediaRecorder = MediaRecorder().apply {
                setCamera(camera)
                if (audio) setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                setVideoSource(MediaRecorder.VideoSource.CAMERA)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                if (audio) setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setVideoSize(recorder.quality.width, recorder.quality.height)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            failed = true
            release()
        }
    }

    override fun close() {
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            failed = true
        }
        release()
        // With no camera (as under Robolectric) the clip is the video file the system property names.
        val stand = System.getProperty("camera.record.video")?.let(::File)?.takeIf { failed && it.isFile }
        if (stand != null) failed = stand.copyTo(file, true).length() <= 0L
        val error = failed || !file.exists() || file.length() <= 0L
        executor.execute { listener.accept(VideoRecordEvent.Finalize(error)) }
    }

    private fun release() {
        mediaRecorder?.release()
        mediaRecorder = null
        camera?.release()
        camera = null
    }
}
