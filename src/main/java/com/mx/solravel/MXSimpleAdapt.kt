/*
 * Adapter that needs no subclass: each row is inflated from layoutRes into a bare ViewBinding, and
 * binding is passed to the bindingCall lambda with position, binding and item.
 */
package com.mx.solravel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class MXSimpleAdapt<T>(
    private val layoutRes:Int,
    private val bindingCall:(position:Int, binding:ViewBinding, record:T) -> Unit,
                       ) : MXBaseSimpleAdapt<T>(){

    override fun createItem(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        // Inflated without attaching, so the parent's layout params still apply.
        val view = inflater.inflate(layoutRes,parent,false)
        return object :ViewBinding{
            override fun getRoot(): View {
                return view
            }
        }
    }

    override fun bindView(position: Int, binding: ViewBinding, record: T) {
        bindingCall(position, binding, record)
    }
}
