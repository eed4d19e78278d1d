/*
 * Serves a fixed list of ready-made fragments to a pager, asks titleBind for each tab title and
 * lets bindData prepare a fragment each time the pager requests it by position.
 */
package com.zalrorix.yunnan.adapts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentAdapt(val list:List<Fragment>,private val titleBind:(Int)->String,private val bindData:(Fragment,Int)->Unit,fmt:FragmentManager): FragmentPagerAdapter(fmt) {

    override fun getItem(position: Int): Fragment {
        val fragment = list[position]
        bindData(fragment,position)
        return fragment
    }

    override fun getCount(): Int = list.size

    override fun getPageTitle(position: Int): CharSequence? {
        return titleBind(position)
    }
}
