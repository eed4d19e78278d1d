/*
 * Lets a teacher edit their profile and resubmit it for approval. On open it loads the region list
 * and the teacher's current details, fills the form, and rebuilds the certificate and post lists
 * as child views. Saving checks the form and, after a confirmation dialog, sends everything to
 * TeacherBiz.updateTeacherInfo. Form values are kept in the views themselves: the unit, city and
 * district labels hold their chosen code or bean in their tags, and the certificate and post lists
 * are read back by scanning each container's children. A profile that is already awaiting audit
 * only shows a notice that closes the screen, and a successful submission sends the user to the
 * login screen.
 */
package com.zalrorix.yunnan.app.teacher

import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.color
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.base.isEmail
import com.zalrorix.yunnan.base.isPhone
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.AreaBean
import com.zalrorix.yunnan.beans.AreaChildrenBean
import com.zalrorix.yunnan.beans.CertificateBean
import com.zalrorix.yunnan.beans.OriganBean
import com.zalrorix.yunnan.beans.TeacherInfo
import com.zalrorix.yunnan.beans.WorkType2Bean
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.biz.TeacherBiz
import com.zalrorix.yunnan.app.LoginActivity
import com.zalrorix.yunnan.views.TeacherGzView
import com.zalrorix.yunnan.views.TeacherZgzsView
import com.mx.peldetra.tip.MXTipDialog
import com.mx.starter.MXStarter

class TeacherChangeInfoActivity : BaseActivity() {
    /**
     * Teacher details from the last successful load. The save handler takes the ID number and real
     * name from here rather than from the form, and uses empty strings while this is still null.
     */
    var detailBean: TeacherInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the content is created so the window is secure from the start, which keeps
        // its contents out of screenshots and the recent-apps preview.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_change_info)

        // initView wires the save and teacher-type handlers first. initIntent then starts the load
        // and wires the pickers, and only its success callback fills the form and the certificate
        // list.
        initView()
        initIntent()
    }

    private fun initView() {
        // Only the ID-card-required clause goes through the colour helper with a red code, and
        // Html.fromHtml renders the combined string so that clause shows highlighted.
        findViewById<TextView>(R.id.cardInfoTip).text =
            Html.fromHtml("如果选择身份为任课老师或其他，则教师资格证和职业资格证可以二选一填入，" + "身份证必填".color("#FF1100"))

        findViewById<ImageView>(R.id.cancelBtn).setOnClickListener {
            finish()
        }

        // The picked entry's text is written into the type label, and the save handler later maps
        // that text back to a type number.
        findViewById<LinearLayout>(R.id.teacherTypeLay).setOnClickListener {
            val items = listOf("任课教师")
            val outItem = items.toTypedArray()
            val alert = AlertDialog.Builder(this)
            alert.setTitle("请选择类型")
            alert.setItems(outItem) { dialog, which ->
                findViewById<TextView>(R.id.jslxTxv).text = items.getOrNull(which)

                //身份证不可删除，教师资格证和职业资格证可删除
                val container = findViewById<LinearLayout>(R.id.zgzsContainerLay)
                // Certificate rows are found by scanning the container's children and keeping only
                // TeacherZgzsView instances. Each row is then matched by the certificateName entry
                // of its map.
                val zgzsView = (0 until container.childCount).mapNotNull {
                    container.getChildAt(it)
                }.filterIsInstance<TeacherZgzsView>()
                val teacherView = zgzsView.find {
                    it.getMap()["certificateName"] == "教师资格证"
                }
                val jobView = zgzsView.find {
                    it.getMap()["certificateName"] == "职业资格证"
                }

                // Index 1 hides the post section and removes both qualification rows. Any other
                // index shows the posts and adds the qualification row for that type only when it
                // is missing, so picking the same type again does not create a duplicate row.
                if (which == 1) {
                    //如果选择了班主任，那么隐藏任课岗位
                    findViewById<LinearLayout>(R.id.gzLay).setGone()

                    //删除教师资格证和职业资格证
                    container.removeView(teacherView)
                    container.removeView(jobView)
                } else {
                    findViewById<LinearLayout>(R.id.gzLay).setVisible()

                    //如果选择了任课老师
                    if (which == 0 && teacherView == null) {
                        val view = TeacherZgzsView(this)
                        // Inserted at index 1, so the new row lands just below the container's
                        // first child.
                        findViewById<LinearLayout>(R.id.zgzsContainerLay).addViewToContent(view, 1)

                        val certBean = CertificateBean()
                        certBean.certificateName = "教师资格证"
                        view.setData(certBean)
                    }

                    //如果选择了其他
                    if (which == 2 && jobView == null) {
                        val view = TeacherZgzsView(this)
                        findViewById<LinearLayout>(R.id.zgzsContainerLay).addViewToContent(view, 1)

                        val certBean = CertificateBean()
                        certBean.certificateName = "职业资格证"
                        view.setData(certBean)
                    }
                }
            }
            alert.create().show()
        }

        findViewById<TextView>(R.id.saveBtn).setOnClickListener {
            val container = findViewById<LinearLayout>(R.id.zgzsContainerLay)
            val zgzsView = (0 until container.childCount).mapNotNull {
                container.getChildAt(it)
            }.filterIsInstance<TeacherZgzsView>()
            // Holds the first certificate row whose checkInput fails. Any such row blocks saving
            // before the other fields are examined.
            val enableCommit = zgzsView.find {
                !it.checkInput()
            }
            if (enableCommit != null) {
                showToast("请完善资格证书信息！")
                return@setOnClickListener
            }
            val gzContainer = findViewById<LinearLayout>(R.id.gzContainerLay)
            val gzView = (0 until gzContainer.childCount).mapNotNull {
                gzContainer.getChildAt(it)
            }.filterIsInstance<TeacherGzView>()

            val userName = findViewById<EditText>(R.id.yhmEdt).text.trim().toString()
            // Length is measured after trimming: "abc" (3 characters) and a 21-character name are
            // rejected, while anything from 4 to 20 passes.
            if (userName.length !in 4..20) {
                showToast("用户名长度限制为 4-20位！")
                return@setOnClickListener
            }

            // The unit name is the label text, but the code is the label's tag. That tag is set
            // either from the loaded details or by the unit picker, and a null tag means no unit
            // was chosen.
            val orgName = findViewById<TextView>(R.id.dwTxv).text.trim().toString()
            val orgCode = findViewById<TextView>(R.id.dwTxv).tag as String?
            val cardNo = detailBean?.cardNo ?: ""
            val realName = detailBean?.realName ?: ""

            // City and district come from the beans stored in the labels' tags, so only values
            // picked from the region lists count. Picking a new city clears the district tag.
            val city = (findViewById<TextView>(R.id.cityTxv).tag as AreaBean?)?.bizCode
            val area = (findViewById<TextView>(R.id.areaTxv).tag as AreaChildrenBean?)?.bizCode
            val phone = findViewById<EditText>(R.id.sjhmEdt).text.trim().toString()
            val email = findViewById<EditText>(R.id.emailEdt).text.trim().toString()
            // Post ids are collected in the order their rows appear in the container.
            val gzIds = gzView.map { it.getGZID() }
            val zgzsList = zgzsView.map {
                it.getMap()
            }
            val typeName = findViewById<TextView>(R.id.jslxTxv).text.trim().toString()
            // Maps the label back to a type number. Any text other than the two named types,
            // including the label for others, becomes 2.
            val type = when (typeName) {
                "任课教师" -> 0
                "班主任" -> 1
                else -> 2
            }
            //判断资格证情况
            if (type != 1) {
                // Class teachers (type 1) skip this check. For other types, a teacher row or any
                // other row whose name contains 资格证 is enough, so a lone 职业资格证 row passes for type
                // 0 or type 2.
                val teacherCert = zgzsList.find {
                    it["certificateName"] == "教师资格证"
                }
                val jobCert = zgzsList.find {
                    it != teacherCert && it["certificateName"]?.contains("资格证") == true
                }
                if (teacherCert == null && jobCert == null) {
                    showToast("如果选择身份为任课老师或其他，则教师资格证和职业资格证需要二选一填入!")
                    return@setOnClickListener
                }
            }

            if (userName.isNullOrEmpty()) {
                showToast("请输入用户名！")
                return@setOnClickListener
            }

            if (orgCode == null) {
                showToast("请选择所属单位！")
                return@setOnClickListener
            }

            if (city == null) {
                showToast("请选择所属市/州！")
                return@setOnClickListener
            }

            if (area == null) {
                showToast("请选择所属区/县！")
                return@setOnClickListener
            }

            // An empty phone number is allowed, but a non-empty one must pass isPhone.
            if (!phone.isNullOrEmpty() && !phone.isPhone()) {
                showToast("请填写正确的手机号！")
                return@setOnClickListener
            }

            // Submission goes ahead only when the email is non-empty and passes isEmail. An empty
            // email falls to the else branch and is rejected with the email toast.
            if (!email.isNullOrEmpty() && email.isEmail()) {
                MXTipDialog(this).apply {
                    setCancelable(false)
                    setTitle("提审", 17)
                    setMessage("修改资料后需主管部门审批通过才能继续上课，如需尽快审核请联系审批单位！审批单位为所选区域的主管部门！")
                    setCancelBtn("取消")
                    setActionBtn("确认") {
                        // The request is sent only after the user confirms the approval notice.
                        // The progress indicator shown here stays up until a result comes back.
                        showProgress()
                        createObservable {
                            TeacherBiz.updateTeacherInfo(
                                userName,
                                orgName,
                                orgCode,
                                cardNo,
                                realName,
                                city,
                                area,
                                phone,
                                email,
                                gzIds,
                                zgzsList,
                                type
                            )
                        }.bind(this@TeacherChangeInfoActivity, {
                            if (it.success()) {
                                // On success InfoBiz.logout runs first. Then a notice appears
                                // whose button opens the login screen and finishes this one.
                                InfoBiz.logout()
                                MXTipDialog.show(this@TeacherChangeInfoActivity,
                                    "提交审核成功，请等待审核通过后再登录使用！",
                                    null,
                                    "确认",
                                    null,
                                    null,
                                    false,
                                    null,
                                    { _ ->
                                        MXStarter.start(this@TeacherChangeInfoActivity, LoginActivity::class.java)
                                        finish()
                                    })
                            } else {
                                // Only the failure paths dismiss the progress indicator here. On
                                // success it stays until the screen is finished.
                                dismissProgress()

                                showToast(it.returnMsg ?: "修改失败")
                            }
                        }, {
                            showToast("修改失败")
                            dismissProgress()
                        })
                    }
                    // Cancelling the confirmation dialog closes the whole screen, not just the
                    // dialog.
                    setOnCancelListener {
                        finish()
                    }
                    show()
                }
            } else {
                showToast("请填写正确的邮箱！")
            }
        }
    }

    /**
     * A touch-down anywhere on the screen takes focus from whichever of the three text fields has
     * it and hides the keyboard. The event is then passed on unchanged, so the touched view still
     * receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val userNameEt = findViewById<EditText>(R.id.yhmEdt)
            if (userNameEt.hasFocus()) {
                userNameEt.clearFocus()
                hideSoftKeyboard(this, userNameEt)
            }

            val phoneEt = findViewById<EditText>(R.id.sjhmEdt)
            if (phoneEt.hasFocus()) {
                phoneEt.clearFocus()
                hideSoftKeyboard(this, phoneEt)
            }

            val emailEt = findViewById<EditText>(R.id.emailEdt)
            if (emailEt.hasFocus()) {
                emailEt.clearFocus()
                hideSoftKeyboard(this, emailEt)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Load results pass from the createObservable block to the callbacks through the local vars
     * below, and the click listeners capture those same vars. Until the load finishes, areaList is
     * null and the city picker only shows a toast.
     */
    private fun initIntent() {
        showProgress()

        //区域列表
        var areaList: List<AreaBean>? = null
        //省市区
        var city: AreaBean? = null
        var child: AreaChildrenBean? = null

        var auditStatus = false
        createObservable {
            areaList = TeacherBiz.getAreaList()
            TeacherBiz.teacherDetails()?.apply {
                // The saved city and district codes are turned into beans from the area list. If a
                // code has no match, that bean stays null, so the city label is left empty and the
                // district label is not set.
                city = areaList?.find { areaBean ->
                    areaBean.bizCode == sysUser?.city
                }
                child = city?.children?.find { children ->
                    children.bizCode == sysUser?.district
                }
                // Any status other than the submitted-for-audit value lets editing continue.
                auditStatus = this.auditStatus == "TYPE_SUBMIT_AUDIT"
            }
        }.bind(this@TeacherChangeInfoActivity, {
            // A profile still awaiting audit is not filled in. Instead, a notice appears that
            // closes the screen however it is dismissed.
            if (auditStatus) {
                showAuditStatus()
                return@bind
            }

            detailBean = it

            findViewById<android.widget.EditText>(R.id.yhmEdt).setText(it.sysUser?.userName)
            findViewById<TextView>(R.id.zsxmEdt).text = it.realName
            findViewById<TextView>(R.id.sfzhEdt).text = it.cardNo
            findViewById<android.widget.EditText>(R.id.sjhmEdt).setText(it.userPhone)
            findViewById<android.widget.EditText>(R.id.emailEdt).setText(it.userEmail)

            findViewById<TextView>(R.id.jslxTxv).text =
                when (it.userType) {
                    0 -> "任课教师"
                    1 -> "班主任"
                    else -> "其他"
                }

            findViewById<TextView>(R.id.dwTxv).text = it.subordinateUnits
            // The unit code goes into the tag because the save handler reads the code from there,
            // not from the displayed name.
            findViewById<TextView>(R.id.dwTxv).tag = it.createUserCode

            // Cleared first so that a city code missing from the list leaves no stale selection
            // behind.
            findViewById<TextView>(R.id.cityTxv).text = null
            findViewById<TextView>(R.id.cityTxv).tag = null
            city?.run {
                findViewById<TextView>(R.id.cityTxv).text = areaName
                findViewById<TextView>(R.id.cityTxv).tag = this
            }

            child?.run {
                findViewById<TextView>(R.id.areaTxv).text = areaName
                findViewById<TextView>(R.id.areaTxv).tag = this
            }

            // Rebuilds the certificates for the loaded user type and also wires the
            // add-certificate button, so that button does nothing before a successful load.
            initCertificate(it.userType, it.sysTeacherCertificateList)

            //初始化岗位
            findViewById<LinearLayout>(R.id.gzContainerLay).removeAllViews()
            if (it.userType == 1) {
                //如果是班主任，那么隐藏岗位
                findViewById<LinearLayout>(R.id.gzLay).setGone()
            } else {
                findViewById<LinearLayout>(R.id.gzLay).setVisible()
                it.sysOfficeWorkVos?.forEach {
                    val gzView = TeacherGzView(this)
                    findViewById<LinearLayout>(R.id.gzContainerLay).addViewToContent(gzView)
                    gzView.setData(it)
                    gzView.onDelete {

                    }
                }
            }

            dismissProgress()
        }, {
            // A failed load closes the screen, since the form cannot be filled.
            showToast("获取数据失败！")
            finish()
        })

        findViewById<LinearLayout>(R.id.cityLay).setOnClickListener {
            areaList?.let { list ->
                val dialog =
                    AlertDialog.Builder(
                        this@TeacherChangeInfoActivity
                    )
                dialog.setTitle("请选择区域")
                val items = list.map {
                    it.areaName
                }.toTypedArray()

                // Picking a city clears the district, because the district must be one of the new
                // city's children. The district picker reads those children from the city tag set
                // here.
                dialog.setItems(items) { dialog, which ->
                    findViewById<TextView>(R.id.areaTxv).text = null
                    findViewById<TextView>(R.id.areaTxv).tag = null

                    areaList?.getOrNull(which)?.let {
                        findViewById<TextView>(R.id.cityTxv).text = it.areaName
                        findViewById<TextView>(R.id.cityTxv).tag = it
                    }
                }
                dialog.create().show()
            } ?: run {
                showToast("暂无城市数据")
            }
        }

        // Districts come from the children of the bean in the city label's tag. With no city
        // chosen, or a city without children, a toast asks for a valid city instead.
        findViewById<LinearLayout>(R.id.areaLay).setOnClickListener {
            (findViewById<TextView>(R.id.cityTxv).tag as AreaBean?)?.children?.let { list ->
                val dialog =
                    AlertDialog.Builder(
                        this@TeacherChangeInfoActivity
                    )
                dialog.setTitle("请选择区域")

                val items = list.map {
                    it.areaName
                }.toTypedArray()

                dialog.setItems(items) { dialog, which ->
                    list.getOrNull(which)?.let {
                        findViewById<TextView>(R.id.areaTxv).text = it.areaName
                        findViewById<TextView>(R.id.areaTxv).tag = it
                    }
                }
                dialog.create().show()
            } ?: run {
                showToast("请选择正确的城市")
            }
        }


        findViewById<LinearLayout>(R.id.dwLay).setOnClickListener {
            // The unit picker returns an OriganBean extra. When none comes back, for example when
            // the picker is closed without a choice, the current unit is kept.
            MXStarter.start(this@TeacherChangeInfoActivity, OrganSelectActivity::class.java) { code, intent ->
                val origanBean = intent?.getSerializableExtra("OriganBean") as OriganBean?
                origanBean ?: return@start
                findViewById<TextView>(R.id.dwTxv).text = origanBean.orgName
                findViewById<TextView>(R.id.dwTxv).tag = origanBean.bizCode
            }
        }

        findViewById<TextView>(R.id.gzAddBtn).setOnClickListener {
            // A chosen post is added as a new row at the top of the post list. When no result
            // comes back, the list is left unchanged.
            MXStarter.start(
                this@TeacherChangeInfoActivity,
                WorkTypeSelectActivity::class.java
            ) { code, intent ->
                val workTypeBean =
                    intent?.getSerializableExtra("WorkType2Bean") as WorkType2Bean?
                workTypeBean ?: return@start
                val newView = TeacherGzView(this@TeacherChangeInfoActivity)
                findViewById<LinearLayout>(R.id.gzContainerLay).addViewToContent(newView, 0)

                newView.setData(workTypeBean)
                newView.onDelete {

                }
            }
        }
    }

    /**
     * Every way out of this notice (cancel, confirm or dismissal) finishes the activity.
     */
    fun showAuditStatus() {
        MXTipDialog(this).apply {
            setCancelable(false)
            setTitle("提审", 17)
            setMessage("修改资料后需主管部门审批通过才能继续上课，如需尽快审核请联系审批单位！审批单位为所选区域的主管部门！")
            setCancelBtn("取消") {
                finish()
            }
            setActionBtn("确认") {
                finish()
            }
            setOnCancelListener {
                finish()
            }
            show()
        }
    }

    /**
     * 初始化资格证书信息
     */
    fun initCertificate(userType: Int, certificateList: List<CertificateBean>?) {
        findViewById<TextView>(R.id.addZsBtn).setOnClickListener {
            val newView = TeacherZgzsView(this@TeacherChangeInfoActivity)
            findViewById<LinearLayout>(R.id.zgzsContainerLay).addViewToContent(newView)
        }

        // Clearing first means a repeated call rebuilds the list instead of adding to it. Rows are
        // then added in orderNo order, and only the ID card row is made undeletable.
        findViewById<LinearLayout>(R.id.zgzsContainerLay).removeAllViews()

        val teacherCertificate = certificateList?.find {
            it.certificateName == "教师资格证"
        }

        val jobCertificate = certificateList?.find {
            it.certificateName == "职业资格证"
        }

        val idCard = certificateList?.find {
            it.certificateName == "身份证"
        }

        certificateList?.takeIf {
            it.isNotEmpty()
        }?.sortedBy {
            it.orderNo
        }?.forEach {
            val newView = TeacherZgzsView(this@TeacherChangeInfoActivity)
            findViewById<LinearLayout>(R.id.zgzsContainerLay).addViewToContent(newView)

            newView.setData(it)
            newView.setUnableDelete(it == idCard)
        }

        // Missing rows are each inserted at index 0 in this order: the teacher or job certificate
        // first and the ID card last. If the ID card row is added, it therefore ends up on top;
        // for example, userType 0 with no certificates gives the ID card first, then the teacher
        // certificate.
        if (userType == 0 && teacherCertificate == null) {
            val newView = TeacherZgzsView(this@TeacherChangeInfoActivity)
            findViewById<LinearLayout>(R.id.zgzsContainerLay).addViewToContent(newView, 0)

            val certBean = CertificateBean()
            certBean.certificateName = "教师资格证"
            newView.setData(certBean)
        }

        if (userType == 2 && jobCertificate == null) {
            val newView = TeacherZgzsView(this@TeacherChangeInfoActivity)
            findViewById<LinearLayout>(R.id.zgzsContainerLay).addViewToContent(newView, 0)

            val certBean = CertificateBean()
            certBean.certificateName = "职业资格证"
            newView.setData(certBean)
        }

        // After this step an ID card row is always present and cannot be deleted, matching the
        // on-screen rule that the ID card is required.
        if (idCard == null) {
            val newView = TeacherZgzsView(this@TeacherChangeInfoActivity)
            findViewById<LinearLayout>(R.id.zgzsContainerLay).addViewToContent(newView, 0)

            val certBean = CertificateBean()
            certBean.certificateName = "身份证"
            newView.setData(certBean)
            newView.setUnableDelete(true)
        }
    }

    /**
     * Adds a child with MATCH_PARENT width (-1) and WRAP_CONTENT height (-2). A null index appends
     * the view to the end; otherwise it is inserted at that position.
     */
    fun LinearLayout.addViewToContent(view: View, index: Int? = null) {
        LinearLayout.LayoutParams(-1, -2).apply {
            if (index != null) {
                addView(view, index, this)
            } else {
                addView(view, this)
            }
        }
    }
}
