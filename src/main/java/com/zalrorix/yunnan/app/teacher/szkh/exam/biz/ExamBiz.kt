/*
 * Wraps four exam requests as suspend functions that move to Dispatchers.IO, post a parameter map
 * to a path under Global.serverV1 through HttpDataHelp.postBaseContent, and read the JSON reply
 * with a new Jackson ObjectMapper. List replies are taken from a field under returnData and mapped
 * element by element into TeacherExamIntroduceItem or ExamTestItem. Parse failures are printed and
 * returned as null, or as -1 for the score, so callers check the result instead of catching.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam.biz

import com.zalrorix.yunnan.beans.AnyResult
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.HttpDataHelp
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ExamBiz {

    /**
     * 获取考试信息
     */
    suspend fun getExamIntroduce(
        examCode: String
    ): List<TeacherExamIntroduceItem>? = withContext(Dispatchers.IO) {
        val url = Global.serverV1 + "teacherInspect/getExamIntroduce"
        val data: MutableMap<String, Any?> = HashMap()
        data["examCode"] = examCode
        // The request runs outside runCatching, so anything it throws reaches the caller instead
        // of becoming null.
        val rets = HttpDataHelp.postBaseContent(url, data)
        return@withContext runCatching {
            val jacksonObjectMapper = ObjectMapper()
            // If returnData or examIntroduce is absent, get returns null and the next call or the
            // loop throws, so the result is null, not an empty list.
            val items =
                jacksonObjectMapper.readTree(rets).get("returnData").get("examIntroduce")
            mutableListOf<TeacherExamIntroduceItem>().apply {
                for (item in items) {
                    val value =
                        jacksonObjectMapper.treeToValue(item, TeacherExamIntroduceItem::class.java)
                    add(value)
                }
            }
        }.getOrElse {
            it.printStackTrace()
            null
        }
    }

    /**
     * 获取试题信息
     */
    suspend fun getQuestionBank(
        questionbankCode: String
    ): List<ExamTestItem>? = withContext(Dispatchers.IO) {
        val url = Global.serverV1 + "teacherInspect/getQuestionbank"
        val data: MutableMap<String, Any?> = HashMap()
        data["questionbankCode"] = questionbankCode
        data["studentId"] = InfoBiz.getUserBizCode()
        val rets = HttpDataHelp.postBaseContent(url, data)
        return@withContext runCatching {
            val jacksonObjectMapper = ObjectMapper()
            val items = jacksonObjectMapper.readTree(rets).get("returnData").get("questionbank")
            mutableListOf<ExamTestItem>().apply {
                for (item in items) {
                    val value =
                        jacksonObjectMapper.treeToValue(item, ExamTestItem::class.java)
                    add(value)
                }
            }
        }.getOrElse {
            it.printStackTrace()
            null
        }?.apply {
            forEachIndexed { i, item ->
                item.testIndex = i
            }
        }
    }

    /**
     * 提交试卷
     */
    suspend fun submitTestPaper(
        examineeCode: String?,
        list: List<ExamTestItem>
    ): AnyResult? = withContext(Dispatchers.IO) {
        val url = Global.serverV1 + "teacherInspect/submitTestPaper"
        val data: MutableMap<String, Any?> = HashMap()
        // A null examineeCode is sent as an empty string, not left out.
        data["examineeCode"] = examineeCode ?: ""
        data["examineeAnswe"] = list.map {
            // Each question is sent as its bizCode paired with the student's answer, and an
            // unanswered one sends an empty string.
            mapOf("examineeAnswer" to (it.studentAnswer ?: ""), "questionCode" to it.bizCode)
        }
        val rets = HttpDataHelp.postBaseContent(url, data)
        return@withContext runCatching {
            val jacksonObjectMapper = ObjectMapper()
            // The whole reply is mapped onto AnyResult, not just returnData.
            jacksonObjectMapper.treeToValue(
                jacksonObjectMapper.readTree(rets),
                AnyResult::class.java
            )
        }.getOrElse {
            it.printStackTrace()
            null
        }
    }

    /**
     * 获取我的成绩(总成绩)
     */
    suspend fun getScore(
        examineeCode: String?
    ): Int = withContext(Dispatchers.IO) {
        val url = Global.serverV1 + "teacherInspect/getScore"
        val data: MutableMap<String, Any?> = HashMap()
        data["examineeCode"] = examineeCode ?: ""
        val rets = HttpDataHelp.postBaseContent(url, data)
        return@withContext runCatching {
            val jacksonObjectMapper = ObjectMapper()
            val items = jacksonObjectMapper.readTree(rets).get("returnData").get("score")
            // asInt(-1) also accepts numeric text, so "85" gives 85, and gives -1 for anything
            // else; failures below return -1 too, so callers cannot tell the two apart.
            items.asInt(-1)
        }.getOrElse {
            it.printStackTrace()
            -1
        }
    }
}
