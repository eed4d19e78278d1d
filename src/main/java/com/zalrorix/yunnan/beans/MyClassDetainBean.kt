/*
 * Holds one class booking's details as nullable strings plus two head counts. Jackson skips
 * unknown JSON fields, and the class is Serializable so it can be passed between components.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class MyClassDetainBean : Serializable {
    var bizCode: String? = null // 主键（课程预约ID）
    var className: String? = null // 班级名称
    var orgName: String? = null // 学习中心名称
    var province: String? = null // 学习中心所在市州
    var address: String? = null // 学习中心地址
    var classCover: String? = null // 班级封面
    var startDay: String? = null // 开课时间
    /**
     * Both counts stay 0 when the JSON leaves them out.
     */
    var estimateNumber: Int = 0 // 预计人数
    var actualNumber: Int = 0   // 实际人数
}
