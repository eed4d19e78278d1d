/*
 * Mutable Jackson bean for a teacher's qualification record, with unknown keys ignored. The
 * certificate field holds a JSON array as a string, which certificateList parses into
 * TeacherSzkhCertificateItem objects each time it is read.
 */
package com.zalrorix.yunnan.app.teacher.szkh

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper

@JsonIgnoreProperties(ignoreUnknown = true)
class TeacherSzkhDataQualification {
    @JsonProperty("id")
    var id: Int = 0

    @JsonProperty("lastUpdateBy")
    var lastUpdateBy: String? = null

    @JsonProperty("createBy")
    var createBy: String? = null

    @JsonProperty("createTime")
    var createTime: String? = null

    @JsonProperty("updateTime")
    var updateTime: String? = null

    @JsonProperty("bizCode")
    var bizCode: String? = null

    @JsonProperty("dataCode")
    var dataCode: String? = null

    @JsonProperty("teacherType")
    var teacherType: String? = null

    @JsonProperty("ah")
    var ah: String? = null

    @JsonProperty("address")
    var address: String? = null

    @JsonProperty("workExperience")
    var workExperience: String? = null

    @JsonProperty("teacherGrade")
    var teacherGrade: String? = null

    @JsonProperty("trainStartSituation")
    var trainStartSituation: String? = null

    @JsonProperty("certificate")
    var certificate: String? = null

    /**
     * Computed on every access with no caching, so callers reading it repeatedly should keep the
     * result.
     */
    val certificateList: List<TeacherSzkhCertificateItem>
        get() = try {
            val mapper = ObjectMapper()
            val jsonNode = mapper.readTree(certificate)
            val list = mutableListOf<TeacherSzkhCertificateItem>()
            // Iterating a JsonNode visits array elements; an object yields its field values and a
            // scalar yields nothing, so "5" gives an empty list.
            for (node in jsonNode) {
                val item = mapper.treeToValue(node, TeacherSzkhCertificateItem::class.java)
                list.add(item)
            }
            list
        } catch (e: Exception) {
            emptyList()
        }
}
