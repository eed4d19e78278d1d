/*
 * Shows a searchable, paged list of organizations and returns the one the user taps to the caller.
 * init wires the item click, the row binding and two search triggers. Both the keyboard's search
 * action and the search button hide the keyboard and call refreshList. The base class then reaches
 * loadList, which queries TeacherBiz.searchOrg with the page and the current search text.
 */
package com.zalrorix.yunnan.app.teacher

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.zalrorix.yunnan.R
import com.zalrorix.yunnan.base.BaseListActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.beans.ListBinder
import com.zalrorix.yunnan.beans.OriganBean
import com.zalrorix.yunnan.biz.TeacherBiz

class OrganSelectActivity : BaseListActivity<OriganBean>(R.layout.activity_organ_select) {
    override fun init() {
        setItemClick {
            // The caller receives the tapped item under the "OriganBean" extra with RESULT_OK.
            setResult(Activity.RESULT_OK, Intent().putExtra("OriganBean", it))
            finish()
        }

        setAdaptBinder(ListBinder(R.layout.adapt_organ_item) { _, holder, record ->
            holder.containerView?.findViewById<TextView>(R.id.titleTxv)!!.text = record.orgName
        })

        findViewById<EditText>(R.id.searchEdt).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard(this, findViewById<EditText>(R.id.searchEdt))
                refreshList()
            }
            // Returns true for every editor action, so all actions are consumed, not only search.
            true
        }

        findViewById<TextView>(R.id.searchBtn).setOnClickListener {
            hideSoftKeyboard(this, findViewById<EditText>(R.id.searchEdt))
            refreshList()
        }
    }

    override fun loadList(page: Int) {
        // The keyword is read anew for each page, so paging follows whatever text is in the field
        // now.
        val keyWord = findViewById<EditText>(R.id.searchEdt).text.toString().trim()
        showProgress()
        createObservable {
            TeacherBiz.searchOrg(page, keyWord)
        }.bind(this, {
            showList(it)
            dismissProgress()
        }, {
            // On failure the list shows its error state as well as a toast.
            showError()
            showToast("加载失败")
            dismissProgress()
        })
    }

    override fun getTitleStr() = "单位选择"
}
