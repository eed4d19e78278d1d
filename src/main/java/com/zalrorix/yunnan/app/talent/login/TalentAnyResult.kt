/*
 * TalentBaseResult with an untyped payload; unknown JSON fields are skipped.
 */
package com.zalrorix.yunnan.app.talent.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TalentAnyResult : TalentBaseResult<Any>()
