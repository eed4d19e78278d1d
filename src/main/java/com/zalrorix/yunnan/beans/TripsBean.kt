/*
 * Pairs a numeric tripsType with its text; either stays null when absent from the JSON.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class TripsBean {
    var tripsType: Int? = null
    var tripsText: String? = null
}
