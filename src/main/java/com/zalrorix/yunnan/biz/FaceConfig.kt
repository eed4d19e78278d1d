/*
 * Holds the four minimum scores, on a 0–100 scale, that FaceCompareBiz applies to Baidu and Huawei
 * similarity and liveness.
 */
package com.zalrorix.yunnan.biz

import java.io.Serializable

/**
 * 描述：人脸对比配置
 */
data class FaceConfig(
    var baiduScore:Int = 60,
    var baiduLiveScore:Int = 60,
    var huaweiScore:Int = 60,
    var huaweiLiveScore:Int = 60,
): Serializable{

    /**
     * Zero or below falls back to 60: 0 gives 60, 75 stays 75.
     */
    fun baiduMinScore() = if(baiduScore <=0 ) 60 else baiduScore
    fun baiduMinLiveScore() = if(baiduLiveScore <=0 ) 60 else baiduLiveScore
    fun huaweiMinScore() = if(huaweiScore <=0 ) 60 else huaweiScore
    fun huaweiMinLiveScore() = if(huaweiLiveScore <=0 ) 60 else huaweiLiveScore

    /**
     * Prints the effective minimums, not the stored fields.
     */
    override fun toString(): String {
        return "FaceConfig(baiduScore=${baiduMinScore()}, baiduLiveScore=${baiduMinLiveScore()}, " +
                "huaweiScore=${huaweiMinScore()}, huaweiLiveScore=${huaweiMinLiveScore()})"
    }


}
