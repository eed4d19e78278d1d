/*
 * Captures a liveness-checked face photo and hands back the saved JPEG file. The suspend entry
 * point asks for camera permission on the main thread, starts this activity, then parks an IO
 * thread on a lock until the start callback reports the result path. The activity decodes the
 * Base64 image from the liveness flow, writes it to a file and returns that file's absolute path
 * in the result intent under the same key.
 */
package com.zalrorix.yunnan.app.face_check

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.baidu.idl.face.example.FaceLivenessExpActivity
import com.zalrorix.yunnan.utils.FileUtil
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.starter.MXStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import java.io.File

class TakeLiveImgActivity : FaceLivenessExpActivity() {

  companion object {
    private const val KEY_FILE = "FILE_KEY"
    /**
     * Returns null when camera permission is refused, or when the result carries no path or the
     * file at that path does not exist.
     */
    suspend fun take(activity: FragmentActivity): File? = withContext(Dispatchers.Main) {
      if (PermissionUtils.request(activity, PermissionUtils.CAMERA).not()) return@withContext null
      val resultLock = java.lang.Object()
      var done = false
      var result: File? = null
      MXStarter.start(
        activity,
        TakeLiveImgActivity::class.java,
      ) { _, intent ->
        result = intent?.getStringExtra(KEY_FILE)
          ?.let(::File)
          ?.takeIf { it.exists() }
        // The flag is set and waiters are woken under the same lock the waiter holds, so a
        // callback that fires before the wait starts is not lost.
        synchronized(resultLock) { done = true; resultLock.notifyAll() }
      }
      // Block an IO thread until the started activity delivers its result
      runInterruptible(Dispatchers.IO) { synchronized(resultLock) { while (!done) resultLock.wait() } }
      result
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Set before the superclass creates its views so the screen stays on during the whole liveness
    // check.
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    super.onCreate(savedInstanceState)
  }

  private fun getSaveFile(): File {
    // A non-blank path in the launching intent wins; otherwise a timestamp-named JPEG in the cache
    // directory is used.
    return intent.getStringExtra(KEY_FILE)?.takeIf { it.isNotBlank() }
      ?.let(::File)
      ?: File(cacheDir, "IMG_live_${System.currentTimeMillis()}.jpg").absoluteFile
  }

  override fun onFaceResult(bitmapBase64: String?) {
    // A null image returns before finish(), so the activity stays open.
    val bitmapStr = bitmapBase64 ?: return
    try {
      val saved = getSaveFile()
      // Clears any earlier file at the same path so the new image is not mixed with old data.
      saved.delete()
      saved.createNewFile()
      val bytes = Base64.decode(bitmapStr, Base64.DEFAULT)
      val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
      FileUtil.saveBitmap(bitmap, saved)
      setResult(Activity.RESULT_OK, Intent().putExtra(KEY_FILE, saved.absolutePath))
    } catch (e: Exception) {
      // On any failure no result is set, but the activity still finishes, so the caller finds no
      // path.
      e.printStackTrace()
    }
    finish()
  }
}
