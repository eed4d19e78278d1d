/*
 * Region node whose level follows from the trailing zeros of its id, with the next level down
 * nested in childList.
 */
package com.zalrorix.yunnan.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class AddressBean {
    /**
     * "id": "310000",
     * "name": "上海市"
     */

    var id: String? = null
    var name: String? = null

    var childList = arrayListOf<AddressBean>()

    /**
     * For example, 310000 is level 1, 310100 is level 2 and 310101 is level 3; a null id counts as
     * level 3 only.
     */
    fun isLevel1(): Boolean {
        return id?.endsWith("0000") == true
    }

    fun isLevel2(): Boolean {
        return (id?.endsWith("0000") != true) && id?.endsWith("00") == true
    }

    fun isLevel3(): Boolean {
        return id?.endsWith("00") != true
    }
}
