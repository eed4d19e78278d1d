/*
 * Page of DSQBean items; paging fields and list come from PageBase.
 */
package com.zalrorix.yunnan.beans

class PageDsq : PageBase<DSQBean>()
