/*
 * Plain Jackson data holder for one class entry; unknown JSON keys are skipped, and the two Int
 * fields, joinStatus and id, read as 0 when the key is absent.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

//班级
@JsonIgnoreProperties(ignoreUnknown = true)
class ClassItemBean {

    /** 班级code */
    var bizCode: String? = null

    /** 班级名称 */
    var trainClassName: String? = null

    /** 班级封面 */
    var classCover: String? = null

    /**是否加入 0：未加入，1：已加入
     */
    var joinStatus: Int = 0

    /**工作坊名称
     */
    var workName: String? = null

    /**
     * 地市/州名
     */
    var trainGradeName: String? = null

    var userCode: String? = null

    /**
     * 班主任
     */
    var nickName: String? = null

    var id: Int = 0
}
