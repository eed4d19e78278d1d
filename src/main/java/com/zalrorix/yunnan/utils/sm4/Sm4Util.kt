package com.zalrorix.yunnan.utils.sm4

import org.bouncycastle.jce.provider.BouncyCastleProvider
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object Sm4Util {
    /**
     * The 16-byte SM4 key shared with the server. The source does not hold the real one; this is a
     * placeholder, and the server must use the same.
     */
    private const val KEY = "SM4_PLACEHOLDER_"

    private val provider = BouncyCastleProvider()

    /** SM4/ECB/PKCS5Padding of the UTF-8 text, as lowercase hex. */
    fun encryptData_ECB(text: String): String {
        val cipher = Cipher.getInstance("SM4/ECB/PKCS5Padding", provider)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "SM4"))
        return cipher.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
