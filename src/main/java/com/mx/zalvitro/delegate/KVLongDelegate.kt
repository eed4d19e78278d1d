package com.mx.zalvitro.delegate

import com.mx.zalvitro.MXKeyValue

class KVLongDelegate(kv: MXKeyValue, name: String, default: Long) : KVBaseDelegate<Long>(kv, name, default) {

    override fun stringToObject(value: String): Long = value.toLongOrNull() ?: default

    override fun objectToString(obj: Long?): String? = obj?.toString()
}
