/*
 * Binds BaseResult's payload type to TeacherScoreHeadInfo, the shape that holds orgEvaluate.
 */
package com.zalrorix.yunnan.app.teacher.szkh

import com.zalrorix.yunnan.beans.BaseResult
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherScoreRootInfo: BaseResult<TeacherScoreHeadInfo>()
