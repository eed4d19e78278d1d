package com.zalrorix.yunnan.utils

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object FileUploadBiz {
    private val client = OkHttpClient()

    /**
     * Blocking multipart POST of [file] (field "file") to serverV1 + "upload". Returns the
     * uploaded file's URL (returnData.url), or null when the upload fails.
     */
    fun upload(file: File): String? = try {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody())
            .build()
        client.newCall(Request.Builder().url(Global.serverV1 + "upload").post(body).build()).execute().use {
            val json = ObjectMapper().readTree(it.body?.string())
            if (json["returnCode"]?.asText() == "0") json["returnData"]?.get("url")?.asText() else null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
