/*
 * Runs a timed exam: it loads the question items for the bank code in the intent, shows one
 * question at a time in a fragment and submits every answer to the server. examTestList holds all
 * items in load order and drives the previous/next buttons and the "n/total" text. The six
 * view-model adapters hold the same items split by question type, for the collapsible jump list.
 * Button moves and jump-list taps both end in showTest, which records currentTestItem and swaps
 * the fragment; answers are submitted from the submit button or after the user confirms leaving
 * with back.
 */
package com.zalrorix.yunnan.app.teacher.szkh.exam

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.teacher.szkh.TeacherNdskqkInfo
import com.zalrorix.yunnan.app.teacher.szkh.exam.adapts.ExamGroupAdapt
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.ExamBiz
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.ExamTestItem
import com.zalrorix.yunnan.app.teacher.szkh.exam.biz.ExamViewModel
import com.zalrorix.yunnan.app.teacher.szkh.exam.fragment.MultiExamFragment
import com.zalrorix.yunnan.app.teacher.szkh.exam.fragment.SingleExamFragment
import com.zalrorix.yunnan.app.teacher.szkh.exam.fragment.TianKongExamFragment
import com.zalrorix.yunnan.app.teacher.szkh.exam.fragment.TrueOrFalseExamFragment
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.getTAG
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setInVisible
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.databinding.ActivityTeacherExamBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.solravel.anytype.MXLayoutManager
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.launch

class TeacherExamActivity : BaseActivity<ActivityTeacherExamBinding>(){

    /**
     * The adapters live in an activity-scoped ViewModel, so initIntent clears their lists on each
     * onCreate; without that, a recreated activity would list every question twice.
     */
    private val examViewModel: ExamViewModel by lazy {
        ViewModelProvider(this).get(ExamViewModel::class.java)
    }

    internal val info: TeacherNdskqkInfo by lazy {
        // A missing or wrongly typed extra falls back to an empty info object, so loading still
        // runs, with a null bank code sent as an empty string.
        intent.getSerializableExtra("TeacherNdskqkInfo") as? TeacherNdskqkInfo ?: TeacherNdskqkInfo()
    }

    /**
     * The fragment now in R.id.fragment_container; gotoFragment compares it by identity and
     * removes it when another question is shown.
     */
    private var mCurrentFragment: BaseFragment<*>? = null
    /**
     * Null until the first question is shown; indexOf(null) then gives -1, which switchTest turns
     * into index 0.
     */
    private var currentTestItem: ExamTestItem? = null
    /**
     * Every loaded question in server order; each item's testIndex equals its position here.
     */
    internal val examTestList = ArrayList<ExamTestItem>()

    /**
     * One layout manager stacks the six header-plus-list adapter pairs in a single RecyclerView.
     */
    private val typeManager: MXLayoutManager by lazy {
        MXLayoutManager(this)
    }

    companion object {
        fun start(context: Context, info: TeacherNdskqkInfo){
            context.startActivity(Intent(context, TeacherExamActivity::class.java).putExtra("TeacherNdskqkInfo", info))
        }
    }

    // The binding is inflated reflectively through its static inflate(LayoutInflater) method
    override val binding: ActivityTeacherExamBinding by lazy{
        Class.forName(ActivityTeacherExamBinding::class.java.name)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityTeacherExamBinding
    }

    /**
     * initView must run first, so the adapters and listeners are in place before initIntent fills
     * the lists and refreshes them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
        initIntent()
    }

    private fun initView() {
        // The title toggles the jump list and swaps the arrow icon; the rows are refreshed each
        // time the list opens.
        binding.testTitleGroup.setOnClickListener {
            if (binding.testListGroup.isShown){
                binding.listArrowImg.setImageResource(R.drawable.icon_exam_arow_down)
                binding.testListGroup.setGone()
            }
            else{
                binding.listArrowImg.setImageResource(R.drawable.icon_exam_arow_up)
                binding.testListGroup.setVisible()
                typeManager.notifyDataSetChanged()
            }
        }
        // Tapping the list area closes the list as well.
        binding.testListGroup.setOnClickListener {
            binding.listArrowImg.setImageResource(R.drawable.icon_exam_arow_down)
            binding.testListGroup.setGone()
        }

        // Headers and lists alternate in question-type order 0 to 5, the same order initIntent
        // uses to sort items into these adapters.
        typeManager.setAdapts(
            listOf(
                ExamGroupAdapt("单选题").apply { showWithAdapt(examViewModel.danxuanAdapt) },
                examViewModel.danxuanAdapt,
                ExamGroupAdapt("多选题").apply { showWithAdapt(examViewModel.duoxuanAdapt) },
                examViewModel.duoxuanAdapt,
                ExamGroupAdapt("判断题").apply { showWithAdapt(examViewModel.panduanAdapt) },
                examViewModel.panduanAdapt,
                ExamGroupAdapt("填空题").apply { showWithAdapt(examViewModel.tiankongAdapt) },
                examViewModel.tiankongAdapt,
                ExamGroupAdapt("问答题").apply { showWithAdapt(examViewModel.wendaAdapt) },
                examViewModel.wendaAdapt,
                ExamGroupAdapt("论述题").apply { showWithAdapt(examViewModel.lunshuAdapt) },
                examViewModel.lunshuAdapt
            )
        )
        // A tap on a row in any group jumps straight to that item through gotoExamItem.
        examViewModel.danxuanAdapt.setItemClick { _, t ->
            gotoExamItem(t)
        }
        examViewModel.duoxuanAdapt.setItemClick { _, t ->
            gotoExamItem(t)
        }
        examViewModel.panduanAdapt.setItemClick { _, t ->
            gotoExamItem(t)
        }
        examViewModel.tiankongAdapt.setItemClick { _, t ->
            gotoExamItem(t)
        }
        examViewModel.wendaAdapt.setItemClick { _, t ->
            gotoExamItem(t)
        }
        examViewModel.lunshuAdapt.setItemClick { _, t ->
            gotoExamItem(t)
        }
        typeManager.attachToRecycleView(binding.recycleView)

        binding.preBtn.setOnClickListener {
            switchTest(false)
        }
        binding.nextBtn.setOnClickListener {
            switchTest(true)
        }
        binding.submitBtn.setOnClickListener {
            scope.launch {
                // If any item reports no answer, confirmSync suspends until the user chooses;
                // choosing "继续考试" returns without submitting.
                val isWJC = examTestList.any { !it.hasAnswer() }
                if (isWJC){
                    val isOk = MXDialog.confirmSync(this@TeacherExamActivity, "还有未完成的题目，确认交卷吗？", null, "交卷", "继续考试")
                    if (!isOk)
                        return@launch
                }
                showProgress()
                // The whole list is sent with the examinee code, answered or not.
                val result = ExamBiz.submitTestPaper(info.examineeCode, examTestList)
                dismissProgress()
                // A null result counts as failure. On success, RESULT_OK is set before the result
                // screen opens and this activity finishes.
                if (result?.success() == true){
                    showToast("提交成功！")
                    setResult(Activity.RESULT_OK)
                    TeacherExamResultActivity.start(this@TeacherExamActivity, info)
                    finish()
                }
                else{
                    showToast(result?.returnMsg ?: "提交失败！")
                    dismissProgress()
                }

            }
        }
    }

    /**
     * Clears the grouped lists, then loads the questions in a coroutine behind a progress dialog.
     */
    private fun initIntent() {
        examViewModel.danxuanAdapt.list.clear()
        examViewModel.duoxuanAdapt.list.clear()
        examViewModel.panduanAdapt.list.clear()
        examViewModel.tiankongAdapt.list.clear()
        examViewModel.wendaAdapt.list.clear()
        examViewModel.lunshuAdapt.list.clear()
        scope.launch {
            showProgress()
            val list = ExamBiz.getQuestionBank(info.questionbankCode ?: "")
            dismissProgress()
            // A null or empty bank shows a blocking tip and closes the screen, so the rest never
            // runs with no questions.
            if (list.isNullOrEmpty()) {
                MXDialog.tipSync(this@TeacherExamActivity, "获取考试详情失败")
                finish()
                return@launch
            }
            examTestList.clear()
            examTestList.addAll(list)
            list.forEachIndexed { i, it ->
                it.testIndex = i
                // Only types 0 to 5 go into a group list; other types stay in examTestList and are
                // reached by previous/next only.
                when(it.questionType){
                    0 -> {
                        examViewModel.danxuanAdapt.list.add(it)
                    }
                    1 -> {
                        examViewModel.duoxuanAdapt.list.add(it)
                    }
                    2 -> {
                        examViewModel.panduanAdapt.list.add(it)
                    }
                    3 -> {
                        examViewModel.tiankongAdapt.list.add(it)
                    }
                    4 -> {
                        examViewModel.wendaAdapt.list.add(it)
                    }
                    5 -> {
                        examViewModel.lunshuAdapt.list.add(it)
                    }
                }

            }
            // With currentTestItem still null, switchTest(false) lands on index 0, so the first
            // question shows before the timer starts.
            typeManager.notifyDataSetChanged()
            switchTest(false)
            binding.timerTicketTxv.startTicket()
        }
    }

    /**
     * Showing the same fragment instance again only calls clickPage; otherwise the old fragment is
     * removed rather than hidden. commitAllowingStateLoss avoids a throw if this runs after the
     * state is saved.
     */
    private fun gotoFragment(cFragment: BaseFragment<*>) {
        val ft = supportFragmentManager.beginTransaction()
        if (mCurrentFragment === cFragment) {
            cFragment.clickPage()
        } else {
            if (mCurrentFragment != null) ft.remove(mCurrentFragment!!)
            if (!cFragment.isAdded) ft.add(R.id.fragment_container, cFragment, cFragment.getTAG()) else ft.show(cFragment)
            ft.commitAllowingStateLoss()
            mCurrentFragment = cFragment
        }
    }

    /**
     * Both buttons are disabled and submit is hidden first, then re-enabled from the new position;
     * an empty list leaves them all off. Example: 5 items, at index 3, next gives nextIndex 4,
     * text "5/5", previous enabled, next disabled, submit shown.
     */
    private fun switchTest(isNext: Boolean){
        binding.preBtn.isEnabled = false
        binding.nextBtn.isEnabled = false
        binding.submitBtn.setInVisible()

        if (examTestList.isEmpty())
            return

        val length = examTestList.size
        val index = examTestList.indexOf(currentTestItem)
        // An item not found in the list restarts at 0, whatever the direction.
        val nextIndex = if (index >= 0) (if (isNext) index + 1 else index - 1) else 0

        // An index outside the list falls back to the first item.
        val nextTest = examTestList.getOrNull(nextIndex) ?: examTestList.firstOrNull() ?: return

        binding.indexTestTxv.text = "${nextIndex + 1}/$length"
        showTest(nextTest)

        if (nextIndex > 0){
            binding.preBtn.isEnabled = true
        }
        if (nextIndex < length - 1){
            binding.nextBtn.isEnabled = true
        }else
            binding.submitBtn.setVisible()
    }

    /**
     * Uses the same button rules as switchTest, keyed on the tapped item's position; an item not
     * in examTestList is ignored. The jump list then collapses.
     */
    private fun gotoExamItem(item: ExamTestItem){
        val length = examTestList.size
        val index = examTestList.indexOf(item)
        if (index < 0)
            return
        binding.preBtn.isEnabled = false
        binding.nextBtn.isEnabled = false
        binding.submitBtn.setInVisible()

        binding.indexTestTxv.text = "${index + 1}/$length"
        showTest(item)
        if (index > 0){
            binding.preBtn.isEnabled = true
        }
        if (index < length - 1){
            binding.nextBtn.isEnabled = true
        }else
            binding.submitBtn.setVisible()

        binding.listArrowImg.setImageResource(R.drawable.icon_exam_arow_down)
        binding.testListGroup.setGone()
    }

    /**
     * Types 3, 4 and 5 share the fill-in fragment. Any other type still updates currentTestItem
     * but leaves the shown fragment unchanged.
     */
    private fun showTest(testItem: ExamTestItem){
        currentTestItem = testItem
        when (testItem.questionType) {
            0 -> {
                gotoFragment(SingleExamFragment(testItem))
            }
            1 -> {
                gotoFragment(MultiExamFragment(testItem))
            }
            2 -> {
                gotoFragment(TrueOrFalseExamFragment(testItem))
            }
            3, 4, 5 -> {
                gotoFragment(TianKongExamFragment(testItem))
            }
        }
    }


    /**
     * super is not called, so back only leaves through this dialog. On confirm, answers are
     * submitted and the activity finishes whether or not that succeeds, after any failure tip is
     * dismissed.
     */
    override fun onBackPressed() {
        MXDialog.confirm(this, "你确定要退出考试吗？", "温馨提示"){
            if (it){
                scope.launch {
                    showProgress("正在提交考试结果...")
                    val result = ExamBiz.submitTestPaper(info.examineeCode, examTestList)
                    dismissProgress()
                    if (result?.success() == true){
                        showToast("提交成功！")
                    }else{
                        MXDialog.tipSync(this@TeacherExamActivity, result?.returnMsg ?: "提交失败！")
                    }
                    finish()
                }
            }
        }

    }

}
