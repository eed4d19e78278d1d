package com.zalrorix.yunnan.talent

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mx.peldetra.tip.MXTipDialog
import com.zalrorix.yunnan.AppTest
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.face_check.TakeLiveImgActivity
import com.zalrorix.yunnan.app.location.GetLocationActivity
import com.zalrorix.yunnan.app.location.LocationBean
import com.zalrorix.yunnan.app.student.home.MainActivity
import com.zalrorix.yunnan.app.talent.face_check.PlanExamFaceCheckActivity
import com.zalrorix.yunnan.app.talent.home.TalentHomeActivity
import com.zalrorix.yunnan.app.talent.home.fragments.KwapFragment
import com.zalrorix.yunnan.app.talent.login.TalentLoginActivity
import com.zalrorix.yunnan.app.talent.login.TalentPlanExam
import com.zalrorix.yunnan.app.talent.modify_password.TalentModifyPasswordActivity
import com.zalrorix.yunnan.app.talent.orgin_select.TalentOrginSelectActivity
import com.zalrorix.yunnan.app.talent.plan_exam.PlanExamDialog
import com.zalrorix.yunnan.app.talent.plan_exam.TalentPlanExamActivity
import com.zalrorix.yunnan.app.talent.user_info.TalentUserInfoActivity
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.beans.UserBean
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.server.md5
import java.io.File
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Talent evaluation and the activity tracking of MyApp. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TalentTest : AppTest() {

    private val zhao = "530102199202021234"

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun login(user: String, password: String = "123456", type: Int = R.id.ksType, agree: Boolean = true) =
        start<TalentLoginActivity>().apply { fillLogin(user, password, type, agree) }

    private fun TalentLoginActivity.fillLogin(user: String, password: String, type: Int = R.id.ksType, agree: Boolean = true) {
        v<View>(type).performClick()
        v<EditText>(R.id.userNameTxv).setText(user)
        v<EditText>(R.id.passwordEdt).setText(password)
        v<CheckBox>(R.id.tv_about_cb).isChecked = agree
        v<View>(R.id.loginBtn).performClick()
    }

    private fun started(a: Activity, what: String): Intent {
        waitFor(what) { shadowOf(a).peekNextStartedActivity() != null }
        return shadowOf(a).nextStartedActivity
    }

    /** The next activity [a] started for a result (Robolectric records it in both of its queues). */
    private fun forResult(a: Activity, what: String): Intent {
        waitFor(what) { shadowOf(a).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(a).nextStartedActivityForResult.intent
        if (shadowOf(a).peekNextStartedActivity()?.filterEquals(intent) == true) shadowOf(a).nextStartedActivity
        return intent
    }

    private fun tipText(): String = waitTip().findViewById<TextView>(com.mx.peldetra.R.id.mxMsgTxv)!!.text.toString()

    private fun waitTip(): Dialog {
        waitFor("a tip") { (ShadowDialog.getLatestDialog() as? MXTipDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun signInTalent(user: String = zhao) {
        InfoBiz.setToken(server.newToken("talent:$user"))
        InfoBiz.saveUser(UserBean(), InfoBiz.TYPE_TALENT)
        InfoBiz.setPersonnelType(server.find("talentUsers", "username", user)!!.get("personnelType").asText())
    }

    /** Every load of the list has come back (a refresh sends two): only the current-exam poll still runs. */
    private fun KwapFragment.settled() = scope.coroutineContext[Job]!!.children.count() <= 1

    /** The home with its poll's exam dialog answered by [button]. */
    private fun homeAnswering(button: Int): TalentHomeActivity {
        val before = waiters(PlanExamDialog::class.java)
        val home = start<TalentHomeActivity>()
        waitFor("the current exam's dialog") { (ShadowDialog.getLatestDialog() as? PlanExamDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as PlanExamDialog
        assertEquals("2026年电工技能等级认定", dialog.findViewById<TextView>(R.id.examNameTxv)!!.text.toString())
        waitForCaller(PlanExamDialog::class.java, before)
        dialog.findViewById<View>(button)!!.performClick()
        return home
    }

    /** A recreated home keeps one page per tab and still switches between them. */
    @Test
    fun recreatedHomeKeepsOnePagePerTab() {
        val ctl = Robolectric.buildActivity(TalentHomeActivity::class.java).setup()
        ctl.get().findViewById<View>(R.id.myTab)!!.performClick()
        ctl.recreate()
        val fm = ctl.get().supportFragmentManager
        fm.executePendingTransactions()
        assertEquals(1, fm.fragments.count { it is KwapFragment })
        ctl.get().findViewById<View>(R.id.myTab)!!.performClick(); fm.executePendingTransactions()
        assertEquals(listOf("WdFragment"), fm.fragments.filter { it.isVisible && it is com.zalrorix.yunnan.base.BaseFragment<*> }.map { it.javaClass.simpleName })
    }

    @Test
    fun loginOpensTheHomeWithMyPlansAndClosesTheLoginScreen() {
        val login = login(zhao)
        val home = Robolectric.buildActivity(TalentHomeActivity::class.java, started(login, "the home")).setup().get()
        assertEquals("1", InfoBiz.getPersonnelType())
        assertTrue(InfoBiz.isTalentUser() && InfoBiz.getUserToken().isNotEmpty())
        // MyApp: the home finishes every other tracked activity and is the one showing.
        assertTrue(login.isFinishing)
        assertSame(home, MyApp.showingActivity)

        val kwap = home.supportFragmentManager.fragments.single { it is KwapFragment } as KwapFragment
        val list = kwap.requireView().findViewById<RecyclerView>(R.id.recycleView)!!
        waitFor("today's plan") { kwap.settled() && list.adapter?.itemCount == 1 }
        // finished plans, then a search with no hit
        kwap.requireView().findViewById<View>(R.id.finishRB)!!.performClick()
        waitFor("the finished plan") { kwap.settled() && list.adapter?.itemCount == 1 && (list.adapter as com.mx.solravel.MXBaseSimpleAdapt<*>).list.any { (it as com.zalrorix.yunnan.app.talent.login.TalentPlanBean).planCode == "plan2" } }
        // the type filter sends the type's index: plan2 is of type 1 (职业资格), not 0
        kwap.requireView().findViewById<View>(R.id.planTypeLay)!!.performClick()
        val types = ShadowDialog.getLatestDialog().findViewById<android.widget.ListView>(com.mx.peldetra.R.id.listView)!!
        types.performItemClick(null, 0, 0)
        assertEquals("技能等级认定", kwap.requireView().findViewById<TextView>(R.id.planTypeTxv)!!.text.toString())
        waitFor("no plan of type 0") { kwap.settled() && kwap.requireView().findViewById<View>(R.id.emptyView)!!.visibility == View.VISIBLE }
        kwap.requireView().findViewById<View>(R.id.planTypeLay)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.widget.ListView>(com.mx.peldetra.R.id.listView)!!.performItemClick(null, 1, 1)
        waitFor("plan2 again") { kwap.settled() && list.adapter?.itemCount == 1 }
        kwap.requireView().findViewById<EditText>(R.id.planeNameEdt)!!.setText("没有这个计划")
        kwap.requireView().findViewById<View>(R.id.searchBtn)!!.performClick()
        waitFor("the empty list") { kwap.settled() && kwap.requireView().findViewById<View>(R.id.emptyView)!!.visibility == View.VISIBLE }
        assertEquals(0, list.adapter?.itemCount)
    }

    @Test
    fun loginRulesAndTheOrganisationPick() {
        InfoBiz.logout()
        val login = login(zhao, agree = false)
        assertEquals("请同意“《用户注册协议与隐私政策 》”后再试！", ShadowToast.getTextOfLatestToast())
        login.fillLogin(zhao, "654321")
        assertEquals("用户名或密码错误", tipText())
        assertFalse(InfoBiz.isLogin())
        ShadowDialog.getLatestDialog().dismiss()

        // an examiner picks an organisation first
        login.v<View>(R.id.kwzyType).performClick()
        assertTrue(login.v<View>(R.id.orginLay).isShown)
        login.v<EditText>(R.id.userNameTxv).setText("")
        login.v<View>(R.id.orginLay).performClick()
        assertEquals("请输入用户名！", tipText())
        ShadowDialog.getLatestDialog().dismiss()
        login.v<EditText>(R.id.userNameTxv).setText("kw001")
        login.v<View>(R.id.orginLay).performClick()
        val pick = forResult(login, "the organisation screen")
        assertEquals(TalentOrginSelectActivity::class.java.name, pick.component?.className)
        val select = Robolectric.buildActivity(TalentOrginSelectActivity::class.java, pick).setup().get()
        val rows = select.v<RecyclerView>(R.id.recyclerView)
        waitFor("kw001's organisation") { rows.childCount == 1 }
        select.v<EditText>(R.id.nameTxv).setText("昆明")
        select.v<View>(R.id.searchBtn).performClick()
        waitFor("no organisation") { select.v<View>(R.id.emptyTxv).visibility == View.VISIBLE }
        select.v<EditText>(R.id.nameTxv).setText("")
        select.v<View>(R.id.searchBtn).performClick()
        waitFor("kw001's organisation again") { rows.adapter?.itemCount == 1 && rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        select.v<View>(R.id.selectBtn).performClick()
        assertTrue(select.isFinishing)
        shadowOf(login).receiveResult(pick, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        waitFor { true }
        assertEquals("云南职业技能鉴定中心", login.v<TextView>(R.id.orginTxv).text.toString())

        login.fillLogin("kw001", "123456", R.id.kwzyType)
        assertEquals(TalentHomeActivity::class.java.name, started(login, "the home").component?.className)
        assertEquals("3", InfoBiz.getPersonnelType())
    }

    @Test
    fun currentExamDialogAndPlanExamsLeadToTheFaceCheckWhichSignsIn() {
        signInTalent()
        // the poll's dialog: start goes to the face check of that exam
        val home = homeAnswering(R.id.startBtn)
        val fromPoll = forResult(home, "the face check from the poll")
        assertEquals(PlanExamFaceCheckActivity::class.java.name, fromPoll.component?.className)
        assertEquals("pl1", (fromPoll.getSerializableExtra("TalentPlanExam") as TalentPlanExam).placeCode)

        val plan = Robolectric.buildActivity(TalentPlanExamActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TalentPlanExamActivity::class.java).putExtra("CODE", "plan1")).setup().get()
        val rows = plan.v<RecyclerView>(R.id.recycleView)
        waitFor("the plan's two exams") { rows.childCount == 2 }
        val row = rows.getChildAt(0)
        assertEquals("考试类型：理论考试", row.findViewById<TextView>(R.id.nameTxv)!!.text.toString())
        val btn = row.findViewById<TextView>(R.id.startCheckBtn)!!
        assertTrue(btn.isEnabled)
        btn.performClick()
        val check = Robolectric.buildActivity(PlanExamFaceCheckActivity::class.java, forResult(plan, "the face check")).setup().get()
        val exam = server.rows("talentExams").first { it.get("personnelCode").asText() == "per1" && it.get("placeCode").asText() == "pl1" }
        try {
            faceCheck(check, "seed-face3.png")
            waitFor("the success") { check.v<TextView>(R.id.statusTxv).text == "人脸识别签到成功" }
            assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
            assertEquals(1, exam.get("checkStatus").asInt())
            assertTrue(exam.get("faceUrl").asText().contains("/files/"))
        } finally {
            exam.put("checkStatus", 0).remove("faceUrl")
        }
    }

    @Test
    fun faceCheckRefusesAnotherFaceAndAnExamWithoutPhoto() {
        signInTalent()
        val exam = TalentPlanExam().apply {
            planCode = "plan1"; placeCode = "pl1"; personnelCode = "per1"; personnelType = "1"; planName = "2026年电工技能等级认定"
            photo = server.baseUrl + "/files/seed-face3.png"
        }
        fun open(e: TalentPlanExam) = Robolectric.buildActivity(PlanExamFaceCheckActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PlanExamFaceCheckActivity::class.java).putExtra("TalentPlanExam", e)).setup().get()

        val check = open(exam)
        faceCheck(check, "seed-face4.png")
        assertTrue(tipText().startsWith("人脸对比得分："))
        assertEquals("人脸识别签到失败", check.v<TextView>(R.id.statusTxv).text.toString())
        assertEquals(View.VISIBLE, check.v<View>(R.id.reCheckBtn).visibility)
        assertEquals(0, server.rows("talentExams").first { it.get("personnelCode").asText() == "per1" }.get("checkStatus").asInt())

        val noPhoto = open(exam.apply { photo = "" })
        assertTrue(tipText().contains("未上传个人电子照片"))
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        assertTrue(noPhoto.isFinishing)
    }

    /** Runs the check's steps: location (its screen's answer), liveness picture [face] of the server, upload, compare. */
    private fun faceCheck(check: PlanExamFaceCheckActivity, face: String) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        val img = File.createTempFile("face", ".png").apply { writeBytes(server.file(face)!!.bytes) }
        System.setProperty("face.liveness.image", img.path)
        check.v<View>(R.id.startCheckBtn).performClick()
        val loc = forResult(check, "the location screen")
        assertEquals(GetLocationActivity::class.java.name, loc.component?.className)
        val here = LocationBean().apply { address = "昆明市五华区学府路1号"; latitude = 25.06; longitude = 102.7; remarkJson = "{}" }
        waitForCaller(GetLocationActivity::class.java)
        shadowOf(check).receiveResult(loc, Activity.RESULT_OK, Intent().putExtra("LocationBean", here))
        val take = Robolectric.buildActivity(TakeLiveImgActivity::class.java, forResult(check, "the liveness screen")).setup().get()
        waitFor("the liveness picture") { take.isFinishing }
        System.clearProperty("face.liveness.image")
        waitForCaller(TakeLiveImgActivity::class.java)
        shadowOf(check).receiveResult(take.intent, shadowOf(take).resultCode, shadowOf(take).resultIntent)
        waitFor("the check's end") { check.v<View>(R.id.statusLay).visibility == View.VISIBLE }
    }

    @Test
    fun mineShowsInfoChangesPasswordAndLogsOut() {
        signInTalent()
        val home = homeAnswering(R.id.cancelBtn)
        home.v<View>(R.id.myTab).performClick()
        waitFor { true }
        home.v<View>(R.id.tv_user_info).performClick()
        val info = Robolectric.buildActivity(TalentUserInfoActivity::class.java, started(home, "the info screen")).setup().get()
        waitFor("the user's info") { info.v<TextView>(R.id.info1Txv).text == "赵六" }
        assertEquals(zhao, info.v<TextView>(R.id.info4Txv).text.toString())
        assertEquals("昆明市人社局", info.v<TextView>(R.id.info7Txv).text.toString())

        home.v<View>(R.id.tv_xgmm).performClick()
        val modify = Robolectric.buildActivity(TalentModifyPasswordActivity::class.java, started(home, "the password screen")).setup().get()
        fun change(old: String, new1: String, new2: String = new1) {
            modify.v<EditText>(R.id.passwordOldEdt).setText(old)
            modify.v<EditText>(R.id.passwordNew1Edt).setText(new1)
            modify.v<EditText>(R.id.passwordNew2Edt).setText(new2)
            modify.v<View>(R.id.modifyBtn).performClick()
            waitFor { true }
        }
        val user = server.find("talentUsers", "username", zhao)!!
        try {
            change("123456", "")
            assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast())
            change("123456", "abc")
            assertEquals("密码需要6-12位字母数字组合!", ShadowToast.getTextOfLatestToast())
            change("123456", "abc12345", "abc12346")
            assertEquals("新密码输入不一致!", ShadowToast.getTextOfLatestToast())
            change("111111", "abc12345")
            assertEquals("原密码错误", tipText())
            ShadowDialog.getLatestDialog().dismiss()
            change("123456", "abc12345")
            val again = started(modify, "the login screen")
            assertEquals("修改成功,请重新登录！", ShadowToast.getTextOfLatestToast())
            assertFalse(InfoBiz.isLogin())
            val login = Robolectric.buildActivity(TalentLoginActivity::class.java, again).setup().get()
            login.fillLogin(zhao, "abc12345")
            assertEquals(TalentHomeActivity::class.java.name, started(login, "the home").component?.className)
        } finally {
            user.put("password", md5("123456"))
        }

        home.v<View>(R.id.logoutBtn).performClick()
        waitTip().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        assertEquals(MainActivity::class.java.name, started(home, "the student home").component?.className)
        assertFalse(InfoBiz.isLogin())
    }

    @Test
    fun userInfoWithAnUnknownTokenFailsAndCloses() {
        InfoBiz.setToken("no-such-token")
        InfoBiz.saveUser(UserBean(), InfoBiz.TYPE_TALENT)
        val info = start<TalentUserInfoActivity>()
        assertEquals("获取详情失败！", tipText())
        ShadowDialog.getLatestDialog().findViewById<View>(com.mx.peldetra.R.id.mxOkBtn)!!.performClick()
        assertTrue(info.isFinishing)
    }
}
