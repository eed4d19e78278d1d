package com.mx.zalvitro.crypt

/**
 * [key] is the entry's key, [salt] comes from [generalSalt] and is kept by the store. Both
 * methods return null on failure.
 */
interface IKVCrypt {

    fun generalSalt(): String

    fun encrypt(key: String, data: String, salt: String): String?

    fun decrypt(key: String, data: String, salt: String): String?
}
