/*
 * Keeps one ExamItemAdapt for each of the six question types named in ExamTestItem, held by the
 * ViewModel so they outlive configuration changes, and turns answer display on or off for all six
 * at once.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam.biz

import androidx.lifecycle.ViewModel
import com.zalrorix.yunnan.app.teacher.szkh.exam.adapts.ExamItemAdapt

class ExamViewModel : ViewModel() {
    val danxuanAdapt = ExamItemAdapt()
    val duoxuanAdapt = ExamItemAdapt()
    val panduanAdapt = ExamItemAdapt()
    val tiankongAdapt = ExamItemAdapt()
    val wendaAdapt = ExamItemAdapt()
    val lunshuAdapt = ExamItemAdapt()

    fun setShowAnswerStatus(show: Boolean = true) {
        danxuanAdapt.showResultStatus(show)
        duoxuanAdapt.showResultStatus(show)
        panduanAdapt.showResultStatus(show)
        tiankongAdapt.showResultStatus(show)
        wendaAdapt.showResultStatus(show)
        lunshuAdapt.showResultStatus(show)

    }
}
