package com.mx.zalvitro.delegate

import com.mx.zalvitro.MXKeyValue

class KVStringDelegate(kv: MXKeyValue, name: String, default: String) : KVBaseDelegate<String>(kv, name, default) {

    override fun stringToObject(value: String): String = value

    override fun objectToString(obj: String?): String? = obj
}
