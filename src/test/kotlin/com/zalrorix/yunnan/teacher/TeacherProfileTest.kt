package com.zalrorix.yunnan.teacher

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.fasterxml.jackson.databind.node.ArrayNode
import com.mx.quasatra.builder.MXPickerBuilder
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.teacher.home.TeacherHomeActivity
import com.zalrorix.yunnan.app.teacher.home.fragments.HomeWd
import com.zalrorix.yunnan.app.teacher.info.InfoTypeDialog
import com.zalrorix.yunnan.app.teacher.info.TeacherChangeInfoActivity
import com.zalrorix.yunnan.app.teacher.info.OrganSelectActivity
import com.zalrorix.yunnan.app.teacher.info.WorkTypeSelectActivity
import com.zalrorix.yunnan.app.teacher.info.TeacherZgzsView
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.app.face_check.LiveFaceUploadActivity
import com.zalrorix.yunnan.app.face_check.TakeLiveImgActivity
import com.zalrorix.yunnan.utils.PermissionUtils
import com.zalrorix.yunnan.biz.UserBiz
import com.zalrorix.yunnan.databinding.ActivityTeacherChangeInfoBinding
import com.zalrorix.yunnan.databinding.ActivityTeacherExamBinding
import com.zalrorix.yunnan.databinding.ActivityTeacherExamIntroduceBinding
import com.zalrorix.yunnan.databinding.ActivityTeacherExamResultBinding
import com.zalrorix.yunnan.databinding.ActivityTeacherSzshBinding
import com.zalrorix.yunnan.databinding.ActivityTeacherSbcltbBinding
import com.zalrorix.yunnan.databinding.ActivityTeacherOrgScoreBinding
import com.zalrorix.yunnan.app.teacher.szkh.TeacherOrgScoreActivity
import com.zalrorix.yunnan.app.teacher.szkh.dialogs.TeacherAddNdskqkDialog
import com.zalrorix.yunnan.app.teacher.szkh.sbcltb.TeacherSbcltbActivity
import com.zalrorix.yunnan.app.teacher.szkh.TeacherNdskqkInfo
import com.zalrorix.yunnan.app.teacher.szkh.TeacherSzshActivity
import com.zalrorix.yunnan.app.teacher.szkh.exam.TeacherExamActivity
import com.zalrorix.yunnan.app.teacher.szkh.exam.TeacherExamResultActivity
import com.zalrorix.yunnan.app.teacher.szkh.exam.TeacherExamintroduceActivity
import com.zalrorix.yunnan.databinding.DialogTeacherInfoTypeBinding
import com.zalrorix.yunnan.databinding.FragmentTeacherHomeWdBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.zalrorix.yunnan.account.picture
import java.io.File
import kotlinx.coroutines.Job

class TeacherProfileTest : AppTest() {

    private lateinit var savedDeclarations: ArrayNode
    private lateinit var savedInspections: ArrayNode

    @Before
    fun keepSeed() {
        savedDeclarations = (server.db["declarations"] as ArrayNode).deepCopy()
        savedInspections = (server.db["inspections"] as ArrayNode).deepCopy()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.RECORD_AUDIO
        )
    }

    @After
    fun restoreSeed() {
        server.db.set<ArrayNode>("declarations", savedDeclarations)
        server.db.set<ArrayNode>("inspections", savedInspections)
    }

    /** Logs the seeded teacher in through the app's login call and stores it as the login screen does. */
    private fun loginTeacher() {
        val r = UserBiz.loginTeacher("13900000001", "123456")!!
        InfoBiz.setToken(r.returnData?.userToken)
        InfoBiz.saveUser(r.returnData?.user, "TYPE_TEACHER")
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }
    private fun okLatest() = ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
    private fun latestMsg() = ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(com.mx.peldetra.R.id.mxMsgTxv)?.text?.toString()

    private fun pickInList(name: String) {
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(com.mx.peldetra.R.id.listView)!!
        val pos = (0 until list.adapter.count).first { list.adapter.getItem(it) == name }
        list.performItemClick(null, pos, pos.toLong())
    }

    /** Answers the picker [act] started with [path]. */
    private fun pick(act: Activity, path: String) {
        val s = shadowOf(act)
        var req: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("the picker") {
            req = s.nextStartedActivityForResult
            req?.intent?.component?.className?.startsWith("com.mx.quasatra") == true
        }
        s.receiveResult(req!!.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra(MXPickerBuilder.EXTRA_RESULT, arrayListOf(path)))
    }

    private fun declaration() = (server.db["declarations"] as ArrayNode).firstOrNull { it["userCode"].asText() == "tea1" && it["userType"].asText() == "1" }

    private fun openFiling(): Pair<TeacherChangeInfoActivity, ActivityTeacherChangeInfoBinding> {
        val home = Robolectric.buildActivity(TeacherHomeActivity::class.java, Intent().putExtra("INDEX", 4)).setup().get()
        val wd = home.supportFragmentManager.fragments.first { it is HomeWd } as HomeWd
        val wdb = wd.binding as FragmentTeacherHomeWdBinding
        waitFor("the profile") { wdb.tvLogin.text.toString() == "王老师" }
        wdb.tvChangeInfo.performClick()
        val dlg = dialogs().first { it is InfoTypeDialog } as InfoTypeDialog
        val db = dlg.binding as DialogTeacherInfoTypeBinding
        waitFor("the filing status") { db.status3Txv.text.isNotEmpty() }
        val status = db.status3Txv.text.toString()
        db.type3Lay.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals("1", next.getStringExtra("TYPE"))
        val act = Robolectric.buildActivity(TeacherChangeInfoActivity::class.java, next).setup().get()
        val b = act.binding
        waitFor("the filing form") { b.yhmLay.getInfo().isNotEmpty() }
        assertTrue(status.isNotEmpty())
        return act to b
    }

    /** Profile → filing type dialog → filing form; add the ID card with an uploaded picture, submit, then withdraw. */
    @Test
    fun filingFromProfileIsSubmittedForAuditAndWithdrawn() {
        loginTeacher()
        val (act, b) = openFiling()
        assertEquals("teacher1", b.yhmLay.getInfo())
        assertEquals("昆明市", b.cityLay.findViewById<android.widget.TextView>(R.id.infoTxv)!!.text.toString())
        assertEquals(1, b.zgzsContainerLay.childCount)

        b.addZsBtn.performClick()
        val card = b.zgzsContainerLay.getChildAt(1) as TeacherZgzsView
        card.findViewById<View>(R.id.select1)!!.performClick()
        pickInList("身份证")
        // the ID number comes from the filing
        assertEquals("530102198001011237", card.findViewById<View>(R.id.select_edit4)!!.findViewById<EditText>(R.id.infoTxv)!!.text.toString())
        card.findViewById<View>(R.id.zsImg)!!.performClick()
        pick(act, picture())
        waitFor("the upload") { card.getMap()["certificateImgUrl"]?.startsWith(server.baseUrl) == true }

        b.saveBtn.performClick()
        assertEquals("修改资料后需主管部门审批通过才能继续上课，如需尽快审核请联系审批单位！审批单位为所选区域的主管部门！", latestMsg())
        okLatest()
        waitFor("the submit") { latestMsg() == "提交审核成功，请等待审核。" }
        val d = declaration()!!
        assertEquals("TYPE_SUBMIT_AUDIT", d["sysTeacherQualification"]["auditStatus"].asText())
        assertEquals(listOf("OCCUPATION_QUALIFICATIONS", "ID_CARD"), d["sysTeacherDepositoryCertificateList"].map { it["dataName"].asText() })
        assertEquals("530102198001011237", d["sysTeacherDepositoryCertificateList"][1]["certificateNo"].asText())
        okLatest()
        assertTrue(act.isFinishing)

        // reopened while in audit: the warning, then withdraw
        val (act2, b2) = openFiling()
        assertEquals("您先前提交的修改信息正在审核中，请等待审核完成。\n如需尽快审核请联系审批单位！审批单位为所选区县的主管部门！", latestMsg())
        assertEquals(View.VISIBLE, b2.unSubmitTxv.visibility)
        b2.unSubmitTxv.performClick()
        assertEquals("确认撤销审核吗？", latestMsg())
        okLatest()
        waitFor("the withdrawal") { latestMsg() == "已撤销审核！" }
        assertNull(declaration())
        okLatest()
        assertTrue(act2.isFinishing)
    }

    /** The form's rules: the ID card is required, an e-mail must be valid, and a failed picture upload is reported. */
    @Test
    fun filingFormRefusesMissingIdCardBadEmailAndFailedUpload() {
        loginTeacher()
        val (act, b) = openFiling()
        b.saveBtn.performClick()
        assertEquals("身份证必填，请完善资格证书信息！", latestMsg())

        b.addZsBtn.performClick()
        b.saveBtn.performClick()
        assertEquals("请完善资格证书信息！", ShadowToast.getTextOfLatestToast())

        val card = b.zgzsContainerLay.getChildAt(1) as TeacherZgzsView
        val number = card.findViewById<View>(R.id.select_edit4)!!.findViewById<EditText>(R.id.infoTxv)!!
        card.findViewById<View>(R.id.select1)!!.performClick()
        pickInList("身份证")
        card.findViewById<View>(R.id.zsImg)!!.performClick()
        pick(act, "/nonexistent/pic.png")
        waitFor("the upload failure") { ShadowToast.getTextOfLatestToast() == "上传失败！" }
        assertNull(card.getMap()["certificateImgUrl"])
        card.findViewById<View>(R.id.zsImg)!!.performClick()
        pick(act, picture())
        waitFor("the upload") { card.getMap()["certificateImgUrl"] != null }

        // a wrong check digit in the ID number
        number.setText("530102198001011234")
        b.saveBtn.performClick()
        assertEquals("证明材料-身份证号码校验失败！", latestMsg())
        number.setText("530102198001011237")

        // a new photo replaces the filing's
        b.headLay.performClick()
        pick(act, picture())
        waitFor("the photo upload") { (b.headLay.tag as String?)?.contains("seed-face2") == false }

        b.emailLay.findViewById<EditText>(R.id.infoTxv)!!.setText("not-an-email")
        b.saveBtn.performClick()
        assertEquals("请填写正确的邮箱！", ShadowToast.getTextOfLatestToast())
        assertEquals("TYPE_AUDIT_SUCCESS", declaration()!!["sysTeacherQualification"]["auditStatus"].asText())
    }

    private fun options(act: androidx.fragment.app.FragmentActivity): android.view.ViewGroup {
        act.supportFragmentManager.executePendingTransactions()
        return act.supportFragmentManager.fragments.last { it.isVisible }.requireView().findViewById(R.id.itemGroup)!!
    }

    /** The inspection hub → exam rules → a timed exam over three question kinds, answers kept while paging → the server's score. */
    @Test
    fun inspectionExamIsTakenAndScoredByTheServer() {
        loginTeacher()
        val hub = Robolectric.buildActivity(TeacherSzshActivity::class.java).setup().get()
        val hb = hub.binding as ActivityTeacherSzshBinding
        waitFor("the year status") { hb.examStatusTxv.text.isNotEmpty() }
        assertEquals("未提交", hb.njsbclStatusTxv.text.toString())
        assertEquals("未完成", hb.examStatusTxv.text.toString())
        hb.xsksLay.performClick()
        val introIntent = shadowOf(hub).nextStartedActivity
        assertEquals(TeacherExamintroduceActivity::class.java.name, introIntent.component?.className)
        val intro = Robolectric.buildActivity(TeacherExamintroduceActivity::class.java, introIntent).setup().get()
        val ib = intro.binding as ActivityTeacherExamIntroduceBinding
        waitFor("the rules") { ib.examNameTxv.text.isNotEmpty() }
        assertEquals("2026年教师年检考试", ib.examNameTxv.text.toString())
        ib.startExamBtn.performClick()
        val exam = Robolectric.buildActivity(TeacherExamActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        val eb = exam.binding as ActivityTeacherExamBinding
        waitFor("the questions") { eb.indexTestTxv.text.toString() == "1/3" }
        options(exam).getChildAt(0).performClick()          // single: A
        eb.nextBtn.performClick()
        options(exam).getChildAt(0).performClick()          // multiple: A and C
        options(exam).getChildAt(2).performClick()
        eb.nextBtn.performClick()
        assertEquals(View.VISIBLE, eb.submitBtn.visibility)
        options(exam).getChildAt(1).performClick()          // true or false: B
        eb.preBtn.performClick()
        assertEquals("2/3", eb.indexTestTxv.text.toString())
        eb.nextBtn.performClick()
        eb.submitBtn.performClick()
        waitFor("the submit") { ShadowToast.getTextOfLatestToast() == "提交成功！" }
        assertEquals(100, server.db["inspections"][0]["score"].asInt())
        val result = Robolectric.buildActivity(TeacherExamResultActivity::class.java, shadowOf(exam).nextStartedActivity).setup().get()
        val rb = result.binding as ActivityTeacherExamResultBinding
        waitFor("the score") { rb.score1Txv.text.isNotEmpty() }
        assertEquals("100", rb.score1Txv.text.toString())
        // a pass shows the pass container alone, with its score
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(rb.jigeLay, rb.bujigeLay, rb.finishLay).map { it.visibility })
        assertTrue(rb.score1Txv.isShown && !rb.score2Txv.isShown)

        // the hub now opens the result directly
        val hub2 = Robolectric.buildActivity(TeacherSzshActivity::class.java).setup().get()
        waitFor("the year status") { (hub2.binding as ActivityTeacherSzshBinding).examStatusTxv.text.toString() == "已完成" }
        (hub2.binding as ActivityTeacherSzshBinding).xsksLay.performClick()
        val again = shadowOf(hub2).nextStartedActivity
        assertEquals(TeacherExamResultActivity::class.java.name, again.component?.className)

        // a fail (the server's score now 50) shows the fail container alone, with its score
        (server.db["inspections"][0] as com.fasterxml.jackson.databind.node.ObjectNode).put("score", 50)
        val fb = Robolectric.buildActivity(TeacherExamResultActivity::class.java, again).setup().get().binding as ActivityTeacherExamResultBinding
        waitFor("the failing score") { fb.score2Txv.text.isNotEmpty() }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(fb.jigeLay, fb.bujigeLay, fb.finishLay).map { it.visibility })
        assertTrue(fb.score2Txv.isShown && !fb.score1Txv.isShown && fb.score2Txv.text.toString() == "50")
    }

    /** Signs the teacher in and opens exam1 for [examinee], once its three questions are there. */
    private fun openExam(examinee: String): Pair<TeacherExamActivity, ActivityTeacherExamBinding> {
        loginTeacher()
        val info = TeacherNdskqkInfo().apply { examCode = "exam1"; questionbankCode = "qb1"; examineeCode = examinee }
        val exam = Robolectric.buildActivity(TeacherExamActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TeacherExamActivity::class.java).putExtra("TeacherNdskqkInfo", info)).setup().get()
        val eb = exam.binding as ActivityTeacherExamBinding
        waitFor("the questions") { eb.indexTestTxv.text.toString() == "1/3" }
        return exam to eb
    }

    /** An exam left with unanswered questions asks first; an unknown examinee is refused. */
    @Test
    fun unansweredExamAsksBeforeSubmittingAndUnknownExamineeIsRefused() {
        val (exam, eb) = openExam("nobody")
        eb.nextBtn.performClick(); eb.nextBtn.performClick()
        eb.submitBtn.performClick()
        waitFor("the question") { latestMsg() == "还有未完成的题目，确认交卷吗？" }
        okLatest()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "考生不存在" }
        assertTrue(!exam.isFinishing)
    }

    /** Each question replaces the page of the one before; picking an earlier one from the list hides submit again. */
    @Test
    fun examKeepsOneQuestionPageAndHidesSubmitBeforeTheLastQuestion() {
        val (exam, eb) = openExam("examinee1")
        eb.nextBtn.performClick(); eb.nextBtn.performClick()
        exam.supportFragmentManager.executePendingTransactions()
        assertEquals(1, exam.supportFragmentManager.fragments.count { it is com.zalrorix.yunnan.base.BaseFragment<*> })
        assertEquals(View.VISIBLE, eb.submitBtn.visibility)
        eb.testTitleGroup.performClick()
        clickRow(eb.recycleView, 1)
        assertEquals("1/3", eb.indexTestTxv.text.toString())
        assertTrue(eb.submitBtn.visibility != View.VISIBLE)
    }

    /** The hub → the inspection materials with a new yearly teaching record, submitted; the institution's score. */
    @Test
    fun inspectionMaterialsAreSubmittedAndTheInstitutionScoreShown() {
        loginTeacher()
        val hub = Robolectric.buildActivity(TeacherSzshActivity::class.java).setup().get()
        val hb = hub.binding as ActivityTeacherSzshBinding
        waitFor("the year status") { hb.njsbclStatusTxv.text.isNotEmpty() }
        hb.clsbLay.performClick()
        val req = shadowOf(hub).nextStartedActivityForResult
        assertEquals(TeacherSbcltbActivity::class.java.name, req.intent.component?.className)
        val act = Robolectric.buildActivity(TeacherSbcltbActivity::class.java, req.intent).setup().get()
        val b = act.binding as ActivityTeacherSbcltbBinding
        waitFor("the materials") { b.nameLay.getInfo() == "王老师" }
        assertEquals(1, b.ndskqkItemLay.childCount)
        b.addNdskqkBtn.performClick()
        val dlg = dialogs().first { it is TeacherAddNdskqkDialog }
        dlg.findViewById<EditText>(R.id.info1Edt)!!.setText("昆明市职业技能鉴定所")
        dlg.findViewById<EditText>(R.id.info2Edt)!!.setText("焊工")
        dlg.findViewById<EditText>(R.id.info5Edt)!!.setText("40")
        dlg.findViewById<View>(R.id.saveBtn)!!.performClick()
        assertEquals(2, b.ndskqkItemLay.childCount)
        b.ndgzzpEdt.setText("认真授课")
        b.submitBtn.performClick()
        waitFor("the submit") { latestMsg() == "保存成功！" }
        val data = server.db["inspections"][0]
        assertEquals("已提交", data["yearStatus"]["dataStatus"].asText())
        assertEquals("认真授课", data["data"]["selfEvaluate"].asText())
        assertEquals(listOf("云南技师学院", "昆明市职业技能鉴定所"), data["data"]["dataTrainList"].map { it["orgName"].asText() })
        okLatest()
        waitFor("the close") { act.isFinishing }

        hb.jgpjLay.performClick()
        val score = Robolectric.buildActivity(TeacherOrgScoreActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        val sb = score.binding as ActivityTeacherOrgScoreBinding
        waitFor("the score") { sb.orgScoreTxv.text.isNotEmpty() }
        assertEquals("云南技师学院", sb.orgNameTxv.text.toString())
        assertEquals("92分", sb.orgScoreTxv.text.toString())
    }

    /** From the filing form, search and pick a work unit, and a certificate's work type. */
    @Test
    fun filingPicksWorkUnitAndWorkTypeBySearch() {
        loginTeacher()
        val (act, b) = openFiling()
        b.dwLay.performClick()
        val orgReq = shadowOf(act).nextStartedActivityForResult
        val org = Robolectric.buildActivity(OrganSelectActivity::class.java, orgReq.intent).setup().get()
        val ob = org.headBinding
        waitFor("the units") { org.getRecycleView().adapter!!.itemCount > 1 && org.scope.coroutineContext[Job]!!.children.none() }
        ob.searchEdt.setText("昆明")
        ob.searchBtn.performClick()
        waitFor("the search") { org.getRecycleView().adapter!!.itemCount == 1 }
        clickRow(org.getRecycleView(), 0)
        assertEquals("选择(1)", ob.selectBtn.text.toString())
        ob.selectBtn.performClick()
        shadowOf(act).receiveResult(orgReq.intent, shadowOf(org).resultCode, shadowOf(org).resultIntent)
        assertEquals("昆明职业培训学校", b.dwLay.findViewById<android.widget.TextView>(R.id.infoTxv)!!.text.toString())
        assertEquals("org2", b.dwLay.tag)

        val cert = b.zgzsContainerLay.getChildAt(0) as TeacherZgzsView
        cert.findViewById<View>(R.id.select2)!!.performClick()
        val wtReq = shadowOf(act).nextStartedActivityForResult
        val wt = Robolectric.buildActivity(WorkTypeSelectActivity::class.java, wtReq.intent).setup().get()
        waitFor("the work types") { wt.getRecycleView().adapter!!.itemCount == 3 && wt.scope.coroutineContext[Job]!!.children.none() }
        wt.headBinding.searchEdt.setText("焊")
        wt.headBinding.searchBtn.performClick()
        waitFor("the search") { wt.getRecycleView().adapter!!.itemCount == 1 }
        clickRow(wt.getRecycleView(), 0)
        shadowOf(act).receiveResult(wtReq.intent, shadowOf(wt).resultCode, shadowOf(wt).resultIntent)
        assertEquals("w2", cert.getMap()["certificateName"])
        assertEquals("焊工", cert.findViewById<View>(R.id.select2)!!.findViewById<android.widget.TextView>(R.id.infoTxv)!!.text.toString())
    }

    /** The profile's avatar upload reaches the server; logout asks, clears the login and opens the login screen. */
    @Test
    fun profileAvatarUploadAndLogout() {
        val me = server.user("tea1")!!
        val before = me.deepCopy()
        try {
            loginTeacher()
            val home = Robolectric.buildActivity(TeacherHomeActivity::class.java, Intent().putExtra("INDEX", 4)).setup().get()
            val wd = home.supportFragmentManager.fragments.first { it is HomeWd } as HomeWd
            val wdb = wd.binding as FragmentTeacherHomeWdBinding
            waitFor("the profile") { wdb.tvLogin.text.toString() == "王老师" }
            waitFor("the inspection status") { wdb.szkhStatusTxv.text.toString() == "未提交" }
            wdb.iconHead.performClick()
            pick(home, picture())
            waitFor("the upload") { ShadowToast.getTextOfLatestToast() == "上传成功！" }
            assertTrue(me["userPicUrl"].asText().startsWith(server.baseUrl + "/files/") && !me["userPicUrl"].asText().contains("seed-avatar2"))

            wdb.llLoginOut.performClick()
            assertEquals("确认退出登录吗？", latestMsg())
            okLatest()
            assertTrue(!InfoBiz.isLogin())
            assertEquals(com.zalrorix.yunnan.app.login.LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
            assertEquals("登录/注册", wdb.tvLogin.text.toString())
        } finally {
            me.setAll<com.fasterxml.jackson.databind.node.ObjectNode>(before)
        }
    }

    private fun openTypeDialog(): Pair<TeacherHomeActivity, DialogTeacherInfoTypeBinding> {
        val home = Robolectric.buildActivity(TeacherHomeActivity::class.java, Intent().putExtra("INDEX", 4)).setup().get()
        val wdb = (home.supportFragmentManager.fragments.first { it is HomeWd } as HomeWd).binding
        waitFor("the profile") { wdb.tvLogin.text.toString() == "王老师" }
        wdb.tvChangeInfo.performClick()
        return home to (dialogs().first { it is InfoTypeDialog } as InfoTypeDialog).binding
    }

    private fun tint(v: android.widget.TextView) = v.backgroundTintList!!.defaultColor

    /** Each type shows its own status; types 2 and 3 open their filing forms; the guide video plays on demand. */
    @Test
    fun filingTypeDialogShowsStatusByTypeOpensTheirFormsAndPlaysTheGuide() {
        loginTeacher()
        fun declare(type: String, status: String) = server.list("declarations").addObject().put("userCode", "tea1").put("userType", type)
            .putObject("sysTeacherQualification").put("auditStatus", status)
        declare("2", "TYPE_AUDIT_FAIL"); declare("3", "TYPE_SUBMIT_AUDIT")
        val (home, db) = openTypeDialog()
        waitFor("the filing status") { db.status1Txv.text.isNotEmpty() }
        assertEquals(listOf("审核驳回", "待审核", "审核通过"), listOf(db.status1Txv, db.status2Txv, db.status3Txv).map { it.text.toString() })
        assertEquals(listOf(0xFFFC7F82.toInt(), 0xFF649DF5.toInt(), 0xFF23B899.toInt()), listOf(db.status1Txv, db.status2Txv, db.status3Txv).map { tint(it) })
        assertNull(shadowOf(home).nextStartedActivity)   // something is filed: the guide does not open by itself

        db.gotoVideoBtn.performClick()
        val play = shadowOf(home).nextStartedActivity
        assertEquals(com.zalrorix.yunnan.app.VideoPlayerActivity::class.java.name, play.component?.className)
        assertEquals(server.baseUrl + "/files/declare-guide.mp4", play.getStringExtra("URL"))
        assertEquals("观看操作视频", play.getStringExtra("TITLE"))
        val player = Robolectric.buildActivity(com.zalrorix.yunnan.app.VideoPlayerActivity::class.java, play).setup().get()
        assertTrue(player.findViewById<com.mx.oblenex.MXVideo>(R.id.jzvdStd)!!.state != com.mx.oblenex.beans.MXState.IDLE)

        db.type1Lay.performClick()
        assertEquals("2", shadowOf(home).nextStartedActivity.getStringExtra("TYPE"))
        assertTrue(dialogs().none { it is InfoTypeDialog })
        val (home2, db2) = openTypeDialog()
        waitFor("the filing status") { db2.status2Txv.text.isNotEmpty() }
        db2.type2Lay.performClick()
        val form = shadowOf(home2).nextStartedActivity
        assertEquals(TeacherChangeInfoActivity::class.java.name, form.component?.className)
        assertEquals("3", form.getStringExtra("TYPE"))
    }

    private fun saying(msg: String) = dialogs().firstOrNull { it.findViewById<android.widget.TextView>(com.mx.peldetra.R.id.mxMsgTxv)?.text?.toString() == msg }

    /** With nothing filed the home prompts and the guide opens by itself; no guide URL, no button; a failed status read is reported. */
    @Test
    fun guideOpensByItselfWhenNothingIsFiledAndAFailedStatusReadCloses() {
        loginTeacher()
        server.list("declarations").removeAll()
        val home = Robolectric.buildActivity(TeacherHomeActivity::class.java).setup().get()
        waitFor("the filing prompt") { saying("您还未完成师资备案，暂时无法进行授课") != null }
        saying("您还未完成师资备案，暂时无法进行授课")!!.findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        waitFor("the filing types") { dialogs().any { it is InfoTypeDialog } }
        val db = (dialogs().first { it is InfoTypeDialog } as InfoTypeDialog).binding
        waitFor("the filing status") { db.status3Txv.text.isNotEmpty() }
        assertTrue(home.binding.grzxTab.binding.txv.isSelected)
        assertEquals("未备案", db.status1Txv.text.toString())
        assertEquals(0xFFFEB368.toInt(), tint(db.status1Txv))
        assertEquals(server.baseUrl + "/files/declare-guide.mp4", shadowOf(home).nextStartedActivity.getStringExtra("URL"))
        dialogs().forEach { it.dismiss() }

        val url = server.db["declareVideoUrl"].asText()
        server.db.put("declareVideoUrl", "")
        try {
            val (home2, db2) = openTypeDialog()
            waitFor("the filing status") { db2.status3Txv.text.isNotEmpty() }
            assertEquals(View.GONE, db2.gotoVideoBtn.visibility)
            assertNull(shadowOf(home2).nextStartedActivity)
            dialogs().forEach { it.dismiss() }
        } finally { server.db.put("declareVideoUrl", url) }

        // an unknown token: the status read fails, is reported, and the dialog closes
        InfoBiz.setToken("unknown-token")
        (home.supportFragmentManager.fragments.first { it is HomeWd } as HomeWd).binding.tvChangeInfo.performClick()
        waitFor("the failure") { saying("获取师资申报状态失败！") != null }
        saying("获取师资申报状态失败！")!!.findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        assertTrue(dialogs().none { it is InfoTypeDialog })
    }

    /** The profile's face photo change (photo, live compare, upload), feedback and about. */
    @Test
    fun profileChangesTheFacePhotoAndOpensFeedbackAndAbout() {
        val me = server.user("tea1")!!
        val before = me.deepCopy()
        try {
            loginTeacher()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*(PermissionUtils.STORAGE + PermissionUtils.CAMERA))
            val face = server.file("seed-faceTP.png")!!.bytes
            System.setProperty("face.liveness.image", File.createTempFile("live", ".png").apply { writeBytes(face) }.absolutePath)
            val home = Robolectric.buildActivity(TeacherHomeActivity::class.java, Intent().putExtra("INDEX", 4)).setup().get()
            val wdb = (home.supportFragmentManager.fragments.first { it is HomeWd } as HomeWd).binding as FragmentTeacherHomeWdBinding
            waitFor("the profile") { wdb.tvLogin.text.toString() == "王老师" }
            wdb.tvChangeFace.performClick()
            answer(home, LiveFaceUploadActivity::class.java, null) { up ->
                up.findViewById<View>(R.id.imgLay)!!.performClick()
                val capture = shadowOf(up).nextStartedActivityForResult
                val uri = capture.intent.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!
                File(up.cacheDir, "mx_capture/" + uri.lastPathSegment).writeBytes(face)
                shadowOf(up).receiveResult(capture.intent, Activity.RESULT_OK, null)
                val test = up.findViewById<View>(R.id.testCheckBtn)!!
                waitFor("the photo") { test.visibility == View.VISIBLE }
                test.performClick()
                answer(up, TakeLiveImgActivity::class.java)
                val submit = up.findViewById<View>(R.id.submitBtn)!!
                waitFor("the passed compare") { submit.visibility == View.VISIBLE }
                submit.performClick()
            }
            val photo = me["photoUrl"].asText()
            assertTrue(photo, photo.startsWith(server.baseUrl + "/files/") && !photo.contains("seed-face2"))
            assertEquals("修改成功！", ShadowToast.getTextOfLatestToast())

            wdb.llInfoBack.performClick()
            val feedback = shadowOf(home).nextStartedActivity.getStringExtra("URL")!!
            assertTrue(feedback, feedback.startsWith("https://support.qq.com/products/"))
            assertTrue(feedback, listOf("openid=tea1", "nickname=" + java.net.URLEncoder.encode("王老师", "UTF-8"), "os=Android",
                "avatar=" + java.net.URLEncoder.encode(server.baseUrl + "/files/seed-avatar2.png", "UTF-8")).all { it in feedback })
            wdb.llAbout.performClick()
            val about = shadowOf(home).nextStartedActivity
            assertEquals(com.zalrorix.yunnan.app.WebActivity::class.java.name, about.component?.className)
            assertEquals(server.baseUrl + "/h5/about.html", about.getStringExtra("URL"))
        } finally {
            System.clearProperty("face.liveness.image")
            me.setAll<com.fasterxml.jackson.databind.node.ObjectNode>(before)
        }
    }
}
