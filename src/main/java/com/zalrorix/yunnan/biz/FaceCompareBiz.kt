/*
 * Decides whether a captured face matches a reference photo and belongs to a live person by
 * calling two remote face services in turn. compareFace loads both images as Base64 on the IO
 * dispatcher. It then runs the Baidu path, and runs the Huawei path only if Baidu does not return
 * a success. Each path checks similarity first and liveness second, comparing each rounded score
 * with a minimum from FaceConfig. A null result means an image could not be read or a response
 * could not be scored.
 */
package com.zalrorix.yunnan.biz

import com.zalrorix.yunnan.base.toJson
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.utils.FileUtil
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * 描述：人脸对比
 *
 */
object FaceCompareBiz {
    /**
     * Both hosts use Global.server as a prefix when it is set; otherwise they fall back to fixed
     * endpoints.
     */
    private val huaweiHost = Global.server?.plus("/huawei/") ?: "https://face.cn-north-4.myhuaweicloud.com/"
    private val baiduHost = Global.server?.plus("/face/") ?: "http://face-server.example:8666/"

    suspend fun compareFace(targetFace:File, compareUrl:String?, compareFile:File?, config: FaceConfig) : AnyResult? = withContext(
        Dispatchers.IO){
        // A non-null compareUrl takes priority, and compareFile is read only when no URL is given.
        // If both are missing or unreadable, the method returns null.
        val bitmapBase64 = if(compareUrl==null) {
            compareFile?.let { FileUtil.fileToBase64(it) }
        }else {
            FileUtil.urlFileToBase64(compareUrl)
        }
        bitmapBase64?: return@withContext null

       val targetFaceBase64  = FileUtil.fileToBase64(targetFace)?: return@withContext null
        // Any Baidu outcome other than success falls through to Huawei, including a low score, an
        // error response or null. The Huawei result is returned as is, even when it is null.
        var result = compareByBaidu(targetFaceBase64, bitmapBase64, config)
        if(result?.success() == true)
            return@withContext result

        result = compareByHuawei(targetFaceBase64, bitmapBase64, config)
        return@withContext result
    }


    private fun getHuaweiToken():String?{
        val url=Global.serverV1+"getHuaWeiAuthToken"
        val params=HashMap<String,String>()
        val json= HttpDataHelp.postBaseContent(url,params)
        try {
            // The token is read from returnData.X-Subject-Token in the server's reply; a parse
            // failure gives null, which compareByHuawei turns into an error.
            val returnData = ObjectMapper().readTree(json)["returnData"]
            return returnData?.get("X-Subject-Token")?.asText()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun compareByHuawei(targetFaceBase64: String,
                                bitmapBase64: String,
                                config: FaceConfig,
    ): AnyResult?{
        // One token is fetched per call and reused for both the comparison and the liveness
        // request.
        val token=getHuaweiToken()?:return AnyResult.error("华为Token失败！")
        var result=huaweiFaceCompare(targetFaceBase64,bitmapBase64,config.huaweiMinScore(), token)
        // Liveness is checked only once similarity passes; a null or failing comparison result is
        // returned unchanged.
        if(result == null || !result.success())
            return result

        result=huaweiLiveCheck(targetFaceBase64,config.huaweiMinLiveScore(), token)
        return result

    }

    /**
     * 华为人脸比对
     */
    private fun huaweiFaceCompare(targetFaceBase64: String,
                                  bitmapBase64: String,
                                  maxPicSimularity:Int,
                                  token:String,
    ): AnyResult?{
        val params = HashMap<String, String?>()
        params["image1_base64"] = bitmapBase64
        params["image2_base64"] = targetFaceBase64
        val header=HashMap<String,String>()
        header["X-Auth-Token"] = token
        header["Content-Type"] = "application/json"

        try{
            val json = HttpDataHelp.postJson(huaweiHost + "v2/YOUR_PROJECT_ID/face-compare",
                params.toJson(), header)
            val root = ObjectMapper().readTree(json)
            val similarity = root["similarity"]?.asDouble()

            if(similarity!=null){
                // Similarity is a fraction here, so it is scaled to 0–100 before rounding: 0.873
                // becomes 87, which fails a minimum of 90.
                val descval = (similarity * 100).roundToInt()
                if(descval < maxPicSimularity)
                    return  AnyResult.error("人脸对比得分：${descval}，最低要求得分：$maxPicSimularity，人脸对比未通过！")
                return AnyResult.success("人脸对比得分：${descval}，人脸对比通过！")
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Reached when the reply has no similarity field or anything in the try block throws.
        return null
    }


    private fun huaweiLiveCheck(targetFaceBase64: String,
                                passLivingBodyRate:Int,
                                token: String
    ): AnyResult?{
        val params = HashMap<String, String?>()
        params["image_base64"] = targetFaceBase64

        val header = HashMap<String, String>()
        header["X-Auth-Token"] = token
        header["Content-Type"] = "application/json"

        try{
            val json = HttpDataHelp.postJson(huaweiHost + "v1/YOUR_PROJECT_ID/live-detect-face",
                params.toJson(), header)
            val result = ObjectMapper().readTree(json)["result"]
            // A missing confidence counts as 0.0, so the score becomes 0 and the check fails for
            // any positive minimum.
            val v = result?.get("confidence")?.asDouble()?: 0.0
            val score = (v * 100).roundToInt()
            if(score < passLivingBodyRate)
                return AnyResult.error("人脸活体得分：${score}，最低要求得分：$passLivingBodyRate，人脸对活体校验不通过！")
            return AnyResult.success("人脸活体得分：${score}，活体校验通过！")

        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /////////////////////////////////////////////////////////////////////
    ///////////////////////////baidu////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    private fun compareByBaidu(targetFaceBase64: String,
                               bitmapBase64: String,
                               config: FaceConfig,
    ): AnyResult? {
        // Same order as the Huawei path: the captured face must match before liveness is checked,
        // and a non-success comparison result is returned as is.
        var result =  baiduFaceCompare(targetFaceBase64, bitmapBase64, config.baiduMinScore())
        if(result?.success()!=true)  return result

        result = baiduLiveCheck(targetFaceBase64, config.baiduMinLiveScore())
        return result
    }

    private fun baiduFaceCompare(targetFaceBase64:String,
                                 bitmapBase64:String,
                                 minScore:Int,
    ): AnyResult?{

        // The match endpoint takes an array of two entries, reference picture first and captured
        // face second, each with low quality control and no liveness control.
        val request_1 = HashMap<String, String>()
        request_1["image"] = bitmapBase64
        request_1["image_type"] = "BASE64"
        request_1["face_type"] = "LIVE"
        request_1["quality_control"] = "LOW"
        request_1["liveness_control"] = "NONE"

        val request_2 = HashMap<String, String>()
        request_2["image"] = targetFaceBase64
        request_2["image_type"] = "BASE64"
        request_2["face_type"] = "LIVE"
        request_2["quality_control"] = "LOW"
        request_2["liveness_control"] = "NONE"

        val mapper=ObjectMapper()
        // The request is sent outside the try block, so only parsing and scoring failures below
        // are turned into a null result.
        val json = HttpDataHelp.postJson(baiduHost + "face-api/v3/face/match",
            arrayOf(request_1, request_2).toJson())
        try{
            val root= mapper.readTree(json)
            val code = root?.get("error_code")?.asText()
            val msg = root?.get("error_msg")?.asText()
            val scoreD = root?.get("result")?.get("score")?.asDouble(0.0)
            // Unlike the other scores, this one is not multiplied by 100: 86.6 rounds to 87.
            val score = scoreD?.roundToInt() // 人脸相似度
            if(score!=null)  {
                if(score < minScore)
                    return AnyResult.error("人脸对比得分：${score}，最低要求得分：$minScore，人脸对比未通过！")
                return AnyResult.success("人脸对比得分：${score}，对比通过！")
            }
            // No score means the request failed. Error code 222304 gets a message asking for a
            // smaller reference photo; otherwise the service's code and message are shown, or a
            // generic failure text.
            return AnyResult.error(if(code== "222304")  "二寸照尺寸太大，请更换二寸照后重新打卡。"  else if(msg!=null) "错误$code: $msg" else "请求失败！")
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * 人脸活体检测
     */
    private fun baiduLiveCheck(targetFaceBase64: String, passLivingBodyRate:Int): AnyResult? {
        val request_1 = HashMap<String, String>()
        request_1["image"] = targetFaceBase64
        request_1["image_type"] = "BASE64"
        request_1["face_field"] = "age,beauty,quality"
        request_1["option"] = "COMMON"
        val json = HttpDataHelp.postJson(baiduHost + "face-api/v3/face/liveness", arrayOf(request_1).toJson())
        try{
            val root = ObjectMapper().readTree(json)
            // Only face_liveness is read, and a missing value counts as 0.0. It is a fraction, so
            // 0.584 becomes 58, which fails the default minimum of 60.
            val livness = root?.get("result")?.get("face_liveness")?.asDouble()?: 0.0
            val score = (livness * 100).roundToInt()
            return if(score >= passLivingBodyRate) AnyResult.success("人脸活体得分：${score}"+" 活体校验通过！")
            else AnyResult.error("人脸活体得分：${score}，最低要求得分：$passLivingBodyRate，人脸对活体校验不通过！")
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }
}
