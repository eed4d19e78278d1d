/*
 * The snake_case property names match the JSON keys directly, with no renaming.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class SYOrginationBean {
    var biz_code: String? = null
    var nick_name: String? = null
    var org_logo_img_url: String? = null
}
