/*
 * Shows a searchable, paged list of work types and returns the one the user taps to the calling
 * screen. The header's keyboard search action and its search button both hide the keyboard and
 * call refreshList. loadList reads the trimmed search text, queries TeacherBiz.workTypeList
 * through an observable bound to the activity scope, and hands the page to showList. The adapter
 * binds each record into an AdaptWorkItemBinding row.
 */
package com.zalrorix.yunnan.app.teacher.info

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.base.BaseListActivity
import com.zalrorix.yunnan.base.createObservable
import com.zalrorix.yunnan.base.hideSoftKeyboard
import com.zalrorix.yunnan.beans.PageWorkTypeBean
import com.zalrorix.yunnan.beans.WorkType2Bean
import com.zalrorix.yunnan.biz.TeacherBiz
import com.zalrorix.yunnan.databinding.ActivityOrganSelectBinding
import com.zalrorix.yunnan.databinding.AdaptWorkItemBinding
import com.mx.solravel.MXBaseSimpleAdapt
import java.io.Serializable

/**
 * 工种选择 的activity
 */
class WorkTypeSelectActivity : BaseListActivity<WorkType2Bean>() {
    override fun getTitleStr(): String = "工种选择"
    override val headBinding: ActivityOrganSelectBinding by lazy {
        ActivityOrganSelectBinding.inflate(
            layoutInflater
        )
    }

    override fun init() {

        setItemClick {
            // The tapped record goes back under the key "WorkType2Bean"; the cast throws
            // ClassCastException unless WorkType2Bean implements Serializable.
            setResult(RESULT_OK, Intent().putExtra("WorkType2Bean", it as Serializable))
            finish()
        }

        setAdapt(object : MXBaseSimpleAdapt<WorkType2Bean>() {
            override fun bindView(position: Int, binding: ViewBinding, record: WorkType2Bean) {
                // The cast holds because createItem below inflates every row as
                // AdaptWorkItemBinding.
                val item = binding as AdaptWorkItemBinding
                item.apply {
                    record.apply {
                        titleTxv.text = workName
                        yearTxv.text = effectYear
                        infoTxv.text = dicValue
                    }
                }
            }

            override fun createItem(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ViewBinding = AdaptWorkItemBinding.inflate(inflater, parent, false)

        })


        // 3 = EditorInfo.IME_ACTION_SEARCH
        headBinding.searchEdt.setOnEditorActionListener { _, i, _ ->
            if (i == 3) {
                this.hideSoftKeyboard(headBinding.searchEdt)
                refreshList()
            }
            // Returning true marks every editor action as handled, including non-search ones, so
            // the default action for them does not run.
            true
        }

        headBinding.searchBtn.setOnClickListener {
            this.hideSoftKeyboard(headBinding.searchEdt)
            refreshList()
        }

    }

    override fun loadList(page: Int) {
        // The text is read on each load, so a later page uses whatever is in the box at that
        // moment, even if the user edited it without searching.
        val key = headBinding.searchEdt.text.toString().trim()
        showProgress()
        createObservable {
            TeacherBiz.workTypeList(
                page,
                key
            )
        }.bind(scope, { result: PageWorkTypeBean ->
            showList(result)
            dismissProgress()
        }, {
            showError()
            showToast("加载失败")
            // Progress is dismissed on both the success and the failure path.
            dismissProgress()
        })
    }
}
