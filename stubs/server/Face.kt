// Pictures: captcha and seed PNGs, face similarity and liveness, the Baidu-style and Huawei face APIs.
package com.zalrorix.yunnan.server

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.abs

private val DIGITS = listOf("111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
    "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111")

private fun png(img: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()

/** A 100x40 PNG showing [code] in a 3x5 pixel font. */
fun captchaPng(code: String): ByteArray {
    val img = BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 100) for (y in 0 until 40) img.setRGB(x, y, 0xEEEEEE)
    code.forEachIndexed { n, ch ->
        val bits = DIGITS[ch - '0']
        for (p in 0 until 15) if (bits[p] == '1') for (dx in 0 until 5) for (dy in 0 until 5) img.setRGB(10 + n * 22 + p % 3 * 5 + dx, 7 + p / 3 * 5 + dy, 0x2255AA)
    }
    return png(img)
}

/** A 64x64 placeholder whose colours come from [name]. */
fun seedPng(name: String): ByteArray {
    val h = name.hashCode()
    val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 64) for (y in 0 until 64) img.setRGB(x, y, if ((x + y) / 16 % 2 == 0) h and 0xFFFFFF else (h shr 4).inv() and 0xFFFFFF)
    return png(img)
}

private fun image(b: ByteArray) = try { ImageIO.read(ByteArrayInputStream(b)) } catch (e: Exception) { null }

/** 16x16 grey levels of [img]. */
private fun grey(img: BufferedImage) = IntArray(256) { i ->
    val rgb = img.getRGB((i % 16) * img.width / 16, (i / 16) * img.height / 16)
    ((rgb shr 16 and 255) + (rgb shr 8 and 255) + (rgb and 255)) / 3
}

/** 0-100: how alike two pictures are (identical bytes or pixels give 100). */
fun similarity(a: ByteArray, b: ByteArray): Int {
    if (a.contentEquals(b)) return 100
    val ia = image(a) ?: return 0
    val ib = image(b) ?: return 0
    val ga = grey(ia); val gb = grey(ib)
    val diff = ga.indices.sumOf { abs(ga[it] - gb[it]) } / 256.0
    return (100 - diff * 200 / 255).toInt().coerceIn(0, 100)
}

/** 0-1: a readable picture scores by its size (64x64 or more gives 1), anything else 0. */
fun liveness(b: ByteArray): Double = image(b)?.let { 0.5 + 0.5 * minOf(1.0, it.width * it.height / 4096.0) } ?: 0.0

fun ReplacementServer.face() {
    val b64 = Base64.getMimeDecoder()
    route("face", "face-api/v3/face/match") { r ->
        val imgs = r.json?.map { b64.decode(it.text("image")) } ?: emptyList()
        if (imgs.size < 2 || imgs.any { image(it) == null }) mapOf("error_code" to "222202", "error_msg" to "pic not has face", "result" to null)
        else mapOf("error_code" to "0", "error_msg" to "SUCCESS", "result" to mapOf("score" to similarity(imgs[0], imgs[1])))
    }
    route("face", "face-api/v3/face/liveness") { r ->
        val img = r.json?.firstOrNull()?.let { b64.decode(it.text("image")) } ?: ByteArray(0)
        mapOf("error_code" to "0", "error_msg" to "SUCCESS", "result" to mapOf("face_liveness" to liveness(img)))
    }
    route("v1", "getHuaWeiAuthToken") {
        val t = UUID.randomUUID().toString()
        codes["huawei:$t"] = t
        ok(mapOf("X-Subject-Token" to t))
    }
    fun authorised(r: Req) = codes.containsKey("huawei:" + (r.ex.requestHeaders.getFirst("X-Auth-Token") ?: ""))
    route("huawei", "v2/YOUR_PROJECT_ID/face-compare") { r ->
        if (!authorised(r)) mapOf("error_code" to "FRS.0003", "error_msg" to "token invalid")
        else mapOf("similarity" to similarity(b64.decode(r.s("image1_base64")), b64.decode(r.s("image2_base64"))) / 100.0)
    }
    route("huawei", "v1/YOUR_PROJECT_ID/live-detect-face") { r ->
        if (!authorised(r)) mapOf("error_code" to "FRS.0003", "error_msg" to "token invalid")
        else mapOf("result" to mapOf("confidence" to liveness(b64.decode(r.s("image_base64")))))
    }
}
