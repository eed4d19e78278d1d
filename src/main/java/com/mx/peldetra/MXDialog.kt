package com.mx.peldetra

import android.content.Context
import android.view.Gravity
import com.mx.peldetra.list.MXListDialog
import com.mx.peldetra.tip.MXTipDialog
import com.mx.peldetra.tip.MXType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

object MXDialog {

    /**
     * [callBack] gets true from the action button and false from the cancel button, Back or an
     * outside tap. Null texts fall back to the string resources.
     */
    fun confirm(
        context: Context,
        content: CharSequence,
        title: CharSequence? = null,
        confirmText: CharSequence? = null,
        cancelStr: CharSequence? = null,
        cancelable: Boolean = true,
        cancelableWhenTouchOutside: Boolean = true,
        showCancelButton: Boolean = true,
        callBack: ((Boolean) -> Unit)? = null,
    ): MXTipDialog {
        val dialog = MXTipDialog(context)
        // setCanceledOnTouchOutside(true) turns cancelable on, so it goes first.
        dialog.setCanceledOnTouchOutside(cancelableWhenTouchOutside)
        dialog.setCancelable(cancelable)
        dialog.setTitle(title)
        dialog.setMessage(content)
        if (showCancelButton) dialog.setCancelBtn(cancelStr) { callBack?.invoke(false) }
        dialog.setActionBtn(confirmText) { callBack?.invoke(true) }
        dialog.setOnCancelListener { callBack?.invoke(false) }
        dialog.show()
        return dialog
    }

    /**
     * Returns true only for the action button.
     */
    suspend fun confirmSync(
        context: Context,
        content: CharSequence,
        title: CharSequence? = null,
        actionButtonText: CharSequence? = null,
        cancelButtonText: CharSequence? = null,
    ): Boolean = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<Boolean> { cont ->
            val dialog = confirm(context, content, title, actionButtonText, cancelButtonText) {
                if (cont.isActive) cont.resume(it)
            }
            cont.invokeOnCancellation { dialog.dismiss() }
        }
    }

    fun tip(
        context: Context,
        content: CharSequence,
        title: CharSequence? = null,
        text: CharSequence? = null,
        type: MXType = MXType.NONE,
    ): MXTipDialog {
        val dialog = MXTipDialog(context)
        dialog.setTitle(title)
        dialog.setMessage(content)
        dialog.setType(type)
        dialog.setActionBtn(text)
        dialog.show()
        return dialog
    }

    /**
     * Resumes once the tip is closed; a [dismissDelay] above 0 closes it after that many seconds.
     */
    suspend fun tipSync(
        context: Context,
        content: CharSequence,
        title: CharSequence? = null,
        positiveText: CharSequence? = null,
        dismissDelay: Int = 0,
    ) = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<Unit> { cont ->
            val dialog = tip(context, content, title, positiveText)
            dialog.setOnDismissListener { if (cont.isActive) cont.resume(Unit) }
            if (dismissDelay > 0) dialog.setDismissDelay(dismissDelay)
            cont.invokeOnCancellation { dialog.dismiss() }
        }
    }

    /**
     * A tap on a row closes the list and calls [callback] with its index; the row at
     * [selectIndex] is shown checked.
     */
    fun select(
        context: Context,
        list: List<String>,
        selectIndex: Int? = null,
        title: CharSequence? = null,
        gravity: Int = Gravity.BOTTOM,
        callback: (Int) -> Unit,
    ) {
        val dialog = MXListDialog(context)
        dialog.setTitle(title)
        dialog.setGravity(gravity)
        dialog.setItems(list, selectIndex, callback)
        dialog.show()
    }
}
