/*
 * Wraps the logged-in user data that Jackson reads from the "data" key of a registration response.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class RegisterMapResult {
    @JsonProperty("data")
    var data: UserLoginBean? = null
        /**
         * The setter is private, so outside code can only read the user.
         */
        private set
}
