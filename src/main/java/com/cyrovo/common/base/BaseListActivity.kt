/*
 * Drives a paged RecyclerView list inside an activity, linking a pull-to-refresh layout, an
 * adapter and a view controller through one page counter. A subclass supplies mAdapter and
 * mRecyclerView and implements loadPageListData. Results posted to the view model's mListData
 * reach showListData, while showEmpty and showError handle empty or failed pages. mPageNum is the
 * shared state: refresh resets it to 1, each delivered page advances it, and it decides whether an
 * empty or failed result replaces the whole list or only ends a load-more.
 */
package com.cyrovo.common.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.common.mvvm.BaseListViewModel
import com.cyrovo.common.mvvm.IListView
import com.cyrovo.common.utils.ListUtils

/**
 * 基础列表类的activity 处理了空白、错误视图和下拉刷新、加载更多
 */

abstract class BaseListActivity<VM : BaseListViewModel<*>, DB : ViewDataBinding, A : BaseQuickAdapter<T, BaseViewHolder>, T> : BaseActivity<VM, DB>(),
    IListView<T> {
    protected var mRecyclerView: RecyclerView? = null
    protected lateinit var mAdapter: A
    /**
     * Page that the next load-more request asks for. The observer also passes it as the page
     * number of every result it receives, so it must match the page in flight.
     */
    protected var mPageNum: Int = 1
    /**
     * When false, no load-more listener is attached and showListData stops advancing mPageNum.
     */
    private var mLoadMoreEnable: Boolean = true
    override fun isNeedRecyclerView(): Boolean {
        // Inverts the base class answer, so list screens get the opposite default from other
        // screens.
        return !super.isNeedRecyclerView()
    }
    open fun replaceEmpty():Boolean {
        return true
    }

    override fun getMLoadMoreEnable(): Boolean {
        return mLoadMoreEnable
    }

    override fun setMLoadMoreEnable(enable: Boolean) {
        mLoadMoreEnable = enable
    }

    override fun init(savedInstanceState: Bundle?) {
        LogUtils.d("init")
        registerDataChange()
    }


    override fun initRefreshLoadMore() {
        mRecyclerView?.adapter = mAdapter
        mSmartRefreshLayout?.isEnabled = mRefreshEnable
        if(mRefreshEnable){
            // A pull resets paging to the first page before reloading through refreshData.
            mSmartRefreshLayout?.setOnRefreshListener {
                mPageNum = 1
                refreshData()
            }
        }
        // Load-more requests whatever page mPageNum holds, which showListData advanced after the
        // previous page arrived.
        if(getMLoadMoreEnable()){
            mSmartRefreshLayout?.setOnLoadMoreListener {
                loadPageListData(mPageNum)
            }
        }

    }

    override fun showEmpty(emptyMsg: String?, listener: View.OnClickListener?) {
        //分页上划会导致空白页
        if (mPageNum > 1) {
            showNoMore()
            return
        }

        mPageNum = 1
        if(mRefreshEnable){
            mSmartRefreshLayout?.isEnabled = true
        }
        // showListData turns load-more back on only while mRefreshEnable is true.
        mSmartRefreshLayout?.setEnableLoadMore(false)
        mSmartRefreshLayout?.finishRefresh()
        mAdapter.data.clear()
        // Either the controller swaps in its empty view, or the content view is restored and the
        // cleared adapter is redrawn as an empty list.
        if(replaceEmpty()){
            mViewController?.showEmpty(emptyMsg, null)
        }else{
            mViewController?.restore()
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun showError(msg: String?, listener: View.OnClickListener?) {
        //分页上划会导致空白页
        if (mPageNum > 1) {
            // A failed load-more keeps the loaded rows and marks only the footer as failed. Only a
            // first-page failure clears the list and shows the error view.
            showLoadMoreError()
            return
        }
        mPageNum = 1
        if(mRefreshEnable){
            mSmartRefreshLayout?.isEnabled = true
        }
        mSmartRefreshLayout?.finishRefresh()
        mAdapter.data.clear()
        mViewController?.showError(msg, listener)
    }

    /**
     * Page 1 replaces the adapter contents and clears any earlier no-more-data state, and later
     * pages are appended. Example: with load-more on, page 1 arrives and mPageNum goes from 1 to
     * 2. The next load-more asks for page 2, its rows are appended, and mPageNum becomes 3.
     */
    override fun showListData(datas: List<T>?, pageNum: Int) {
        if(mRefreshEnable){
            mSmartRefreshLayout?.isEnabled = true
            mSmartRefreshLayout?.setEnableLoadMore(true)
        }
        if (pageNum == 1) {
            mSmartRefreshLayout?.finishRefresh()
            mSmartRefreshLayout?.resetNoMoreData()
            //第一页刷新成功后，把该页码设为2
            mAdapter.setNewData(datas as MutableList<T>)
        } else {
            mSmartRefreshLayout?.finishLoadMore()
            datas?.let { mAdapter.addData(it) }
        }
        if(getMLoadMoreEnable()){
            mPageNum ++
        }
    }

    open fun autoRefresh() {
        // The layout's autoRefresh goes through the refresh listener set in initRefreshLoadMore,
        // which resets mPageNum to 1.
        if (ListUtils.getCount(mAdapter.data) > 0) {
            //有数据时直接自动刷新，无数据时先显示loading
            mSmartRefreshLayout?.autoRefresh()

        } else {
            showLoading()
            loadPageListData(1)
        }
    }

    open fun showNoMore() {
        if(mRefreshEnable){
            mSmartRefreshLayout?.isEnabled = true
        }
        mSmartRefreshLayout?.finishLoadMoreWithNoMoreData()
    }

    open fun showLoadMoreError() {
        if(mRefreshEnable){
            mSmartRefreshLayout?.isEnabled = true
        }
        mSmartRefreshLayout?.finishLoadMore(false)
    }

    abstract fun loadPageListData(pageNo: Int)
    private fun registerDataChange() {
        // A new LiveData replaces any previous one on the view model before it is observed. Every
        // emission is cast to a list and shown as page mPageNum, so init must run this before the
        // view model posts results.
        mViewModel?.mListData = MutableLiveData<Any>()
        mViewModel?.mListData?.observe(this, Observer {
            showListData(it as MutableList<T>, mPageNum)
        })
    }

}
