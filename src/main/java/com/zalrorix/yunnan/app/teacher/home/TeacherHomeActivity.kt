/*
 * Hosts five bottom tabs, each bound by its index to one of five fragments. A tab switch hides the
 * fragment on screen and then adds or shows the chosen one in a single transaction. Every switch
 * runs through the same tab listener, whether it comes from a tap or a simulated click, and that
 * listener also re-runs the attendance check. The integer extra "INDEX" picks the starting tab on
 * creation and on each new intent, after which a coroutine may show two confirm dialogs, one after
 * another.
 */
package com.zalrorix.yunnan.app.teacher.home

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.teacher.home.fragments.HomeKcap
import com.zalrorix.yunnan.app.teacher.home.fragments.HomeMessage
import com.zalrorix.yunnan.app.teacher.home.fragments.HomeWd
import com.zalrorix.yunnan.app.teacher.home.fragments.HomeWdbj
import com.zalrorix.yunnan.app.teacher.home.fragments.HomeZlcc
import com.zalrorix.yunnan.app.teacher.info.InfoTypeDialog
import com.zalrorix.yunnan.app.teacher.register.TeacherRegisterBiz
import com.zalrorix.yunnan.app.teacher.szkh.TeacherSzkhBiz
import com.zalrorix.yunnan.app.teacher.szkh.TeacherSzshActivity
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.MyApp
import com.zalrorix.yunnan.base.getTAG
import com.zalrorix.yunnan.base.restoredOr
import com.zalrorix.yunnan.biz.UpdateBiz
import com.zalrorix.yunnan.databinding.ActivityTeacherMainBinding
import com.zalrorix.yunnan.utils.Global
import com.zalrorix.yunnan.utils.JPushBiz
import com.zalrorix.yunnan.views.TabView
import com.mx.peldetra.MXDialog
import com.mx.starter.MXStarter
import kotlinx.coroutines.launch

/**
 * 教师端 - 首页
 */
class TeacherHomeActivity : BaseActivity<ActivityTeacherMainBinding>() {
    override val binding: ActivityTeacherMainBinding by lazy {
        ActivityTeacherMainBinding.inflate(layoutInflater)
    }

    private val updateBiz by lazy { UpdateBiz(this) }
    private val attendanceBiz by lazy { TeacherAttendanceBiz(this) }
    /**
     * The order must line up with fragments: the tab at index i shows fragments[i], and both
     * arrays hold five entries.
     */
    private val btnList by lazy {
        arrayOf<TabView>(
            binding.wdbjTab,
            binding.kcapTab,
            binding.zlccTab,
            binding.xxTab,
            binding.grzxTab,
        )
    }
    /**
     * Each new instance is passed through restoredOr on the support FragmentManager, and the array
     * keeps what that returns, so gotoFragment hides and shows those returned objects.
     */
    private val fragments: Array<BaseFragment<out ViewBinding>> by lazy {
        arrayOf<BaseFragment<out ViewBinding>>(
            HomeWdbj(),
            HomeKcap(),
            HomeZlcc(),
            HomeMessage(),
            HomeWd()
        ).map { supportFragmentManager.restoredOr(it) }.toTypedArray()
    }
    /**
     * Null until the first switch; after that it is the fragment that gotoFragment last committed,
     * and it is the one compared against on the next switch.
     */
    private var mCurrentFragment: BaseFragment<out ViewBinding>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarColor(Global.mainColor)

        // initView must run first, since initIntent selects a tab through performClick and needs
        // the listeners to be in place.
        initView()
        initIntent()

        MyApp.exitAllActivity(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without replacing the stored intent, initIntent would read the extras of the intent that
        // first started the activity.
        this.intent = intent
        this.initIntent()
    }

    private fun initView() {
        //设置底部TAB文字内容
        binding.wdbjTab.setText("我的班级")
        binding.kcapTab.setText("课程安排")
        binding.zlccTab.setText("指令抽查")
        binding.xxTab.setText("消息")
        binding.grzxTab.setText("个人中心")
        //设置底部TAB图标
        binding.wdbjTab.setImage(R.drawable.sel_teacher_wdbj)
        binding.kcapTab.setImage(R.drawable.sel_teacher_kcap)
        binding.xxTab.setImage(R.drawable.sel_teacher_xx)
        binding.zlccTab.setImage(R.drawable.sel_teacher_zlcc)
        binding.grzxTab.setImage(R.drawable.sel_teacher_grzx)

        //设置底部TAB点击事件
        btnList.forEachIndexed { index, v ->
            v.setOnClickListener {
                for (btn in btnList) {
                    btn.isSelected = false
                }
                v.isSelected = true
                // With five tabs and five fragments the index is always in range.
                val fragment = fragments.getOrNull(index) ?: return@setOnClickListener
                gotoFragment(fragment)
                attendanceBiz.checkAttendanceInfo()
            }
        }
    }

    private fun initIntent() {
        val page = intent.getIntExtra("INDEX", 0)
        // An out-of-range value falls back to the first tab; for example, INDEX 7 gives null from
        // getOrNull, so wdbjTab is clicked.
        val btn = btnList.getOrNull(page) ?: btnList.firstOrNull()
        // A simulated click goes through the listener, so selection state, fragment and attendance
        // check match a real tap.
        btn?.performClick()

        scope.launch {
            // Compared with false, so a null result shows no prompt; only an explicit false does.
            if(TeacherRegisterBiz.alreadyDeclare() == false){
                if (MXDialog.confirmSync(
                        this@TeacherHomeActivity,
                        "您还未完成师资备案，暂时无法进行授课",
                        actionButtonText = "去完善",
                        cancelButtonText = "暂不完善"
                    )
                ) {
                    // The last tab is selected before the dialog opens, so its fragment is already
                    // shown behind it.
                    binding.grzxTab.performClick()
                    //个人信息完善
                    InfoTypeDialog(this@TeacherHomeActivity).show()
                }
            }
            // Only an explicit true shows this prompt, and this check runs only after the first
            // dialog, if any, has returned.
            if(TeacherSzkhBiz.teacherInspectTip() == true){
                if (MXDialog.confirmSync(
                        this@TeacherHomeActivity,
                        "您好！目前我省的教师年检工作已启动，请及时申报",
                        "温馨提示",
                        "去申报",
                        "暂不申报"
                    )
                ) {
                    MXStarter.start(this@TeacherHomeActivity, TeacherSzshActivity::class.java)
                }
            }
        }
    }


    private fun gotoFragment(cFragment: BaseFragment<out ViewBinding>) {
        val ft = supportFragmentManager.beginTransaction()
        // Tapping the tab that is already shown calls clickPage and returns before anything is
        // committed.
        mCurrentFragment?.apply {
            if (this == cFragment) {
                cFragment.clickPage()
                return
            }
            // apply returns its receiver, so the elvis branch runs only when no fragment has been
            // shown yet; it then hides every other fragment that is already added.
            ft.hide(this)
        } ?: fragments.forEach { if (it != cFragment && it.isAdded) ft.hide(it) }

        // 如果目标 Fragment 是未添加状态，则通过 FragmentManager 添加
        if (!cFragment.isAdded) {
            ft.add(binding.fragmentContainer.id, cFragment, cFragment.getTAG())
        } else {
            // 否则，直接显示目标 Fragment
            ft.show(cFragment)
        }
        // Unlike commit, this does not throw when the activity state has already been saved.
        ft.commitAllowingStateLoss()
        mCurrentFragment = cFragment
    }


    /**
     * Runs on every start, including a return from another activity, and calls super last.
     */
    override fun onStart() {

        //恢复极光推送功能
        JPushBiz.resetPush()
        updateBiz.checkUpdate()

        //开班签到处理
        attendanceBiz.checkAttendanceInfo()
        super.onStart()
    }
}
