/*
 * Page of ClassItemBean items; paging fields and list come from PageBase.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PageClass : PageBase<ClassItemBean>()
