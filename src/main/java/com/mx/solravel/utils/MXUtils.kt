package com.mx.solravel.utils

import android.util.Log

object MXUtils {

    fun log(msg: String) {
        Log.d("MXSolravel", msg)
    }
}
