// Home, attendance, update, dictionaries, areas, class catalogue and class live rooms.
package com.zalrorix.yunnan.server

import com.fasterxml.jackson.databind.node.ObjectNode

fun ReplacementServer.home() {
    route("v1", "resRecommendList") { r -> listPage(rows("recommends").filter { it.text("recommendColumn") == r.s("recommendColumn") }, r) }
    route("v1", "orginationRank") { r -> listPage(rows("orgs").sortedByDescending { it["teachersNumber"]?.asInt() ?: 0 }, r) }
    route("v1", "liveRecordList") { r -> ok(mapOf("data" to pageOf(rows("liveRecords"), r))) }
    route("v1", "isClocking") { r ->
        val me = me(r, "studentId")?.text("bizCode") ?: return@route fail("用户不存在")
        val c = rows("clockCourses").firstOrNull { it.text("studentCode") == me && !it.path("checked").asBoolean() }
        ok(mapOf("isChecked" to if (c == null) "0" else "1", "info" to c))
    }
    route("v1", "attendanceRecordSubmit") { r ->
        val code = r.s("userId").ifEmpty { r.user.text("bizCode") }
        val c = rows("clockCourses").firstOrNull { it.text("studentCode") == code && it.text("bizCode") == r.s("courseId") }
            ?: rows("offlineCourses").firstOrNull { it.text("bizCode") == r.s("courseId") }?.let { course ->
                // isAttendance 0 = clocked in, 1 = not yet (as CourseStudentAdapt and the unattended filter read it)
                course.withArray("students").map { it as ObjectNode }.firstOrNull { it.text("userCode") == code }?.put("isAttendance", 0)
            } ?: return@route fail("没有待考勤的课程")
        c.put("checked", true).put("checkDate", r.s("checkDate")).put("realFaceUrl", r.s("realFaceUrl")).put("lng", r.s("lng")).put("lat", r.s("lat"))
        ok(msg = "考勤成功")
    }
    route("v1", "appUpdateInfo") { ok(mapOf("appVersion" to list("appVersions"))) }
    route("v1", "questNews/indexSearch") { r ->
        val hits = rows("classes").filter { it.text("trainClassName").contains(r.s("keyWord")) }
        ok(mapOf("count" to hits.size, "data" to pageOf(hits, r)))
    }

    // dictionaries, areas, catalogue, join
    route("v1", "area/areaList") { ok(mapOf("data" to list("areas"))) }
    route("v1", "workTypeList") { r -> listPage(rows("workTypes").filter { it.text("workName").contains(r.s("workName")) }, r) }
    route("v1", "sysDictList") { r -> listPage(rows("dicts").filter { it.text("dicType") == r.s("dicType") }, r) }
    route("v1", "dict/listByType") { r ->
        ok(mapOf("dictList" to rows("dicts").filter { it.text("dicType") == r.s("dicType") }.map { mapOf("dicValue" to it.text("dicValue"), "dicId" to it.text("bizCode")) }))
    }
    route("v1", "jobList") { ok(mapOf("data" to list("jobs"))) }
    route("v1", "workList") { ok(mapOf("data" to rows("workTypes").map { mapOf("workName" to it.text("workName"), "bizCode" to it.text("bizCode")) })) }
    route("v1", "orgination/searchOrg") { r ->
        val hits = rows("orgs").filter { it.text("nickName").contains(r.s("nickName")) }.map { mapOf("bizCode" to it.text("bizCode"), "orgName" to it.text("nickName"), "createTime" to it.text("createTime")) }
        ok(mapOf("total" to hits.size, "data" to pageOf(hits, r)))
    }
    route("v1", "classList") { r ->
        listPage(rows("classes").filter { c ->
            // the catalogue's area picker sends a district's code as cityId
            listOf("cityId", "workCode", "trainGradeCode").all { k -> r.s(k).isEmpty() || c.text(k) == r.s(k) || (k == "cityId" && c.text("districtId") == r.s(k)) }
        }, r)
    }
    fun cls(code: String) = find("classes", "bizCode", code)
    route("v1", "classInfo") { r ->
        val c = cls(r.s("classCode")) ?: return@route fail("班级不存在")
        val me = me(r, "userCode")?.text("bizCode") ?: ""
        ok(c.deepCopy().apply {
            put("classCode", text("bizCode")); put("className", text("trainClassName")); put("classPoster", text("classCover"))
            put("studyNum", withArray("students").size()); put("actualNumber", withArray("students").size().toString())
            if (withArray("students").any { it.asText() == me }) put("joinStatus", 5)
        })
    }
    route("v1", "orgination/departDetails") { r -> find("orgs", "bizCode", r.s("departId"))?.let { ok(mapOf("data" to it)) } ?: fail("机构不存在") }
    route("v1", "joinClass") { r ->
        val me = me(r, "userBizCode")?.text("bizCode") ?: return@route fail("用户不存在")
        val c = cls(r.s("classBizCode")) ?: return@route fail("班级不存在")
        if (c["joinStatus"]?.asInt() != 3) return@route fail("该班级已截止报名")
        if (c.withArray("students").none { it.asText() == me }) c.withArray("students").add(me)
        ok(msg = "报名成功")
    }
    for (b in listOf("v1", "jnds")) route(b, "myOrgInfo") { r ->
        val me = me(r, "studentCode")?.text("bizCode") ?: ""
        val c = (if (r.s("classCode").isNotEmpty()) cls(r.s("classCode")) else null) ?: rows("classes").firstOrNull { c -> c.withArray("students").any { it.asText() == me } }
        ok(c?.let {
            mapOf("classCode" to it.text("bizCode"), "className" to it.text("trainClassName"), "classHour" to it.text("classHour"), "classStudyFlag" to it.text("classStudyFlag"),
                "platformName" to it.text("platformName"), "startTime" to it.text("classStartDay"), "stuCount" to it.withArray("students").size().toString(),
                "trainGrade" to it.text("trainGradeName"), "userCode" to me)
        } ?: emptyMap<String, Any>())
    }

    // class live rooms
    fun mine(r: Req, c: ObjectNode): Boolean {
        val me = r.user.text("bizCode").ifEmpty { r.s("teacherCode").ifEmpty { r.s("studentCode") } }
        return c.text("teacherCode") == me || c.withArray("students").any { it.asText() == me }
    }
    route("v1", "live-broadcast/class-list") { r ->
        val hits = rows("classes").filter { mine(r, it) && it.text("trainClassName").contains(r.s("className")) }
        ok(mapOf("total" to hits.size, "data" to pageOf(hits, r).map { c -> mapOf("classCode" to c.text("bizCode"), "className" to c.text("trainClassName"),
            "classCover" to c.text("classCover"), "startDay" to c.text("classStartDay"), "orgName" to c.text("orgName"), "roomCode" to c.text("roomCode")) }))
    }
    fun plans(r: Req) = rows("livePlans").filter { p ->
        (r.s("status").isEmpty() || p.text("status") == r.s("status")) && (r.s("classCode").isEmpty() || p.text("classCode") == r.s("classCode")) &&
            (p.text("teacherCode") == r.s("teacherCode") || cls(p.text("classCode"))?.let { mine(r, it) } == true)
    }
    route("v1", "live-broadcast/live-broadcast-list") { r -> plans(r).let { ok(mapOf("total" to it.size, "data" to pageOf(it, r))) } }
    route("v1", "live-broadcast/live-broadcast-plan") { r ->
        val groups = plans(r).groupBy { it.text("date") }.map { (d, l) -> mapOf("date" to d, "data" to l) }
        ok(mapOf("total" to groups.size, "data" to pageOf(groups, r)))
    }
    route("v1", "live-broadcast/live-broadcast") { r -> find("livePlans", "roomCode", r.s("code"))?.let { ok(it) } ?: fail("直播不存在") }
    route("v1", "live-broadcast/student-list") { r ->
        val c = cls(r.s("classCode")) ?: return@route fail("班级不存在")
        ok(mapOf("data" to c.withArray("students").mapNotNull { user(it.asText()) }.map {
            mapOf("code" to "student_${it.text("bizCode")}", "headImg" to it.text("userPicUrl"), "userName" to it.text("realName"), "nickName" to it.text("nickName"))
        }))
    }
    route("v1", "live-broadcast/update-live-broadcast") { r ->
        find("livePlans", "roomCode", r.s("code"))?.put("liveStatus", r.s("status"))?.put("virtualNum", r.s("virtualNum"))?.let { ok() } ?: fail("直播不存在")
    }
    route("v1", "live-broadcast/classUserReviewlog") { r ->
        list("reviewLog").addObject().put("reviewCode", r.s("reviewCode")).put("userCode", r.s("userCode")).put("operateType", r.s("operateType")).put("time", now())
        ok()
    }
    route("v1", "circleLiveSig") { r -> ok(mapOf("data" to md5(r.s("account") + "|" + now("yyyy-MM-dd")))) }
}
