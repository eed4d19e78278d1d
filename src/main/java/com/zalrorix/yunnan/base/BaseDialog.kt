/*
 * Dialog base that sets a ViewBinding root as content and implements the IBaseApp members,
 * counting the dialog as active only while it is showing. It owns a scope on Main.immediate with a
 * SupervisorJob, so one failing child does not cancel its siblings. dismiss cancels those children
 * and tears down the progress dialog before the dialog itself closes.
 */
package com.zalrorix.yunnan.base

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.mx.peldetra.base.MXBaseDialog
import com.mx.peldetra.progress.MXLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

abstract class BaseDialog<T : ViewBinding>(context: Context) : MXBaseDialog(context), IBaseApp {
    private var progressDialog: MXLoadingDialog? = null
    private val _scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    abstract val binding: T

    override val currentContext: Context
        get() = this.context

    override val scope: CoroutineScope
        get() = _scope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override val isActive: Boolean
        get() = isShowing

    override fun showProgress(msg: String?) {
        showProgress(msg, true)
    }

    /**
     * Ignored while this dialog is hidden. The progress dialog is built once from this dialog's
     * context and reused, and cancel is passed to setCancelable.
     */
    protected fun showProgress(msg: String?, cancel: Boolean) {
        if (!isShowing) return
        // Locks on this dialog instance, unlike BaseActivity's lock, which all activities share.
        synchronized(this) {
            if (progressDialog == null) {
                progressDialog = MXLoadingDialog(context)
            }
            try {
                progressDialog?.setCancelable(cancel)
                progressDialog?.setMessage(
                    msg ?: this.context.getString(R.string.loading_str)
                )
                progressDialog?.show()
            } catch (e: Exception) {
            }
        }
    }

    override fun dismissProgress() {
        if (!isShowing) return
        // Keeps the instance, and only dismiss() nulls it.
        progressDialog?.dismiss()
    }

    override fun showToast(msg: String) {
        if (!isShowing) return
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun dismiss() {
        // Only the running children are cancelled, so work launched after a later show still runs.
        scope.coroutineContext.cancelChildren()
        progressDialog?.dismiss()
        // Nulled so a showProgress after a later show builds a new progress dialog.
        progressDialog = null
        super.dismiss()
    }
}
