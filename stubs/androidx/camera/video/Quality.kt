// Stand-in for CameraX's Quality (androidx.camera is not served): a video size.
package androidx.camera.video

class Quality private constructor(internal val width: Int, internal val height: Int) {
    companion object {
        @JvmField
        val HD = Quality(1280, 720)
    }
}
