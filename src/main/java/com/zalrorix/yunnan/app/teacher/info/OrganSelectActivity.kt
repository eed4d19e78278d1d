/*
 * Lets the user search organisations page by page, pick several, and hand the picks back to the
 * calling screen. The IME search action, every text edit and the search button all call
 * refreshList, which leads to loadList with the current query. Row clicks toggle entries in
 * selectItems, which bindView reads to draw check marks and the confirm button reads for its
 * count. The confirm button returns selectItems under the extra key "OriganBean" with RESULT_OK.
 */
package com.zalrorix.yunnan.app.teacher.info

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.base.BaseListActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.base.setGone
import com.zalrorix.yunnan.base.setInVisible
import com.zalrorix.yunnan.base.setVisible
import com.zalrorix.yunnan.beans.OriganBean
import com.zalrorix.yunnan.biz.TeacherBiz
import com.zalrorix.yunnan.databinding.ActivityOrganSelectBinding
import com.zalrorix.yunnan.databinding.AdaptOrganItemBinding
import com.mx.solravel.MXBaseSimpleAdapt
import java.io.Serializable
import java.util.ArrayList

class OrganSelectActivity : BaseListActivity<OriganBean>() {
    override val headBinding by lazy { ActivityOrganSelectBinding.inflate(layoutInflater) }
    override fun getTitleStr(): String {
        return "单位选择"
    }

    private val selectItems = ArrayList<OriganBean>()

    // Placeholder entry meaning "no organisation"; selecting it clears every other choice
    val EMPTY_ITEM = OriganBean().apply {
        orgName = "无"
        bizCode = null
    }

    override fun init() {
        setItemClick {
            // Choosing the placeholder clears the list, and the toggle below then adds it, so it
            // becomes the sole choice; e.g. [A, B] becomes [none], and clicking A afterwards gives
            // [A].
            if (it == EMPTY_ITEM) {
                selectItems.clear()
            } else
                selectItems.remove(EMPTY_ITEM)
            if (selectItems.contains(it))
                selectItems.remove(it)
            else
                selectItems.add(it)
            // The confirm button shows only when at least one entry is picked, labelled with the
            // count, e.g. "选择(2)".
            if (selectItems.isEmpty()) {
                headBinding.selectBtn.setGone()
            } else {
                headBinding.selectBtn.setVisible()
                headBinding.selectBtn.text = "选择(${selectItems.size})"
            }
            // Rebinds every row so check marks follow selectItems, since any click may change
            // other rows too.
            adapter?.notifyDataSetChanged()
        }
        headBinding.selectBtn.setOnClickListener {
            // ArrayList is Serializable, so the selection travels whole; the caller must read the
            // same key.
            setResult(Activity.RESULT_OK, Intent().putExtra("OriganBean", selectItems as Serializable))
            finish()
        }
        setAdapt(object : MXBaseSimpleAdapt<OriganBean>() {
            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding {
                return AdaptOrganItemBinding.inflate(inflater, parent, false)
            }

            override fun bindView(position: Int, binding: ViewBinding, record: OriganBean) {
                val viewBinding = binding as AdaptOrganItemBinding
                viewBinding.titleTxv.text = record.orgName
                if (selectItems.contains(record)) {
                    viewBinding.checkTag.setVisible()
                } else {
                    viewBinding.checkTag.setInVisible()
                }
            }
        })
        headBinding.searchEdt.let {
            it.setOnEditorActionListener { textView: TextView?, actionId: Int, event: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard(it)
                    refreshList()
                }
                // Returns true for every editor action, so non-search actions are consumed as
                // well.
                return@setOnEditorActionListener true
            }
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Reloads after every edit, so each typed character starts a new search.
                    refreshList()
                }

            })
        }
        headBinding.searchBtn.setOnClickListener {
            hideSoftKeyboard(headBinding.searchEdt)
            refreshList()
        }
    }

    override fun loadList(page: Int) {
        // Captured before the async call, so the placeholder check below uses the query that was
        // actually sent.
        val searchStr = headBinding.searchEdt.text.toString().trim()
        createObservable {
            TeacherBiz.searchOrg(page, searchStr)
        }.bind(scope, {
            // The placeholder goes only at the top of the first unfiltered page; it is copied into
            // a mutable list first, and a null list stays null.
            if (searchStr.isBlank() && page == 1) {
                it.list = it.list?.toMutableList()?.apply {
                    add(0, EMPTY_ITEM)
                }
            }
            showList(it)
            dismissProgress()
        }, {
            // Failure shows the error state and a toast; the progress indicator is dismissed on
            // both paths.
            showError()
            showToast("加载失败")
            dismissProgress()
        })
    }
}
