// Stand-in for CameraX's VideoCapture use case (androidx.camera is not served): holds its output.
package androidx.camera.video

class VideoCapture<T> private constructor(val output: T) {
    companion object {
        fun <T> withOutput(output: T) = VideoCapture(output)
    }
}
