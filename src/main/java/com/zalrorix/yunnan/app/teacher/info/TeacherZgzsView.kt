/*
 * Shows one editable certificate row for a teacher's record: the user picks a proof type, fills in
 * up to three type-specific fields and uploads one certificate image. setInfoList must run first:
 * it stores the option lists and wires the type picker, and setData then restores a saved
 * certificate into the row. Each type change goes through attachData, which hides the optional
 * rows and calls the init method for that type. Those methods show the type's fields and write
 * every edit back into select1Value to select5Value. checkInput validates those five values and
 * getMap turns them into a field map.
 */
package com.zalrorix.yunnan.app.teacher.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.teacher.home.SysTeacherDepositoryCertificateList
import com.zalrorix.yunnan.app.teacher.home.TeacherInfoRootBean
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.isIDCard
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.KVItem
import com.zalrorix.yunnan.beans.WorkType2Bean
import com.zalrorix.yunnan.databinding.LayoutTeacherZgzsBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.FileUploadBiz
import com.zalrorix.yunnan.utils.PermissionUtils
import com.mx.peldetra.MXDialog
import com.mx.quasatra.builder.MXPickerBuilder
import com.mx.quasatra.models.MXCompressType
import com.mx.quasatra.models.MXPickerType
import com.mx.starter.MXStarter
import java.io.File

class TeacherZgzsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this FrameLayout.
     */
    internal val binding = LayoutTeacherZgzsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Checked only by the delete button; the field, image and type pickers stay usable when it is
     * set.
     */
    private var notModify = false;

    /**
     * No shown method clears the flag again once it is set.
     */
    fun setNoModify() {
        notModify = true;
    }

    /**
     * The certificate given to setData; null for one added on this screen.
     */
    var data: SysTeacherDepositoryCertificateList? = null
        /**
         * Only setData assigns it, and only after the certificate's dataName matched an entry in
         * proveMap.
         */
        private set

    /**
     * Returns the stored type code (a KVItem value), not the label shown in select1.
     */
    fun getType() = select1Value

    fun getCreteDate() = data?.creterTime

    fun getModifyDate() = data?.modifyTime

    /**
     * The five values go into getMap as dataName, certificateName, level, certificateNo and
     * certificateImgUrl, in that order.
     */
    internal var select1Value: String? = null
    internal var select2Value: String? = null
    internal var select3Value: String? = null
    private var select4Value: String? = null
    internal var select5Value: String? = null

    /**
     * In every list the key is the label shown in a picker and the value is the code stored when
     * that label is chosen.
     */
    private val proveMap = arrayListOf<KVItem>()
    private val educationMap = arrayListOf<KVItem>()
    private val qualificationMap = arrayListOf<KVItem>()
    private val jobMap = arrayListOf<KVItem>()
    private val workMap = arrayListOf<KVItem>()

    /**
     * mapOf keeps insertion order, so picker index 1 from keys and index 1 from entries both give
     * "高级工程师", which stores "1".
     */
    private val zcList = mapOf(
        "工程师" to "0",
        "高级工程师" to "1",
    )

    private val zgzList = mapOf(
        "高级" to "TYPE_SENIOR",
        "技师" to "TYPE_ARTIFICER",
        "高级技师" to "TYPE_SENIOR_ATTIFICER",
    )

    private val jndjList = mapOf(
        "初级" to "TYPE_PRIMARY",
        "中级" to "TYPE_MIDDLE",
        "高级" to "TYPE_SENIOR",
        "技师" to "TYPE_ARTIFICER",
        "高级技师" to "TYPE_SENIOR_ATTIFICER",
    )

    /**
     * Supplies the ID card number used as a default and the qualification bizCode put into getMap.
     */
    private var detailBean: TeacherInfoRootBean? = null

    init {
        // The cast is nullable, so a tap on a row that has no parent removes nothing.
        binding.deleteBtn.setOnClickListener {
            if (notModify) {
                MXDialog.tip(context, "一旦审核通过，资质的证明材料和备案属地不可以修改和删除，只可以新增。")
                return@setOnClickListener
            }
            (parent as ViewGroup?)?.removeView(this@TeacherZgzsView)
        }
        binding.zsImg.setOnClickListener {
            // The row must be hosted in a BaseActivity, because this unchecked cast throws for any
            // other context.
            val activity = context as BaseActivity<*>
            PermissionUtils.request(activity, PermissionUtils.STORAGE + PermissionUtils.CAMERA) { granted ->
                if (!granted) {
                    activity.showToast("需要相应权限！")
                    return@request
                }
                // Opens an image-only picker with the camera enabled, compression on and at most
                // one image.
                val builder = MXPickerBuilder().setType(MXPickerType.Image).setCameraEnable(true)
                    .setCompressType(MXCompressType.ON).setMaxSize(1)
                MXStarter.start(activity, builder.createIntent(activity)) { _, data ->
                    val path = MXPickerBuilder.getPickerResult(data).firstOrNull() ?: return@start
                    activity.showProgress("上传图片中...")
                    // 上传选中的图片，成功后显示并记录地址
                    createObservable {
                        // The chosen file is uploaded inside createObservable. select5Value
                        // changes only in the success callback, so a failed upload keeps the
                        // previous image URL.
                        FileUploadBiz.upload(File(path))
                    }.bind(activity.scope, { imgUrl ->
                        BitmapHelp.displayImage(imgUrl, binding.zsImg, R.drawable.bg_place_holder)
                        select5Value = imgUrl
                        activity.dismissProgress()
                    }, {
                        activity.showToast("上传失败！")
                        activity.dismissProgress()
                    })
                }
            }
        }
    }

    private fun initZCItem() {
        // 职称
        binding.select2.setVisible()
        binding.select3.setVisible()
        // The job list fills select2 under the title type, and select3 offers the engineer grades
        // from zcList.
        val workList = jobMap.toList()
        binding.select2.setSelectList(workList.map { it.key.orEmpty() }) { index ->
            select2Value = workList.getOrNull(index)?.value
        }
        // Restores the label for an existing select2Value. A code that is not in the list gives a
        // null label.
        val w = workList.firstOrNull { it.value == select2Value }
        binding.select2.setInfo(w?.key)

        val entry = zcList.entries.toList().firstOrNull { it.value == select3Value }
        binding.select3.setSelectList(zcList.keys.toList()) { index ->
            select3Value = zcList.entries.toList().getOrNull(index)?.value
        }
        binding.select3.setInfo(entry?.key)

        // Every branch wires selectEdit4 this way, so edits to the certificate number always land
        // in select4Value.
        binding.selectEdit4.setInfo(select4Value) {
            select4Value = it
        }
    }

    private fun initZYZGZItem() {
        // 职业资格证
        binding.select2.setVisible()
        binding.select3.setVisible()
        initWorkType()
        val entry = zgzList.entries.toList().firstOrNull { it.value == select3Value }
        binding.select3.setSelectList(zgzList.keys.toList()) { index ->
            select3Value = zgzList.entries.toList().getOrNull(index)?.value
        }
        binding.select3.setInfo(entry?.key)

        binding.selectEdit4.setInfo(select4Value) {
            select4Value = it
        }
    }

    private fun initJSZGZItem() {
        // 教师资格证
        binding.select2.setVisible()
        binding.select3.setVisible()
        // The name is fixed rather than picked, and it is written into select2Value as well so
        // that checkInput passes.
        binding.select2.setSelectList(null)
        binding.select2.setInfo("教师资格证")
        select2Value = "教师资格证"

        val list = qualificationMap.toList()
        val s = list.firstOrNull { it.value == select3Value }
        binding.select3.setSelectList(list.map { it.key }) { index ->
            select3Value = list.getOrNull(index)?.value
        }
        binding.select3.setInfo(s?.key)

        binding.selectEdit4.setInfo(select4Value) {
            select4Value = it
        }
    }

    private fun initZYJNDJItem() {
        // 职业技能等级
        binding.select2.setVisible()
        binding.select3.setVisible()
        initWorkType()
        val entry = jndjList.entries.toList().firstOrNull { it.value == select3Value }
        binding.select3.setSelectList(jndjList.keys.toList()) { index ->
            select3Value = jndjList.entries.toList().getOrNull(index)?.value
        }
        binding.select3.setInfo(entry?.key)

        binding.selectEdit4.setInfo(select4Value) {
            select4Value = it
        }
    }

    /**
     * Education takes a free-text name in selectEdit2, with the level picked from educationMap.
     */
    private fun initXLZMItem() {
        // 学历证明
        binding.selectEdit2.setVisible()
        binding.select3.setVisible()
        binding.selectEdit2.setInfo(select2Value) {
            select2Value = it
        }
        val entry = educationMap.firstOrNull { it.value == select3Value }
        binding.select3.setSelectList(educationMap.map { it.key }) { index ->
            select3Value = educationMap.getOrNull(index)?.value
        }
        binding.select3.setInfo(entry?.key)

        binding.selectEdit4.setInfo(select4Value) {
            select4Value = it
        }
    }

    private fun initSFZItem() {
        // 身份证
        binding.select2.setVisible()
        binding.select3.setVisible()
        // Both fields are set to "-", which lets them pass the emptiness checks in checkInput.
        binding.select2.setInfo("-")
        binding.select3.setInfo("-")
        select2Value = "-"
        select3Value = "-"
        // A number the user already typed wins. If select4Value is null or "", the card number
        // from detailBean is used.
        select4Value = select4Value.takeIf { !it.isNullOrEmpty() } ?: detailBean?.cardNo
        binding.selectEdit4.setInfo(select4Value) {
            select4Value = it
        }
    }

    /**
     * These types pick a work type through initWorkType and have no level, so the level is fixed
     * to "-".
     */
    private fun initOtherGZItem() {
        binding.select2.setVisible()
        binding.select3.setVisible()
        initWorkType()
        binding.select3.setSelectList(null)
        binding.select3.setInfo("-")
        select3Value = "-"

        binding.selectEdit4.setInfo(select4Value) {
            select4Value = it
        }
    }

    /**
     * Unknown types fall back to three free-text fields, with no preset values.
     */
    private fun initOtherItem() {
        binding.selectEdit2.setVisible()
        binding.selectEdit3.setVisible()
        binding.selectEdit2.setInfo(select2Value) {
            select2Value = it
        }
        binding.selectEdit3.setInfo(select3Value) {
            select3Value = it
        }
        binding.selectEdit4.setInfo(select4Value) {
            select4Value = it
        }
    }

    /**
     * If bean.dataName is not a code in proveMap, the method returns at once: nothing is shown and
     * data stays null. For that reason setInfoList has to be called first.
     */
    fun setData(bean: SysTeacherDepositoryCertificateList) {
        val entry = proveMap.firstOrNull { it.value == bean.dataName } ?: return
        data = bean
        binding.select1.setInfo(entry.key)
        select1Value = bean.dataName
        select2Value = bean.certificateName
        select3Value = bean.level
        select4Value = bean.certificateNo
        select5Value = bean.certificateImgUrl
        // attachData runs after the five values are assigned, so each init method can restore its
        // labels from them.
        attachData(entry.value)
        BitmapHelp.displayImage(bean.certificateImgUrl, binding.zsImg, R.drawable.bg_place_holder)
    }

    /**
     * teacherQualificationCode comes from detailBean and is null until setInfoList has supplied a
     * bean that has one.
     */
    fun getMap(): HashMap<String, String?> {
        val map = hashMapOf<String, String?>()
        val code = detailBean?.sysTeacherQualification?.bizCode
        map["teacherQualificationCode"] = code
        map["dataName"] = select1Value
        map["certificateName"] = select2Value
        map["level"] = select3Value
        map["certificateNo"] = select4Value
        map["certificateImgUrl"] = select5Value
        return map
    }

    /**
     * Each of the five values must be non-empty. Empty fields fail silently, and only the ID card
     * check shows a dialog.
     */
    fun checkInput(): Boolean {
        if (select1Value.isNullOrEmpty()) return false
        if (select2Value.isNullOrEmpty()) return false
        if (select3Value.isNullOrEmpty()) return false
        if (select4Value.isNullOrEmpty()) return false
        if (select5Value.isNullOrEmpty()) return false
        if (select1Value == "ID_CARD") {
            // For the "ID_CARD" type, the certificate number must also pass the isIDCard
            // extension.
            if (!select4Value.isIDCard()) {
                MXDialog.tip(context, "证明材料-身份证号码校验失败！")
                return false
            }
        }
        return true
    }

    /**
     * The lists are copied into the view's own fields, so clearing or changing the caller's lists
     * later has no effect here.
     */
    fun setInfoList(detailBean: TeacherInfoRootBean?, proveMap: List<KVItem>, educationMap: List<KVItem>, qualificationMap: List<KVItem>, jobMap:List<KVItem>,workMap: List<KVItem>) {
        this.proveMap.clear()
        this.proveMap.addAll(proveMap)

        this.educationMap.clear()
        this.educationMap.addAll(educationMap)

        this.qualificationMap.clear()
        this.qualificationMap.addAll(qualificationMap)

        this.jobMap.clear()
        this.jobMap.addAll(jobMap)

        this.workMap.clear()
        this.workMap.addAll(workMap)

        this.detailBean = detailBean
        binding.select1.setSelectList(proveMap.map { it.key }) { index ->
            val k = proveMap.getOrNull(index) ?: return@setSelectList
            // 如果前后一样则认为没改变
            if (k.value == select1Value) return@setSelectList

            // Hides all four optional rows before the new type decides which ones to show.
            binding.select2.setGone()
            binding.selectEdit2.setGone()
            binding.select3.setGone()
            binding.selectEdit3.setGone()
            // 区分 TYPE
            select1Value = k.value
            // 重置第二、三项数据
            select2Value = null
            select3Value = null
            // The widgets are reset too, so text from the previous type does not stay on screen.
            binding.select2.reset()
            binding.select3.reset()
            binding.selectEdit2.reset()
            binding.selectEdit3.reset()
            attachData(k.value)
        }
    }

    private fun initWorkType() {
        // Work type codes are compared ignoring case, so "abc" matches "ABC".
        val w = workMap.toList().firstOrNull { it.value.equals(select2Value, true) }
        binding.select2.setInfo(w?.key)
        // The tap opens WorkTypeSelectActivity. A result holding a WorkType2Bean stores its
        // bizCode in select2Value and shows its workName. A result without one changes nothing.
        binding.select2.setOnClickListener {
            val activity = context as FragmentActivity? ?: return@setOnClickListener
            MXStarter.start(activity, WorkTypeSelectActivity::class.java) { _, data ->
                val bean: WorkType2Bean =
                    data?.getSerializableExtra("WorkType2Bean") as WorkType2Bean? ?: return@start
                select2Value = bean.bizCode
                binding.select2.setInfo(bean.workName)
            }
        }
    }

    internal fun attachData(zmclx: String?) {
        // Every call starts from the same state, with all optional rows hidden, and the chosen
        // branch then makes its own rows visible.
        binding.select2.setGone()
        binding.select3.setGone()
        binding.selectEdit2.setGone()
        binding.selectEdit3.setGone()
        // For example, "TITLE" shows select2 with jobMap and select3 with zcList, and "ID_CARD"
        // shows the fixed "-" fields plus the card number.
        when (zmclx) {
            "TITLE" -> {
                initZCItem()
            }

            "TEACHER_QUALIFICATIONS" -> {
                // 教师资格证
                initJSZGZItem()
            }

            "OCCUPATION_QUALIFICATIONS" -> {
                // 职业资格证
                initZYZGZItem()
            }

            "SKILL_LEVLE" -> {
                // ZYJNDJ 职业技能等级
                initZYJNDJItem()
            }

            "EDUCATION" -> {
                // 学历证明
                initXLZMItem()
            }

            "ID_CARD" -> {
                // SFZ 身份证
                initSFZItem()
            }

            "SPECIAL_CAPACITY",
            "TRAIN_QUALIFIED",
            "ESPECIALLY_WORK_OPERATION",
            "ESPECIALLY_DEVICE_PERSONNEL",
            "YOUNG_TRAIN_SKILL" -> {
                // 特种职业能力证
                // 教师培训合格证明书
                // 特种作业人员操作证
                // 特种设备作业人员证
                // 青工培训技能证
                initOtherGZItem()
            }

            else -> {
                // Any code not listed above, including null, gets the free-text layout.
                initOtherItem()
            }
        }
    }

}
