/*
 * One activity zone read from JSON: a name plus logo, jump and poster URLs, readable but not
 * settable from outside the class.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class ActivityZoneBean {

    /**
     * zoneName : 在线答题
     */
    var zoneName: String? = null
        private set
    var zoneLogoUrl: String? = null
        private set
    var zoneJumpUrl: String? = null
        private set
    var zonePosterUrl: String? = null
        private set
}
