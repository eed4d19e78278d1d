/*
 * Lets the user search for an organisation and choose one. It reads cardNo and personnelType from
 * the launching intent, queries TalentBiz.getValidOrgList with the typed name, and lists the rows
 * in OrginAdapt. Tapping a row marks it selected and reveals the select button, which returns the
 * item as a Serializable extra under "DATA". Callers go through start, which hands the result
 * callback to MXStarter.
 */
package com.zalrorix.yunnan.app.talent.orgin_select

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrorix.yunnan.app.talent.home.TalentBiz
import com.zalrorix.yunnan.app.talent.login.TalentOrginItem
import com.zalrorix.yunnan.base.BaseActivity
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.databinding.ActivityTalentOrginSelectBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.starter.MXStarter
import java.io.Serializable
import kotlinx.coroutines.launch

class TalentOrginSelectActivity : BaseActivity<ActivityTalentOrginSelectBinding>() {
    override val binding: ActivityTalentOrginSelectBinding by lazy {
        ActivityTalentOrginSelectBinding.inflate(layoutInflater)
    }

    /**
     * Missing extras become empty strings, so the query always gets non-null arguments.
     */
    private val cardNo by lazy {
        intent.getStringExtra("cardNo")?:""
    }
    private val personnelType by lazy {
        intent.getStringExtra("personnelType")?:""
    }
    private val adapter = OrginAdapt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        initView()
        reloadList()
    }

    private fun initView(){
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Replacing selectItem and refreshing the whole list clears the icon of the previously
        // chosen row.
        adapter.setItemClick { _, record ->
            adapter.selectItem = record
            adapter.notifyDataSetChanged()
            binding.selectBtn.setVisible()
        }
        binding.searchBtn.setOnClickListener {
            reloadList()
        }
        // Returning true consumes every editor action, so non-search actions do nothing.
        binding.nameTxv.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                reloadList()
            }
            true
        }
        binding.selectBtn.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("DATA", adapter.selectItem as Serializable?))
            finish()
        }
    }

    private fun reloadList(){
        this.hideSoftKeyboard(binding.nameTxv)
        val orginName = binding.nameTxv.text.toString().trim()
        // Clearing the selection and hiding the button before each search means a pick from an
        // older list cannot be returned.
        adapter.selectItem = null
        binding.selectBtn.setGone()
        scope.launch {
            showProgress("正在加载中...")
            val result = TalentBiz.getValidOrgList(cardNo, personnelType, orginName)
            // The list is cleared even when the call returns null, so a failed load shows the
            // empty text instead of old rows.
            adapter.list.clear()
            if(result != null){
                adapter.list.addAll(result)
            }
            binding.emptyTxv.visibility = if (adapter.list.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
            dismissProgress()
        }
    }

    companion object {
        fun start(activity: BaseActivity<*>, cardNo: String, personnelType: String, success: (TalentOrginItem)->Unit) {
            val intent = Intent(activity, TalentOrginSelectActivity::class.java)
            intent.putExtra("cardNo", cardNo)
            intent.putExtra("personnelType", personnelType)
            // When the returned data or its DATA extra is absent, success is not called.
            MXStarter.start(activity, intent) { _, data ->
                val item = data?.getSerializableExtra("DATA") as TalentOrginItem?
                if(item != null){
                    success(item)
                }
            }
        }
    }
}
