package com.zalrorix.yunnan.app.student

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.app.ClassDetailActivity
import com.zalrorix.yunnan.base.BaseListActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.beans.SearchResultBean
import com.zalrorix.yunnan.biz.SearchBiz
import com.zalrorix.yunnan.databinding.ActivitySearchBinding
import com.zalrorix.yunnan.databinding.AdaptSearchItemBinding
import com.zalrorix.yunnan.databinding.LayoutHistoryItemBinding
import com.zalrorix.yunnan.utils.BitmapHelp
import com.zalrorix.yunnan.utils.SPUtils
import com.mx.solravel.MXBaseSimpleAdapt

class SearchActivity : BaseListActivity<SearchResultBean>() {
    override val headBinding by lazy { ActivitySearchBinding.inflate(layoutInflater) }

    override fun getTitleStr(): String {
        return "搜索"
    }

    private val HISTORY_KEY = "SEARCH_HISTORY"

    // Hits are training classes.
    private val typeId = 1

    /**
     * Newest first, one keyword per line.
     */
    private var history: List<String>
        get() = SPUtils.getProp(HISTORY_KEY, "")!!.split("\n").filter { it.isNotEmpty() }
        set(value) {
            SPUtils.setProp(HISTORY_KEY, value.joinToString("\n"))
        }

    override fun init() {
        headBinding.typeTxv.text = "班级"
        setAdapt(object : MXBaseSimpleAdapt<SearchResultBean>() {
            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding = AdaptSearchItemBinding.inflate(inflater, parent, false)

            override fun bindView(position: Int, binding: ViewBinding, record: SearchResultBean) {
                binding as AdaptSearchItemBinding
                BitmapHelp.displayImage(record.classCover, binding.itemPic, R.drawable.bg_place_holder)
                binding.itemTv1.text = record.trainClassName
            }
        })
        setItemClick {
            startActivity(Intent(this, ClassDetailActivity::class.java).putExtra("ID", "${it.bizCode}"))
        }
        headBinding.editKeywords.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search()
            return@setOnEditorActionListener true
        }
        headBinding.cleanHistoryTxv.setOnClickListener {
            history = listOf()
            showHistory()
        }
        headBinding.tvCancel.setOnClickListener { finish() }
        showHistory()
    }

    private fun search() {
        hideSoftKeyboard(headBinding.editKeywords)
        val keyWord = headBinding.editKeywords.text.toString().trim()
        if (keyWord.isEmpty()) return
        // Moves a repeated keyword to the front; keeps the last 10.
        history = (listOf(keyWord) + history.minus(keyWord)).take(10)
        showHistory()
        refreshList()
    }

    private fun showHistory() {
        headBinding.historyLay.removeAllViews()
        history.forEach { word ->
            val chip = LayoutHistoryItemBinding.inflate(layoutInflater, headBinding.historyLay, false)
            chip.root.text = word
            chip.root.setOnClickListener {
                headBinding.editKeywords.setText(word)
                search()
            }
            headBinding.historyLay.addView(chip.root)
        }
    }

    override fun loadList(page: Int) {
        val keyWord = headBinding.editKeywords.text.toString().trim()
        // Nothing is searched until a keyword is entered.
        if (keyWord.isEmpty()) {
            showError()
            return
        }
        showProgress()
        createObservable {
            SearchBiz.indexSearch("$page", keyWord, typeId)
        }.bind(scope, {
            showList(it)
            dismissProgress()
        }, {
            showError()
            dismissProgress()
        })
    }
}
