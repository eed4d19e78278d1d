// Masters' circles: circles, follows, questions and likes, courses, lives and replays, and the DS report server.
package com.zalrorix.yunnan.server

import com.fasterxml.jackson.databind.node.ObjectNode

fun ReplacementServer.circles() {
    fun who(r: Req) = me(r, "userCode", "studentId", "userId")?.text("bizCode") ?: ""
    fun follows(c: ObjectNode, u: String) = c.withArray("followers").any { it.asText() == u }
    fun circle(c: ObjectNode, u: String) = c.deepCopy().put("numberOfConcerns", c.withArray("followers").size()).put("follow", follows(c, u)).apply { remove("followers") }
    fun circles(r: Req) = rows("circles").map { circle(it, who(r)) }

    route("v1", "circle/apiCircleInfoList") { r ->
        val all = circles(r).filter { r.s("workCode").isEmpty() || it.text("workCode") == r.s("workCode") }
        ok(mapOf("count" to all.size, "data" to pageOf(all, r)))
    }
    route("v1", "circle/mineFollowList") { r -> ok(mapOf("data" to circles(r).filter { it["follow"].asBoolean() })) }
    route("v1", "circle/hotCircleList") { r -> ok(mapOf("data" to circles(r).sortedByDescending { it["numberOfConcerns"].asInt() }.take(r.i("count", 10)))) }
    route("v1", "circle/circleDetails") { r -> find("circles", "bizCode", r.s("circleCode"))?.let { ok(mapOf("data" to circle(it, who(r)))) } ?: fail("圈子不存在") }
    route("v1", "circle/circleFollow") { r ->
        val masters = r.data.path("masterCode").map { it.asText() }
        val hit = rows("circles").filter { it.text("userCode") in masters }
        if (hit.isEmpty()) return@route fail("圈子不存在")
        val u = who(r)
        hit.forEach { c ->
            val f = c.withArray("followers")
            if (r.s("flag") == "1") { if (!follows(c, u)) f.add(u) } else f.removeText(u)
        }
        ok(msg = if (r.s("flag") == "1") "关注成功" else "已取消关注")
    }
    route("v1", "apiCircleQuestionList") { r ->
        val u = who(r)
        val hidden = rows("shields").filter { it.text("userId") == u }.map { it.text("resId") }
        val all = rows("questions").filter { q -> q.text("circleCode") == r.s("circleCode") && (q.text("status") == "1" || q.text("userCode") == u) && q.text("id") !in hidden }
            .sortedByDescending { it.text("createTime") }
            .map { q -> q.deepCopy().put("praiseCount", q.withArray("praisers").size()).put("praiseStatus", q.withArray("praisers").any { it.asText() == u }.toString()).apply { remove("praisers") } }
        ok(mapOf("count" to all.size, "data" to pageOf(all, r)))
    }
    route("v1", "specialQuestionCommit") { r ->
        val u = me(r, "userCode") ?: return@route fail("请先登录")
        val n = list("questions").size() + 1
        list("questions").addObject().put("id", "$n").put("bizCode", "q$n").put("circleCode", r.s("circleCode")).put("userCode", u.text("bizCode"))
            .put("questionsContent", r.s("content")).put("createTime", now()).put("status", "0").put("studentName", u.text("nickName")).put("studentIcon", u.text("userPicUrl"))
            .apply { withArray("resStoreFiles").addAll(r.data.path("paths").map { mapper.createObjectNode().put("fileStorePath", it.text("filePath")) }) }
        ok(msg = "提交成功，待审核")
    }
    route("v1", "praiseOperate") { r ->
        val q = find("questions", "bizCode", r.s("resCode")) ?: return@route mapOf("code" to "1", "returnCode" to "1", "returnMsg" to "问题不存在")
        val u = who(r)
        val p = q.withArray("praisers")
        p.removeText(u)
        if (r.s("operate") == "1") p.add(u)
        mapOf("code" to "0", "returnCode" to "0", "returnMsg" to "成功")
    }
    route("v1", "circleCourse/circleCourseList") { r ->
        val u = who(r)
        ok(mapOf("data" to rows("circleCourses").filter { it.text("circleCode") == r.s("circleCode") }.map { c ->
            c.deepCopy().put("isFinished", if (c.withArray("readers").any { it.asText() == u }) "1" else "0").apply { remove("readers") }
        }))
    }
    route("v1", "circleCourse/courseSectionDetails") { r ->
        val c = find("circleCourses", "bizCode", r.s("courseCode")) ?: return@route fail("课程不存在")
        val u = who(r)
        c.put("readCount", c.path("readCount").asInt() + 1)
        if (c.withArray("readers").none { it.asText() == u }) c.withArray("readers").add(u)
        val circle = find("circles", "bizCode", c.text("circleCode"))
        ok(mapOf("data" to c.deepCopy().put("follow", circle != null && follows(circle, u)).set<ObjectNode>("sysMasterUser", circle?.get("sysMasterUser")).apply { remove("readers") }))
    }
    route("v1", "circleLiveList") { r ->
        val room = rows("rooms").firstOrNull { it.text("userCode") == r.s("masterCode") } ?: return@route ok(mapOf("room" to null, "roomReviews" to null))
        ok(mapOf("room" to room, "roomReviews" to rows("reviews").filter { it.text("roomCode") == room.text("bizCode") }))
    }
    route("v1", "circleLiveDetails") { r ->
        val room = find("rooms", "bizCode", r.s("roomCode")) ?: return@route fail("直播间不存在")
        ok(mapOf("data" to room, "sysMasterUser" to rows("circles").firstOrNull { it.text("userCode") == room.text("userCode") }?.get("sysMasterUser")))
    }
    route("v1", "liveReviewDetails") { r ->
        val v = find("reviews", "bizCode", r.s("reviewCode")) ?: return@route fail("回放不存在")
        (v.path("bizLiveReviewVideo") as? ObjectNode)?.let { it.put("playCount", it.path("playCount").asInt() + 1) }
        ok(mapOf("data" to v))
    }

    // report server
    route("ds", "userShield") { r ->
        list("shields").addObject().put("resType", r.s("resType")).put("resId", r.s("resId")).put("userId", r.s("userId"))
        mapOf("code" to "0", "msg" to "屏蔽成功")
    }
    route("ds", "tripsList") { mapOf("code" to "0", "data" to list("trips")) }
    route("ds", "userTrips") { r ->
        if (rows("trips").none { it.text("tripsType") == r.s("tripsType") }) return@route mapOf("code" to "1", "msg" to "举报类型不存在")
        list("reports").addObject().put("resType", r.s("resType")).put("resId", r.s("resId")).put("tripsType", r.s("tripsType")).put("reason", r.s("reason")).put("userId", r.s("userId"))
        mapOf("code" to "0", "msg" to "举报成功")
    }
}
