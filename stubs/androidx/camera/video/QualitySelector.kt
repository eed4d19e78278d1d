// Stand-in for CameraX's QualitySelector (androidx.camera is not served): the one quality asked for.
package androidx.camera.video

class QualitySelector private constructor(internal val quality: Quality) {
    companion object {
        fun from(quality: Quality) = QualitySelector(quality)
    }
}
