/*
 * Shows a teacher's record as an editable form, lets the user change it and submits it back.
 * onCreate wires the listeners in initView, then initIntent loads an education dictionary and the
 * record in a coroutine and fills the fields. The loaded record and two qualification records,
 * picked by teacherType "2" and "3", are kept in fields. The field callbacks edit those
 * qualification objects in place, and the submit handler reads them back, together with the
 * current widget values.
 */
package com.zalrorix.yunnan.app.teacher.szkh.sbcltb

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.teacher.info.OrganSelectActivity
import com.zalrorix.yunnan.app.teacher.szkh.TeacherSzkhBiz
import com.zalrorix.yunnan.app.teacher.szkh.TeacherSzkhDataQualification
import com.zalrorix.yunnan.app.teacher.szkh.TeacherSzkhInfo
import com.zalrorix.yunnan.app.teacher.szkh.dialogs.TeacherAddNdskqkDialog
import com.zalrorix.yunnan.app.teacher.szkh.views.TeacherNdskqkItemLayout
import com.zalrorix.yunnan.app.teacher.szkh.views.TeacherZzZsClLayout
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.beans.KVItem
import com.zalrorix.yunnan.beans.OriganBean
import com.zalrorix.yunnan.biz.TeacherBiz
import com.zalrorix.yunnan.databinding.ActivityTeacherSbcltbBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.peldetra.MXDialog
import com.mx.starter.MXStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeacherSbcltbActivity : BaseActivity<ActivityTeacherSbcltbBinding>() {

    /**
     * Both are null until loading succeeds. They are then edited in place by the field callbacks
     * and always sent together on submit.
     */
    private var cyszTypeInfo: TeacherSzkhDataQualification? = null
    private var jnszTypeInfo: TeacherSzkhDataQualification? = null

    override val binding: ActivityTeacherSbcltbBinding by lazy {
        ActivityTeacherSbcltbBinding.inflate(layoutInflater)
    }
    /**
     * Label/value pairs: the key is shown in the selector, while the value is kept in the view's
     * tag and submitted.
     */
    private val educationMap = ArrayList<KVItem>()

    /**
     * Stays null until loading succeeds, and submit does nothing while it is null. Its orgEvaluate
     * and score are sent back unchanged.
     */
    private var detailInfo: TeacherSzkhInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        // initView runs first, so its clearing of the training list happens before the loaded
        // training rows are added.
        initView()
        initIntent()
    }

    private fun initIntent() {
        scope.launch {
            showProgress()
            val list =
                withContext(Dispatchers.IO) { TeacherBiz.getDicMap("TEACHER_EDUCATION") }
            // A null dictionary leaves the map empty. The education selector then has no options
            // and shows no label.
            list?.run { educationMap.addAll(this) }
            val data = TeacherSzkhBiz.getData()
            dismissProgress()
            if (data != null) {
                detailInfo = data
                binding.nameLay.setInfo(data.nickName)
                binding.sfzLay.setInfo(data.cardNo)
                // Only "0" clicks the man option; any other value, including null, clicks the
                // woman option.
                if (data.sex == "0") binding.sexManCB.performClick()
                else binding.sexWomanCB.performClick()
                binding.phoneLay.setInfo(data.phone)
                binding.byyxLay.setInfo(data.graduationSchool)
                binding.sszyLay.setInfo(data.majorStudy)
                val educationList = educationMap.toList()
                // The callback receives the picked index and stores the matching value in the tag.
                // An index outside the list stores null.
                binding.xlLay.setSelectList(educationList.map { it.key }) {
                    binding.xlLay.tag = educationList.getOrNull(it)?.value
                }
                // Reverse lookup: if education is "3", the item whose value is "3" supplies the
                // shown label. With no match the label is null, but the tag still holds the raw
                // code.
                val education = educationList.firstOrNull { it.value == data.education }
                binding.xlLay.setInfo(education?.key)
                binding.xlLay.tag = data.education
                binding.dwAddrLay.setInfo(data.orgAddress)
                binding.dwLay.tag = data.orgCode
                binding.dwLay.setInfo(data.orgName)
                // These two values are overwritten by the selected qualification once the radio
                // listener runs below.
                binding.szbahLay.setInfo(data.sysTeacherQualification?.ah)
                binding.szdjLay.setInfo(data.sysTeacherQualification?.teacherGrade)
                // A missing type falls back to an empty record, so submit always sends two
                // objects.
                jnszTypeInfo =
                    data.dataQualificationList?.firstOrNull { it.teacherType == "2" }
                        ?: TeacherSzkhDataQualification()
                cyszTypeInfo =
                    data.dataQualificationList?.firstOrNull { it.teacherType == "3" }
                        ?: TeacherSzkhDataQualification()
                // Shows and edits the qualification of the selected type
                binding.szTypeRG.setOnCheckedChangeListener { _, checkedId ->
                    val teacherSzkhDataQualification =
                        (if (checkedId == R.id.jnszTypeRB) jnszTypeInfo
                        else cyszTypeInfo) ?: return@setOnCheckedChangeListener
                    // Each callback writes edits into whichever record was selected. Switching
                    // type rebinds the fields to the other record, so edits are kept separately
                    // per type.
                    binding.hjAddrLay.setInfo(teacherSzkhDataQualification.address) {
                        teacherSzkhDataQualification.address = it
                    }
                    binding.szdjLay.setInfo(teacherSzkhDataQualification.teacherGrade) {
                        teacherSzkhDataQualification.teacherGrade = it
                    }
                    binding.szbahLay.setInfo(teacherSzkhDataQualification.ah) {
                        teacherSzkhDataQualification.ah = it
                    }
                    binding.gzjlsmLay.setInfo(teacherSzkhDataQualification.workExperience) {
                        teacherSzkhDataQualification.workExperience = it
                    }
                    binding.pxgzkzqksmLay.setInfo(teacherSzkhDataQualification.trainStartSituation) {
                        teacherSzkhDataQualification.trainStartSituation = it
                    }
                    // The rows are cleared before rebuilding, so switching type does not pile up
                    // certificate rows.
                    binding.zzzsLay.removeAllViews()
                    teacherSzkhDataQualification.certificateList.forEach {
                        val zzZsClLayout = TeacherZzZsClLayout(this@TeacherSbcltbActivity)
                        binding.zzzsLay.addView(zzZsClLayout)
                        zzZsClLayout.setInfo(it)
                    }
                    binding.zzzsEmpty.visibility =
                        if (binding.zzzsLay.childCount == 0) View.VISIBLE else View.GONE
                }
                // Clicking the first radio child triggers the listener, so the fields show that
                // type's data before any user tap.
                binding.szTypeRG.getChildAt(0)?.performClick()

                // The loaded training entries are shown as rows, and those rows are read back on
                // submit.
                binding.ndskqkItemLay.removeAllViews()
                data.dataTrainList?.forEach {
                    val ndskqkItemLayout = TeacherNdskqkItemLayout(this@TeacherSbcltbActivity)
                    ndskqkItemLayout.setInfo(it)
                    binding.ndskqkItemLay.addView(ndskqkItemLayout)
                }
                binding.ndgzzpEdt.setText(data.selfEvaluate)
            } else {
                // The screen cannot work without the record, so a failed load shows a tip and
                // closes.
                MXDialog.tipSync(this@TeacherSbcltbActivity, "获取详情失败！")
                finish()
            }
        }
    }

    private fun initView() {
        binding.dwLay.setOnClickListener {
            // The picker may return several organisations. Names and codes are joined in the same
            // order with null parts as empty strings, e.g. A and B give "A,B" and "codeA,codeB".
            MXStarter.start(this, OrganSelectActivity::class.java) { _, intent ->
                intent ?: return@start
                val list =
                    intent.getSerializableExtra("OriganBean") as ArrayList<OriganBean>?
                        ?: return@start
                binding.dwLay.setInfo(list.joinToString(",") { it.orgName ?: "" })
                binding.dwLay.tag = list.joinToString(",") { it.bizCode ?: "" }
            }
        }
        binding.jbqkHeadLay.setOnClickListener {
            // Toggles the section; the arrow turns 180 degrees when collapsed and back to 0 when
            // expanded.
            binding.jbqkInfoLay.visibility =
                if (binding.jbqkInfoLay.visibility == View.GONE) View.VISIBLE else View.GONE
            binding.jbqkMoreTag.rotation = if (binding.jbqkInfoLay.visibility == View.GONE) 180f else 0f
        }
        binding.ndskqkHeadLay.setOnClickListener {
            binding.ndskqkInfoLay.visibility =
                if (binding.ndskqkInfoLay.visibility == View.GONE) View.VISIBLE else View.GONE
            binding.ndskqkMoreTag.rotation = if (binding.ndskqkInfoLay.visibility == View.GONE) 180f else 0f
        }
        binding.ndgzzpHeadLay.setOnClickListener {
            binding.ndgzzpEdt.visibility =
                if (binding.ndgzzpEdt.visibility == View.GONE) View.VISIBLE else View.GONE
            binding.ndgzzpMoreTag.rotation =
                if (binding.ndgzzpEdt.visibility == View.GONE) 180f else 0f
        }
        // The list starts empty, and rows are added by loading or by the add dialog.
        binding.ndskqkItemLay.removeAllViews()
        binding.addNdskqkBtn.setOnClickListener {
            // The dialog's callback adds one new row, which submit collects together with the
            // loaded ones.
            TeacherAddNdskqkDialog(this) {
                val distanceJobLayout = TeacherNdskqkItemLayout(this)
                distanceJobLayout.setInfo(it)
                binding.ndskqkItemLay.addView(distanceJobLayout)
            }.show()
        }
        binding.submitBtn.setOnClickListener {
            // Ignored until the record has loaded.
            val dataJk = detailInfo ?: return@setOnClickListener
            val data = HashMap<String, Any?>()
            scope.launch {
                data["nickName"] = binding.nameLay.getInfo()
                data["cardNo"] = binding.sfzLay.getInfo()
                // Sent as the number 0 or 1, while the loaded record compares against the string
                // "0".
                data["sex"] = if (binding.sexManCB.isChecked) 0 else 1
                data["phone"] = binding.phoneLay.getInfo()
                data["graduationSchool"] = binding.byyxLay.getInfo()
                data["majorStudy"] = binding.sszyLay.getInfo()
                data["education"] = binding.xlLay.tag?.toString()
                data["orgName"] = binding.dwLay.getInfo()
                data["orgCode"] = binding.dwLay.tag?.toString()
                data["orgAddress"] = binding.dwAddrLay.getInfo()
                data["selfEvaluate"] = binding.ndgzzpEdt.text.toString().trim()
                data["orgEvaluate"] = dataJk.orgEvaluate
                data["score"] = dataJk.score
                // Fixed order: the teacherType "2" record first, then the "3" record.
                data["dataQualificationList"] = arrayOf(jnszTypeInfo, cyszTypeInfo)
                // Collects rows in display order. It skips children that are not training rows and
                // rows whose getInfo returns null.
                data["dataTrainList"] = binding.ndskqkItemLay.children
                    .filter { it is TeacherNdskqkItemLayout }
                    .mapNotNull { (it as TeacherNdskqkItemLayout).getInfo() }.toList()
                showProgress()
                val result = TeacherSzkhBiz.submitData(data)
                dismissProgress()
                // Success closes the screen. Otherwise the server's message is shown, or a default
                // when there is no result or message, and the form stays open for another try.
                if (result?.success() == true) {
                    MXDialog.tipSync(this@TeacherSbcltbActivity, "保存成功！")
                    finish()
                } else {
                    MXDialog.tipSync(this@TeacherSbcltbActivity, result?.returnMsg ?: "保存失败！")
                }
            }
        }
    }
}
