package com.mx.starter

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object MXPermission {

    fun getNoPermissionList(context: Context, perms: Array<String>): List<String> =
        perms.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }

    /**
     * Requests all [perms] at runtime; call runs on the main thread with the denied ones.
     */
    fun requestPermission(
        activity: FragmentActivity,
        perms: Array<String>,
        call: (allGranted: Boolean, denied: List<String>) -> Unit
    ) {
        MXStarterFragment.get(activity).requestPermission(perms, call)
    }
}
