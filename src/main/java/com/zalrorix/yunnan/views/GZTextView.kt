/*
 * A text view that toggles a follow state for a circle when clicked, showing either "取消关注" or
 * "添加关注" as its label. setInfo stores the ids and starting state, and cancels any request still
 * running. A click starts a DSQBiz call bound to the view's scope, passing "0" to unfollow or "1"
 * to follow. On success the label flips, the listener gets the new state and an event is posted.
 * Detaching cancels running requests.
 */
package com.zalrorix.yunnan.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.Toast
import com.zalrorix.yunnan.base.AnyTask
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.DSQBean
import com.zalrorix.yunnan.biz.DSQBiz
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class GZTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {
    private var circleId: String? = null
    private var userCode: String? = null
    private var hasGz: Boolean? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope. Main.immediate runs
     * its coroutines on the UI thread, where the label and toasts are changed.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Holds the last request so that setInfo can cancel it and a click can see whether it is still
     * active.
     */
    private var gzQZTask: AnyTask<*>? = null
    private var gzListener: ((Boolean) -> Unit)? = null

    public fun setInfo(circleId: String?, userCode: String?, hasGz: Boolean) {
        gzQZTask?.cancel()
        this.circleId = circleId
        this.userCode = userCode
        this.hasGz = hasGz
        setGzStatus(this.hasGz == true)
    }

    private fun setGzStatus(has: Boolean) {
        if (has) {
            text = "取消关注"
        } else {
            text = "添加关注"
        }
    }

    private fun showToast(msg: String) {
        // Skips the toast when the view is not on screen, for example when a request finishes
        // after the user has left.
        if (!isShown) return
        try {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public fun addGZListener(call: (Boolean) -> Unit) {
        gzListener = call
    }

    override fun onDetachedFromWindow() {
        // Only the running requests are cancelled; the scope stays usable after reattach.
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    init {
        isFocusable = true
        isClickable = true
        setGzStatus(false)
        this.setOnClickListener {
            if (circleId == null) {
                showToast("圈子ID为空！")
                return@setOnClickListener
            }
            // Ignores clicks while a request is still running, so two toggles cannot overlap and
            // race on hasGz.
            if (true == gzQZTask?.isActive) {
                return@setOnClickListener
            }
            if (hasGz == true) {

                gzQZTask = createObservable<Boolean> {
                    // userCode must have been set by setInfo; if it is null, the !! here throws.
                    DSQBiz.dsqGZ(userCode!!, "0")
                }.bind(scope, {
                    if (it) {
                        hasGz = false
                        setGzStatus(false)
                        gzListener?.invoke(false)
                        // Subscribers learn which circle changed from the DSQBean's bizCode, which
                        // is the circle id, not the user code sent to DSQBiz.
                        EventBus.getDefault().post(DSQBean().apply { bizCode = circleId })
                    } else {
                        showToast("取消关注失败！")
                    }
                }, {
                    showToast("取消关注失败！")
                })
            } else {
                gzQZTask = createObservable<Boolean> {
                    DSQBiz.dsqGZ(userCode!!, "1")
                }.bind(scope, {
                    if (it) {
                        hasGz = true
                        setGzStatus(true)
                        gzListener?.invoke(true)
                        EventBus.getDefault().post(DSQBean().apply { bizCode = circleId })
                    } else {
                        showToast("关注失败！")
                    }
                }, {
                    showToast("关注失败！")
                })
            }
        }
    }
}
