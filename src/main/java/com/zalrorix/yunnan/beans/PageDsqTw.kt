/*
 * Page of DSQ_TWBean items; paging fields and list come from PageBase.
 */
package com.zalrorix.yunnan.beans

class PageDsqTw : PageBase<DSQ_TWBean>()
