/*
 * Shows a teacher's profile as an editable form and sends the edited profile on for audit.
 * onCreate calls initView, which sets up the listeners, and then initIntent, which loads the
 * dictionaries, the area tree and the teacher's details and fills the form from them. Values that
 * the save step reads often sit in view tags rather than fields: the city and district beans, the
 * chosen work units, the photo URL and the education value. The dictionary lists are refilled on
 * each load and handed to every TeacherZgzsView certificate row. Saving checks the certificate
 * rows, the type-specific certificate rules and the required fields in a fixed order, stops at the
 * first failure, and then asks for confirmation before SubmitTeacherInfo receives the assembled
 * params.
 */
package com.zalrorix.yunnan.app.teacher.info

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.children

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.teacher.home.TeacherInfoRootBean
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createFutureTask
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.isEmail
import com.zalrorix.yunnan.base.isPhone
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.KVItem
import com.zalrorix.yunnan.beans.TeacherCityBean
import com.zalrorix.yunnan.beans.TeacherDistrictBean
import com.zalrorix.yunnan.databinding.ActivityTeacherChangeInfoBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.mx.peldetra.MXDialog
import com.mx.peldetra.list.MXListDialog
import com.mx.peldetra.tip.MXType
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.models.MXCompressType
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter

/**
 * Activity that builds the form in initView and fills it in initIntent; the save button turns the
 * form state back into a flat parameter map.
 */
class TeacherChangeInfoActivity : BaseActivity<ActivityTeacherChangeInfoBinding>() {
    /**
     * Lazy, so the binding is inflated on first access; every listener and fill step below goes
     * through this one instance.
     */
    override val binding by lazy { ActivityTeacherChangeInfoBinding.inflate(layoutInflater) }

    //--------------------------------------------------------------------------------------------//

    internal val userType by lazy { intent.getStringExtra("TYPE") ?: "1" }

    //字典表
    private val proveMap = mutableListOf<KVItem>()
    /**
     * All five lists are cleared and refilled together in initIntent, and the same list objects
     * are passed to each TeacherZgzsView. Rows created before loading finishes therefore get these
     * lists while they are still empty.
     */
    private val educationMap = mutableListOf<KVItem>()
    private val qualificationMap = mutableListOf<KVItem>()
    private val jobMap = mutableListOf<KVItem>()
    private val workMap = mutableListOf<KVItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE marks the window content as secure, which blocks screenshots and display on
        // non-secure screens. It is added before the base class's onCreate runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        setStatusBarColor(Color.WHITE, true)

        // initView has to run first, because initIntent's success callback performs clicks on the
        // sex checkboxes and overwrites field values that initView prepared.
        initView()
        initIntent()
    }

    //--------------------------------------------------------------------------------------------//

    private var detailBean: TeacherInfoRootBean? = null

    //--------------------------------------------------------------------------------------------//

    private fun initView() {
        // Phone and email rows get matching keyboards; the format checks still happen at save time
        // through isPhone and isEmail.
        binding.sjhmLay.setInputType(InputType.TYPE_CLASS_PHONE)
        binding.emailLay.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        // Selects the male option as a default; after loading, the value from detailBean replaces
        // this choice.
        binding.sexManCB.performClick()

        binding.cancelBtn.setOnClickListener { finish() }
        // mzList is declared further down, but property initializers run during construction, so
        // the list is ready before onCreate calls initView.
        binding.mzLay.setSelectList(mzList)
        binding.dwLay.setOnClickListener {
            // The tag holds the chosen units' bizCodes, which are what gets sent as workUnits.
            MXStarter.start(this, OrganSelectActivity::class.java, OriganSelectHandler(this))
        }

        binding.cityLay.setOnClickListener {
            // The city is locked only when a city is already set and the loaded profile has passed
            // audit. Before loading finishes, detailBean is null, so the check never blocks.
            if (city != null && detailBean?.isAuditSuccess() == true) {
                MXDialog.tip(this, "审核通过后不能修改州市和区县")
                return@setOnClickListener
            }

            val list = areaList
            // areaList stays null until initIntent's background block has stored the area tree, so
            // tapping early only shows a toast.
            if (list == null) {
                showToast("暂无城市数据")
                return@setOnClickListener
            }
            val dlg = MXListDialog(this)
            dlg.setTitle("请选择城市")
            val items = list.map { it.areaName.orEmpty() }
            dlg.setItems(items) { index ->
                val picked = list.getOrNull(index) ?: return@setItems
                // Districts belong to their city's children, so choosing a different city clears
                // the district field, label and tag. Picking the same bizCode again keeps the
                // current district.
                if (picked.bizCode != city?.bizCode) {
                    district = null
                    binding.areaLay.setInfo(null)
                    binding.areaLay.setTag(null)
                }
                // The field and the tag are updated together: the field drives the lock check
                // above, and the tag is what areaLay and the save handler read.
                city = picked
                binding.cityLay.setInfo(picked.areaName)
                binding.cityLay.setTag(picked)
            }
            dlg.show()
        }

        binding.areaLay.setOnClickListener {
            if (district != null && detailBean?.isAuditSuccess() == true) {
                MXDialog.tip(this, "审核通过后不能修改州市和区县")
                return@setOnClickListener
            }

            // The district list comes from the bean stored in cityLay's tag, not from the city
            // field; both are always set at the same time.
            val list = (binding.cityLay.tag as TeacherCityBean?)?.children
            if (list == null) {
                showToast("请选择正确的城市")
                return@setOnClickListener
            }
            val dlg = MXListDialog(this)
            dlg.setTitle("请选择区域")
            val items = list.map { it.areaName.orEmpty() }
            // getOrNull guards against an index outside the list, in which case the selection is
            // ignored.
            dlg.setItems(items) { index ->
                val picked = list.getOrNull(index) ?: return@setItems
                district = picked
                binding.areaLay.setInfo(picked.areaName)
                binding.areaLay.setTag(picked)
            }
            dlg.show()
        }

        binding.addZsBtn.setOnClickListener {
            // Adds an empty certificate row at the end of the container. It gets the current
            // detailBean and the shared dictionary lists, but no setData call.
            val view = TeacherZgzsView(this@TeacherChangeInfoActivity)
            view.setInfoList(detailBean, proveMap, educationMap, qualificationMap, jobMap, workMap)
            binding.zgzsContainerLay.addView(
                view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        binding.headLay.setOnClickListener {
            val intent = MXPickerBuilder()
                .setType(MXPickerType.Image)
                .setMaxSize(1)
                .setCompressType(MXCompressType.ON)
                .setCameraEnable(true)
                .createIntent(this@TeacherChangeInfoActivity)
            // The picked image is uploaded, and its URL is kept in the tag as photoUrl.
            MXStarter.start(this@TeacherChangeInfoActivity, intent, PickedImageHandler(this))
        }

        binding.saveBtn.setOnClickListener {
            // Saving does nothing while detailBean or its audit status is null, for example before
            // loading succeeds.
            val auditStatus = detailBean?.getAuditStatus() ?: return@setOnClickListener
            when (auditStatus) {
                "TYPE_SUBMIT_AUDIT" -> {
                    val message = "您先前提交的修改信息正在审核中，请等待审核完成。\n如需尽快审核请联系审批单位！审批单位为所选区县的主管部门！"
                    MXDialog.tip(this, message, "审核状态", "我知道了", type = MXType.WARN)
                    return@setOnClickListener
                }
            }
            //----------------------------------------------------------
            //保存修改
            val params = hashMapOf<String, Any?>()
            //资格证书
            val zgzsList = binding.zgzsContainerLay.children
                .mapNotNull { it as? TeacherZgzsView }
                .takeIf { it.all { it.checkInput() } }
                ?.map { view ->
                    hashMapOf<String, Any?>(
                        "dataName" to view.getType(),
                        "id" to view.data?.id,
                        "interfaceType" to view.data?.interfaceType,
                        "areaId" to view.data?.areaId,
                        "areaName" to view.data?.areaName,
                        "recordNo" to view.data?.recordNo,
                        "certificateName" to view.data?.certificateName,
                        "creterTime" to view.getCreteDate(),
                        "creator" to view.data?.creator,
                        "creatorId" to view.data?.creatorId,
                        "modifyTime" to view.getModifyDate(),
                        "sort" to view.data?.sort,
                        "status" to view.data?.status,
                        "faceUrl" to view.data?.faceUrl,
                        "backUrl" to view.data?.backUrl,
                        "isShow" to view.data?.isShow,
                        "recordUsername" to view.data?.recordUsername,
                        "majorId" to view.data?.majorId,
                        "majorParentId" to view.data?.majorParentId,
                        "createUserId" to view.data?.createUserId,
                        "majorManageId" to view.data?.majorManagId,
                    ).apply { putAll(CertificateMapExtractor(view)) }
                }
                ?.toList()
            // zgzsList is null only when at least one row fails checkInput. An empty container
            // passes with an empty list, and the ID card check further down then rejects it.
            if (zgzsList == null) {
                showToast("请完善资格证书信息！")
                return@setOnClickListener
            }
            //用户名
            val yhm = binding.yhmLay.getInfo()
            // The length is checked before anything else in the form. For example, "abc" (3
            // characters) is rejected, while a 20-character name passes.
            if (yhm.length !in 4..20) {
                showToast("用户名长度限制为 4-20位！")
                return@setOnClickListener
            }
            //******************************************************
            params.put("userAcount", yhm)
            // cardNo and nickName are taken from the loaded details, not from the nameLay and
            // sfzhLay rows on screen.
            params.put("cardNo", detailBean?.cardNo.orEmpty())
            params.put("nickName", detailBean?.realName.orEmpty())
            //******************************************************
            val cityBean = binding.cityLay.tag as TeacherCityBean?
            val areaBean = binding.areaLay.tag as TeacherDistrictBean?
            params.put("city", cityBean?.bizCode)
            params.put("district", areaBean?.bizCode)
            //******************************************************
            val sjhm = binding.sjhmLay.getInfo()
            params.put("userPhone", sjhm)
            val email = binding.emailLay.getInfo()
            params.put("userEmail", email)
            //******************************************************
            //证书
            params.put("sysTeacherDepositoryCertificateList", zgzsList)
            //******************************************************
            //教师类型
            params.put("userType", userType)
            // Every teacher type must include a certificate row whose dataName is ID_CARD.
            if (zgzsList.firstOrNull { it["dataName"] == "ID_CARD" } == null) {
                MXDialog.tip(this, "身份证必填，请完善资格证书信息！", type = MXType.ERROR)
                return@setOnClickListener
            }
            // Type "2" also needs at least one of four listed certificate kinds; any one of them
            // is enough.
            if (userType == "2") {
                val certificate = zgzsList.firstOrNull {
                    it["dataName"] in listOf(
                        "TITLE"/*职称*/,
                        "OCCUPATION_QUALIFICATIONS"/*职业资格证*/,
                        "SKILL_LEVLE"/*职业技能等级证*/,
                        "TRAIN_QUALIFICATIONS"/*培训资格证明*/,
                    )
                }
                if (certificate == null) {
                    MXDialog.tip(this, """职称/职业资格证/职业技能等级证/培训资格证明  选填一项""", type = MXType.ERROR)
                    return@setOnClickListener
                }
            }
            // Type "3" needs TEACHER_TRAIN_QUALIFIED and, separately, at least one of eight other
            // kinds. Each missing requirement gets its own dialog.
            if (userType == "3") {
                val temp1 = zgzsList.firstOrNull { it["dataName"] == "TEACHER_TRAIN_QUALIFIED"}
                if (temp1 == null) {
                    MXDialog.tip(this, """资格证书需要添加‘创业培训讲师培训合格证书’，请完善后再提交！""", type = MXType.ERROR)
                    return@setOnClickListener
                }
                val temp2 = zgzsList.firstOrNull {
                    it["dataName"] in listOf(
                        "TITLE"/*职称*/,
                        "OCCUPATION_QUALIFICATIONS"/*职业资格证*/,
                        "SKILL_LEVLE"/*职业技能等级证*/,
                        "TRAIN_QUALIFICATIONS"/*培训资格证明*/,
                        "EDUCATION"/*学历证明*/,
                        "ENTERPRISE_MANAGE"/*创业企业经营管理证明*/,
                        "NOT_GENETIC_PERSON"/*非遗传承人证明*/,
                        "SKILL_MASTER"/*技能大师证明*/,
                    )
                }
                if (temp2 == null) {
                    MXDialog.tip(this, """职称/职业资格证/职业技能等级证/培训资格证明/学历证明/创业企业经营管理证明/非遗传承人证明/技能大师证明  选填一项""", type = MXType.ERROR)
                    return@setOnClickListener
                }
            }
            //******************************************************
            params.put("nation", binding.mzLay.getInfo())
            // The checked state of the male checkbox is mapped to 0 and every other state to 1, so
            // "sex" is always set.
            params.put("sex", if (binding.sexManCB.isChecked) {//选择是男生，那么性别传0
                0
            } else {
                1
            })
            params.put("graduationSchool", binding.byyxLay.getInfo())
            params.put("majorStudy", binding.sszyLay.getInfo())
            params.put("post", binding.gzgwLay.getInfo())
            // The tag holds the dictionary value chosen in xlLay, not the label shown to the user;
            // see the select callback in initIntent.
            params.put("education", binding.xlLay.tag)
            params.put("address", binding.addressLay.getInfo())
            params.put("workExperience", binding.gzjlLay.getInfo())
            params.put("trainStartSituation", binding.pxjlLay.getInfo())
            params.put("photoUrl", binding.headLay.tag)
            params.put(
                "workUnits",
                binding.dwLay.tag
            )
            // recommendProvince is sent only for type "3", as "1" or "0" depending on the
            // checkbox.
            if (userType == "3") {
                params.put("recommendProvince", if (binding.provinceTrueCB.isChecked) "1" else "0")
            }
            //******************************************************
            if (yhm.isEmpty()) {
                showToast("请输入用户名！")
                return@setOnClickListener
            }
            if (params["userType"]?.toString().isNullOrEmpty()) {
                showToast("请选择教师类型！")
                return@setOnClickListener
            }
            if (params["sex"]?.toString().isNullOrEmpty()) {
                showToast("请选择性别！")
                return@setOnClickListener
            }
            if (params["nation"]?.toString().isNullOrEmpty()) {
                showToast("请选择民族！")
                return@setOnClickListener
            }
            if (params["graduationSchool"]?.toString().isNullOrEmpty()) {
                showToast("请输入毕业院校！")
                return@setOnClickListener
            }
            if (params["majorStudy"]?.toString().isNullOrEmpty()) {
                showToast("请输入所学专业！")
                return@setOnClickListener
            }
            if (params["education"]?.toString().isNullOrEmpty()) {
                showToast("请选择学历！")
                return@setOnClickListener
            }
            if (params["userPhone"]?.toString().isNullOrEmpty()) {
                showToast("请输入手机号码！")
                return@setOnClickListener
            }
            if (params["userEmail"]?.toString().isNullOrEmpty()) {
                showToast("请输入邮箱！")
                return@setOnClickListener
            }
            if (params["city"]?.toString().isNullOrEmpty()) {
                showToast("请选择州市！")
                return@setOnClickListener
            }
            if (params["district"]?.toString().isNullOrEmpty()) {
                showToast("请选择区县！")
                return@setOnClickListener
            }
            if (params["address"]?.toString().isNullOrEmpty()) {
                showToast("请输入住址！")
                return@setOnClickListener
            }
            // Work experience and training situation are required only for types other than "1".
            // For type "1" these rows are hidden during loading.
            if (userType != "1" && params["workExperience"]?.toString().isNullOrEmpty()) {
                showToast("请输入工作经历！")
                return@setOnClickListener
            }
            if (userType != "1" && params["trainStartSituation"]?.toString().isNullOrEmpty()) {
                showToast("请输入培训工作开展情况！")
                return@setOnClickListener
            }
            if (params["photoUrl"]?.toString().isNullOrEmpty()) {
                showToast("请选择照片！")
                return@setOnClickListener
            }
            // The phone format is tested only when the number is non-empty.
            if (sjhm.isNotEmpty() && !sjhm.isPhone()) {
                showToast("请填写正确的手机号！")
                return@setOnClickListener
            }
            // The email must be non-empty and also pass isEmail.
            if (email.isEmpty() || !email.isEmail()) {
                showToast("请填写正确的邮箱！")
                return@setOnClickListener
            }
            //******************************************************
            val tip = "修改资料后需主管部门审批通过才能继续上课，如需尽快审核请联系审批单位！审批单位为所选区域的主管部门！"
            // Nothing is sent yet: the built params go to SubmitTeacherInfo as the callback of the
            // confirm dialog.
            MXDialog.confirm(this, tip, "提审", "提审", callBack = SubmitTeacherInfo(this, params))
        }
    }

    //--------------------------------------------------------------------------------------------//

    private var city: TeacherCityBean? = null
    /**
     * city and district mirror the current picker choices and are used for the audit lock.
     * areaList is the full city tree, whose cities carry their districts in children.
     */
    private var district: TeacherDistrictBean? = null
    private var areaList: List<TeacherCityBean>? = null

    private fun initIntent() {
        // The progress indicator is dismissed only at the end of the success callback; the error
        // path finishes the activity instead.
        showProgress()
        // These locals shadow the fields. The background block fills them, and the success
        // callback copies them into the fields, so the fields change only when loading succeeds.
        var city: TeacherCityBean? = null
        var district: TeacherDistrictBean? = null
        createObservable {
            // All seven tasks are created first and read with get() afterwards, one by one.
            val job = createFutureTask(JobListProvider)
            val work = createFutureTask(WorkListProvider)
            val area = createFutureTask(AreaListProvider)
            val detail = createFutureTask(TeacherDetailsProvider(this))
            val prove = createFutureTask(ProveDataProvider)
            val education = createFutureTask(TeacherEducationProvider)
            val qualification = createFutureTask(QualificationLevelProvider)
            //--------------------------------------
            areaList = area.get()
            // A null result from any of these tasks throws here through the !! operator.
            val temp1 = job.get()!!
            val temp2 = work.get()!!
            val temp3 = detail.get()!!
            val temp4 = prove.get()!!
            val temp5 = education.get()!!
            val temp6 = qualification.get()!!
            // Each dictionary is cleared before it is refilled, so reloading never leaves
            // duplicate entries in the shared lists.
            jobMap.clear()
            jobMap.addAll(temp1)
            workMap.clear()
            workMap.addAll(temp2)
            proveMap.clear()
            proveMap.addAll(temp4)
            educationMap.clear()
            educationMap.addAll(temp5)
            qualificationMap.clear()
            qualificationMap.addAll(temp6)
            //************************************
            city = areaList?.firstOrNull { it.bizCode == temp3.sysTeacherQualification?.city }
            district = city?.children?.firstOrNull { it.bizCode == temp3.sysTeacherQualification?.district }
            //************************************
            temp3
        }.bind(scope, {
            this.city = city
            this.district = district
            detailBean = it
            // A pending audit shows a warning and reveals the option to withdraw. A failed audit
            // instead reveals a link to the rejection opinion and operator.
            if (detailBean?.getAuditStatus() == "TYPE_SUBMIT_AUDIT") {
                val message = "您先前提交的修改信息正在审核中，请等待审核完成。\n如需尽快审核请联系审批单位！审批单位为所选区县的主管部门！"
                MXDialog.tip(this, message, "审核中", "我知道了", type = MXType.WARN)
                binding.unSubmitTxv.setVisible()
                binding.unSubmitTxv.setOnClickListener {
                    MXDialog.confirm(this, "确认撤销审核吗？", callBack = CancelConfirmListener(this))
                }
            } else if (detailBean?.getAuditStatus() == "TYPE_AUDIT_FAIL") {
                binding.rejectReasonTxv.setVisible()
                binding.rejectReasonTxv.setOnClickListener {
                    MXDialog.tip(
                        this,
                        "驳回原因：${detailBean?.auditOpinion}\n\n驳回单位：${detailBean?.operator}",
                        type = MXType.ERROR
                    )
                }
            }
            binding.auditStatusLay.setInfo(detailBean?.sysTeacherQualification?.recommendAuditStatus)
            // Type "1" hides the audit-status, work-experience and training rows; these are the
            // same fields that the save checks skip for type "1".
            if (userType == "1") {
                binding.auditStatusLay.setGone()
                binding.gzjlLay.setGone()
                binding.pxjlLay.setGone()
            } else {
                binding.auditStatusLay.setVisible()
                binding.gzjlLay.setVisible()
                binding.pxjlLay.setVisible()
            }
            binding.yhmLay.setInfo(detailBean?.sysUser?.userName)
            binding.nameLay.setInfo(detailBean?.realName)
            binding.sfzhLay.setInfo(detailBean?.cardNo)
            // Only the value "0" selects the male option; any other value, null included, selects
            // the female option.
            if (detailBean?.sex == "0") {
                binding.sexManCB.performClick()
            } else {
                binding.sexWomanCB.performClick()
            }
            //**************************************************
            binding.mzLay.setInfo(detailBean?.nation)
            binding.byyxLay.setInfo(detailBean?.graduationSchool)
            binding.sszyLay.setInfo(detailBean?.majorStudy)
            val xlList = educationMap.toList()
            // The list shows the dictionary keys, and the selection stores the matching value in
            // the tag. For example, choosing the second label stores xlList[1].value.
            binding.xlLay.setSelectList(xlList.map { it.key }) { index ->
                val item = xlList.getOrNull(index) ?: return@setSelectList
                binding.xlLay.setInfo(item.key)
                binding.xlLay.tag = item.value
            }
            // The label is found by matching the stored education value. The tag is set to that
            // raw value even when no dictionary entry matches, in which case the label is empty.
            binding.xlLay.setInfo(xlList.firstOrNull { it.value == detailBean?.education }?.key)
            binding.xlLay.setTag(detailBean?.education)
            // workUnits goes into the tag unchanged and is sent back as-is unless the organ picker
            // replaces it.
            binding.dwLay.setTag(detailBean?.workUnits)
            binding.dwLay.setInfo(detailBean?.workUnitsName)
            //-----------------------------------
            binding.gzgwLay.setInfo(detailBean?.post)
            binding.sjhmLay.setInfo(detailBean?.userPhone)
            binding.emailLay.setInfo(detailBean?.userEmail)
            //********************************************
            if (userType == "3") {
                binding.cardInfoTip.text = "身份证、创业培训讲师培训合格证书必填项，其他证明材料至少选一"
            }
            //**************************************************
            binding.provinceLay.setGone()
            binding.addressGroupLay.setVisible()
            binding.zcdLay.setInfo("云南省")
            binding.addressLay.setInfo(detailBean?.sysTeacherQualification?.address)
            binding.gzjlLay.setInfo(detailBean?.sysTeacherQualification?.workExperience)
            binding.pxjlLay.setInfo(detailBean?.sysTeacherQualification?.trainStartSituation)
            binding.szbahLay.setInfo(detailBean?.sysTeacherQualification?.ah)
            binding.szdjLay.setInfo(detailBean?.sysTeacherQualification?.teacherGrade)
            // The photo URL is kept in the tag, because the save handler reads photoUrl from
            // there.
            binding.headLay.setTag(detailBean?.photoUrl)
            BitmapHelp.displayImage(detailBean?.photoUrl, binding.headImg, R.drawable.bg_place_holder)
            // The pickers' tags are set only when a match was found, which keeps the save-time
            // null checks meaningful.
            city?.let {
                binding.cityLay.setInfo(it.areaName)
                binding.cityLay.setTag(it)
            }
            district?.let {
                binding.areaLay.setInfo(it.areaName)
                binding.areaLay.setTag(it)
            }
            //**************************************************
            binding.zgzsContainerLay.removeAllViews()
            // The sort is ascending and stable: other kinds come first in their original order,
            // then TEACHER_TRAIN_QUALIFIED, then ID_CARD. For example, [ID_CARD, TITLE,
            // TEACHER_TRAIN_QUALIFIED] becomes [TITLE, TEACHER_TRAIN_QUALIFIED, ID_CARD].
            detailBean?.sysTeacherDepositoryCertificateList?.sortedBy {
                when (it.dataName) {
                    "ID_CARD" -> 2
                    "TEACHER_TRAIN_QUALIFIED" -> 1
                    else -> 0
                }
            }?.forEach {
                val view = TeacherZgzsView(this)
                binding.zgzsContainerLay.addView(
                    view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Each row is added to the container first, then given the dictionaries, and only
                // then given its certificate data.
                view.setInfoList(detailBean, proveMap, educationMap, qualificationMap, jobMap, workMap)
                view.setData(it)
                // After a successful audit, every loaded certificate row is made read-only. Rows
                // added later with addZsBtn are not.
                if (detailBean?.isAuditSuccess() == true) {
                    view.setNoModify()
                }
            }
            //******************************************************
            dismissProgress()
        }, {
            // Any failure while loading shows a toast and closes the screen, so the form is never
            // left half-filled.
            this@TeacherChangeInfoActivity.showToast("获取数据失败！")
            finish()
        })
    }

    //--------------------------------------------------------------------------------------------//

    private val mzList = listOf(
        "汉族",//1
        "蒙古族",//2
        "藏族",//3
        "苗族",//4
        "壮族",//5
        "回族",//6
        "维吾尔族",//7
        "彝族",//8
        "布依族",//9
        "朝鲜族",//10
        "侗族",//11
        "白族",//12
        "哈尼族",//13
        "傣族",//14
        "傈僳族",//15
        "畲族",//16
        "拉祜族",//17
        "满族",//18
        "瑶族",//19
        "土家族",//20
        "哈萨克族",//21
        "黎族",//22
        "佤族",//23
        "高山族",//24
        "水族",//25
        "东乡族",//26
        "景颇族",//27
        "土族",//28
        "仫佬族",//29
        "布朗族",//30
        "毛南族",//31
        "锡伯族",//32
        "普米族",//33
        "纳西族",//34
        "柯尔克孜族",//35
        "达斡尔族",//36
        "羌族",//37
        "撒拉族",//38
        "仡佬族",//39
        "阿昌族",//40
        "塔吉克族",//41
        "怒族",//42
        "俄罗斯族",//43
        "德昂族",//44
        "裕固族",//45
        "塔塔尔族",//46
        "鄂伦春族",//47
        "门巴族",//48
        "基诺族",//49
        "乌孜别克族",//50
        "鄂温克族",//51
        "保安族",//52
        "京族",//53
        "独龙族",//54
        "赫哲族",//55
        "珞巴族"//56
    )
}
