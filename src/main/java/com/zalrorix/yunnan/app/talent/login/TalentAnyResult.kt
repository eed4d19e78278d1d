package com.zalrorix.yunnan.app.talent.login

import com.zalrorix.yunnan.app.talent.TalentBaseResult
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TalentAnyResult : TalentBaseResult<Any>()
