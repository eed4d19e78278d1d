package com.mx.zalvitro

import android.content.Context
import com.mx.zalvitro.crypt.IKVCrypt
import com.mx.zalvitro.utils.KVUtils

/**
 * String store on the SharedPreferences file [name]. Keys and values are both stored encrypted
 * through the crypt; the salt the crypt generates is kept in the file, in plain text.
 */
class MXKeyValue private constructor(context: Context, name: String, private val crypt: IKVCrypt) {

    companion object {
        private const val KEY_SALT = "mx_kv_salt"
    }

    class Builder(private val name: String) {
        private lateinit var crypt: IKVCrypt

        fun setCrypt(crypt: IKVCrypt) = apply { this.crypt = crypt }

        fun build(context: Context) = MXKeyValue(context.applicationContext, name, crypt)
    }

    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val salt: String

    init {
        if (!KVUtils.validate(crypt)) throw IllegalArgumentException("IKVCrypt validate fail: $crypt")
        salt = preferences.getString(KEY_SALT, null)
            ?: crypt.generalSalt().also { preferences.edit().putString(KEY_SALT, it).commit() }
    }

    // The same key always encrypts to the same stored key.
    private fun storeKey(key: String) = crypt.encrypt(key, key, salt)

    fun get(key: String, default: String? = null): String? {
        val value = preferences.getString(storeKey(key) ?: return default, null) ?: return default
        return crypt.decrypt(key, value, salt) ?: default
    }

    /**
     * A null value removes the key. Returns false when encryption or the write fails.
     */
    fun set(key: String, value: String?): Boolean {
        val storeKey = storeKey(key) ?: return false
        if (value == null) return preferences.edit().remove(storeKey).commit()
        val data = crypt.encrypt(key, value, salt) ?: return false
        return preferences.edit().putString(storeKey, data).commit()
    }

    /**
     * Removes every entry but keeps the salt, so entries written afterwards stay readable.
     */
    fun cleanAll() {
        preferences.edit().clear().putString(KEY_SALT, salt).commit()
    }
}
