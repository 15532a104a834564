/*
 * Shows a two-tab screen of diamond and balance flow records along with the account totals, built
 * on the shared paged-list base activity. Selecting a tab stores its position in index and resets
 * mPageNum to 1. Every list request passes both values to BalanceViewModel.getData, which picks
 * the endpoint. The view model is bound to the layout as info so that its total fields reach the
 * views, and BalanceAdapter renders the rows.
 */
package com.cyrovo.hotbull.ui.user.balance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.cyrovo.common.base.BaseListActivity
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.response.BalanceFlowsResponse
import com.cyrovo.hotbull.databinding.ActivityBalanceBinding
import com.cyrovo.hotbull.view.tablayout.XTabLayout

class BalanceActivity :
    BaseListActivity<BalanceViewModel, ActivityBalanceBinding, BalanceAdapter, BalanceFlowsResponse.Data.Bean>() {

    /**
     * 0 钻石 1 余额
     */
    var index = 0
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true)
            .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_balance
    }

    override fun getReplaceView(): View {
        return mBinding.consBalance
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // initData must run before initEvent, because the tabs added and selected there raise no
        // listener callback yet. That is why initData fetches the first page itself.
        initData()
        initEvent()
    }

    private fun initEvent() {
        mBinding.tabLayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {
            }

            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // A newly selected tab starts again from the first page. Its position then becomes
                // index, so tab 0 loads diamond flows and tab 1 loads balance flows.
                mPageNum = 1
                index = mBinding.tabLayout.selectedTabPosition
                mViewModel.getData(mPageNum, index)
            }
        })
        setOnClickListener(mBinding.ivBack) {
            finish()
        }
    }

    private fun initData() {
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(R.string.dialog_detail),true)
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(R.string.account_detail))
        mBinding.info = mViewModel
        mBinding.tabLayout.getTabAt(0)?.select()
        mViewModel.getData(mPageNum, index)
        mViewModel.getBalance()
    }

    override fun loadPageListData(pageNo: Int) {
        mViewModel.getData(mPageNum, index)
    }

    /**
     * Reloads the totals as well as the page in mPageNum for the currently selected tab.
     */
    override fun refreshData() {
        mViewModel.getBalance()
        mViewModel.getData(mPageNum, index)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        mRecyclerView = mBinding.recyclerView
        mSmartRefreshLayout = mBinding.refresh
        mRecyclerView?.run {
            layoutManager = LinearLayoutManager(mActivity).apply {
                orientation = RecyclerView.VERTICAL
            }
        }
        mAdapter = BalanceAdapter()
        mAdapter.onAttachedToRecyclerView(mRecyclerView!!)
        mAdapter.setEmptyView(R.layout.page_empty)
    }

    override fun replaceEmpty(): Boolean {
        return !super.replaceEmpty()
    }

    companion object {
        fun launch(activity: Activity) {
            // The intent is explicit and carries no extras, since the screen needs no input.
            val intent = Intent()
            intent.setClass(activity, BalanceActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
