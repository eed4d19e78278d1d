/*
 * Sends two face-related requests to the server and turns the JSON replies into result beans. Each
 * builds a HashMap body and posts it with HttpDataHelp.postBaseContent to a path under
 * Global.serverJNDS. It then parses the reply with a new Jackson ObjectMapper. Any exception while
 * parsing is printed and becomes null, so callers must treat null as failure.
 */
package com.zalrorix.yunnan.jnds_package

import android.graphics.Bitmap
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.FaceResult
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.FileUtil
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.ObjectMapper

object ClassBiz {

    fun faceCompare(faceUrl: String, face: Bitmap, userCode: String? = null): FaceResult? {
        val url = Global.serverJNDS + "faceRecognition"

        val postData = HashMap<String, Any>()
        postData["compareMode"] = 2
        postData["target"] = FileUtil.bitmapToBase64(face)
        postData["source"] = faceUrl
        postData["userCode"] = userCode ?: InfoBiz.getUserBizCode()

        val content = HttpDataHelp.postBaseContent(url, postData)
        return try {
            val mapper = ObjectMapper()
            val result = mapper.readTree(content)
            val data = result["returnData"]
            // returnData.data holds a second JSON document as text, so it is parsed again. A
            // missing returnData or data throws and ends in null.
            val json = mapper.readTree(data["data"].asText())

            FaceResult().also {
                // The score is read as a double and truncated, so 87.9 becomes 87. A missing field
                // leaves it null.
                it.score = json?.get("result")?.get("score")?.asDouble()?.toInt()
                it.error_msg = json?.get("error_msg")?.asText()
                it.error_code = json?.get("error_code")?.asText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    fun insertVideoCamera(classCode: String,
                          resCode: String,
                          videoPhotoUrl: String,
                          popUpsTime: Int): AnyResult? {
        val url = Global.serverJNDS + "studyData/insertVideoCamera"

        val postData = HashMap<String, Any>()
        postData["classCode"] = classCode
        // The resource code goes under the key resId. The whole reply, not just returnData, is
        // mapped to AnyResult.
        postData["resId"] = resCode
        postData["videoPhotoUrl"] = videoPhotoUrl
        postData["popUpsTime"] = popUpsTime
        postData["userId"] = InfoBiz.getUserBizCode()

        val content = HttpDataHelp.postBaseContent(url, postData)
        return try {
            val mapper = ObjectMapper()
            val result = mapper.readTree(content)

            mapper.treeToValue(result, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
