/*
 * Fragment version of the paged list screen, built on BaseFragment's binding. Once the view
 * exists, it resets paging, adds any header, runs the subclass init, then loads page 1 through
 * loadList. Results come back through showList, which clears the list on page 1 and appends other
 * pages. It then updates the empty view and enables load-more only while the paging helper reports
 * another page. showError just stops the indicators, and refreshList here only calls loadList
 * without starting the refresh animation itself.
 */
package com.zalrorix.yunnan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalrorix.yunnan.beans.PageBase
import com.zalrorix.yunnan.beans.PageHelp
import com.zalrorix.yunnan.databinding.FragmentBaseListBinding
import com.mx.solravel.MXBaseSimpleAdapt

abstract class BaseListFragment<T> : BaseFragment<FragmentBaseListBinding>() {
    /**
     * Readable from outside, but set only by this class or subclasses, normally through setAdapt.
     */
    var adapter: MXBaseSimpleAdapt<T>? = null
        protected set
    open val headBinding:ViewBinding?=null
    private var itemClick: ((T)->Unit)? = null
    private val pageHelp:PageHelp = PageHelp()
    override fun generalViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentBaseListBinding = FragmentBaseListBinding.inflate(inflater, container, false)

    /**
     * Runs after onCreateView, so binding is already available to initView and init.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageHelp.first()
        initView()
        init()
        refreshList()
    }
    private fun initView(){
        headBinding?.root?.let {
            binding.topContainer.setVisible()
            // Header fills the width with wrapped height (-1 MATCH_PARENT, -2 WRAP_CONTENT).
            binding.topContainer.addView(it,-1,-2)
        }
        binding.recycleView.layoutManager = LinearLayoutManager(activity)
        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.setOnRefreshListener {
            refreshList()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener{
            // Requests the page after the last one recorded by showList.
            loadList(pageHelp.currentPage+1)
        }
        binding.smartRefreshLayout.setEnableLoadMore(false)
    }
    abstract fun init()

    fun getRecycleView():RecyclerView= binding.recycleView


    /**
     * Stored for a later setAdapt and also applied to an existing adapter, passing on only the
     * record.
     */
    fun setItemClick(itemClick: (T)->Unit){
        this.itemClick = itemClick
        adapter?.let{ it.setItemClick{index, record ->
            itemClick.invoke(record)
        }}
    }

    fun refreshList(){
        loadList(1)
    }
    fun setAdapt(adapt: MXBaseSimpleAdapt<T>){
        adapter = adapt
        binding.recycleView.adapter = adapter
        if (itemClick != null) {
            adapt.setItemClick { pos, record ->
                itemClick?.invoke(record)
            }
        }
    }

    fun showList(page: PageBase<T>){
        val adapt = adapter?:return
        // A page numbered 1 replaces the list; e.g. after pages 1 and 2, a refresh returning page
        // 1 leaves only its rows.
        if(page.currentPageNum == 1){
            adapt.list.clear()
            pageHelp.first()
        }
        page.list?.let {
            adapt.list.addAll(it)
        }
        adapt.notifyDataSetChanged()
        pageHelp.current(page)
        binding.emptyView.visibility = if(adapt.list.isEmpty()) View.VISIBLE else View.GONE
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.setEnableLoadMore(pageHelp.hasNext())
    }
    /**
     * Leaves the rows and the load-more setting unchanged, only updating the empty view and
     * stopping both indicators.
     */
    fun showError(){
        val adapt = adapter?:return
        binding.emptyView.visibility = if(adapt.list.isEmpty()) View.VISIBLE else View.GONE
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }

    /**
     * 加载列表
     * @param page
     * */
    abstract fun loadList(page:Int)
}
