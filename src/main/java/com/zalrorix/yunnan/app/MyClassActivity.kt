/*
 * Hosts two tab fragments in one container and switches between them with radio buttons, keeping
 * both fragments alive. initView wires each button to gotoFragment and clicks the first button, so
 * the class tab shows at start. gotoFragment hides the fragment now shown, then adds the target on
 * first use or shows it afterwards, and records it in mCurrentFragment, the only state shared
 * between calls.
 */
package com.zalrorix.yunnan.app

import android.os.Bundle
import android.widget.RadioButton
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.getTAG
import com.zalrorix.yunnan.fragments.MyClassFragment_Class
import com.zalrorix.yunnan.fragments.MyClassFragment_Live
import com.zalrorix.yunnan.utils.Global

class MyClassActivity : BaseActivity(Global.mainColor){
    private val bjFragment= MyClassFragment_Class()
    private val zbFragment= MyClassFragment_Live()
    /**
     * Last fragment passed to gotoFragment; it stays null until the first switch, so nothing is
     * hidden then.
     */
    private var mCurrentFragment: BaseFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_my_class)
        initView()
    }

    private fun initView() {
        findViewById<RadioButton>(R.id.bjRB).setOnClickListener {
            gotoFragment(bjFragment)
        }
        findViewById<RadioButton>(R.id.zbRB).setOnClickListener {
            gotoFragment(zbFragment)
        }
        // performClick runs the listener set above, so the first fragment is added while onCreate
        // is still running.
        findViewById<RadioButton>(R.id.bjRB).performClick()
    }

    private fun gotoFragment(cFragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction() ?: return
        // Clicking the tab already shown returns before any hide or show is queued.
        if (mCurrentFragment === cFragment) return
        if (mCurrentFragment != null) {
            transaction!!.hide(mCurrentFragment!!)
        }
        // Each fragment is added with its getTAG tag only once; later switches reuse the same
        // instance through show.
        if (!cFragment.isAdded) { // 先判断是否被add过
            transaction ?.add(
                R.id.fragment_content,
                cFragment,
                cFragment.getTAG()
            )
        } else {
            transaction ?.show(cFragment)
        }
        transaction ?.commit()
        mCurrentFragment = cFragment // 把cFragment设为当前的Fragment
    }
}
