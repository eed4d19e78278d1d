package com.mx.zalvitro.delegate

import com.mx.zalvitro.MXKeyValue
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property kept in [kv] under [name]; a missing entry reads as [default], and a value that
 * objectToString turns into null removes the entry.
 */
abstract class KVBaseDelegate<T>(private val kv: MXKeyValue, private val name: String, val default: T) :
    ReadWriteProperty<Any?, T> {

    abstract fun stringToObject(value: String): T

    abstract fun objectToString(obj: T?): String?

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val value = kv.get(name) ?: return default
        return stringToObject(value)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        kv.set(name, objectToString(value))
    }
}
