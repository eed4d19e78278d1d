// Accounts: captcha, SMS codes, register, login, password reset, profile.
package com.zalrorix.yunnan.server

import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.Base64

/** The user as the app's beans read it (no password). */
fun ObjectNode.public(): ObjectNode = deepCopy().apply { remove("password") }

fun ReplacementServer.account() {
    route("v1", "captcha_certPic") { r ->
        val c = code()
        codes["captcha:${r.s("phone")}"] = c
        println("[server] captcha ${r.s("phone")} = $c")
        Raw(captchaPng(c), "image/png")
    }
    /** Checks the image code of [phone] (kept until an SMS is sent). */
    fun captchaOk(phone: String, c: String) = c.isNotEmpty() && codes["captcha:$phone"] == c
    fun smsOk(phone: String, c: String) = c.isNotEmpty() && codes["sms:$phone"] == c
    fun sendSms(phone: String): Any {
        val c = code()
        codes["sms:$phone"] = c
        println("[server] sms $phone = $c")
        return ok(msg = "验证码已发送")
    }
    fun byPhone(phone: String) = rows("users").firstOrNull { it.text("userMobile") == phone }
    fun login(u: ObjectNode) = ok(mapOf("userToken" to newToken(u.text("bizCode")), "user" to u.public()))

    route("v1", "common/registerCheckPhone") { r -> if (byPhone(r.s("phone")) == null) ok() else fail("该手机号已注册") }
    route("v1", "web/vercodeSend") { r ->
        if (!captchaOk(r.s("phone"), r.s("verificationCode"))) fail("图形验证码错误") else sendSms(r.s("phone"))
    }
    route("v1", "userMsgRegister") { r ->
        val phone = r.s("phone")
        when {
            byPhone(phone) != null -> fail("该手机号已注册")
            !captchaOk(phone, r.s("verificationCode")) -> fail("图形验证码错误")
            !smsOk(phone, r.s("verCode")) -> fail("短信验证码错误")
            else -> {
                list("users").addObject().put("bizCode", "stu_${System.nanoTime()}").put("userType", r.s("userType").ifEmpty { "TYPE_STUDENT" })
                    .put("userMobile", phone).put("userPhone", phone).put("nickName", phone).put("password", r.s("password")).put("isUserNormal", true).put("userNormal", true)
                    .put("passFaceRate", 60).put("huaweiPassFaceRate", 60).put("passLivingBodyRate", 0.6).put("huaweiPassLivingBodyRate", 0.6)
                codes.remove("sms:$phone"); ok(msg = "注册成功")
            }
        }
    }
    route("v1", "forgetPassword") { r ->
        val u = byPhone(r.s("phone"))
        when {
            u == null -> fail("该手机号未注册")
            !smsOk(r.s("phone"), r.s("code")) -> fail("短信验证码错误")
            else -> { u.put("password", r.s("newPassword")); codes.remove("sms:${r.s("phone")}"); ok(msg = "密码已重置") }
        }
    }
    route("v1", "login") { r ->
        val type = r.s("userType")
        val u = rows("users").firstOrNull { u ->
            u.text("userType") == type && listOf("userCardNo" to "cardCode", "userMobile" to "userMobile", "userName" to "userName")
                .any { (k, f) -> r.s(k).isNotEmpty() && u.text(f) == r.s(k) }
        }
        when {
            u == null -> fail("账号不存在")
            r.s("loginFlag") == "1" -> if (smsOk(r.s("userMobile"), r.s("validate"))) login(u) else fail("短信验证码错误")
            u.text("password") != r.s("password") -> fail("密码错误")
            else -> login(u)
        }
    }
    route("v1", "getStudentInfo") { r -> (user(r.s("bizCode")) ?: r.user)?.let { ok(it.public()) } ?: fail("用户不存在") }
    route("v1", "updateStudentInfo") { r ->
        val u = me(r, "bizCode") ?: return@route fail("用户不存在")
        if (r.data.has("userIconUrl")) u.put("userIconUrl", r.s("userIconUrl")).put("userPicUrl", r.s("userIconUrl"))
        if (r.data.has("idCard")) u.put("cardCode", r.s("idCard"))
        if (r.data.has("name")) u.put("realName", r.s("name"))
        u.copy(r, "nickName", "userNation", "sex", "politicalAppearance", "locationRegistration", "province", "city", "district", "provinceName", "cityName",
            "districtName", "userAddress", "userPhone", "ercunPhotosUrl", "frontCardPosterUrl", "backCardPosterUrl")
        if (r.data.has("sex")) u.put("userSex", r.s("sex"))
        ok(msg = "修改成功")
    }
    route("v1", "replaceImg") { r ->
        val u = me(r, "studentId") ?: return@route fail("用户不存在")
        val url = r.s("imgUrl").ifEmpty { store(Base64.getMimeDecoder().decode(r.s("imgBase")), "jpg") }
        if (u.text("userType") == "TYPE_TEACHER") u.put("photoUrl", url) else u.put("ercunPhotosUrl", url)
        ok(msg = "上传成功")
    }
    route("v1", "common/getCouponUrl") { r -> me(r, "studentId")?.let { ok(mapOf("couponUrl" to "$baseUrl/h5/coupon.html?id=${it.text("bizCode")}")) } ?: fail("用户不存在") }
    route("v1", "systeacher/teacherDetails") { r ->
        val u = me(r, "userId") ?: return@route fail("用户不存在")
        ok(mapOf("data" to mapOf("realName" to u.text("realName"), "sysUser" to mapOf("nickName" to u.text("nickName"), "userPicUrl" to u.text("userPicUrl")))))
    }
    route("v1", "upload") { r ->
        val (name, bytes) = multipart(r) ?: return@route fail("没有文件")
        val url = store(bytes, name.substringAfterLast('.', "bin"))
        ok(mapOf("url" to url, "filePath" to url, "fileSize" to bytes.size))
    }

    // teacher registration and password reset
    route("v1", "teacher/register/getVerificationCode") { r -> if (byPhone(r.s("phone")) != null) fail("该手机号已注册") else sendSms(r.s("phone")) }
    route("v1", "teacher/register/verificationCode", "teacher/updatePassWord/verificationCode") { r ->
        if (smsOk(r.s("phone"), r.s("verificationCode"))) ok() else fail("验证码错误")
    }
    route("v1", "teacher/register") { r ->
        val phone = r.s("phone")
        if (byPhone(phone) != null) return@route fail("该手机号已注册")
        val u = list("users").addObject().put("bizCode", "tea_${System.nanoTime()}").put("userType", "TYPE_TEACHER").put("userMobile", phone)
            .put("userPhone", phone).put("realName", r.s("name")).put("nickName", r.s("name")).put("cardCode", r.s("cardNo")).put("password", r.s("password"))
            .put("passFaceRate", 60).put("huaweiPassFaceRate", 60).put("passLivingBodyRate", 0.6).put("huaweiPassLivingBodyRate", 0.6)
        codes.remove("sms:$phone")
        ok(mapOf("data" to mapOf("userToken" to newToken(u.text("bizCode")), "user" to u.public())))
    }
    fun teacherOf(r: Req) = rows("users").firstOrNull { it.text("userType") == "TYPE_TEACHER" && it.text("userMobile") == r.s("phone") && it.text("cardCode") == r.s("cardNo") }
    route("v1", "teacher/updatePassWord/getVerificationCode") { r -> if (teacherOf(r) == null) fail("手机号与身份证号不匹配") else sendSms(r.s("phone")) }
    route("v1", "teacher/updatePassWord") { r ->
        val u = teacherOf(r) ?: return@route fail("手机号与身份证号不匹配")
        u.put("password", r.s("newPassword")); codes.remove("sms:${r.s("phone")}"); ok(msg = "密码已修改")
    }
}

/** The first file part of a multipart body (its file name and bytes), or the raw body. */
fun multipart(r: Req): Pair<String, ByteArray>? {
    val type = r.ex.requestHeaders.getFirst("Content-Type") ?: ""
    if (!type.startsWith("multipart/")) return if (r.body.isEmpty()) null else ("upload." + (r.query["ext"] ?: "bin")) to r.body
    val boundary = ("--" + type.substringAfter("boundary=").trim('"')).toByteArray(Charsets.ISO_8859_1)
    val text = String(r.body, Charsets.ISO_8859_1)
    val b = String(boundary, Charsets.ISO_8859_1)
    for (part in text.split(b)) {
        val head = part.substringBefore("\r\n\r\n")
        if (!head.contains("filename=")) continue
        val name = head.substringAfter("filename=\"").substringBefore('"')
        return name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }
    return null
}
