package com.mx.starter

import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Headless retained fragment, one per activity, that holds the pending result and permission
 * calls by request code.
 */
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
internal class MXStarterFragment : Fragment() {

    companion object {
        private const val TAG = "MXStarterFragment"

        fun get(activity: FragmentActivity): MXStarterFragment {
            val manager = activity.supportFragmentManager
            return manager.findFragmentByTag(TAG) as MXStarterFragment?
                ?: MXStarterFragment().also {
                    manager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
                }
        }
    }

    init {
        retainInstance = true
    }

    // Codes stay within 16 bits, the range FragmentActivity accepts.
    private var requestCode = 0
    private val resultCalls = HashMap<Int, (Int, Intent?) -> Unit>()
    private val permissionCalls = HashMap<Int, (Boolean, List<String>) -> Unit>()

    private fun nextCode(): Int {
        requestCode = (requestCode + 1) and 0xFFFF
        return requestCode
    }

    fun startForResult(intent: Intent, call: ((Int, Intent?) -> Unit)?) {
        val code = nextCode()
        call?.let { resultCalls[code] = it }
        startActivityForResult(intent, code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        resultCalls.remove(requestCode)?.invoke(resultCode, data)
    }

    fun requestPermission(perms: Array<String>, call: (Boolean, List<String>) -> Unit) {
        val code = nextCode()
        permissionCalls[code] = call
        requestPermissions(perms, code)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A permission with no grant result (request interrupted) counts as denied.
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        permissionCalls.remove(requestCode)?.invoke(grantResults.isNotEmpty() && denied.isEmpty(), denied)
    }
}
