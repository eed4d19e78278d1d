// JNDS online course study: course tree with per-user progress, topics, scores, face records.
package com.zalrorix.yunnan.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.Base64

fun ReplacementServer.study() {
    fun walk(n: JsonNode): List<ObjectNode> = n.flatMap { listOf(it as ObjectNode) + walk(it.path("children")) }
    fun items() = rows("onlineCourses").flatMap { walk(it.path("list")) }
    fun item(code: String) = items().firstOrNull { it.text("bizCode") == code }
    fun who(r: Req) = me(r, "userCode", "userId", "studentCode")?.text("bizCode") ?: ""
    fun progress(user: String, res: String): ObjectNode =
        rows("progress").firstOrNull { it.text("userCode") == user && it.text("resCode") == res }
            ?: list("progress").addObject().put("userCode", user).put("resCode", res).put("playTime", 0).put("isStudyFinish", false)
    fun record(r: Req, kind: String) = list("faceRecords").addObject().put("kind", kind).put("userCode", who(r)).put("time", now()).setAll<ObjectNode>(r.data.deepCopy())

    route("jnds", "onlineCourse") { r ->
        val c = find("onlineCourses", "classCode", r.s("classCode")) ?: return@route fail("课程不存在")
        val user = who(r)
        val out = c.deepCopy()
        walk(out.path("list")).forEach { i ->
            rows("progress").firstOrNull { it.text("userCode") == user && it.text("resCode") == i.text("bizCode") }?.let {
                i.put("playTime", it["playTime"].asInt()).put("isStudyFinish", it["isStudyFinish"].asBoolean())
            }
            if (rows("faceRecords").any { it.text("userCode") == user && it.text("resCode") == i.text("bizCode") }) i.put("hasRecordFaceValid", true)
        }
        ok(mapOf("data" to mapOf("classCode" to c.text("classCode")), "classInfo" to out["classInfo"], "list" to out["list"]))
    }
    route("jnds", "onlineCourseWare") { r -> ok(mapOf("data" to rows("courseWare").filter { it.text("parentCode") == r.s("bizCode") })) }
    route("jnds", "studyData/selTopicQuestionForZhengzhou") { r ->
        val all = rows("topics").filter { it.text("classCode") == r.s("classCode") }
        val done = rows("topicAnswers").filter { it.text("userId") == who(r) }.map { it.text("questionId") }
        ok(mapOf("data" to (all.filter { it.text("questionId") !in done } + all).take(1)))
    }
    route("jnds", "studyData/insertTopicQuestion") { r ->
        val a = list("topicAnswers").addObject().put("userId", who(r)).put("time", now()).setAll<ObjectNode>(r.data.deepCopy())
        a.put("right", r.s("studentAnswer") == r.s("standardAnswer"))
        ok(msg = if (a["right"].asBoolean()) "回答正确" else "回答错误")
    }
    route("jnds", "liveGuaJi/guaJi") { r ->
        list("heartbeats").addObject().put("userId", who(r)).put("classCode", r.s("classCode")).put("day", now("yyyy-MM-dd")).put("signTime", r.s("signTime"))
        ok()
    }
    route("jnds", "limitHours/selIntervalTime") { r -> ok(mapOf("antiHookSite" to (find("onlineCourses", "classCode", r.s("classCode"))?.path("antiHookSite")?.asInt(1) ?: 1))) }
    route("jnds", "limitHours/selLimitHours") { r ->
        val hours = find("onlineCourses", "classCode", r.s("classCode"))?.path("classInfo")?.text("studyLimitTime")?.toDoubleOrNull() ?: 0.0
        val beats = rows("heartbeats").count { it.text("userId") == who(r) && it.text("day") == now("yyyy-MM-dd") }
        ok(mapOf("isOutpacHours" to (hours > 0 && beats * 30 >= hours * 3600)))
    }
    route("jnds", "getSystemTime") { ok(mapOf("currTime" to System.currentTimeMillis())) }
    route("jnds", "score/selAssessList") { r ->
        val all = rows("assess").filter { it.text("resCode") == r.s("resCode") }
        val avg = if (all.isEmpty()) 0 else all.sumOf { it["score"].asInt() } / all.size
        listPage(all.map { it.deepCopy().put("avgScore", avg) }, r)
    }
    route("jnds", "score/insertAssessInfo") { r ->
        val u = me(r, "userId")
        // Scores are kept out of 10, as the lists show them (stars = score / 2); the app sends whole stars.
        list("assess").addObject().put("courseCode", r.s("courseCode")).put("resCode", r.s("resCode")).put("score", r.i("resScore") * 2)
            .put("content", r.s("assessContent")).put("userName", u.text("nickName")).put("userCode", u.text("bizCode")).put("createTime", now())
        ok(msg = "评价成功")
    }
    route("jnds", "score/selResQusAnswer") { r -> listPage(rows("resQuestions").filter { it.text("courseCode") == r.s("courseCode") && it.text("studentCode") == who(r) }, r) }
    route("jnds", "score/insertResQusAnswer") { r ->
        list("resQuestions").addObject().put("classCode", r.s("classCode")).put("studentCode", who(r)).put("courseCode", r.s("courseCode"))
            .put("resCode", r.s("resCode")).put("questionTitle", r.s("questionTitle")).put("createTime", now()).put("question_answer", "")
        ok(msg = "提问成功")
    }
    route("jnds", "third/kttx/getVideoInfo") { r ->
        val i = item(r.s("resCode")) ?: return@route mapOf("code" to "1", "returnCode" to "1", "returnMsg" to "视频不存在")
        mapOf("code" to "0", "returnCode" to "0", "returnMsg" to "成功", "data" to mapOf("viewUrl_origin" to i.text("videoUrl")))
    }
    route("jnds", "StudyHour") { r ->
        val i = item(r.s("resCode")) ?: return@route fail("课程资源不存在")
        val p = progress(who(r), r.s("resCode"))
        val t = r.i("playTime")
        if (t - p["playTime"].asInt() > 15 + r.i("studyTimeDiff").coerceAtLeast(0)) return@route fail("学习进度异常，请重新学习")
        p.put("playTime", maxOf(t, p["playTime"].asInt()))
        if (r.s("isStudyFinish") == "1" || t >= i.path("videoTimeLength").asInt(Int.MAX_VALUE)) p.put("isStudyFinish", true)
        ok()
    }
    route("jnds", "saveStudyWaitTime") { r -> progress(who(r), r.s("resCode")).put("waitTime", r.i("waitTime")); ok() }
    route("jnds", "liveTanChaung/TanChuang") { r -> ok(mapOf("bizCode" to record(r, "clock").put("bizCode", "tc_${System.nanoTime()}").text("bizCode"))) }
    route("jnds", "saveStudyHour") { r -> record(r, "studyHour"); ok() }
    route("jnds", "saveStartFaceRecord") { r -> record(r, "startFace"); ok() }
    route("jnds", "studyData/insertVideoCamera") { r -> record(r, "videoCamera").put("resCode", r.s("resId")); ok() }
    route("jnds", "faceCompare") { r ->
        val target = Base64.getMimeDecoder().decode(r.s("target"))
        val source = bytesOf(r.s("source")) ?: return@route ok(mapOf("data" to mapper.writeValueAsString(mapOf("error_code" to "222202", "error_msg" to "no reference photo", "result" to null))))
        ok(mapOf("data" to mapper.writeValueAsString(mapOf("error_code" to "0", "error_msg" to "SUCCESS", "result" to mapOf("score" to similarity(source, target)))),
            "dataFaceverify" to mapper.writeValueAsString(mapOf("result" to mapOf("face_liveness" to liveness(target))))))
    }
    route("jnds", "whetherToActivate") { r ->
        val c = find("classes", "bizCode", r.s("classCode")) ?: return@route fail("班级不存在")
        ok(mapOf("data" to listOf(mapOf("activeStatus" to if (c.withArray("students").any { it.asText() == who(r) }) 1 else 0))))
    }
}
