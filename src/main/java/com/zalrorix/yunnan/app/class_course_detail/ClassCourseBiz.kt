/*
 * Wraps the server's course-study endpoints as blocking calls and as suspend calls. Each method
 * builds a parameter map and posts it to Global.serverJNDS plus an endpoint path through
 * HttpDataHelp.postBaseContent. The JSON reply is parsed with a new Jackson ObjectMapper. Except
 * in getServerTime, the map carries the signed-in user's code from InfoBiz. Exceptions raised
 * while parsing or reading fields are printed and turned into a null return. onlineCourse alone
 * adds logic: it walks the course tree through setItemType to assign depth, sibling position and
 * display type, and to collect video and exam leaves. Several submissions also attach the location
 * stored in SPUtils when one exists.
 */
package com.zalrorix.yunnan.app.class_course_detail

import android.graphics.Bitmap

import com.zalrorix.yunnan.app.class_course_detail.beans.ClassCourseDetail
import com.zalrorix.yunnan.app.class_course_detail.beans.ClassCourseInfoDetail
import com.zalrorix.yunnan.app.class_course_detail.beans.ClassCourseQuestionItem
import com.zalrorix.yunnan.app.class_course_detail.beans.ClassCourseScoreItem
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseItem
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseTopicAnswerItem
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseTopicItem
import com.zalrorix.yunnan.app.class_course_detail.beans.CourseWareItem
import com.zalrorix.yunnan.app.class_course_detail.beans.ThirdVerCodeBean
import com.zalrorix.yunnan.base.toTime
import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.beans.BaseResult
import com.zalrorix.yunnan.beans.FaceResult
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.FileUtil
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.zalrorix.yunnan.utils.SPUtils
import com.fasterxml.jackson.databind.ObjectMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own, because every call creates its own map and ObjectMapper.
 */
object ClassCourseBiz {
    const val SUBMIT_DIFF = 15

    //获取课程详情
    fun onlineCourse(classCode: String): ClassCourseDetail? {

        val url = Global.serverJNDS + "onlineCourse"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        // The user code is read at call time, so the request carries whichever user is signed in
        // when the method runs.
        map["userCode"] = InfoBiz.getUserBizCode()

        // The request is made outside the try block, so an exception thrown by postBaseContent
        // reaches the caller instead of becoming null.
        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultTree = mapper.readTree(resultJson)
            val code = resultTree?.get("returnCode")?.asText()
            // Only returnCode "0" produces a result; any other code, or a missing returnCode,
            // falls through to null just like a parse failure.
            if (code == "0") {
                val result = mapper.treeToValue(
                    resultTree.get("returnData"),
                    ClassCourseDetail::class.java
                )
                //计算层级
                val levelSize = setItemType(result.list, result.videoAndExamList, 0)
                // setItemType returns the 0-based depth of the deepest child list, so maxLevel
                // counts tiers. For example, chapters holding leaf resources give 1, so maxLevel
                // is 2. Chapters, then sections, then resources give 2, so maxLevel is 3. A flat
                // list of leaves gives 0, so maxLevel is 1.
                result.maxLevel = levelSize + 1

                //视频课件处理
                if (result.maxLevel > 2) {
                    // With three or more tiers the top-level items become TYPE_TOP, otherwise
                    // TYPE_CENTER. This overwrites the TYPE_DETAIL that setItemType gave to
                    // top-level leaves, so top rows never keep TYPE_DETAIL.
                    result.list?.forEach { item ->
                        item.type = CourseItem.TYPE_TOP
                    }
                } else {
                    result.list?.forEach { item ->
                        item.type = CourseItem.TYPE_CENTER
                    }
                }

                return result
            }
        } catch (e: Exception) {
            // The exception is only printed, and control falls through to the null return.
            e.printStackTrace()
        }
        return null
    }

    //获取课程课件
    fun onlineCourseWare(classCode: String): List<CourseWareItem>? {

        val url = Global.serverJNDS + "onlineCourseWare"
        val map = HashMap<String, Any>()
        map["bizCode"] = classCode
        map["userCode"] = InfoBiz.getUserBizCode()

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultTree = mapper.readTree(resultJson)
            val code = resultTree?.get("returnCode")?.asText()
            if (code == "0") {
                // Each element of returnData.data is mapped to a CourseWareItem. A missing
                // returnData or data node throws inside the try and yields null.
                return resultTree.get("returnData").get("data")
                    .map {
                        mapper.treeToValue(it, CourseWareItem::class.java)
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 获取主题匹配题
    fun selTopicQuestionForZhengzhou(classCode: String): CourseTopicItem? {

        val url = Global.serverJNDS + "studyData/selTopicQuestionForZhengzhou"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        map["userId"] = InfoBiz.getUserBizCode()

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultTree = mapper.readTree(resultJson)
            val code = resultTree?.get("returnCode")?.asText()
            if (code == "0") {
                // Only the first element of returnData.data is converted, and any further
                // questions in the array are ignored.
                val result = mapper.treeToValue(
                    resultTree.get("returnData").get("data").get(0),
                    CourseTopicItem::class.java
                )
                return result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 提交主题匹配题答案
    fun insertTopicQuestion(
        classCode: String, record: CourseItem,
        question: CourseTopicItem, answer: CourseTopicAnswerItem,
        popUpsTime: Int
    ): AnyResult? {

        val url = Global.serverJNDS + "studyData/insertTopicQuestion"
        val map = HashMap<String, Any?>()
        map["classCode"] = classCode
        map["userId"] = InfoBiz.getUserBizCode()
        // The resource identity comes from record: its parentCode is sent as courseCode, its
        // bizCode as resId and its title as resName.
        map["courseCode"] = record.parentCode
        map["questionId"] = question.questionId
        map["resId"] = record.bizCode
        map["resName"] = record.title
        map["questionName"] = question.question
        map["questionContent"] = question.questionContent
        map["standardAnswer"] = question.standardAnswer
        map["studentAnswer"] = answer.option
        map["popUpsTime"] = popUpsTime


        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultTree = mapper.readTree(resultJson)
            val code = resultTree?.get("returnCode")?.asText()
            if (code == "0") {
                // On code "0" the whole response, not just returnData, is mapped to AnyResult.
                // Other codes give null, so callers cannot tell a rejection from a failed parse.
                val result = mapper.treeToValue(
                    resultTree,
                    AnyResult::class.java
                )
                return result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 获取课程学时信息
    fun myOrgInfo(classCode: String): ClassCourseInfoDetail? {

        val url = Global.serverJNDS + "myOrgInfo"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        map["studentCode"] = InfoBiz.getUserBizCode()

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultTree = mapper.readTree(resultJson)
            // returnCode is not consulted here, and returnData is mapped whatever code the server
            // sent.
            val info = mapper.treeToValue(
                resultTree.get("returnData"),
                ClassCourseInfoDetail::class.java
            )
            return info
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 挂机签到
    suspend fun guaJi(classCode: String): AnyResult? = withContext(Dispatchers.IO) {

        // Runs on Dispatchers.IO, so a coroutine caller on the main thread is not blocked by the
        // request; selAssessList and whetherToActivate do the same.
        val url = Global.serverJNDS + "liveGuaJi/guaJi"
        val map = HashMap<String, Any>()
        // signTime is the device clock formatted with the pattern yyyy-MM-dd HH:mm:ss, not a time
        // obtained from getServerTime.
        map["signTime"] = System.currentTimeMillis().toTime("yyyy-MM-dd HH:mm:ss")
        map["classCode"] = classCode
        map["userId"] = InfoBiz.getUserBizCode()

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultTree = mapper.readTree(resultJson)
            // The whole reply is mapped to AnyResult without a returnCode check, which leaves that
            // decision to the caller.
            val info = mapper.treeToValue(
                resultTree,
                AnyResult::class.java
            )
            return@withContext info
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext null
    }

    // 获取课程考勤信息
    fun attendenceType(classCode: String): Int? {

        val url = Global.serverJNDS + "limitHours/selIntervalTime"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        map["userCode"] = InfoBiz.getUserBizCode()

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultTree = mapper.readTree(resultJson)
            // asInt(-1) turns a non-numeric antiHookSite into -1, while a missing returnData or
            // antiHookSite node throws and gives null. So -1 and null reach the caller as
            // different outcomes.
            val info = resultTree.get("returnData")
                .get("antiHookSite").asInt(-1)
            return info
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 获取评价信息
    suspend fun selAssessList(resCode: String): List<ClassCourseScoreItem>? =
        withContext(Dispatchers.IO) {

            val url = Global.serverJNDS + "score/selAssessList"
            val map = HashMap<String, Any>()
            map["resCode"] = resCode
            // Asks for page 1 with pageSize 1000 and never requests further pages, so at most the
            // first 1000 entries come back.
            map["pageNo"] = 1
            map["pageSize"] = 1000
            map["userCode"] = InfoBiz.getUserBizCode()

            val resultJson = HttpDataHelp.postBaseContent(url, map)
            try {
                val mapper = ObjectMapper()
                // The path returnData.data.list is walked without null checks, so any missing node
                // raises an exception that becomes null.
                return@withContext mapper.readTree(resultJson)
                    .get("returnData")
                    .get("data")
                    .get("list")
                    .map {
                        mapper.treeToValue(it, ClassCourseScoreItem::class.java)
                    }.toList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }

    // 获取提问结果
    fun selQuestionList(courseCode: String): List<ClassCourseQuestionItem>? {

        val url = Global.serverJNDS + "score/selResQusAnswer"
        val map = HashMap<String, Any>()
        map["courseCode"] = courseCode
        map["studentCode"] = InfoBiz.getUserBizCode()
        // Uses the same single-page request as selAssessList, keyed by courseCode and studentCode.
        map["pageNo"] = 1
        map["pageSize"] = 1000

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            return mapper.readTree(resultJson)
                .get("returnData")
                .get("data")
                .get("list")
                .map {
                    mapper.treeToValue(it, ClassCourseQuestionItem::class.java)
                }.toList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getRealVideoUrl(resCode: String?): String? {

        val url = Global.serverJNDS + "third/kttx/getVideoInfo"
        val map = HashMap<String, Any?>()
        // resCode may be null, and is then put into the map as a null value.
        map["resCode"] = resCode
        map["userCode"] = InfoBiz.getUserBizCode()

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            // The URL is read from a top-level data node, not from returnData. A missing data or
            // viewUrl_origin node throws and gives null.
            return mapper.readTree(resultJson).get("data").get("viewUrl_origin").asText()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun insertAssessInfo(
        classCode: String,
        resCode: String,
        resScore: String,
        assessContent: String
    ): AnyResult? {

        val url = Global.serverJNDS + "score/insertAssessInfo"
        val map = HashMap<String, Any>()
        // The classCode argument is sent under the key courseCode.
        map["courseCode"] = classCode
        map["resCode"] = resCode
        map["resScore"] = resScore
        map["assessContent"] = assessContent
        map["userId"] = InfoBiz.getUserBizCode()

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            // The whole reply becomes AnyResult whatever its returnCode, so the caller judges
            // success from its fields.
            return mapper.readTree(resultJson).let {
                mapper.treeToValue(it, AnyResult::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun insertQuestionInfo(
        classCode: String,
        courseCode: String,
        resCode: String,
        questionTitle: String
    ): AnyResult? {

        // Posts the student's question text for one resource; the reply is mapped to AnyResult
        // with no returnCode check.
        val url = Global.serverJNDS + "score/insertResQusAnswer"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        map["studentCode"] = InfoBiz.getUserBizCode()
        map["courseCode"] = courseCode
        map["resCode"] = resCode
        map["questionTitle"] = questionTitle

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            return mapper.readTree(resultJson).let {
                mapper.treeToValue(it, AnyResult::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    //获取服务器时间
    fun getServerTime(): Long? {

        val url = Global.serverJNDS + "getSystemTime"
        // The map stays empty, so not even the user code is sent.
        val map = HashMap<String, Any>()

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            // asLong(0) turns a non-numeric currTime into 0, which callers receive as an ordinary
            // Long. A missing node gives null instead.
            return mapper.readTree(resultJson).get("returnData").get("currTime").asLong(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    //获取是否超学时
    fun selLimitHours(classCode: String): Boolean? {

        val url = Global.serverJNDS + "limitHours/selLimitHours"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        map["userCode"] = InfoBiz.getUserBizCode()

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            // asBoolean() yields false for a value that is neither boolean nor convertible, so
            // false can mean under the limit or an unreadable flag. A missing node gives null.
            return mapper.readTree(resultJson).get("returnData").get("isOutpacHours").asBoolean()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun studyHour(
        classCode: String, cityCode: String, studyLimitTime: String, item: CourseItem,
        playTime: Int, studyTimeDiff: Int, isStudyFinish: Boolean, nowTime: Long? = null
    ): AnyResult? {

        // Reports play progress for one leaf CourseItem.
        val url = Global.serverJNDS + "StudyHour"
        val map = HashMap<String, Any?>()
        map["packageCode"] = item.packageCode
        map["cityCode"] = cityCode
        map["studyLimitTime"] = studyLimitTime
        // An empty classCode is replaced by "-1", and saveStudyWaitTime does the same.
        map["classCode"] = classCode.ifEmpty { "-1" }
        map["courseCode"] = item.courseCode
        map["resCode"] = item.bizCode
        map["playTime"] = playTime
        map["studyTimeDiff"] = studyTimeDiff
        // progressTime is sent with the same value as playTime.
        map["progressTime"] = playTime
        // sectionCode is the item's parentCode, while courseCode and resCode come from the item's
        // own courseCode and bizCode.
        map["sectionCode"] = item.parentCode
        map["userCode"] = InfoBiz.getUserBizCode()
        // The flag travels as the string "1" or "0", not as a JSON boolean.
        map["isStudyFinish"] = if (isStudyFinish) "1" else "0"

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            return mapper.readTree(resultJson).let {
                mapper.treeToValue(it, AnyResult::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun saveStudyWaitTime(
        classCode: String, item: CourseItem, waitTime: Int,
    ): AnyResult? {

        // Uses the same resource identity fields as studyHour: bizCode as resCode, parentCode as
        // sectionCode, plus the item's courseCode.
        val url = Global.serverJNDS + "saveStudyWaitTime"
        val map = HashMap<String, Any?>()
        map["resCode"] = item.bizCode
        map["userCode"] = InfoBiz.getUserBizCode()
        map["sectionCode"] = item.parentCode
        map["courseCode"] = item.courseCode
        map["classCode"] = classCode.ifEmpty { "-1" }
        map["waitTime"] = waitTime

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            return mapper.readTree(resultJson).let {
                mapper.treeToValue(it, AnyResult::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun submitVerCode(
        classCode: String,
        resCode: String,
        code: String,
        isClockTime: String?,
        popUpsTime: Int,
        isAnshanCity: String?,
    ): ThirdVerCodeBean? {

        val url = Global.serverJNDS + "liveTanChaung/TanChuang"
        val map = HashMap<String, Any?>()
        map["studentCode"] = InfoBiz.getUserBizCode()
        map["classCode"] = classCode
        map["resCode"] = resCode
        map["isClockTime"] = isClockTime
        map["verifyCode"] = code
        map["popUpsTime"] = popUpsTime
        map["isAnshanCity"] = isAnshanCity
        // The four location keys are added only when SPUtils holds a location; otherwise they are
        // left out of the request entirely.
        SPUtils.location?.let {
            map["clockAddr"] = it.address
            map["longitude"] = it.longitude
            map["latitude"] = it.latitude
            map["remarkJson"] = it.remarkJson
        }

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            return mapper.readTree(resultJson).let {
                // Only returnData is mapped into ThirdVerCodeBean, and returnCode is not checked.
                // The top-level returnCode and returnMsg are therefore not carried into the
                // result.
                mapper.treeToValue(
                    it.get("returnData"),
                    ThirdVerCodeBean::class.java
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * @return 最大层级
     */
    private fun setItemType(
        list: List<CourseItem>?,
        videoList: ArrayList<CourseItem>,
        level: Int
    ): Int {
        // Starts at the current depth, so a list whose items are all leaves reports its own level.
        var maxLevel = level
        if (list != null) {
            // Walks depth-first in list order. An item with a non-empty children list is a branch
            // and is recursed into one level deeper. A null or empty children list makes the item
            // a leaf.
            list.forEachIndexed { index, item ->
                if (item.children?.isNotEmpty() == true) {
                    val levelSize = setItemType(item.children, videoList, level + 1)
                    maxLevel = Math.max(maxLevel, levelSize)
                } else {
                    item.type = CourseItem.TYPE_DETAIL
                    // Only leaves whose resType is exactly TYPE_VIDEO or TYPE_EXAM are appended,
                    // in depth-first order, after anything already in videoList.
                    if (arrayOf("TYPE_VIDEO", "TYPE_EXAM").contains(item.resType)) {
                        videoList.add(item)
                    }
                }
                // childIndex is the position among siblings and level is the depth (0 for
                // top-level items); both are set for branches and leaves alike.
                item.childIndex = index
                item.level = level
            }
        }
        return maxLevel
    }

    fun saveStudyHour(
        recordVideoUrl: String,
        recordImgUrl: String,
        classCode: String,
        courseCode: String,
        resCode: String,
        packageCode: String,
        popUpsTime: Int,
        isAnshanCity: String?,
    ): AnyResult? {

        val url = Global.serverJNDS + "saveStudyHour"
        val map = HashMap<String, Any?>()
        map["recordVideoUrl"] = recordVideoUrl
        map["recordImgUrl"] = recordImgUrl
        map["userCode"] = InfoBiz.getUserBizCode()
        map["classCode"] = classCode
        map["courseCode"] = courseCode
        map["resCode"] = resCode
        map["packageCode"] = packageCode
        map["popUpsTime"] = popUpsTime
        map["isAnshanCity"] = isAnshanCity
        // type follows which URL is present, with the image checked first. An image URL gives "0"
        // even if a video URL is also set, a video URL alone gives "1", and both blank gives "-1".
        map["type"] = if (recordImgUrl.isNotBlank()) "0"
            else if (recordVideoUrl.isNotBlank()) "1"
            else "-1"
        SPUtils.location?.let {
            map["clockAddr"] = it.address
            map["longitude"] = it.longitude
            map["latitude"] = it.latitude
            map["remarkJson"] = it.remarkJson
        }

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            return mapper.readTree(resultJson).let {
                mapper.treeToValue(it, AnyResult::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun saveStartFaceRecord(
        classCode: String,
        resCode: String,
        courseCode: String,
        sectionCode: String,
        recordImgUrl: String,
    ): AnyResult? {

        // Sends the face image URL with the resource identity; unlike the other photo submissions,
        // it attaches no location, popUpsTime or isAnshanCity.
        val url = Global.serverJNDS + "saveStartFaceRecord"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        map["resCode"] = resCode
        map["courseCode"] = courseCode
        map["sectionCode"] = sectionCode
        map["recordImgUrl"] = recordImgUrl
        map["userCode"] = InfoBiz.getUserBizCode()

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            return mapper.readTree(resultJson).let {
                mapper.treeToValue(it, AnyResult::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun insertVideoCamera(
        classCode: String,
        resCode: String,
        videoPhotoUrl: String,
        isClockTime: String,
        popUpsTime: Int,
        isAnshanCity: String?,
    ): AnyResult? {

        val url = Global.serverJNDS + "studyData/insertVideoCamera"
        val map = HashMap<String, Any?>()
        map["classCode"] = classCode
        // resCode is sent under the key resId and the user under userId, as in the other studyData
        // endpoints.
        map["resId"] = resCode
        map["videoPhotoUrl"] = videoPhotoUrl
        map["isClockTime"] = isClockTime
        map["popUpsTime"] = popUpsTime
        map["userId"] = InfoBiz.getUserBizCode()
        map["isAnshanCity"] = isAnshanCity
        SPUtils.location?.let {
            map["clockAddr"] = it.address
            map["longitude"] = it.longitude
            map["latitude"] = it.latitude
            map["remarkJson"] = it.remarkJson
        }

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            return mapper.readTree(resultJson).let {
                mapper.treeToValue(it, AnyResult::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 人脸比对
     * @param faceUrl
     * @param face
     */
    fun faceCompare(faceUrl: String, face: Bitmap, userCode: String? = null): FaceResult? {

        val url = Global.serverJNDS + "faceCompare"
        val map = HashMap<String, Any>()
        map["compareMode"] = 2
        // target is the captured bitmap encoded as Base64, and source is the reference image URL;
        // compareMode is always 2.
        map["target"] = FileUtil.bitmapToBase64(face)
        map["source"] = faceUrl
        // An explicit userCode overrides the signed-in user's code.
        map["userCode"] = userCode ?: InfoBiz.getUserBizCode()

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultTree = mapper.readTree(resultJson)
            // returnData.data and returnData.dataFaceverify hold JSON as strings, so each is read
            // as text and parsed a second time. If either node is absent, the call throws and the
            // whole method returns null.
            val faceCompare = mapper.readTree(resultTree.get("returnData")
                .get("data").asText())
            val faceLiveness = mapper.readTree(resultTree.get("returnData")
                .get("dataFaceverify").asText())
            // A fractional score is truncated, so 87.6 becomes 87. A missing result or score gives
            // 0.
            val score = faceCompare?.get("result")?.get("score")?.asDouble()?.toInt() ?: 0
            val liveness = faceLiveness?.get("result")?.get("face_liveness")?.asDouble() ?: 0.0
            return FaceResult().apply {
                this.score = score
                // Liveness is scaled from a fraction to a whole percentage by truncation, so 0.5
                // becomes 50 and 0.999 becomes 99.
                this.liveness = (liveness * 100).toInt()
                // errorMsg and errorCode come from the comparison reply only, not from the
                // liveness reply.
                errorMsg = faceCompare?.get("error_msg")?.asText()
                errorCode = faceCompare?.get("error_code")?.asText()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**验证是否激活（邹城）*/
    suspend fun whetherToActivate(classCode: String): BaseResult<Int>? = withContext(Dispatchers.IO)  {

        val url = Global.serverJNDS + "whetherToActivate"
        val map = HashMap<String, Any>()
        map["classCode"] = classCode
        map["userId"] = InfoBiz.getUserBizCode()

        val resultJson = HttpDataHelp.postBaseContent(url, map)
        try {
            val mapper = ObjectMapper()
            val resultTree = mapper.readTree(resultJson)
            // Safe calls make activeStatus of the first element of returnData.data null when any
            // step is missing, and asInt(-1) turns a non-numeric value into -1.
            val result = resultTree?.get("returnData")?.get("data")?.get(0)
                ?.get("activeStatus")?.asInt(-1)
            // The same reply is read again into AnyResult, only to copy returnCode and returnMsg.
            // The result's returnData is the activeStatus read above.
            val bean = mapper.readTree(resultJson).let {
                mapper.treeToValue(it, AnyResult::class.java)
            }
            return@withContext BaseResult<Int>().apply {
                returnCode= bean.returnCode
                returnMsg = bean.returnMsg
                returnData = result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext null
    }
}
