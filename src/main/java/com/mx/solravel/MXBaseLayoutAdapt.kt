/*
 * Base adapter that inflates every row from layoutId, not attached to the parent, and wraps the
 * view in a minimal ViewBinding whose root is that view.
 */
package com.mx.solravel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class MXBaseLayoutAdapt<T>(private val layoutId:Int, list: ArrayList<T> = arrayListOf()) : MXBaseSimpleAdapt<T>(list){

    override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return object : ViewBinding {
            private val view: View = inflater.inflate(layoutId,parent,false)
            override fun getRoot(): View {
                return view
            }
        }
    }
}
