/*
 * Shows one TeacherSzkhCertificateItem as a row with a readable certificate type, its name and
 * number, and a tappable image label. setInfo fills every field and attaches the click handler.
 * Tapping the label opens the certificate image in MXImgShowActivity, titled with the same fixed
 * caption that is used when there is no URL.
 */
package com.zalrorix.yunnan.app.teacher.szkh.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalrorix.yunnan.app.teacher.szkh.TeacherSzkhCertificateItem
import com.zalrorix.yunnan.databinding.LayoutTeacherZzzsclLayoutBinding
import com.mx.quasatra.app.MXImgShowActivity

/**
 * 教师--师资考核--资质证书材料 -- item
 */
class TeacherZzZsClLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding =
        LayoutTeacherZzzsclLayoutBinding.inflate(LayoutInflater.from(context), this, true)


    @SuppressLint("SetTextI18n")
    fun setInfo(cert: TeacherSzkhCertificateItem) {
        // Any dataName not matched here, including null, falls back to the generic "other" label.
        binding.info1Txv.text = when (cert.dataName) {
            "ID_CARD" -> "身份证"
            "OCCUPATION_QUALIFICATIONS" -> "职业资格证"
            "YOUNG_TRAIN_SKILL" -> "青年高端职业（专业）技能证书"
            "TEACHER_QUALIFICATIONS" -> "教师资格证"
            "SPECIAL_CAPACITY" -> "专项职业能力证书"
            "EDUCATION" -> "学历证明"
            "TITLE" -> "职称"
            "ESPECIALLY_DEVICE_PERSONNEL" -> "特种设备作业人员证书"
            "SKILL_LEVLE" -> "职业技能等级证"
            "TRAIN_QUALIFIED" -> "培训合格证书"
            "ESPECIALLY_WORK_OPERATION" -> "特种作业操作证书"
            else -> "其它"
        }

        binding.info2Txv.text = cert.certificateName
        binding.info3Txv.text = cert.certificateNo
        // Shows the last path segment of the image URL, so ".../img/abc.jpg" shows "abc.jpg". On a
        // non-null string, split always yields at least one element, so only a null URL gives the
        // fixed caption. A URL ending in "/" shows an empty label.
        binding.info4Txv.text = cert.certificateImgUrl?.split("/")?.lastOrNull() ?: "证书图片"

        binding.info4Txv.setOnClickListener {
            // With no image URL the click returns without opening anything. Otherwise a
            // one-element list is passed to the viewer.
            MXImgShowActivity.open(context, listOf(cert.certificateImgUrl ?: return@setOnClickListener), "证书图片")
        }
    }
}
