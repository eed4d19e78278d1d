// Teacher: filing, attendance, offline courses, recording, instructions, messages, yearly inspection and exam.
package com.zalrorix.yunnan.server

import com.fasterxml.jackson.databind.node.ObjectNode

private val STATUS_TEXT = mapOf("TYPE_SUBMIT_AUDIT" to "待审核", "TYPE_AUDIT_FAIL" to "审核驳回", "TYPE_SUCCESS" to "审核通过", "TYPE_AUDIT_SUCCESS" to "审核通过")

fun ReplacementServer.teacher() {
    fun who(r: Req) = me(r, "userCode", "teacherCode", "userId")?.text("bizCode") ?: ""
    fun declaration(u: String, type: String) = rows("declarations").firstOrNull { it.text("userCode") == u && it.text("userType") == type }
    fun course(code: String) = find("offlineCourses", "bizCode", code)
    fun inspect(r: Req) = rows("inspections").firstOrNull { it.text("userCode") == who(r) }

    route("v1", "systeacher/alreadyDeclare") { r ->
        ok(mapOf("data" to rows("declarations").any { it.text("userCode") == who(r) && it.path("sysTeacherQualification").text("auditStatus") in listOf("TYPE_SUCCESS", "TYPE_AUDIT_SUCCESS") }))
    }
    route("v1", "systeacher/getStatusList") { r ->
        val u = who(r)
        ok(mapOf("videoUrl" to db.text("declareVideoUrl"), "data" to listOf("1", "2", "3").map { t ->
            val d = declaration(u, t)
            mapOf("userType" to t, "userId" to u, "bizCode" to d.text("bizCode"), "id" to (d?.path("id")?.asInt() ?: 0),
                "auditStatus" to (STATUS_TEXT[d?.path("sysTeacherQualification").text("auditStatus")] ?: "未备案"))
        }))
    }
    route("v1", "systeacher/declareDetails") { r ->
        val u = me(r, "userCode") ?: return@route fail("用户不存在")
        val d = declaration(u.text("bizCode"), r.s("userType"))
        val out = d?.deepCopy() ?: mapper.createObjectNode().put("userId", u.text("bizCode")).put("nickName", u.text("nickName")).put("realName", u.text("realName"))
            .put("cardNo", u.text("cardCode")).put("phone", u.text("userMobile")).put("userPhone", u.text("userMobile")).put("photoUrl", u.text("photoUrl"))
        out.set<ObjectNode>("sysUser", mapper.valueToTree(mapOf("bizCode" to u.text("bizCode"), "id" to 0, "userName" to u.text("userName"), "nickName" to u.text("nickName"), "createTime" to u.text("createTime"))))
        ok(mapOf("data" to out, "auditStatus" to (d?.path("sysTeacherQualification").text("auditStatus"))))
    }
    route("v1", "systeacher/qualificationDeclare") { r ->
        val u = who(r).ifEmpty { return@route fail("用户不存在") }
        val type = r.s("userType")
        declaration(u, type)?.let { list("declarations").remove(list("declarations").indexOf(it)) }
        val n = list("declarations").size() + 1
        val d = list("declarations").addObject().put("id", n).put("bizCode", "decl$n").put("userCode", u).put("userId", u).put("userType", type)
            .setAll<ObjectNode>(r.data.deepCopy())
        d.put("phone", r.s("userPhone")).put("realName", r.s("nickName"))
        d.putObject("sysTeacherQualification").put("auditStatus", "TYPE_SUBMIT_AUDIT").put("userId", u).put("address", r.s("address")).put("city", r.s("city"))
            .put("district", r.s("district")).put("workExperience", r.s("workExperience")).put("trainStartSituation", r.s("trainStartSituation"))
            .put("recommendAuditStatus", if (r.s("recommendProvince") == "1") "待审核" else "")
        d.withArray("sysTeacherDepositoryCertificateList").forEach { c ->
            (c as ObjectNode).put("certificateNo", c.text("recordNo").ifEmpty { c.text("certificateNo") }).put("certificateImgUrl", c.text("faceUrl").ifEmpty { c.text("certificateImgUrl") })
        }
        ok(msg = "提交成功，等待审核")
    }
    route("v1", "systeacher/cancelDeclare") { r ->
        val d = declaration(who(r), r.s("userType")) ?: return@route fail("未备案")
        list("declarations").remove(list("declarations").indexOf(d)); ok(msg = "已撤销")
    }

    // attendance and offline courses
    route("v1", "teacher/checkTeacherAttendance") { r ->
        val u = me(r, "userCode") ?: return@route fail("用户不存在")
        val c = rows("offlineCourses").firstOrNull { it.text("teacherCode") == u.text("bizCode") && !it.path("teacherChecked").asBoolean() }
        ok(mapOf("attendance" to (c != null), "sphoto" to u.text("photoUrl").isEmpty(), "photoUrl" to u.text("photoUrl"), "courseId" to c.text("bizCode"), "classCode" to c.text("classCode"),
            "passFaceRate" to u.path("passFaceRate").asInt(), "huaweiPassFaceRate" to u.path("huaweiPassFaceRate").asInt(),
            "passLivingBodyRate" to u.path("passLivingBodyRate").asDouble(), "huaweiPassLivingBodyRate" to u.path("huaweiPassLivingBodyRate").asDouble()))
    }
    route("v1", "teacher/completeTeacherAttendance") { r ->
        val c = course(r.s("courseId"))?.takeIf { it.text("teacherCode") == who(r) } ?: return@route fail("课程不存在")
        c.put("teacherChecked", true).put("teacherFaceUrl", r.s("realFaceUrl")).put("lng", r.s("lng")).put("lat", r.s("lat")); ok(msg = "考勤成功")
    }
    route("v1", "teacher/searchOfflineCourseByCode") { r -> course(r.s("courseCode"))?.let { ok(it.deepCopy().apply { remove("students") }) } ?: fail("课程不存在") }
    route("v1", "teacher/searchStudentByCourseCode") { r ->
        val c = course(r.s("courseCode")) ?: return@route fail("课程不存在")
        ok(mapOf("stuList" to c.withArray("students").map { s -> (s as ObjectNode).deepCopy().put("nickName", user(s.text("userCode")).text("nickName")) }))
    }
    route("v1", "CodeIsClose") { r -> ok(mapOf("flag" to (me(r, "userCode")?.path("codeClose")?.asBoolean() ?: true))) }
    route("v1", "teacher/course/videoRecord") { r ->
        val c = course(r.s("courseCode")) ?: return@route fail("课程不存在")
        ok(mapOf("returnData" to (c.path("liveInfo") as? ObjectNode)?.deepCopy()?.put("viewerName", user(who(r)).text("nickName"))))
    }
    route("v1", "teacher/course/videoRecordStart") { r ->
        val c = course(r.s("courseCode"))?.takeIf { it.text("teacherCode") == who(r) } ?: return@route fail("课程不存在")
        c.put("recordStart", now()); ok()
    }
    fun offline(r: Req, done: Boolean) = ok(mapOf("result" to pageOf(rows("offlineCourses").filter { c ->
        c.text("teacherCode") == who(r) && c.path("finished").asBoolean() == done &&
            (r.s("startDate").isEmpty() || c.text("courseStartTime") >= r.s("startDate")) && (r.s("endDate").isEmpty() || c.text("courseStartTime").take(10) <= r.s("endDate"))
    }, r)))
    route("v1", "teacher/finishedOfflineCourse") { r -> offline(r, true) }
    route("v1", "teacher/unFinishedOfflineCourse") { r -> offline(r, false) }

    // instructions and messages
    route("v1", "teacher/instructionsList") { r -> ok(mapOf("result" to pageOf(rows("instructions").filter { it.text("teacherCode") == who(r) && it.text("videoUrl").isEmpty() }, r))) }
    route("v1", "teacher/instructionsHistoryList") { r -> ok(mapOf("result" to pageOf(rows("instructions").filter { it.text("teacherCode") == who(r) && it.text("videoUrl").isNotEmpty() }, r))) }
    route("v1", "teacher/updateInstructions") { r ->
        find("instructions", "bizCode", r.s("bizCode"))?.put("videoUrl", r.s("videoUrl"))?.put("fileSize", r.s("fileSize"))?.put("updateTime", now())?.let { ok() } ?: fail("指令不存在")
    }
    route("v1", "teacher/getTeacherMessageList") { r -> ok(mapOf("result" to pageOf(rows("messages").filter { it.text("userCode") == who(r) }, r))) }
    route("v1", "getMessageDeatil") { r ->
        val m = find("messages", "bizCode", r.s("messageCode"))?.takeIf { it.text("userCode") == who(r) } ?: return@route fail("消息不存在")
        m.put("read", true); ok(m)
    }

    // yearly inspection and exam
    route("v1", "teacherInspect/tip") { r -> ok(mapOf("top" to (inspect(r)?.path("yearStatus")?.text("examStatus")?.let { it != "已完成" } ?: false))) }
    route("v1", "teacherInspect/reportStatus") { r -> ok(mapOf("status" to (inspect(r)?.path("yearStatus")?.text("dataStatus") ?: "未启动"))) }
    route("v1", "teacherInspect/getYearStatus") { r -> inspect(r)?.let { ok(mapOf("yearStatus" to it["yearStatus"])) } ?: fail("年检未启动") }
    route("v1", "teacherInspect/getOrgEvaluate") { r ->
        val i = rows("inspections").firstOrNull { it.path("yearStatus").text("dataCode") == r.s("dataCode") } ?: return@route fail("没有评价")
        ok(mapOf("orgEvaluate" to i["orgEvaluate"]))
    }
    route("v1", "teacherInspect/getData") { r -> inspect(r)?.let { ok(mapOf("data" to it["data"])) } ?: fail("年检未启动") }
    route("v1", "teacherInspect/submitData") { r ->
        val i = inspect(r) ?: return@route fail("年检未启动")
        (i["data"] as ObjectNode).setAll<ObjectNode>(r.data.deepCopy())
        (i["yearStatus"] as ObjectNode).put("dataStatus", "已提交"); ok(msg = "提交成功")
    }
    fun examOf(pred: (ObjectNode) -> Boolean) = rows("exams").firstOrNull(pred)
    route("v1", "teacherInspect/getExamIntroduce") { r -> examOf { it.text("examCode") == r.s("examCode") }?.let { ok(mapOf("examIntroduce" to it["introduce"])) } ?: fail("考试不存在") }
    route("v1", "teacherInspect/getQuestionbank") { r ->
        val e = examOf { it.text("questionbankCode") == r.s("questionbankCode") } ?: return@route fail("题库不存在")
        ok(mapOf("questionbank" to e.withArray("questions").map { (it as ObjectNode).deepCopy().apply { remove("questionAnswer") } }))
    }
    route("v1", "teacherInspect/submitTestPaper") { r ->
        val i = rows("inspections").firstOrNull { it.path("yearStatus").text("examineeCode") == r.s("examineeCode") } ?: return@route fail("考生不存在")
        val e = examOf { it.text("questionbankCode") == i.path("yearStatus").text("questionbankCode") } ?: return@route fail("题库不存在")
        val answers = r.data.path("examineeAnswe").associate { it.text("questionCode") to it.text("examineeAnswer") }
        val qs = e.withArray("questions")
        fun norm(s: String) = s.split(',', ' ').filter { it.isNotEmpty() }.sorted()
        val right = qs.count { q -> norm(answers[q.text("bizCode")] ?: "") == norm(q.text("questionAnswer")) }
        val score = if (qs.size() == 0) 0 else right * 100 / qs.size()
        i.put("score", score)
        (i["yearStatus"] as ObjectNode).put("examStatus", "已完成")
        ok(msg = "交卷成功")
    }
    route("v1", "teacherInspect/getScore") { r ->
        val i = rows("inspections").firstOrNull { it.path("yearStatus").text("examineeCode") == r.s("examineeCode") } ?: return@route fail("考生不存在")
        if (!i.has("score")) fail("尚未交卷") else ok(mapOf("score" to i["score"].asInt()))
    }
}
