/*
 * Jackson response type for liveStartInfo; unknown JSON fields are skipped instead of failing.
 */
package com.zalrorix.yunnan.app.teacher.live_cc

import com.zalrorix.yunnan.beans.BaseResult
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherLiveBase : BaseResult<TeacherLiveV1Base>()
