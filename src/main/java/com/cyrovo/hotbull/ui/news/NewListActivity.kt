/*
 * Shows a paged, pull-to-refresh list of notice messages. The base list activity drives paging
 * through loadPageListData, NewsListModel fetches each page, and NewsListAdapter draws the rows.
 * Tapping a row opens NewsDetailActivity. If the message is not yet read, the tap also asks the
 * model to mark it read, so that row's unread dot can be cleared. initRecyclerView must fill
 * mSmartRefreshLayout, mRecyclerView and mAdapter, because the click handler relies on the adapter
 * it creates there.
 */
package com.cyrovo.hotbull.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.cyrovo.common.base.BaseListActivity
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.data.entry.MessageBean
import com.cyrovo.hotbull.databinding.ActivityNewListBinding

class NewListActivity: BaseListActivity<NewsListModel, ActivityNewListBinding, NewsListAdapter, MessageBean>() {
    companion object {
        fun launch(context: Context) {
            val intent = Intent()
            intent.setClass(context, NewListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun loadPageListData(pageNo: Int) = mViewModel.getData(pageNo)

    override fun getLayoutId() = R.layout.activity_new_list

    override fun getReplaceView(): View = mBinding.refresh

    override fun initRecyclerView() {
        super.initRecyclerView()
        mSmartRefreshLayout = mBinding.refresh
        mRecyclerView = mBinding.recyclerView
        mRecyclerView?.run {
            val linearLayoutManager = LinearLayoutManager(mActivity)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = linearLayoutManager
        }
        mAdapter = NewsListAdapter()
        mAdapter.setOnItemClickListener { adapter, currentView, position ->
            val item = adapter.data[position] as MessageBean
            NewsDetailActivity.launch(this, item)

            // 未读变已读
            if (item.isRead != "1") {
                // The adapter and position are passed so that, when the request succeeds, the
                // model can set this same row's isRead to "1" and redraw it.
                mViewModel.readMsg(item.id, adapter, position)
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        setOnClickListener(mBinding.ivBack) { finish() }
        mViewModel.getData(mPageNum)
    }

    override fun refreshData() {
        super.refreshData()
        // This runs after super.refreshData(), so the request uses whatever page number the base
        // refresh leaves in mPageNum.
        mViewModel.getData(mPageNum)
    }
}
