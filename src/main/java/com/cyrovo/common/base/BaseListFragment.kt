/*
 * Gives a fragment the same paged-list handling as the activity version. A subclass provides
 * mAdapter, mRecyclerView and loadPageListData. Results posted to the view model's mListData flow
 * into showListData, and showEmpty or showError use mPageNum to decide whether to clear the list
 * or only end a load-more. Unlike the activity, a pull refresh reloads through loadPageListData,
 * showListData first copies the given page into mPageNum, page 1 does not reset the no-more-data
 * state, and observation is bound to the fragment's view lifecycle.
 */
package com.cyrovo.common.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.cyrovo.common.mvvm.BaseListViewModel
import com.cyrovo.common.mvvm.IListView
import com.cyrovo.common.utils.ListUtils

/**
 * 基础|列表类的fragment 处理了空白、错误视图和下拉刷新、加载更多
 */

abstract class BaseListFragment<VM : BaseListViewModel<*>, DB : ViewDataBinding, A : BaseQuickAdapter<T, BaseViewHolder>, T> : BaseFragment<VM, DB>(),
    IListView<T>, SimpleImmersionOwner {
    override fun isNeedRecyclerView(): Boolean {
        return !super.isNeedRecyclerView()
    }
    protected var mRecyclerView: RecyclerView? = null
    protected lateinit var mAdapter: A
    protected var mPageNum: Int = 1
    open fun replaceEmpty():Boolean {
        return true;
    }

    override fun getMLoadMoreEnable(): Boolean {
        return mLoadMoreEnable
    }

    override fun setMLoadMoreEnable(enable: Boolean) {
        mLoadMoreEnable = enable
    }

    /**
     * Read through the accessors above. When false, no load-more listener is attached and mPageNum
     * does not advance after a page arrives.
     */
    private var mLoadMoreEnable: Boolean = true

    override fun init(savedInstanceState: Bundle?) {
        registerDataChange()
    }


    override fun initRefreshLoadMore() {

        mRecyclerView?.adapter = mAdapter
        mSmartRefreshLayout?.isEnabled = mRefreshEnable
        if(mRefreshEnable){
            mSmartRefreshLayout?.setOnRefreshListener {
                // Refresh requests page 1 straight from loadPageListData rather than through a
                // separate refresh hook.
                mPageNum = 1
                loadPageListData(mPageNum)
            }
        }
        if(getMLoadMoreEnable()){
            mSmartRefreshLayout?.setOnLoadMoreListener {
                loadPageListData(mPageNum)
            }
        }

    }

    override fun showEmpty(emptyMsg: String?, listener: View.OnClickListener?) {
        //分页上划会导致空白页
        if (mPageNum > 1) {
            // A later page that comes back empty keeps the existing rows and closes load-more with
            // no-more-data.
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
        if(replaceEmpty()){
            mViewController?.showEmpty(emptyMsg, null)
        }else{
            mViewController?.restore()
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * This overload, which takes no message, goes straight to the view controller and leaves
     * paging and the adapter untouched.
     */
    override fun showError(listener: View.OnClickListener?) {
        mViewController?.showError(listener)
    }

    override fun showError(msg: String?, listener: View.OnClickListener?) {
        //分页上划会导致空白页
        if (mPageNum > 1) {
            // Only a first-page failure clears the adapter and covers the list with the error
            // view. Later pages just mark the load-more as failed.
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
     * Passes the layout id to the view controller and leaves paging state unchanged.
     */
    override fun showCustomView(layoutId: Int) {
        mViewController?.showCustomView(layoutId)
    }

    override fun showListData(datas: List<T>?, pageNum: Int) {
        // pageNum is copied first so the increment below counts from the delivered page. The
        // observer passes mPageNum itself, so on that path this changes nothing. Example: page 3
        // delivered with load-more on leaves mPageNum at 4.
        mPageNum = pageNum
        if(mRefreshEnable){
            mSmartRefreshLayout?.isEnabled = true
            mSmartRefreshLayout?.setEnableLoadMore(true)
        }
        // Page 1 replaces all rows. Other pages are appended, and a null list is skipped.
        if (pageNum == 1) {
            mSmartRefreshLayout?.finishRefresh()
            mAdapter.setNewData(datas as MutableList<T>)//第一页刷新成功后，把该页码设为2
        } else {
            mSmartRefreshLayout?.finishLoadMore()
            if (datas != null) {
                mAdapter.addData(datas)
            }
        }
        if(getMLoadMoreEnable()){
            mPageNum ++
        }
    }

    /**
     * With rows present, the layout's refresh fires the refresh listener, which resets mPageNum to
     * 1. Otherwise the loading view is shown and page 1 is requested directly.
     */
    open fun autoRefresh() {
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
        mViewModel?.mListData = MutableLiveData<Any>()
        // viewLifecycleOwner stops delivery once the fragment's view is destroyed. Each run of
        // init replaces any earlier LiveData, and every value is cast to a list and shown as page
        // mPageNum.
        mViewModel?.mListData?.observe(viewLifecycleOwner, Observer {
            showListData(it as MutableList<T>, mPageNum)
        })
    }

}
