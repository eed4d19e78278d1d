package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A search hit (questNews/indexSearch): a training class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SearchResultBean {
    var bizCode: String? = null
    var trainClassName: String? = null
    var classCover: String? = null
}
