/*
 * Uploads the file at the given path and returns FileUploadBiz's result string, throwing when that
 * result is null.
 */
package com.zalrorix.yunnan.app.teacher.info

import com.zalrorix.yunnan.utils.FileUploadBiz
import java.io.File

class ImageUploadTask(private val path: String) : (() -> String) {
    override fun invoke(): String {
        return FileUploadBiz.upload(File(path)) ?: throw Exception("上传失败")
    }

}
