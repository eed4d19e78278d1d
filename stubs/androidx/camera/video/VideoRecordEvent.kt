// Stand-in for CameraX's VideoRecordEvent (androidx.camera is not served): only Finalize, sent when a recording stops.
package androidx.camera.video

open class VideoRecordEvent internal constructor() {
    class Finalize internal constructor(private val error: Boolean) : VideoRecordEvent() {
        fun hasError() = error
    }
}
