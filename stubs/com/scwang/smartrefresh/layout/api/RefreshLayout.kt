// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (the library is not served): the layout type its listeners receive.
package com.scwang.smartrefresh.layout.api

interface RefreshLayout
