/*
 * Provides app-wide storage: a lazily built, AES-encrypted MXKeyValue store, string get/set
 * helpers, a long property delegated to that store, and a delegate that saves objects as Jackson
 * JSON. The location field is kept only in memory.
 */
package com.zalrorix.yunnan.utils

import android.app.Application
import com.zalrorix.yunnan.app.location.LocationBean
import com.zalrorix.yunnan.base.MyApp
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.mx.zalvitro.MXKeyValue
import com.mx.zalvitro.crypt.KVAESCrypt
import com.mx.zalvitro.delegate.KVBaseDelegate
import com.mx.zalvitro.delegate.KVLongDelegate

object SPUtils {

    /**
     * The store is built on first access, so MyApp.appContext must already be set by then. Every
     * member below that touches KV triggers this build.
     */
    val KV by lazy {
        MXKeyValue.Builder("ynzp_kv_v1")
            .setCrypt(KVAESCrypt("KV_AES_KEY_PLACEHOLDER"))
            .build(MyApp.appContext)
    }

    class KVBeanDelegate<T>(kv: MXKeyValue, private val clazz:Class<out T>, name: String, defalut: T) :
        KVBaseDelegate<T>(kv, name, defalut) {

        /**
         * A parse failure, such as malformed JSON or a shape that does not match clazz, returns
         * the delegate's default instead of throwing.
         */
        override fun stringToObject(value: String): T {

            return try {
                val jackson = jacksonObjectMapper()
                jackson.readValue(value, clazz) as T
            } catch (e: Exception) {
                default
            }

        }

        /**
         * Both a null object and a failed serialization return null.
         */
        override fun objectToString(obj: T?): String? {
            if (obj == null) {
                return null
            }
            return try {
                val jackson = jacksonObjectMapper()
                jackson.writeValueAsString(obj)
            } catch (e: Exception) {
                null
            }
        }

    }

    fun init(context: Application) {

    }

    fun getProp(key: String, default: String? = null): String? {
        return KV.get(key, default)
    }

    fun setProp(key: String, value: String?): Boolean {
        return KV.set(key, value)
    }

    /**
     * The value is read and written through KV under "last_use_time", with 0 passed as the
     * default.
     */
    var lastUseTime by KVLongDelegate(KV, "last_use_time", 0)

    fun cleanAll() {
        KV.cleanAll()
    }


    /**
     * The value is never written to KV, so it is null again after the process restarts.
     */
    var location: LocationBean? = null



}
