/*
 * Loads a class by its "ID" extra, then hosts the MyClass_Detail and MyClass_LiveList tabs in the
 * fragment_content container. The tab listeners are only wired after the class info arrives,
 * because each fragment is given the loaded ClassInfo and the id through its arguments when it is
 * switched to. Each switch hides the visible fragment and adds or shows the target in one
 * transaction, and mCurrentFragment records which tab is visible.
 */
package com.zalrorix.yunnan.app.teacher.class_detail

import android.os.Bundle

import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.getTAG
import com.zalrorix.yunnan.base.restoredOr
import com.zalrorix.yunnan.beans.ClassInfo
import com.zalrorix.yunnan.biz.ClassBiz
import com.zalrorix.yunnan.databinding.ActivityTeacherMyClassDetailBinding
import com.zalrorix.yunnan.utils.Global

class MyClassDetailActivity : BaseActivity<ActivityTeacherMyClassDetailBinding>() {
    private val viewBinding by lazy { ActivityTeacherMyClassDetailBinding.inflate(layoutInflater) }
    private val classId by lazy { intent.getStringExtra("ID") }
    private var detailBean: ClassInfo? = null

    private val bjFragment by lazy {
        // Built on the first tab switch rather than in onCreate.
        supportFragmentManager.restoredOr(MyClass_Detail())
    }
    private val zbFragment by lazy {
        supportFragmentManager.restoredOr(MyClass_LiveList())
    }
    private var mCurrentFragment: BaseFragment<*>? = null

    override val binding: ActivityTeacherMyClassDetailBinding get() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initIntent()
    }

    private fun initView() {
        binding.bjRB.setOnClickListener { gotoFragment(bjFragment) }
        binding.zbRB.setOnClickListener { gotoFragment(zbFragment) }

        // performClick runs the bjRB listener at once, so the detail tab is shown as soon as the
        // data has loaded.
        binding.bjRB.performClick()
    }

    private fun initIntent() {
        showProgress()
        createObservable {
            ClassBiz.classInfo(classId!!)
        }.bind(scope, {
            detailBean = it
            initView()
            dismissProgress()
        }, {
            showToast("加载失败！")
            finish()
        })
    }

    private fun gotoFragment(cFragment: BaseFragment<*>) {
        val transaction = supportFragmentManager.beginTransaction()
        // A second tap on the current tab is forwarded to the page itself
        if (mCurrentFragment == cFragment) {
            cFragment.clickPage()
            return
        }
        val bundle = Bundle().apply {
            putSerializable("ClassInfo", detailBean)
            putString("ID", classId)
        }
        // The arguments are replaced on every switch, even for a fragment that is already added.
        cFragment.arguments = bundle
        (mCurrentFragment?.let { listOf(it) } ?: listOf(bjFragment, zbFragment)).forEach {
            if (it !== cFragment && it.isAdded) transaction.hide(it)
        }
        if (!cFragment.isAdded) {
            transaction.add(R.id.fragment_content, cFragment, cFragment.getTAG())
        } else {
            transaction.show(cFragment)
        }
        // The transaction is allowed to commit even after state has been saved, at the risk of the
        // change being lost.
        transaction.commitAllowingStateLoss()
        mCurrentFragment = cFragment
    }
}
