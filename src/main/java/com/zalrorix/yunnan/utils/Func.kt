/*
 * Builds a view-binding object by reflection: the static inflate method of the reified type B is
 * looked up by its parameter types, invoked with a null receiver, and the result is cast to B.
 */
package com.zalrorix.yunnan.utils

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * @param parent 用于获取上下文【context】
 * @return ViewBinding
 */
inline fun <reified B : Any> createBinding(parent: ViewGroup?): B {
    val inflater = LayoutInflater.from(parent?.context)
    // Looks up inflate(LayoutInflater, ViewGroup, boolean) and passes false, so the new view is
    // not attached to parent.
    return Class.forName(B::class.java.name)
        .getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
        .invoke(null, inflater, parent, false) as B
}

/**
 * @param inflater 用于动态获取布局
 * @return ViewBinding
 */
inline fun <reified B : Any> createBinding(inflater: LayoutInflater): B {
    return Class.forName(B::class.java.name)
        .getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, inflater) as B
}
