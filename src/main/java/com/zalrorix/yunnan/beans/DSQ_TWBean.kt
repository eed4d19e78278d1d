/*
 * Serializable Jackson data holder for one posted question, carrying its answers, attached files,
 * author name and icon, and praise details; absent numbers stay 0 and other absent fields stay
 * null.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class DSQ_TWBean : Serializable {
    var id: String? = null
    var bizCode: String? = null
    var userCode: String? = null
    var questionsContent: String? = null
    var createTime: String? = null
    var bizCircleAnswers: CircleAnswers? = null
    var resStoreFiles: List<ResStoreFiles>? = null
    var studentName: String? = null
    var studentIcon: String? = null
    var praiseCount: Int = 0
    var praiseStatus: String? = null
}
