/*
 * Replacement server for the app's backends, for runs and tests on this machine.
 * One JDK HttpServer on 127.0.0.1 serves every base under its own prefix: /v1/ (serverV1), /jnds/
 * (serverJNDS), /rcpj/ (serverRcpj), /h5/ (h5Host), /ds/ (report server), /face/ (Baidu-style face
 * server), /huawei/ (Huawei FRS), /files/ (uploads). State lives in memory, seeded from seed.json.
 * The app points here when the system property yunnan.server holds baseUrl (utils/Global.kt).
 */
package com.zalrorix.yunnan.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

val mapper = jacksonObjectMapper()

/** One request: [data] is the envelope's data, the form fields or the raw JSON object. */
class Req(val base: String, val path: String, val data: ObjectNode, val json: JsonNode?, val token: String, val query: Map<String, String>, val body: ByteArray, val ex: HttpExchange) {
    var user: ObjectNode? = null
    fun s(k: String): String = data[k]?.takeUnless { it.isNull }?.asText() ?: query[k] ?: ""
    fun i(k: String, d: Int = 0): Int = s(k).trim().toDoubleOrNull()?.toInt() ?: d
}

/** A non-JSON answer (image, page, file). */
class Raw(val bytes: ByteArray, val type: String, val status: Int = 200)

class ReplacementServer private constructor(private val http: HttpServer) {
    val baseUrl = "http://127.0.0.1:${http.address.port}"
    val db: ObjectNode = mapper.readTree(File("stubs/server/seed.json").readText().replace("{base}", baseUrl).replace("{today}", now("yyyy-MM-dd"))) as ObjectNode
    /** Login tokens → user bizCode (talent tokens → talent user name). */
    val tokens = ConcurrentHashMap<String, String>()
    /** Image captcha and SMS codes by "captcha:<phone>" / "sms:<phone>"; also printed to the log. */
    val codes = ConcurrentHashMap<String, String>()
    val files = ConcurrentHashMap<String, Raw>()
    private val routes = HashMap<String, (Req) -> Any?>()

    init {
        account(); home(); study(); circles(); teacher(); talent(); face()
        http.createContext("/") { ex -> synchronized(this) { serve(ex) } }
        http.executor = Executors.newCachedThreadPool()
        http.start()
    }

    fun stop() = http.stop(0)

    fun route(base: String, vararg paths: String, h: (Req) -> Any?) = paths.forEach { routes["$base/$it"] = h }

    private fun serve(ex: HttpExchange) {
        val uri = ex.requestURI
        val full = uri.path.removePrefix("/")
        val base = full.substringBefore('/')
        val path = full.substringAfter('/').trimEnd('/')
        val query = form(uri.rawQuery ?: "")
        val body = ex.requestBody.readBytes()
        try {
            val out: Any? = when (base) {
                "files" -> file(path) ?: Raw("not found".toByteArray(), "text/plain", 404)
                "h5" -> h5(path)
                else -> {
                    val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
                    var json: JsonNode? = null
                    var token = ""
                    val data: ObjectNode = when {
                        type.startsWith("multipart/") -> mapper.createObjectNode()
                        type.contains("x-www-form-urlencoded") -> mapper.valueToTree(form(String(body)))
                        body.isNotEmpty() -> {
                            json = mapper.readTree(body)
                            if (json.has("headers") && json.has("data")) {
                                token = json["headers"]["user_token"]?.asText() ?: ""
                                json["data"] as? ObjectNode ?: mapper.createObjectNode()
                            } else json as? ObjectNode ?: mapper.createObjectNode()
                        }
                        else -> mapper.createObjectNode()
                    }
                    if (base == "rcpj") token = ex.requestHeaders.getFirst("authorization_token") ?: ""
                    val r = Req(base, path, data, json, token, query, body, ex)
                    val h = routes["$base/$path"]
                    when {
                        h == null -> Raw("no such path: $base/$path".toByteArray(), "text/plain", 404)
                        token.isNotEmpty() && !tokens.containsKey(token) -> mapOf("returnCode" to "10010", "returnMsg" to "登录已失效，请重新登录")
                        else -> { r.user = tokens[token]?.let { user(it) }; h(r) }
                    }
                }
            }
            val raw = out as? Raw ?: Raw(mapper.writeValueAsBytes(out), "application/json;charset=UTF-8")
            sendRange(ex, raw)
        } catch (e: Exception) {
            e.printStackTrace()
            sendRange(ex, Raw(mapper.writeValueAsBytes(fail("服务器错误：$e")), "application/json;charset=UTF-8", 500))
        }
    }

    private fun sendRange(ex: HttpExchange, raw: Raw) {
        var bytes = raw.bytes
        var status = raw.status
        ex.responseHeaders.add("Content-Type", raw.type)
        ex.responseHeaders.add("Accept-Ranges", "bytes")
        val range = ex.requestHeaders.getFirst("Range")
        if (range != null && status == 200 && range.startsWith("bytes=")) {
            val (a, b) = range.removePrefix("bytes=").split("-")
            val from = a.toIntOrNull() ?: 0
            val to = (b.toIntOrNull() ?: (bytes.size - 1)).coerceAtMost(bytes.size - 1)
            ex.responseHeaders.add("Content-Range", "bytes $from-$to/${bytes.size}")
            bytes = bytes.copyOfRange(from, to + 1)
            status = 206
        }
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // ---- store helpers ----
    fun list(name: String): ArrayNode = db.withArray(name)
    fun rows(name: String): List<ObjectNode> = list(name).map { it as ObjectNode }
    fun find(name: String, key: String, value: String): ObjectNode? = rows(name).firstOrNull { it[key]?.asText() == value }
    fun user(code: String): ObjectNode? = find("users", "bizCode", code)
    /** The caller: the token's user, else the first of [keys] naming a user. */
    fun me(r: Req, vararg keys: String): ObjectNode? = r.user ?: keys.firstNotNullOfOrNull { user(r.s(it)) }
    fun newToken(code: String): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = code }
    fun code(): String = (1000..9999).random().toString()

    /** Stores bytes under /files/ and returns their URL. */
    fun store(bytes: ByteArray, ext: String): String {
        val name = UUID.randomUUID().toString().replace("-", "") + "." + ext
        files[name] = Raw(bytes, mimeOf(ext))
        return "$baseUrl/files/$name"
    }

    /** The bytes behind a URL of this server, or null. */
    fun bytesOf(url: String): ByteArray? = file(url.substringAfter("/files/", ""))?.bytes

    /** An upload, or a seed picture ("seed-<name>.png", drawn on first use). */
    fun file(name: String): Raw? = files[name] ?: if (name.startsWith("seed-") && name.endsWith(".png")) Raw(seedPng(name), "image/png").also { files[name] = it } else null

    private fun h5(path: String): Raw {
        if (path == "lib/gb2260/list.json") return Raw(mapper.writeValueAsBytes(db["gb2260"]), "application/json;charset=UTF-8")
        val page = db["h5Pages"][path.removeSuffix(".html")]?.asText() ?: return Raw("not found".toByteArray(), "text/plain", 404)
        return Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$page</title></head><body><h1>$page</h1></body></html>".toByteArray(), "text/html;charset=UTF-8")
    }

    companion object {
        fun start(port: Int = 0): ReplacementServer = ReplacementServer(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0))
    }
}

fun main(args: Array<String>) {
    val s = ReplacementServer.start(args.firstOrNull()?.toInt() ?: 0)
    println(s.baseUrl)
}

// ---- answers ----
fun ok(data: Any? = null, msg: String = "成功") = mapOf("returnCode" to "0", "returnMsg" to msg, "returnData" to data)
fun fail(msg: String, code: String = "1") = mapOf("returnCode" to code, "returnMsg" to msg, "returnData" to null)

/** The page (1-based) of [all] that [r] asks for through pageNo/page/pageNum and pageSize. */
fun <T> pageOf(all: List<T>, r: Req, size: Int = 20): List<T> {
    val page = listOf("pageNo", "page", "pageNum").firstNotNullOfOrNull { r.s(it).toIntOrNull() }?.coerceAtLeast(1) ?: 1
    val n = r.i("pageSize", size).coerceAtLeast(1)
    return all.drop((page - 1) * n).take(n)
}

/** returnData.data.{list, total, pages}. */
fun listPage(all: List<Any?>, r: Req) = ok(mapOf("data" to mapOf("list" to pageOf(all, r), "total" to all.size, "pages" to (all.size + r.i("pageSize", 20).coerceAtLeast(1) - 1) / r.i("pageSize", 20).coerceAtLeast(1))))

fun form(s: String): Map<String, String> = s.split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
}

fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
fun now(pattern: String = "yyyy-MM-dd HH:mm:ss"): String = SimpleDateFormat(pattern).format(Date())
fun mimeOf(ext: String) = when (ext.lowercase()) {
    "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "mp4" -> "video/mp4"; "json" -> "application/json"; else -> "application/octet-stream"
}

/** Sets fields of [o] from [r]'s data for each of [keys] present. */
fun ObjectNode.copy(r: Req, vararg keys: String): ObjectNode = apply { keys.forEach { k -> r.data[k]?.let { set<JsonNode>(k, it) } } }
fun ArrayNode.removeText(v: String) { for (i in size() - 1 downTo 0) if (this[i].asText() == v) remove(i) }
fun JsonNode?.text(k: String): String = this?.get(k)?.takeUnless { it.isNull }?.asText() ?: ""
