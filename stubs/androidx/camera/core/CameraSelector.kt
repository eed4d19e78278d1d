// Stand-in for CameraX's CameraSelector (androidx.camera is not served): which camera, by android.hardware.Camera facing.
package androidx.camera.core

import android.hardware.Camera

class CameraSelector private constructor(internal val facing: Int) {
    companion object {
        @JvmField
        val DEFAULT_FRONT_CAMERA = CameraSelector(Camera.CameraInfo.CAMERA_FACING_FRONT)
    }
}
