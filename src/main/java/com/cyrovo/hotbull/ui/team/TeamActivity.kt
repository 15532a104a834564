/*
 * Shows the user's fan team as a paged list, filtered by one of three fan-type tabs and an
 * optional name search. The tab position becomes the query type, and the search text becomes the
 * keyword; both are kept in fields so that refresh and paging repeat the same query. Each new tab
 * or search starts again from page 1, and pull-to-refresh also reloads the fan summary bound to
 * the layout. Three header views open tip dialogs that explain each fan type.
 */
package com.cyrovo.hotbull.ui.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyrovo.common.base.BaseListActivity
import com.cyrovo.common.extension.getTextToString
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.response.TeamResponse
import com.cyrovo.hotbull.databinding.ActivityTeamBinding
import com.cyrovo.hotbull.ui.task.NormalTipDialog
import com.cyrovo.hotbull.view.tablayout.XTabLayout

/**
 * Description: 我的團隊
 */
class TeamActivity : BaseListActivity<TeamModel, ActivityTeamBinding, TeamAdapter, TeamResponse.Data.User>() {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so that a non-Activity context can start this screen.
     */
    companion object {
        fun launch(context: Context) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setClass(context, TeamActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Position of the selected tab (0 lifelong, 1 direct, 2 undirect), sent as the type of every
     * list query.
     */
    var type: Int = 0
    /**
     * Last submitted search text; it is reused by refresh and paging until a tab change clears it.
     */
    var keyword = ""

    override fun getLayoutId(): Int = R.layout.activity_team

    override fun getReplaceView(): View = mBinding.consTeam

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            autoStatusBarDarkModeEnable(true)
            init()
        }
    }

    /**
     * Returns the opposite of the base class's decision.
     */
    override fun replaceEmpty(): Boolean {
        return !super.replaceEmpty()
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        mRecyclerView = mBinding.recyclerView
        mSmartRefreshLayout = mBinding.refresh
        mRecyclerView?.apply {
            layoutManager = LinearLayoutManager(mActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }
        mAdapter = TeamAdapter()
        // mRecyclerView must be assigned above this line, or the non-null assertion throws.
        mAdapter.onAttachedToRecyclerView(mRecyclerView!!)
        mAdapter.setEmptyView(R.layout.page_empty)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initData()
        initEvent()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Adding the first tab with selected = true makes position 0 the initial selection.
        mBinding.tabLayout.addTab(
            mBinding.tabLayout.newTab().setText(R.string.lifelong_fans),
            true
        )
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(R.string.direct_fans))
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(R.string.undirect_fans))

        // Exposes the view model to the layout's data binding before the summary request fills it.
        mBinding.info = mViewModel
        mViewModel.myFansInfo()
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        // Hides the keyboard after any successful load, including one started from the search
        // action.
        mViewModel.getDataSuccess.observe(this, {
            KeyboardUtils.hideSoftInput(this)
        })
        // Always returns true, so the editor action is consumed even when the input is empty.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            val content = mBinding.etSearch.getTextToString()
            // An empty query only shows a toast and keeps the previous keyword and results.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(R.string.input_user_name)
                return@setOnEditorActionListener true
            }
            mPageNum = 1
            keyword = content
            mViewModel.getData(mPageNum, type, keyword)

            return@setOnEditorActionListener true
        }
        mBinding.tabLayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            // A tab switch clears the search and resets paging, so results are never filtered by a
            // keyword from another tab.
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                mBinding.etSearch.setText("")
                keyword = ""
                mPageNum = 1
                type = mBinding.tabLayout.selectedTabPosition
                mViewModel.getData(mPageNum, type, keyword)
            }
        })
        // This runs after the listener is set, so the change from tab 0 to tab 1 goes through
        // onTabSelected and makes the first list request with type 1.
        mBinding.tabLayout.getTabAt(1)?.select()

        setOnClickListener(mBinding.llDirect, mBinding.llLifelong, mBinding.llUndirect, mBinding.ivBack) {
            when (it.id) {
                R.id.ll_direct -> {
                    // Each info view opens a NormalTipDialog, which receives its title and content
                    // through the "title" and "content" argument keys.
                    val dialog = NormalTipDialog.newInstance()
                    val args = Bundle()
                    args.putString("title", "直接粉丝")
                    args.putString("content", "指你自己邀请的新用户后，下载火钻兴趣APP并绑定手机号，即可激活成为直接粉丝。\n" +
                            "若潜在粉丝也下载APP并输入手机号，也可转化为直接粉丝，平台将补发另外的直接奖励。")
                    dialog.arguments = args
                    dialog.show(supportFragmentManager, "javaClass")
                }
                R.id.ll_lifelong -> {
                    val dialog = NormalTipDialog.newInstance()
                    val args = Bundle()
                    args.putString("title", "潜在粉丝")
                    args.putString(
                        "content", "指分享火钻星球邀请页面到微信，无感锁粉的新用户，如果这个新用户未及时绑定手机号，就算为潜在粉丝"
                    )
                    dialog.arguments = args
                    dialog.show(supportFragmentManager, "javaClass")
                }
                R.id.ll_undirect -> {
                    val dialog = NormalTipDialog.newInstance()
                    val args = Bundle()
                    args.putString("title", "间接粉丝")
                    args.putString("content", "指你的直接粉丝锁粉的直接粉丝。间接粉丝也算入的粉丝团队")
                    dialog.arguments = args
                    dialog.show(supportFragmentManager, "javaClass")
                }
                R.id.iv_back -> {
                    finish()
                }
            }
        }


    }

    /**
     * 下拉刷新
     */
    override fun refreshData() {
        super.refreshData()
        // Repeats the current query with the current type and keyword, then refreshes the fan
        // summary as well.
        mViewModel.getData(mPageNum, type, keyword)
        mViewModel.myFansInfo()
    }

    override fun loadPageListData(pageNo: Int) {
        // The query uses the mPageNum field with the current filters rather than the pageNo
        // argument.
        mViewModel.getData(mPageNum, type, keyword)
    }
}
