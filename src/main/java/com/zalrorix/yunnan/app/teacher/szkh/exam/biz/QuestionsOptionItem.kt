package com.zalrorix.yunnan.app.teacher.szkh.exam.biz

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown keys are ignored, so extra server fields don't fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class QuestionsOptionItem {
    /**
     * Overwritten by ExamTestItem.optionList() from the option's position.
     */
    var index: String? = null//索引(A, B, C, D)
    var id: String? = null//id
    var option: String? = null//选项
}
