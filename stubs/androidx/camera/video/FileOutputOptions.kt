// Stand-in for CameraX's FileOutputOptions (androidx.camera is not served): the file a recording goes to.
package androidx.camera.video

import java.io.File

class FileOutputOptions private constructor(internal val file: File) {
    class Builder(private val file: File) {
        fun build() = FileOutputOptions(file)
    }
}
