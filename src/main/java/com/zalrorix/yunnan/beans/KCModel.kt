/*
 * ViewModel holding one course detail; reading detailBean before it is assigned throws.
 */
package com.zalrorix.yunnan.beans

import androidx.lifecycle.ViewModel

class KCModel : ViewModel() {

    lateinit var detailBean: KC_DetailBean

}
