package com.zalrorix.yunnan.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

/**
 * Compares the SHA-1 of the installed package's signing certificate with the release one.
 */
class SignCheck(private val context: Context) {

    fun check(): Boolean = try {
        val pm = context.packageManager
        @Suppress("DEPRECATION")
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
        } else {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        signatures?.any { sha1(it.toByteArray()) == RELEASE_SHA1 } == true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    private fun sha1(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-1").digest(bytes).joinToString(":") { "%02X".format(it) }

    companion object {
        /**
         * SHA-1 of the release signing certificate (AA:BB:… form). The source does not hold it,
         * so it is left empty: no certificate matches and the check refuses.
         */
        private const val RELEASE_SHA1 = ""
    }
}
