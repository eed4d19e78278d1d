/*
 * Base activity for a paged list screen with a fixed layout of optional header, title,
 * RecyclerView, empty view and pull-to-refresh container. onCreate resets paging, wires the views,
 * runs the subclass init and then requests page 1. Because init runs before that first load, an
 * adapter set there receives page 1; without an adapter, showList and showError do nothing.
 * Subclasses fetch data in loadList and report back through either showList overload, or through
 * showError on failure. showList clears on page 1, appends later pages, and enables load-more only
 * while the paging helper reports a next page.
 */
package com.zalrorix.yunnan.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.app.talent.login.TalentPageBase
import com.zalrorix.yunnan.beans.PageBase
import com.zalrorix.yunnan.beans.PageHelp
import com.zalrorix.yunnan.databinding.ActivityBaseListBinding
import com.zalrorix.yunnan.utils.Global
import com.mx.solravel.MXBaseSimpleAdapt

abstract class BaseListActivity<T> : BaseActivity<ActivityBaseListBinding>() {
    /**
     * Inflated on first access from this activity's layout inflater.
     */
    override val binding: ActivityBaseListBinding by lazy { ActivityBaseListBinding.inflate(layoutInflater) }

    protected var adapter: MXBaseSimpleAdapt<T>? = null
    open val headBinding: ViewBinding? = null
    private var itemClick: ((T) -> Unit)? = null
    private val pageHelp: PageHelp = PageHelp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(Global.mainColor)
        pageHelp.first()
        initView()
        init()
        refreshList()
    }

    private fun initView() {
        headBinding?.root?.let {
            binding.topContainer.setVisible()
            binding.topContainer.removeAllViews()
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; clearing the container
            // first keeps the header from being added twice.
            binding.topContainer.addView(it, -1, -2)
        }
        binding.titleTxv.text = getTitleStr()
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.setOnRefreshListener {
            refreshList()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Asks for the page after the last recorded one, e.g. page 3 once page 2 has been
            // shown.
            loadList(pageHelp.currentPage + 1)
        }
        // Stays off until showList learns that a next page exists.
        binding.smartRefreshLayout.setEnableLoadMore(false)

    }

    abstract fun init()

    abstract fun getTitleStr(): String

    fun getRecycleView(): RecyclerView = binding.recycleView


    /**
     * Works before or after setAdapt: the callback is stored for later and also attached to any
     * adapter already present, and the adapter's index argument is ignored.
     */
    fun setItemClick(itemClick: (T) -> Unit) {
        this.itemClick = itemClick
        adapter?.let {
            it.setItemClick { index, record ->
                itemClick.invoke(record)
            }
        }
    }

    fun refreshList() {
        // Starts the refresh indicator and then loads page 1 directly.
        binding.smartRefreshLayout.autoRefresh()
        loadList(1)
    }

    fun setAdapt(adapt: MXBaseSimpleAdapt<T>) {
        adapter = adapt
        binding.recycleView.adapter = adapter
        adapt.notifyDataSetChanged()
        if (itemClick != null) {
            adapt.setItemClick { pos, record ->
                itemClick?.invoke(record)
            }
        }
    }

    fun showList(page: PageBase<T>) {
        val adapt = adapter ?: return
        // Page 1 means a fresh load, so earlier rows and paging state are dropped before
        // appending; any later page only appends, e.g. pages 1 and 2 together show both pages'
        // rows.
        if (page.currentPageNum == 1) {
            adapt.list.clear()
            pageHelp.first()
        }
        page.list?.let {
            adapt.list.addAll(it)
        }
        adapt.notifyDataSetChanged()
        pageHelp.current(page)
        // Depends on the whole accumulated list, not just the page that arrived.
        binding.emptyView.visibility = if (adapt.list.isEmpty()) View.VISIBLE else View.GONE
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.setEnableLoadMore(pageHelp.hasNext())
    }

    /**
     * Same flow as the PageBase overload, reading pageNo and data instead.
     */
    fun showList(page: TalentPageBase<T>) {
        val adapt = adapter ?: return
        if (page.pageNo == 1) {
            adapt.list.clear()
            pageHelp.first()
        }
        page.data?.let {
            adapt.list.addAll(it)
        }
        adapt.notifyDataSetChanged()
        pageHelp.current(page)
        binding.emptyView.visibility = if (adapt.list.isEmpty()) View.VISIBLE else View.GONE
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.setEnableLoadMore(pageHelp.hasNext())
    }

    /**
     * On failure the rows stay and both indicators stop; load-more keeps its previous enabled
     * state.
     */
    fun showError() {
        val adapt = adapter ?: return
        binding.emptyView.visibility = if (adapt.list.isEmpty()) View.VISIBLE else View.GONE
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    /**
     * 加载列表
     * @param page
     * */
    abstract fun loadList(page: Int)
}
