/*
 * Binds BaseResult's payload type to UserLoginBean so Jackson can build a typed login response.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class UserLoginResult : BaseResult<UserLoginBean>()
