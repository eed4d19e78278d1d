/*
 * Activity base that sets a ViewBinding root as content, wires optional back and cancel buttons to
 * back navigation, styles system bars through one ImmersionBar, and implements the IBaseApp
 * members. isRunning turns true at the end of onCreate and false at the start of onDestroy.
 * Progress and toast calls outside that window are ignored. Teardown dismisses the progress
 * dialog, pops the fragment back stack, records a timestamp on a background thread and cancels the
 * lifecycle scope.
 */
package com.zalrorix.yunnan.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.utils.AutoSizeBiz
import com.zalrorix.yunnan.utils.SPUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.mx.peldetra.progress.MXLoadingDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class BaseActivity<T : ViewBinding> : FragmentActivity(), IBaseApp {
    /**
     * Created on the first showProgress and reused after that. It is guarded by SYNC_OBJ and
     * nulled in onDestroy.
     */
    private var progressDialog: MXLoadingDialog? = null
    /**
     * Atomic, so showProgress on a worker thread reads the current value.
     */
    private val isRunning: AtomicBoolean = AtomicBoolean()
    /**
     * Lazy, so ImmersionBar.with(this) first runs at the setStatusBarColor call in onCreate.
     */
    private val immersionBar: ImmersionBar by lazy {
        ImmersionBar.with(this).autoDarkModeEnable(true)
    }

    abstract val binding: T

    override val scope: CoroutineScope
        get() = lifecycleScope

    override val currentContext: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must already be usable when onCreate runs.
        setContentView(binding.root)
        // For a layout with no backBtn, findViewById returns null and no listener is set.
        binding.root.findViewById<View>(R.id.backBtn)?.setOnClickListener {
            onBackPressed()
        }
        // Default look is a white status bar with dark icons. A subclass can call another bar
        // setter after super.onCreate to replace it.
        setStatusBarColor(Color.WHITE, true)
        isRunning.set(true)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, and each call replaces the previous listener.
        binding.root.findViewById<View>(R.id.cancelBtn)?.setOnClickListener {
            onBackPressed()
        }
    }

    protected fun setFullScreen() {
        // Every bar setter resets first so settings from an earlier style do not carry over.
        immersionBar.reset()
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
        immersionBar.keyboardEnable(true).init()
    }

    protected fun setTransparentStatusBar(
        statusBarDarkFont: Boolean = true,
        hideNavigation: Boolean = false
    ) {
        immersionBar.reset()
        immersionBar.transparentStatusBar()
        if (hideNavigation) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        } else {
            immersionBar.hideBar(BarHide.FLAG_SHOW_BAR)
        }
        immersionBar.statusBarDarkFont(statusBarDarkFont)
        immersionBar.keyboardEnable(true)
            .navigationBarColor(R.color.app_bg_color)
            .init()
    }

    protected fun setStatusBarColor(
        @ColorInt color: Int,
        statusBarDarkFont: Boolean = false
    ) {
        immersionBar.reset()
        immersionBar.statusBarColorInt(color)
        immersionBar.statusBarDarkFont(statusBarDarkFont)
        immersionBar.fitsSystemWindows(true)
            .navigationBarColor(R.color.app_bg_color)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .init()
    }

    override val isActive: Boolean
        get() = isRunning.get()

    override fun showProgress(msg: String?) {
        // Calls made before onCreate finishes or after onDestroy starts are dropped.
        if (!isActive) return
        val run = Runnable {
            synchronized(SYNC_OBJ) {
                if (progressDialog == null) {
                    progressDialog = MXLoadingDialog(this)
                }
                // An exception while configuring or showing the dialog is swallowed, and no
                // progress is shown.
                try {
                    progressDialog?.setCancelable(true)
                    progressDialog?.setMessage(msg ?: this.getString(R.string.loading_str))
                    progressDialog?.show()
                } catch (e: Exception) {
                }
            }
        }
        // Runs at once on the main thread and otherwise posts to the UI thread, since Android
        // views and dialogs must be touched there.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            run.run()
        } else {
            runOnUiThread(run)
        }
    }

    override fun dismissProgress() {
        if (!isActive) return
        // The instance is kept so the next showProgress reuses it.
        synchronized(SYNC_OBJ) {
            progressDialog?.dismiss()
        }
    }

    override fun onBackPressed() {
        // Hides the keyboard only when an EditText has focus. Any failure is ignored so back
        // navigation still happens.
        try {
            val view = currentFocus
            if (null != view && view is EditText) {
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(
                    view.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        } catch (e: Exception) {
        }
        super.onBackPressed()
    }

    override fun showToast(msg: String) {
        if (!isActive) return
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun showToast(msgRes: Int) {
        if (!isActive) return
        Toast.makeText(this, msgRes, Toast.LENGTH_SHORT).show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        AutoSizeBiz.onConfigurationChanged(this, newConfig)
    }

    override fun onDestroy() {
        // Cleared first so progress and toast calls made during teardown are ignored.
        isRunning.set(false)
        synchronized(SYNC_OBJ) {
            progressDialog?.dismiss()
            progressDialog = null
        }
        cleanFragment()
        // The SPUtils write runs on a new thread, not the main thread.
        thread {
            SPUtils.lastUseTime = System.currentTimeMillis()
        }
        scope.cancel()
        super.onDestroy()
    }

    private fun cleanFragment() {
        try {
            val count: Int = supportFragmentManager.getBackStackEntryCount()
            // The count is read once, then one entry is popped per pass. An exception is printed
            // and ends the loop.
            for (i in 0 until count) {
                supportFragmentManager.popBackStackImmediate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Held in the companion, so all BaseActivity instances share this one lock.
         */
        private val SYNC_OBJ = Any()
    }
}
