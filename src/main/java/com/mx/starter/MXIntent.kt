package com.mx.starter

object MXIntent {
    /*结果数据的 Intent extra key*/
    const val ExtraData = "MX_EXTRA_DATA"
}
