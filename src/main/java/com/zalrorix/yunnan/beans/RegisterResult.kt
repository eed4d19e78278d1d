/*
 * Registration response whose payload is a RegisterMapResult holding the user.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class RegisterResult : BaseResult<RegisterMapResult>()
