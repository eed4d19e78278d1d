/*
 * Holds one question as Jackson maps it from the question bank reply, plus the student's answer
 * and a position set on the client, and decodes its options from the JSON text kept in
 * questionOption.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam.biz

import android.text.TextUtils
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper

@JsonIgnoreProperties(ignoreUnknown = true)
class  ExamTestItem {

    @JsonProperty("bizCode")
    var bizCode: String? = null//试题编号
    @JsonProperty("questionName")
    var questionName: String? = null//试题名称
    @JsonProperty("questionType")
    var questionType: Int = 0//试题类型
    @JsonProperty("questionOption")
    var questionOption: String? = null//试题选项(json字符串格式)
    @JsonProperty("questionAnswer")
    var questionAnswer: String? = null
    @JsonProperty("studentAnswer")
    var studentAnswer: String? = null

    /**
     * getQuestionBank overwrites this with the item's list position after mapping.
     */
    var testIndex: Int = 0//自定义

    /**
     * Parses questionOption again on each call and labels the options by position starting at A,
     * so the third option gets C; if parsing or mapping fails it returns an empty list.
     */
    fun optionList(): List<QuestionsOptionItem> {
        return runCatching {
            val jacksonObjectMapper = ObjectMapper()
            val readTree = jacksonObjectMapper.readTree(questionOption)!!
            val items = mutableListOf<QuestionsOptionItem>()
            for (it in readTree) {
                items.add(
                    jacksonObjectMapper.treeToValue(it, QuestionsOptionItem::class.java)
                )
            }
            items.forEachIndexed { i, boday ->
                boday.index = (65 + i).toChar().toString()
            }
            items
        }.getOrDefault(listOf())
    }

    /**
     * A null or zero-length studentAnswer counts as unanswered.
     */
    fun hasAnswer(): Boolean {
        return !TextUtils.isEmpty(studentAnswer)
    }

    companion object {
        const val TYPE_DANXUAN = 0
        const val TYPE_DUOXUAN = 1
        const val TYPE_PANDUAN = 2
        const val TYPE_TIANKONG = 3
        const val TYPE_WENDA = 4
        const val TYPE_LUNSHU = 5
    }
}
