package com.mx.starter

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Starts an activity for a result through the host's headless MXStarterFragment. The call runs on
 * the main thread for every result, RESULT_CANCELED included.
 */
object MXStarter {

    fun start(activity: FragmentActivity, intent: Intent, call: ((resultCode: Int, data: Intent?) -> Unit)? = null) {
        MXStarterFragment.get(activity).startForResult(intent, call)
    }

    fun start(activity: FragmentActivity, clazz: Class<out Activity>, call: ((resultCode: Int, data: Intent?) -> Unit)? = null) =
        start(activity, Intent(activity, clazz), call)

    fun start(fragment: Fragment, intent: Intent, call: ((resultCode: Int, data: Intent?) -> Unit)? = null) =
        start(fragment.requireActivity(), intent, call)

    fun start(fragment: Fragment, clazz: Class<out Activity>, call: ((resultCode: Int, data: Intent?) -> Unit)? = null) =
        start(fragment.requireActivity(), clazz, call)
}
