package com.mx.zalvitro.crypt

import android.util.Base64
import com.mx.zalvitro.utils.KVUtils
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-128/CBC: the secret's md5 is the AES key; the md5 of salt + key is the IV, so every entry
 * gets its own IV and the same key always encrypts the same way. Output is Base64.
 */
class KVAESCrypt(secret: String) : IKVCrypt {

    private val secretKey = SecretKeySpec(KVUtils.md5(secret.toByteArray(), 16).toByteArray(), "AES")

    override fun generalSalt(): String = UUID.randomUUID().toString().replace("-", "")

    override fun encrypt(key: String, data: String, salt: String): String? = runCatching {
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key, salt).doFinal(data.toByteArray()), Base64.NO_WRAP)
    }.getOrNull()

    override fun decrypt(key: String, data: String, salt: String): String? = runCatching {
        String(cipher(Cipher.DECRYPT_MODE, key, salt).doFinal(Base64.decode(data, Base64.NO_WRAP)))
    }.getOrNull()

    private fun cipher(mode: Int, key: String, salt: String) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, secretKey, IvParameterSpec(KVUtils.md5((salt + key).toByteArray(), 16).toByteArray()))
    }
}
