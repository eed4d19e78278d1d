/*
 * Course section read from JSON, with an extra isShowMore flag that defaults to true.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class CircleCourseSections : Details() {

    var isShowMore = true
}
