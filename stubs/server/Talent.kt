// Talent evaluation (serverRcpj): SM4 login, exam plans, exams, face checks. Answers {"returnCode":"200", "data": ...}.
package com.zalrorix.yunnan.server

import com.fasterxml.jackson.databind.node.ObjectNode
import java.text.SimpleDateFormat
import java.util.Base64

private val SBOX = ("d690e9fecce13db716b614c228fb2c052b679a762abe04c3aa441326498606999c4250f491ef987a33540b43edcfac62e4b31ca9c908e89580df94fa758f3fa6" +
    "4707a7fcf37317ba83593c19e6854fa8686b81b27164da8bf8eb0f4b70569d351e240e5e6358d1a225227c3b01217887d40046579fd327524c3602e7a0c4c89e" +
    "eabf8ad240c738b5a3f7f2cef96115a1e0ae5da49b341a55ad933230f58cb1e31df6e22e8266ca60c02923ab0d534e6fd5db3745defd8e2f03ff6a726d6c5b51" +
    "8d1baf92bbddbc7f11d95c411f105ad80ac13188a5cd7bbd2d74d012b8e5b4b08969974a0c96777e65b9f109c56ec68418f07dec3adc4d2079" +
    "ee5f3ed7cb3948").chunked(2).map { it.toInt(16) }
private val FK = intArrayOf(0xa3b1bac6.toInt(), 0x56aa3350, 0x677d9197, 0xb27022dc.toInt())

private fun tau(a: Int) = (0 until 4).fold(0) { acc, i -> acc or (SBOX[(a ushr (24 - 8 * i)) and 255] shl (24 - 8 * i)) }

/** SM4 (GB/T 32907) decryption of one 16-byte block with key [k]. */
private fun sm4Block(k: ByteArray, block: ByteArray): ByteArray {
    fun word(b: ByteArray, i: Int) = (0 until 4).fold(0) { acc, j -> (acc shl 8) or (b[i * 4 + j].toInt() and 255) }
    val key = IntArray(36); for (i in 0 until 4) key[i] = word(k, i) xor FK[i]
    val rk = IntArray(32) { i ->
        val ck = (0 until 4).fold(0) { acc, j -> (acc shl 8) or ((4 * i + j) * 7 and 255) }
        val t = tau(key[i + 1] xor key[i + 2] xor key[i + 3] xor ck)
        (key[i] xor t xor Integer.rotateLeft(t, 13) xor Integer.rotateLeft(t, 23)).also { key[i + 4] = it }
    }
    val x = IntArray(36); for (i in 0 until 4) x[i] = word(block, i)
    for (i in 0 until 32) {
        val t = tau(x[i + 1] xor x[i + 2] xor x[i + 3] xor rk[31 - i])
        x[i + 4] = x[i] xor t xor Integer.rotateLeft(t, 2) xor Integer.rotateLeft(t, 10) xor Integer.rotateLeft(t, 18) xor Integer.rotateLeft(t, 24)
    }
    return ByteArray(16) { (x[35 - it / 4] ushr (24 - 8 * (it % 4))).toByte() }
}

/** SM4-ECB with PKCS#7 padding: [text] is hex (or Base64) cipher text, the key 32 hex digits. */
fun sm4Decrypt(keyHex: String, text: String): String? = try {
    val key = keyHex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    val c = if (text.matches(Regex("([0-9a-fA-F]{32})+"))) text.chunked(2).map { it.toInt(16).toByte() }.toByteArray() else Base64.getDecoder().decode(text)
    val p = c.toList().chunked(16).flatMap { sm4Block(key, it.toByteArray()).toList() }
    String(p.dropLast(p.last().toInt()).toByteArray())
} catch (e: Exception) { null }

fun ReplacementServer.talent() {
    fun answer(data: Any?, msg: String = "成功") = mapOf("returnCode" to "200", "returnMsg" to msg, "data" to data)
    fun refuse(msg: String) = mapOf("returnCode" to "500", "returnMsg" to msg, "data" to null)
    fun plain(r: Req, k: String) = sm4Decrypt(db.text("sm4Key"), r.s(k)) ?: ""
    fun talentOf(r: Req) = tokens[r.token]?.removePrefix("talent:")?.let { find("talentUsers", "username", it) }
    fun page(all: List<Any?>, r: Req): Map<String, Any?> {
        val n = r.i("pageSize", 20).coerceAtLeast(1)
        return mapOf("data" to pageOf(all, r), "pageNo" to r.i("pageNo", 1), "totalCount" to all.size, "totalPage" to (all.size + n - 1) / n)
    }
    fun exams(u: ObjectNode?) = rows("talentExams").filter { it.text("personnelCode") == u.text("personnelCode") }
    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    route("rcpj", "user/login") { r ->
        val u = find("talentUsers", "username", plain(r, "username"))
        when {
            u == null || u.text("password") != md5(plain(r, "password")) -> refuse("用户名或密码错误")
            u.text("personnelType") != r.s("personnelType") -> refuse("人员类型不符")
            r.s("orgCode").isNotEmpty() && u.withArray("orgCodes").none { it.asText() == r.s("orgCode") } -> refuse("所选机构不符")
            else -> {
                val t = newToken("talent:" + u.text("username"))
                val m = mapOf("authorizationToken" to t, "personnelType" to u.text("personnelType"))
                answer(m) + ("returnData" to m)
            }
        }
    }
    route("rcpj", "user/getValidOrgList") { r ->
        val u = find("talentUsers", "username", r.s("cardNo"))?.takeIf { it.text("personnelType") == r.s("personnelType") }
        answer(rows("talentOrgs").filter { o -> u?.withArray("orgCodes")?.any { it.asText() == o.text("orgCode") } == true && o.text("orgName").contains(r.s("orgName")) })
    }
    route("rcpj", "facePlan/planList") { r ->
        val u = talentOf(r) ?: return@route refuse("请先登录")
        val mine = exams(u).map { it.text("planCode") }
        val today = now()
        answer(page(rows("talentPlans").filter { p ->
            p.text("planCode") in mine && (p.text("endTime") < today) == (r.s("loadingStatus") == "1") && p.text("planName").contains(r.s("planName")) &&
                (r.s("planType").isEmpty() || p.text("planType") == r.s("planType"))
        }, r))
    }
    route("rcpj", "facePlan/planExamList") { r -> answer(page(exams(talentOf(r) ?: return@route refuse("请先登录")).filter { it.text("planCode") == r.s("planCode") }, r)) }
    route("rcpj", "facePlan/checkCurrentExam") { r ->
        val u = talentOf(r) ?: return@route refuse("请先登录")
        val lead = db.path("dictDetail").path("FACE_RECOMMEND_CLOCK").asLong(30) * 60_000
        val t = System.currentTimeMillis()
        answer(exams(u).firstOrNull { e -> time.parse(e.text("startTime")).time - lead <= t && t <= time.parse(e.text("endTime")).time })
    }
    route("rcpj", "user/personInfo") { r -> talentOf(r)?.let { answer(it.deepCopy().apply { remove("password"); remove("orgCodes") }) } ?: refuse("请先登录") }
    route("rcpj", "user/updatePassword") { r ->
        val u = talentOf(r) ?: return@route refuse("请先登录")
        if (u.text("password") != md5(plain(r, "oldPassword"))) return@route refuse("原密码错误")
        u.put("password", md5(plain(r, "newPassword"))); answer(null, "修改成功")
    }
    route("rcpj", "faceCompare") { r ->
        val src = bytesOf(r.s("source"))
        val target = bytesOf(r.s("target")) ?: return@route refuse("没有找到照片")
        val score = src?.let { similarity(it, target) }
        val code = "fc${System.nanoTime()}"
        list("talentFaceChecks").addObject().put("faceCompareCode", code).put("score", score ?: 0).put("personnelCode", r.s("personnelCode")).put("planCode", r.s("planCode"))
        val result = if (score == null) mapOf("error_code" to "222202", "error_msg" to "没有报名照片", "score" to 0) else mapOf("error_code" to "0", "error_msg" to "SUCCESS", "score" to score)
        answer(mapOf("faceCompareCode" to code, "data" to mapper.writeValueAsString(mapOf("error_code" to result["error_code"], "result" to result)),
            "dataFaceverify" to mapper.writeValueAsString(mapOf("result" to mapOf("face_liveness" to liveness(target))))))
    }
    route("rcpj", "facePlan/examFaceSuccess") { r ->
        val fc = find("talentFaceChecks", "faceCompareCode", r.s("faceCompareCode")) ?: return@route refuse("没有人脸比对记录")
        if (fc["score"].asDouble() < db.path("faceGrade").path("faceCompare").asDouble()) return@route refuse("人脸比对未通过")
        val e = exams(talentOf(r)).firstOrNull { it.text("planCode") == r.s("planCode") && it.text("placeCode") == r.s("placeCode") } ?: return@route refuse("考试不存在")
        e.put("checkStatus", 1).put("faceUrl", r.s("faceUrl")); answer(null, "签到成功")
    }
    route("rcpj", "facePlan/faceGradeValue") { answer(db["faceGrade"]) }
    route("rcpj", "dict/dictDetailInfo") { r -> answer(db.path("dictDetail")[r.s("dicId")]) }
}
