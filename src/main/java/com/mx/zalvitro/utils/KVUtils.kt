/*
 * Shared helpers: a debug switch that gates console logging, an MD5 hex digest cut to a requested
 * length, and a round-trip check of an IKVCrypt. validate encrypts random data under a random key
 * and the crypt's own salt, decrypts it, and reports whether the data came back unchanged; log
 * prints only after setDebug(true).
 */
package com.mx.zalvitro.utils

import com.mx.zalvitro.crypt.IKVCrypt
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

internal object KVUtils {

    private var debug = false

    fun setDebug(status: Boolean) {
        this.debug = status
    }

    fun log(message: Any) {
        if (debug) {
            println("MXKV - $message")
        }
    }

    /**
     * Each digest byte is joined as hex, then the first length characters are kept; a length past
     * the joined string's size throws StringIndexOutOfBoundsException.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun md5(input: ByteArray, length: Int): String {
        val md: MessageDigest = MessageDigest.getInstance("MD5")
        val messageDigest = md.digest(input)

        // 补零判断使用的是有符号字节值
        val hashtext = (messageDigest.indices)
            .asSequence()
            .map { messageDigest[it] }
            .joinTo(StringBuilder(), separator = "") {
                val hex = Integer.toHexString(it.toInt() and 0xFF)
                if (it < 16) {
                    "0$hex"
                } else hex
            }.toString()

        return hashtext.substring(0, length).lowercase()
    }

    fun validate(imxCrypt: IKVCrypt): Boolean {
        try {
            // 生成随机 key（去掉 UUID 中的 "-"）
            val key = UUID.randomUUID().toString().replace("-", "")
            // The current millisecond time is appended so each check uses fresh plaintext.
            val data = UUID.randomUUID().toString().replace("-", "") +
                    System.currentTimeMillis().toString()
            // 获取加密算法的盐
            val aFixedParams = imxCrypt.generalSalt()

            // 加密后再解密，检查结果是否与原始数据一致
            // --------------- 加密
            val encrypt = imxCrypt.encrypt(key, data, aFixedParams)!!

            // --------------- 解密
            val decrypt = imxCrypt.decrypt(key, encrypt, aFixedParams)

            log("IMXSecret validate =>  $data  ---  $decrypt")
            return data == decrypt
        } catch (e: Exception) {
            // Any failure, including a null from encrypt tripping the !! assertion, ends in false
            // instead of propagating.
            e.printStackTrace()
        }
        return false
    }
}
