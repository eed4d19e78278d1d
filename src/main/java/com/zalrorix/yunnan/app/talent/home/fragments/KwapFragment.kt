/*
 * Shows the talent user's paged list of exam plans, filtered by the finished/unfinished radio
 * group, a plan-type picker and a plan-name search box. Every filter change, search and
 * pull-to-refresh goes through refreshList, which resets to page 1, while load-more goes through
 * loadNextPage. Both end in loadList, which reads the current filters from the views, queries
 * TalentBiz.planList and fills the adapter. A separate coroutine started on view creation polls
 * TalentBiz.checkCurrentExam and can open the face-check activity.
 */
package com.zalrorix.yunnan.app.talent.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrorix.yunnan.app.talent.face_check.PlanExamFaceCheckActivity
import com.zalrorix.yunnan.app.talent.home.TalentBiz
import com.zalrorix.yunnan.app.talent.plan_exam.PlanExamDialog
import com.zalrorix.yunnan.app.talent.plan_exam.TalentPlanExamActivity
import com.zalrorix.yunnan.base.BaseFragment
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.biz.InfoBiz
import com.zalrorix.yunnan.databinding.FragmentTalentHomeKwapBinding
import com.mx.peldetra.MXDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class KwapFragment : BaseFragment<FragmentTalentHomeKwapBinding>() {
    private val adapt = KwapAdapt()
    /**
     * Last page requested: 0 until the first refreshList sets it to 1, and loadNextPage
     * pre-increments it before loading.
     */
    private var currentPage = 0
    /**
     * Order matters: a label's index in this list, as a string, is the plan type sent to the
     * server, so the third entry sends "2".
     */
    val planTypeList = listOf("技能等级认定", "职业资格", "专项能力", "机关工考")

    override fun generalViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentTalentHomeKwapBinding {
        return FragmentTalentHomeKwapBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unfinished option is checked before the group listener below is attached, so this
        // click does not trigger a load; the first load is the explicit refreshList at the end.
        binding.unFinishRB.performClick()
        binding.typeRG.setOnCheckedChangeListener { _, _ -> refreshList() }
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = adapt
        adapt.setItemClick { _, record ->
            TalentPlanExamActivity.open(requireContext(), record.planCode)
        }
        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.setOnRefreshListener { _ -> refreshList() }
        // Load-more starts off; loadList turns it on only while more pages remain.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnLoadMoreListener { _ -> loadNextPage() }
        binding.planTypeLay.setOnClickListener {
            val current = binding.planTypeTxv.text.toString().trim()
            // Preselects the label now shown; indexOf gives -1 when that label is blank or not in
            // the list.
            MXDialog.select(requireContext(), planTypeList, planTypeList.indexOf(current)) { position ->
                binding.planTypeTxv.text = planTypeList.getOrNull(position)
                refreshList()
            }
        }
        binding.planeNameEdt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                this.activity?.hideSoftKeyboard(binding.planeNameEdt)
                refreshList()
            }
            // Returns true for every editor action, so the box consumes all of them, not only
            // search.
            true
        }
        binding.searchBtn.setOnClickListener {
            this.activity?.hideSoftKeyboard(binding.planeNameEdt)
            refreshList()
        }

        refreshList()
        processLoop()
    }

    // Polls every 10 seconds for a pending exam; stops once the user declines the face check.
    private fun processLoop() {
        scope.launch {
            while (isActive) {
                if (InfoBiz.isLogin()) {
                    val record = TalentBiz.checkCurrentExam()
                    // Only a record whose checkStatus is not 1 prompts; a null record or status 1
                    // just waits for the next round.
                    if (record != null && record.checkStatus != 1) {
                        val dia = PlanExamDialog(requireContext(), record)
                        if (!dia.willCheckFace()) {
                            return@launch
                        }
                        // After opening the check, the loop keeps running and polls again after
                        // the delay.
                        PlanExamFaceCheckActivity.open(requireActivity(), record)
                    }
                }
                delay(10 * 1000)
            }
        }

    }

    internal fun refreshList() {
        currentPage = 1
        binding.smartRefreshLayout.autoRefresh()
        loadList(currentPage)
    }

    private fun loadNextPage() {
        loadList(++currentPage)
    }

    private fun loadList(page: Int) {
        scope.launch {
            val planTypeTxv = binding.planTypeTxv.text.toString().trim()
            // The radio state is sent as "0" when unfinished is checked and "1" otherwise.
            val loadingStatus = if (binding.unFinishRB.isChecked) "0" else "1"
            val planName = binding.planeNameEdt.text.toString().trim()
            // A blank label sends an empty type; otherwise the label's index, e.g. the second
            // entry sends "1".
            val planType = if (planTypeTxv.isBlank()) "" else planTypeList.indexOf(planTypeTxv).toString()
            val result = TalentBiz.planList(loadingStatus, planName, planType, page)
            // Both indicators are stopped on success and on failure, whichever one started this
            // load.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (result == null) {
                MXDialog.tip(requireContext(), "获取列表失败！")
                // Rolls back a failed load-more so the next one asks for the same page: if page 3
                // fails while currentPage is still 3, it returns to 2. If a refresh has reset
                // currentPage meanwhile, nothing is rolled back.
                if (page > 1 && page == currentPage) currentPage--
                return@launch
            }
            // Page 1 replaces the list; later pages append, and null data counts as empty.
            if (page == 1) {
                adapt.list.clear()
            }
            adapt.list.addAll(result.data ?: emptyList())
            // E.g. page 2 of 5 keeps load-more on, while page 5 of 5 turns it off.
            binding.smartRefreshLayout.setEnableLoadMore(page < result.totalPage)
            // The empty view reflects the whole accumulated list, not only this page.
            binding.emptyView.isVisible = adapt.list.isEmpty()
            adapt.notifyDataSetChanged()
        }
    }
}
