// Stand-in for CameraX's ProcessCameraProvider (androidx.camera is not served): binding a VideoCapture picks the camera its Recorder records from.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class ProcessCameraProvider private constructor() {

    private val bound = ArrayList<VideoCapture<*>>()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: VideoCapture<*>) {
        useCases.forEach { (it.output as? Recorder)?.facing = selector.facing }
        bound.addAll(useCases)
    }

    fun unbindAll() {
        bound.forEach { (it.output as? Recorder)?.facing = null }
        bound.clear()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        fun getInstance(context: Context): Future<ProcessCameraProvider> = CompletableFuture.completedFuture(instance)
    }
}
