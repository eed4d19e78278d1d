package com.zalrorix.yunnan.utils

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

object FileOpenBiz {
    /** FileProvider authority declared in AndroidManifest.xml (paths: res/xml/app_file_paths.xml). */
    const val AUTHORITY = "com.zalrorix.yunnan.fileprovider"

    /** Opens [file] in a viewer app chosen by its extension's MIME type. */
    fun openFile(context: Context, file: File) {
        val uri = FileProvider.getUriForFile(context, AUTHORITY, file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        context.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
