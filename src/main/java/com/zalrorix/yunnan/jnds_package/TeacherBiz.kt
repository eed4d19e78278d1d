/*
 * Reports a study session to the server. saveStudyHour posts the recording and screenshot URLs,
 * the class, course, resource and package codes, and the current user's code from InfoBiz to the
 * saveStudyHour endpoint under Global.serverJNDS. It then reads the response with Jackson into an
 * AnyResult.
 */
package com.zalrorix.yunnan.jnds_package

import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.ObjectMapper

object TeacherBiz {

    /**
     * 保存学习时长
     */
    fun saveStudyHour(
        recordVideoUrl: String, //录屏Url路径
        recordImgUrl: String,  //截屏URL路径
        classCode: String,     //班级编号
        courseCode: String,    //资源包编号
        resCode: String,       //资源编号（课程的唯一编号）
        packageCode: String    //课程包视频编号
    ): AnyResult? {
        val mUrl = Global.serverJNDS + "saveStudyHour"
        val mParams = HashMap<String, String?>()
        mParams["recordVideoUrl"] = recordVideoUrl
        mParams["recordImgUrl"] = recordImgUrl
        mParams["userCode"] = InfoBiz.userBizCode
        mParams["classCode"] = classCode
        mParams["courseCode"] = courseCode
        mParams["resCode"] = resCode
        mParams["packageCode"] = packageCode
        val result = HttpDataHelp.postBaseContent(mUrl, mParams)
        // Any failure while parsing the response, such as text that is not JSON, is printed and
        // becomes a null return, so callers must treat null as no result.
        try {
            val mapper = ObjectMapper()
            val root = mapper.readTree(result)
            return mapper.treeToValue(root, AnyResult::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
