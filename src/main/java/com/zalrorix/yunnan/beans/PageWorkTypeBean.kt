/*
 * Page of WorkType2Bean items; paging fields and list come from PageBase.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PageWorkTypeBean : PageBase<WorkType2Bean>()
