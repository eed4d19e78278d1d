/*
 * Loads one class's details by the id passed in the launching intent, then lets the user switch
 * between two fragment pages with a pair of radio buttons. onCreate calls initIntent, which shows
 * a progress indicator and fetches the class info on an observable. On success it keeps the
 * result, wires the tabs and opens the first one. On failure it shows a toast and closes the
 * screen. gotoFragment hides the current page, then adds or shows the chosen one, passing it the
 * class info and id.
 */
package com.zalrorix.yunnan.app.teacher

import android.os.Bundle
import android.widget.RadioButton
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.TAG
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.beans.ClassInfo
import com.zalrorix.yunnan.biz.ClassBiz
import com.zalrorix.yunnan.fragments.teacher.MyClass_Detail
import com.zalrorix.yunnan.fragments.teacher.MyClass_LiveList
import com.zalrorix.yunnan.utils.Global

class MyClassDetailActivity : BaseActivity(Global.mainColor) {


    /**
     * Read from the intent's "ID" extra on first use; initIntent asserts it is non-null when it
     * fetches.
     */
    private val classId: String? by lazy { intent.getStringExtra("ID") }
    private var detailBean: ClassInfo? = null
    private val bjFragment = MyClass_Detail()
    private val zbFragment = MyClass_LiveList()
    /**
     * Null until the first tab is opened, so the first switch has nothing to hide.
     */
    private var mCurrentFragment: BaseFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_my_class_detail)
        initIntent()
    }

    private fun initView() {
        findViewById<RadioButton>(R.id.bjRB).setOnClickListener { gotoFragment(bjFragment) }
        findViewById<RadioButton>(R.id.zbRB).setOnClickListener { gotoFragment(zbFragment) }

        // Opens the detail page at once by simulating a tap on its tab.
        findViewById<RadioButton>(R.id.bjRB).performClick()
    }

    private fun initIntent() {
        showProgress()
        createObservable {
            ClassBiz.classInfo(classId!!)
        }.bind(this, {
            detailBean = it
            // The tabs are wired only after the data arrives, so any fragment opened through them
            // receives a loaded detailBean.
            initView()
            dismissProgress()
        }, {
            showToast("加载失败！")
            finish()
        })
    }

    private fun gotoFragment(cFragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Tapping the tab that is already shown only notifies the page
        if (mCurrentFragment === cFragment) {
            cFragment.clickPage()
            return
        }

        // The arguments are set again on every switch, even for a fragment that is already added.
        val bundle = Bundle()
        bundle.putSerializable("ClassInfo", detailBean)
        bundle.putString("ID", classId)
        cFragment.arguments = bundle

        mCurrentFragment?.let { transaction.hide(it) }

        // The first visit adds the fragment under its TAG; later visits only show it, so each page
        // keeps its state while hidden.
        if (!cFragment.isAdded) {
            transaction.add(R.id.fragment_content, cFragment, cFragment.TAG)
        } else {
            transaction.show(cFragment)
        }
        transaction.commitAllowingStateLoss()
        mCurrentFragment = cFragment
    }
}
